// Stand-in for XUpdate (com.xuexiang.xupdate), not served by any registry: only what this app calls.
package com.xuexiang.xupdate.entity;

/**
 * What the parser found at the update URL. The prompt is shown only when hasUpdate is set.
 */
public class UpdateEntity {

    private boolean hasUpdate;
    private boolean force;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private long size;
    private String md5;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    /**
     * A forced update's prompt cannot be dismissed.
     */
    public boolean isForce() {
        return force;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /**
     * In KB.
     */
    public long getSize() {
        return size;
    }

    public UpdateEntity setSize(long size) {
        this.size = size;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public UpdateEntity setMd5(String md5) {
        this.md5 = md5;
        return this;
    }
}

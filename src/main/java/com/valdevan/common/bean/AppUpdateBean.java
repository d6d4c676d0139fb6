/*
 * Holds an app update record as plain mutable fields, each with a matching getter and setter and
 * no validation or logic. Unset ints read 0 and unset strings read null. Field and accessor names
 * keep their capitalized spelling; for example, getVersionMinCode returns VersionMinCode.
 */
package com.valdevan.common.bean;

public class AppUpdateBean {
    private int Code;
    private String Msg;
    private int UpdateStatus;
    private int VersionCode;
    private int VersionMinCode;
    private String VersionName;
    private String ModifyContent;
    private String DownloadUrl;
    /**
     * Stored as an int, so a size above 2,147,483,647 cannot be represented.
     */
    private int ApkSize;
    /**
     * Kept as text; nothing in this class checks it against any file.
     */
    private String ApkMd5;

    public void setCode(int Code) {
        this.Code = Code;
    }

    public int getCode() {
        return Code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setUpdateStatus(int UpdateStatus) {
        this.UpdateStatus = UpdateStatus;
    }

    public int getUpdateStatus() {
        return UpdateStatus;
    }

    public void setVersionCode(int VersionCode) {
        this.VersionCode = VersionCode;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionMinCode(int VersionMinCode) {
        this.VersionMinCode = VersionMinCode;
    }

    public int getVersionMinCode() {
        return VersionMinCode;
    }

    public void setVersionName(String VersionName) {
        this.VersionName = VersionName;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setModifyContent(String ModifyContent) {
        this.ModifyContent = ModifyContent;
    }

    public String getModifyContent() {
        return ModifyContent;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setApkSize(int ApkSize) {
        this.ApkSize = ApkSize;
    }

    public int getApkSize() {
        return ApkSize;
    }

    public void setApkMd5(String ApkMd5) {
        this.ApkMd5 = ApkMd5;
    }

    public String getApkMd5() {
        return ApkMd5;
    }
}

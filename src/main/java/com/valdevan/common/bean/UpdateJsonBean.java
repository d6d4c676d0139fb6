/*
 * Holds the fields of an update-check response: a result code and message, an update status,
 * version numbers and name, upload time, change notes, download address, package size and its MD5
 * text. Every setter except setMinVersion returns this so a response can be built in one chain.
 * Values are stored exactly as given; nothing here compares versions or checks the size or digest.
 */
package com.valdevan.common.bean;

public class UpdateJsonBean {



    /**
     * Field names start with a capital letter, unlike the camel-case names of their getters and
     * setters.
     */
    private int Code;
    private String Msg;
    private int UpdateStatus;
    private int VersionCode;
    private int MinVersion;
    private String VersionName;
    private String UploadTime;
    private String ModifyContent;
    private String DownloadUrl;
    /**
     * Package size is an int, so it cannot hold values above 2147483647.
     */
    private int ApkSize;
    private String ApkMd5;

    public int getCode() {
        return Code;
    }

    public UpdateJsonBean setCode(int code) {
        Code = code;
        return this;
    }

    public String getMsg() {
        return Msg;
    }

    public UpdateJsonBean setMsg(String msg) {
        Msg = msg;
        return this;
    }

    public int getUpdateStatus() {
        return UpdateStatus;
    }

    public UpdateJsonBean setUpdateStatus(int updateStatus) {
        UpdateStatus = updateStatus;
        return this;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public UpdateJsonBean setVersionCode(int versionCode) {
        VersionCode = versionCode;
        return this;
    }

    public int getMinVersion() {
        return MinVersion;
    }

    /**
     * Returns void rather than this, so a setter chain must end before or restart after this call.
     */
    public void setMinVersion(int minVersion) {
        MinVersion = minVersion;
    }

    public String getVersionName() {
        return VersionName;
    }

    public UpdateJsonBean setVersionName(String versionName) {
        VersionName = versionName;
        return this;
    }

    public String getUploadTime() {
        return UploadTime;
    }

    public UpdateJsonBean setUploadTime(String uploadTime) {
        UploadTime = uploadTime;
        return this;
    }

    public String getModifyContent() {
        return ModifyContent;
    }

    public UpdateJsonBean setModifyContent(String modifyContent) {
        ModifyContent = modifyContent;
        return this;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public UpdateJsonBean setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
        return this;
    }

    public int getApkSize() {
        return ApkSize;
    }

    public UpdateJsonBean setApkSize(int apkSize) {
        ApkSize = apkSize;
        return this;
    }

    public String getApkMd5() {
        return ApkMd5;
    }

    public UpdateJsonBean setApkMd5(String apkMd5) {
        ApkMd5 = apkMd5;
        return this;
    }
}

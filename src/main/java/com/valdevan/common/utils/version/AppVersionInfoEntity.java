/*
 * Read-only result of a version check, filled in by deserialization. Data is a static nested
 * class, so it is created without an instance of the outer class.
 */
package com.valdevan.common.utils.version;

/**
 * 版本检查接口的返回: code 为 0 时 data 为最新版本信息, 否则 message 为错误说明
 */
public class AppVersionInfoEntity {

    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * 最新版本信息
     */
    public static class Data {
        /**
         * The two flags are separate fields; nothing here makes needForceUpdate imply
         * buildHaveNewVersion.
         */
        private boolean buildHaveNewVersion;//是否有新版本
        private boolean needForceUpdate;//是否强制更新
        private String buildVersion;//版本名
        /**
         * The version number is a string, so it must be parsed before it is compared with the
         * installed version code; compared as strings, "10" sorts before "9".
         */
        private String buildVersionNo;//版本号
        private String buildUpdateDescription;//更新说明
        private String downloadURL;//下载地址

        public boolean isBuildHaveNewVersion() {
            return buildHaveNewVersion;
        }

        public boolean isNeedForceUpdate() {
            return needForceUpdate;
        }

        public String getBuildVersion() {
            return buildVersion;
        }

        public String getBuildVersionNo() {
            return buildVersionNo;
        }

        public String getBuildUpdateDescription() {
            return buildUpdateDescription;
        }

        public String getDownloadURL() {
            return downloadURL;
        }
    }
}

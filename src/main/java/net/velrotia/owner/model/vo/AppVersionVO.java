/*
 * Response wrapper for the latest-version query. Data holds the version number, version name,
 * download address, release notes and forced-update flag, all as strings exactly as the server
 * sends them, so every field reads null until set.
 */
package net.velrotia.owner.model.vo;

/**
 * 最新版本查询的返回
 */
public class AppVersionVO extends AbsVO<AppVersionVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 版本号(数字文字)，与本地 versionCode 比较
         */
        private String versionNum;
        /**
         * 版本名称
         */
        private String versionName;
        /**
         * 安装包下载地址
         */
        private String downUrl;
        /**
         * 更新说明
         */
        private String remark;
        /**
         * 是否强制更新："true" 为强制，其他或空为否
         */
        private String forcedUpdate;

        /**
         * The number arrives as text, so it has to be parsed before it can be compared with the
         * numeric local versionCode; a non-numeric or null value fails that parse.
         */
        public String getVersionNum() {
            return versionNum;
        }

        public void setVersionNum(String versionNum) {
            this.versionNum = versionNum;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returned as raw text; per the field's rule only "true" means forced, so null, an empty
         * string or any other text means the update is optional.
         */
        public String getForcedUpdate() {
            return forcedUpdate;
        }

        public void setForcedUpdate(String forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }
    }
}

/*
 * Wraps a version-check reply; result is a list even though only its first element matters, so an
 * empty or missing list must be checked before reading index 0.
 */
package com.peltenor.nsrservicecenter.entity;

import java.util.List;

/**
 * Version check reply; the first result is the newest version. is_force is "1" for a forced
 * update.
 */
public class VersionBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private long update_time;
        private String file_name;
        /**
         * An int like PackageInfo.versionCode, so it compares directly with
         * AppUtils.getVersionCode.
         */
        private int versionCode;
        private String versionName;
        private String descript;
        private String is_force;

        public long getUpdate_time() {
            return update_time;
        }

        public String getFile_name() {
            return file_name;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDescript() {
            return descript;
        }

        public String getIs_force() {
            return is_force;
        }
    }
}

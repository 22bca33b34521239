/*
 * Wraps the outlet reply in a result list with one read-only entry per outlet, all values strings;
 * result has to be checked for null or empty before use.
 */
package com.peltenor.nsrservicecenter.entity;

import java.util.List;

/**
 * Service outlets.
 */
public class WdData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String city;
        private String address;
        private String telephone;
        private String manager;

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getManager() {
            return manager;
        }
    }
}

/*
 * Parsed answer of Ad.GetHome. ret carries the result code, and data carries the ad's id, image
 * and link addresses, its runStatus and linkStatus codes, and the product's logo and name. The
 * fields have no defaults and are read only through getters.
 */
package com.example.wukzcyb.main.jk.bean;

/**
 * Ad.GetHome: the ad that the home dialog shows.
 */
public class HomeBean {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int runStatus;
        private int linkStatus;
        private String imgUrl;
        private String linkUrl;
        private String logo;
        private String prod_name;

        public int getId() {
            return id;
        }

        public int getRunStatus() {
            return runStatus;
        }

        public int getLinkStatus() {
            return linkStatus;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLogo() {
            return logo;
        }

        public String getProd_name() {
            return prod_name;
        }
    }
}

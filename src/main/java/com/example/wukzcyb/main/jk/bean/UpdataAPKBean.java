/*
 * Parsed answer of Product.upgrade. It holds is_update as an int code, three is_display_ switches
 * for bottom tabs, the prompt lines of the update notice, and update_url. The fields have no
 * defaults and are read only through getters.
 */
package com.example.wukzcyb.main.jk.bean;

import java.util.List;

/**
 * Product.upgrade: whether to update (0 no, 1 may, 2 must) and which bottom tabs show.
 */
public class UpdataAPKBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_update;
        private int is_display_xianjin;
        private int is_display_more;
        private int is_display_zixun;
        private List<String> prompt;
        private String update_url;

        public int getIs_update() {
            return is_update;
        }

        public int getIs_display_xianjin() {
            return is_display_xianjin;
        }

        public int getIs_display_more() {
            return is_display_more;
        }

        public int getIs_display_zixun() {
            return is_display_zixun;
        }

        public List<String> getPrompt() {
            return prompt;
        }

        public String getUpdate_url() {
            return update_url;
        }
    }
}

package com.example.wukzcyb.main.info.bean;

import java.util.List;

/**
 * A text page's answer (User.getMsgList, Product.problem, Product.getProductInfo): a text and
 * rows of title, content and time, either of which may be missing.
 */
public class TextBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private List<ItemBean> list;

        public String getContent() {
            return content;
        }

        public List<ItemBean> getList() {
            return list;
        }
    }

    public static class ItemBean {
        private String title;
        private String content;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}

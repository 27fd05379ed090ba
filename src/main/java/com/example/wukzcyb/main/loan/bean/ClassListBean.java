/*
 * Holds a parsed product-list answer: data carries total and one page of rows, each row with id,
 * logo, name, app_amount, money_str, lending_time and rate as strings. The field names must match
 * the answer's JSON keys, because Gson fills fields by name and leaves unmatched ones at their
 * defaults.
 */
package com.example.wukzcyb.main.loan.bean;

import java.util.List;

/**
 * Prod.getListNew: one page of a class's products, with the number of pages in total.
 */
public class ClassListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays 0 when the answer has no total.
         */
        private int total;
        /**
         * Null, not empty, when the answer carries no list, so callers must check before
         * iterating.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String logo;
            private String name;
            private String app_amount;
            private String money_str;
            private String lending_time;
            private String rate;

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getApp_amount() {
                return app_amount;
            }

            public String getMoney_str() {
                return money_str;
            }

            public String getLending_time() {
                return lending_time;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}

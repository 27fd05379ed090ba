/*
 * Parsed answer of Prod.getProdInfo for a single product. It holds display strings for the logo,
 * name, amount, rate, term and repayment type, plus application and required as lists of strings.
 * The fields have no initial values and are read only through getters.
 */
package com.example.wukzcyb.main.jk.bean;

import java.util.List;

/**
 * Prod.getProdInfo: one product's details.
 */
public class ItemDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String name;
        private String money_str;
        private String rate;
        private String deadline;
        private List<String> application;
        private List<String> required;
        private String repay_type;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getMoney_str() {
            return money_str;
        }

        public String getRate() {
            return rate;
        }

        public String getDeadline() {
            return deadline;
        }

        public List<String> getApplication() {
            return application;
        }

        public List<String> getRequired() {
            return required;
        }

        public String getRepay_type() {
            return repay_type;
        }
    }
}

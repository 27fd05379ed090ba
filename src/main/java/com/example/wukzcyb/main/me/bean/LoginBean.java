/*
 * Holds a parsed login answer whose data gives the member id, phone and two is_sub_ flags as
 * strings. Each field is filled only when its name equals the answer's JSON key.
 */
package com.example.wukzcyb.main.me.bean;

/**
 * User.login: the member that the phone logs in as.
 */
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String member_id;
        private String phone;
        private String is_sub_pic;
        private String is_sub_basic;

        public String getMember_id() {
            return member_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getIs_sub_pic() {
            return is_sub_pic;
        }

        public String getIs_sub_basic() {
            return is_sub_basic;
        }
    }
}

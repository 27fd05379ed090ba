/*
 * Parsed answer of Apply.checkifapply, holding data.msg_count as a string that callers must parse
 * before using it as a number.
 */
package com.example.wukzcyb.main.jk.bean;

/**
 * Apply.checkifapply: the member's unread messages.
 */
public class CheckIfApplyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg_count;

        public String getMsg_count() {
            return msg_count;
        }
    }
}

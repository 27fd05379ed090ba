package com.example.wukzcyb.util;

/**
 * An answer whose data is a string, such as the apply URL.
 */
public class BaseData {

    private String data;

    public String getData() {
        return data;
    }
}

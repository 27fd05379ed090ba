package com.example.wukzcyb;

/**
 * An answer of which only the result code is read.
 */
public class BaseData2 {

    private int ret;

    public int getRet() {
        return ret;
    }
}

package com.example.wukzcyb.util;

import java.util.Random;

/**
 * Lines for the home page's marquee of recent loans.
 */
public class RandomValue {

    private static final Random RANDOM = new Random();
    private static final String[] PREFIXES = {"130", "133", "135", "136", "137", "138", "139", "150", "151", "152",
            "155", "157", "158", "159", "176", "177", "180", "182", "185", "186", "187", "188", "189"};

    /** A masked mobile number, e.g. 138****1234. */
    public static String getRandomInfo() {
        return PREFIXES[RANDOM.nextInt(PREFIXES.length)] + "****" + String.format("%04d", RANDOM.nextInt(10000));
    }

    /** A masked number and the amount it borrowed, e.g. 138****1234 成功借款3500元. */
    public static String getRandomInfo2() {
        return getRandomInfo() + " 成功借款" + (RANDOM.nextInt(100) + 1) * 100 + "元";
    }
}

package com.example.wukzcyb.util;

import java.util.regex.Pattern;

public class PhoneFormatCheckUtils {

    private static final Pattern MAINLAND_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Mainland China mobile numbers: eleven digits, 1 then 3 to 9. */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && MAINLAND_MOBILE.matcher(phone).matches();
    }
}

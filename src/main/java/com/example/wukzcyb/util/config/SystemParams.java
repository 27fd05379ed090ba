package com.example.wukzcyb.util.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.xutils.x;

/**
 * The app's stored settings and the logged-in member, in SharedPreferences.
 */
public class SystemParams {

    private static final SystemParams INSTANCE = new SystemParams();

    /** The application must have run x.Ext.init (MyApplication.onCreate) first. */
    public static SystemParams getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return x.app().getSharedPreferences("system_params", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /** Stores the logged-in member as "userID" and "phoneNum"; nulls log out. */
    public void setUserInfo(String memberId, String phone) {
        preferences().edit().putString("userID", memberId).putString("phoneNum", phone).apply();
    }

    public boolean isLoginiIn() {
        return !TextUtils.isEmpty(getString("userID"));
    }
}

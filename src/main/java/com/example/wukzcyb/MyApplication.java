/*
 * Initialises xUtils and registers the push agent when the process starts, and keeps the device
 * token it reports. Holds process-wide static state: the phone id set by callers, the started
 * flag, and app, channel and version values taken from BuildConfig. sendStatistics builds a signed
 * ad-click report from the stored userID and posts it through Http with a null handler.
 */
package com.example.wukzcyb;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.net.Http;
import com.example.wukzcyb.service.MyPushIntentService;
import com.example.wukzcyb.util.config.SystemParams;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

public class MyApplication extends Application {

    private static String deviceTokens;   // the phone's id
    private static String deviceToken;    // the push registration's device token
    /**
     * Static, so every caller in the process shares one value, and it lasts only as long as the
     * process.
     */
    private static boolean isStarted;     // true while MainActivity is started

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any activity's x.view().inject call in BaseActivity.onCreate, which
        // relies on xUtils being initialised.
        x.Ext.init(this);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String token) {
                // Stays null until onSuccess runs, so getDeviceToken can return null early in the
                // process.
                deviceToken = token;
            }
        });
    }

    public static int getAppPackageID() {
        return BuildConfig.appId;
    }

    public static String getChannelID() {
        return BuildConfig.channelId;
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName(Context context) {
        try {
            // Uses the installed package's versionName; if the package manager cannot find this
            // package, it falls back to the name compiled into BuildConfig.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void setDeviceTokens(String tokens) {
        deviceTokens = tokens;
    }

    public static String getDeviceTokens() {
        return deviceTokens;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static void setStarted(boolean started) {
        isStarted = started;
    }

    public static boolean isStarted() {
        return isStarted;
    }

    /**
     * Reports a click on an ad: state is where it showed ("home": the home dialog, "start": the
     * splash screen), id is the ad's id.
     */
    public void sendStatistics(String state, String id) {
        // When no userID is stored, the report goes out with member id "0".
        String memberId = SystemParams.getInstance().getString("userID", "0");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("member_id", memberId);
        map.put("state", state);
        // The sign string joins each name and its value in alphabetical order of name (id,
        // member_id, state), then the service's value, the same scheme
        // TextPageActivity.requestData builds with a TreeMap; e.g. id 7, member 0 and state home
        // give "id7member_id0statehome" followed by that value.
        map.put("sign", Http.md5_encrypt("id" + id + "member_id" + memberId + "state" + state + Http.getServce("Prod.clickHomeAD")));
        Http.post(this, CallUrls.HOMEAD, map, null, BaseData2.class, 0);
    }
}

/*
 * Stand-in for the push service client's com.umeng.message.PushAgent: it registers with no server
 * (there is none to reach here), answering with a device token made and kept on the device, and
 * keeps the service that messages are to be delivered to. Only the members that the app calls.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;
    private final Context context;
    private Class<? extends UmengMessageService> pushIntentServiceClass;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Answers on the main thread with this device's token, made at the first registration. */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("push_agent", Context.MODE_PRIVATE);
        String token = preferences.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    /** The service that push messages are delivered to, as an intent whose "body" is the message JSON. */
    public <T extends UmengMessageService> void setPushIntentServiceClass(Class<T> serviceClass) {
        pushIntentServiceClass = serviceClass;
    }
}

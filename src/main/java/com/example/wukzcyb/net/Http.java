package com.example.wukzcyb.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The backend's one API: a form POST to a service, answering JSON.
 */
public class Http {

    private static final Gson GSON = new Gson();

    /**
     * Posts the form to url's service and hands the answer, parsed into clazz, to the handler as
     * Message(what, bean); a failed call or an answer that doesn't parse hands null. The handler
     * may be null when nobody waits for the answer.
     */
    public static void post(Context context, CallUrls url, Map<String, Object> map, final Handler handler, final Class<?> clazz, final int what) {
        RequestParams params = new RequestParams(url.getUrl());
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Object bean = null;
                try {
                    bean = GSON.fromJson(result, clazz);
                } catch (JsonParseException e) {
                    // handed on as a failed call
                }
                send(bean);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                send(null);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                send(null);
            }

            @Override
            public void onFinished() {
            }

            private void send(Object bean) {
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(what, bean));
                }
            }
        });
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String md5_encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getServce2(String service) {
        return "service" + service;
    }

    /** The key that every request's sign ends with. */
    public static String getKey() {
        return "YOUR_SIGN_KEY";
    }

    public static String getServce(String service) {
        return getServce2(service) + getKey();
    }
}

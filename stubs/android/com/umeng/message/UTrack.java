/*
 * Stand-in for the push service client's com.umeng.message.UTrack (see PushAgent): it keeps the
 * messages reported clicked or dismissed, as there is no push server to send them to here.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {

    private static UTrack instance;
    public final List<UMessage> clicked = new ArrayList<>();
    public final List<UMessage> dismissed = new ArrayList<>();

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public synchronized void trackMsgClick(UMessage message) {
        clicked.add(message);
    }

    public synchronized void trackMsgDismissed(UMessage message) {
        dismissed.add(message);
    }
}

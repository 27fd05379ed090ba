/*
 * Handles incoming push messages: it parses the JSON body, picks a target screen from the "type"
 * in extra, and reports the message to the server and to the push SDK. It then posts a system
 * notification that opens that screen when tapped. Any parse or lookup failure drops into the
 * catch block, so no notification is shown for that message.
 */
package com.example.wukzcyb.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.example.wukzcyb.BaseData2;
import com.example.wukzcyb.EmptyActivity;
import com.example.wukzcyb.MyApplication;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.jk.activity.DetailActivity;
import com.example.wukzcyb.main.jk.activity.WebViewActivity;
import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.net.Http;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getName();

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            Intent it = new Intent();
            // NEW_TASK is needed because the activity is launched from a notification, outside any
            // activity context.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JSONObject json = new JSONObject(message);
            UMessage msg = new UMessage(json);
            // All six keys must exist in extra; a missing one throws JSONException and skips both
            // the state update and the notification.
            JSONObject extra = json.getJSONObject("extra");
            String type = extra.getString("type");
            String data = extra.getString("data");
            String title = extra.getString("title");
            String content = extra.getString("content");
            String msgid = extra.getString("msg_id");
            String web_title = extra.getString("web_title");
            // type must parse as an integer: "2", for example, opens WebViewActivity with data as
            // the url and web_title as the title. Non-numeric text throws NumberFormatException,
            // which is caught below.
            switch (Integer.valueOf(type)) {
                case 1:
                    it.setClass(context, DetailActivity.class);
                    it.putExtra("id", data);
                    break;
                case 2:
                    it.setClass(context, WebViewActivity.class);
                    it.putExtra("url", data);
                    it.putExtra("title", web_title);
                    break;
                case 3:
                    // For type 3 the target is EmptyActivity only while the app is not started;
                    // otherwise the intent keeps no class.
                    if (!MyApplication.isStarted())
                        it.setClass(context, EmptyActivity.class);
                    break;
            }
            boolean isClickOrDismissed = true;
            if (isClickOrDismissed) {
                // The state update and the click tracking both run when the message arrives,
                // before the user has seen or tapped the notification.
                updateMsgState(msgid);
                UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
            } else {
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
            }
            showNotification(this, title, content, it);
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }

    /**
     * Posts the message id and an md5 sign to the MSGSTATE service. The sign is computed over a
     * string made of the id, the service name and a fixed suffix.
     */
    private void updateMsgState(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        String s = "id" + id + "serviceUser.MsgStateYOUR_SIGN_SECRET";
        String sign = Http.md5_encrypt(s);
        map.put("id", id);
        map.put("sign", sign);
        Http.post(this, CallUrls.MSGSTATE, map, null, BaseData2.class, 2);
    }

    public void showNotification(Context context, String title, String content, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);
        // With request code 0 and FLAG_UPDATE_CURRENT, an intent that matches an earlier one apart
        // from its extras reuses that PendingIntent, and its extras are replaced by this
        // message's.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification mNotification = builder.setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(MyApplication.getApplicationName(context) + title)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .build();
        // Sound and vibration are added to the built defaults; flags is then overwritten to
        // FLAG_AUTO_CANCEL alone.
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        mNotification.defaults |= Notification.DEFAULT_VIBRATE;
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentIntent = contentIntent;
        // The fixed id 103 means each new push replaces any notification from this service still
        // showing, so they do not stack.
        mNotificationManager.notify(103, mNotification);
    }
}

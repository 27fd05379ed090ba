/*
 * Checks push handling and the update prompt. push() feeds a JSON body to MyPushIntentService,
 * waits for notification 103 and returns the intent a tap on it would start. Each test can then
 * check where a push type leads and whether its message was marked read. The update tests start
 * MainActivity with the ad off, wait for the AlertDialog containing 版本更新 and press its buttons
 * through press(). They then follow the download and install through Robolectric's DownloadManager
 * and package manager shadows.
 */
package com.example.wukzcyb.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.example.wukzcyb.AppTestBase;
import com.example.wukzcyb.EmptyActivity;
import com.example.wukzcyb.MainActivity;
import com.example.wukzcyb.MyApplication;
import com.example.wukzcyb.Start;
import com.example.wukzcyb.main.jk.activity.DetailActivity;
import com.example.wukzcyb.main.jk.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PushAndUpdateTest extends AppTestBase {

    /**
     * The application and its NotificationManager are shared by push() and the tests, which read
     * notifications and started activities from them.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** The push channel's part: the message delivered to the service, as its "body". */
    private Intent push(String type, String data, String msgId) throws Exception {
        // The title is 新消息 plus the type, which push() checks on the notification. msg_id is the
        // message to mark read, and web_title is used as the web page's title.
        JSONObject extra = new JSONObject().put("type", type).put("data", data).put("title", "新消息" + type)
                .put("content", "内容").put("msg_id", msgId).put("web_title", "活动");
        // The outer msg_id carries a um prefix; only the inner extra.msg_id holds the plain
        // message id.
        String body = new JSONObject().put("msg_id", "um" + msgId).put("extra", extra).toString();
        // Cancelling 103 first makes the wait below see the notification from this push, not one
        // left by an earlier push.
        notifications.cancel(103);
        // The service is created and given one start command with start id 1, carrying the body as
        // its "body" extra.
        Robolectric.buildService(MyPushIntentService.class, new Intent(app, MyPushIntentService.class).putExtra("body", body))
                .create().startCommand(0, 1);
        Start.waitFor(() -> shadowOf(notifications).getNotification(103) != null);
        Notification notification = shadowOf(notifications).getNotification(103);
        assertEquals("新消息" + type, shadowOf(notification).getContentTitle());
        // The saved intent of the notification's contentIntent is the intent a tap would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushesNotifyAndMarkTheirMessageRead() throws Exception {
        loginThroughScreen("13512345678");
        String member = backend.memberIdOf("13512345678");
        int id = backend.messagesOf(member).get(0).id;
        assertEquals(2, backend.unreadMessages(member));
        Intent open = push("1", "105", String.valueOf(id));
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("105", open.getStringExtra("id"));
        Start.waitFor(() -> backend.unreadMessages(member) == 1);

        open = push("2", backend.url() + "/event", "0");
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("活动", open.getStringExtra("title"));

        MyApplication.setStarted(false);
        open = push("3", "", "0");
        assertEquals(EmptyActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(EmptyActivity.class, open).create().get().isFinishing());
    }

    /** MainActivity started with the update dialog shown (the ad is off). */
    private MainActivity startWithUpdateDialog() {
        // adRunStatus 0 keeps the ad from appearing, so the latest dialog can be the update
        // prompt.
        backend.adRunStatus = 0;
        MainActivity activity = startMain();
        // Both checks are needed, because getLatestDialog can return a dialog that is not an
        // AlertDialog or is not showing yet.
        Start.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(findText(shownDialog().getWindow().getDecorView(), "版本更新"));
        return activity;
    }

    private static AlertDialog shownDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A dialog button's listener runs from the main looper. */
    private static void press(int button) {
        shownDialog().getButton(button).performClick();
        Start.waitFor(() -> true);
    }

    @Test
    public void optionalUpdateDownloadsAndInstalls() {
        // A package for the system downloads provider is installed into the shadow package manager
        // so its enabled state can then be set.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        shadowOf(app.getPackageManager()).installPackage(downloads);
        app.getPackageManager().setApplicationEnabledSetting(downloads.packageName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        backend.latestVersion = 102;
        startWithUpdateDialog();
        assertEquals(String.join("\n", backend.updatePrompt), ((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        app.getPackageManager().setApplicationEnabledSetting(downloads.packageName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, 0);
        startWithUpdateDialog();
        press(AlertDialog.BUTTON_POSITIVE);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must be queued; its id is read from the query cursor and used to
        // fetch the request from the shadow.
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor enqueued = manager.query(new DownloadManager.Query());
        enqueued.moveToFirst();
        long id = enqueued.getLong(enqueued.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        assertEquals(backend.url() + "/apk/app-102.apk", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/okhttp/download/app-102.apk"));

        // Marking the request successful and broadcasting ACTION_DOWNLOAD_COMPLETE with its id
        // plays the system's part at the end of the download; the app must then start ACTION_VIEW
        // on the file.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Start.waitFor(() -> Intent.ACTION_VIEW.equals(shadowOf(app).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/app-102.apk"));
    }

    @Test
    public void forcedUpdateClosesTheAppOnCancelAndBack() {
        backend.latestVersion = 102;
        backend.lowestSupportedVersion = 102;
        MainActivity activity = startWithUpdateDialog();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        activity = startWithUpdateDialog();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

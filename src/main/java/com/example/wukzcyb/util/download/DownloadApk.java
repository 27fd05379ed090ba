/*
 * downloadApk enqueues the request and then registers a receiver that waits for that one
 * download's completion broadcast. On success the receiver reads the local file from a query and
 * passes it to install, which opens it through a FileProvider URI. The static receiver field holds
 * at most one wait, and each new download unregisters the previous receiver first. An earlier
 * download still running is therefore not installed when it finishes.
 */
package com.example.wukzcyb.util.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Downloads an APK through the system download manager into Downloads/okhttp/download/ and hands
 * it to the package installer once it is complete.
 */
public class DownloadApk {

    /** The folder under Downloads that MainActivity and AppDownloadManagerActivity read. */
    public static final String FOLDER = "okhttp/download/";
    /**
     * The pending wait, or null; it is registered and unregistered on the application context so
     * both calls use the same context.
     */
    private static BroadcastReceiver receiver;

    public static void downloadApk(Context context, String url, String title, String description) {
        // The application context keeps the receiver alive after the calling screen closes.
        Context app = context.getApplicationContext();
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved under the URL's last path segment, e.g. a URL ending in /app.apk lands in
        // Downloads/okhttp/download/app.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, FOLDER + uri.getLastPathSegment());
        final long downloadId = manager.enqueue(request);
        // Must come before the field is overwritten, or the old receiver would stay registered
        // with nothing left to unregister it.
        unregisterBroadcast(app);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Completion broadcasts come for every download in the manager; others are skipped
                // and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
                try {
                    // A failed download also broadcasts completion, so only a successful status
                    // leads to install; the receiver is unregistered either way.
                    if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        // COLUMN_LOCAL_URI holds a file URI, and getPath turns it into the
                        // filesystem path that FileProvider needs.
                        install(context, new File(Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath()));
                    }
                } finally {
                    cursor.close();
                }
                unregisterBroadcast(context);
            }
        };
        app.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /** Hands an APK of the download folder to the package installer (res/xml/file_paths.xml). */
    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority, package name plus ".fileprovider", must match the provider that the app
        // declares.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context may be the application's; the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Stops waiting for a download's completion, if it still waits. */
    public static void unregisterBroadcast(Context context) {
        // The null check makes repeated calls harmless, e.g. from both a new download and the
        // receiver itself.
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}

/*
 * Scans the DownloadApk.FOLDER subfolder of the public Downloads directory once, in initView, and
 * fills two lists in the same loop: the File objects here and the display rows of name, size and
 * time handed to TextRowAdapter. Because both lists grow together, a tapped row's position is also
 * the index of its File, which goes to DownloadApk.install. When no APK turns up, tv_content shows
 * an empty notice above the empty list.
 */
package com.example.wukzcyb.main.info.activity;

import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.example.wukzcyb.BaseActivity;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.info.adapter.TextRowAdapter;
import com.example.wukzcyb.util.download.DownloadApk;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The APK files downloaded into Downloads/okhttp/download/; a tap hands one to the package
 * installer.
 */
@ContentView(R.layout.activity_list)
public class AppDownloadManagerActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.tv_content)
    private TextView tv_content;

    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;

    /**
     * Parallel to the adapter's rows: index i here is the file shown in row i.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("下载管理");
        List<String[]> rows = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, and the null check
        // below then treats that as no downloads.
        File[] found = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), DownloadApk.FOLDER).listFiles();
        if (found != null) {
            for (File file : found) {
                // Only names ending in lower-case ".apk" are kept, and every other file in the
                // folder is skipped.
                if (file.getName().endsWith(".apk")) {
                    files.add(file);
                    rows.add(new String[]{file.getName(), Formatter.formatFileSize(this, file.length()),
                            DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified()).toString()});
                }
            }
        }
        if (files.isEmpty()) {
            tv_content.setText("暂无下载");
            tv_content.setVisibility(View.VISIBLE);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(new TextRowAdapter(this, rows, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes files directly, because neither list is reordered or changed
                // after this method fills them.
                DownloadApk.install(AppDownloadManagerActivity.this, files.get(position));
            }
        }));
    }
}

/*
 * Base for pages that post one signed service request and render its TextBean answer: an optional
 * text in tv_content and a list of title, content and time rows. Subclasses call requestData from
 * their initView after super.initView, since the adapter must exist before an answer arrives.
 * Http.post hands the answer to a static handler that holds the activity through a WeakReference.
 * The handler refills the rows list that the adapter shares and then refreshes the adapter.
 */
package com.example.wukzcyb.main.info.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.wukzcyb.BaseActivity;
import com.example.wukzcyb.MyApplication;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.info.adapter.TextRowAdapter;
import com.example.wukzcyb.main.info.bean.TextBean;
import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.net.Http;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * A page that shows one service's text and rows (TextBean) under a title.
 */
@ContentView(R.layout.activity_list)
public abstract class TextPageActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    protected TextView tv_title;

    @ViewInject(R.id.tv_content)
    private TextView tv_content;

    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;

    /**
     * Owned here and shared by reference with TextRowAdapter, so the handler changes it in place
     * and then notifies the adapter.
     */
    private final List<String[]> rows = new ArrayList<>();
    private TextRowAdapter adapter;
    /**
     * Created when the activity is constructed, so it exists before any subclass calls
     * requestData.
     */
    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        super.initView();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextRowAdapter(this, rows, null);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Posts the service with product_id added and signed as every request is: each name followed
     * by its value in alphabetical order, then the service and the key.
     */
    protected void requestData(CallUrls url, String service, Map<String, Object> map) {
        // Added before signing so that product_id is part of the signed string; the caller's map
        // is changed in place.
        map.put("product_id", MyApplication.getAppPackageID());
        StringBuilder sign = new StringBuilder();
        // The TreeMap copy sorts the keys alphabetically without reordering the posted map; e.g.
        // {product_id=3, member_id=5} signs as "member_id5product_id3".
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            sign.append(entry.getKey()).append(entry.getValue());
        }
        // sign is added after the loop, so it is never part of its own input.
        map.put("sign", Http.md5_encrypt(sign + Http.getServce(service)));
        Http.post(this, url, map, handler, TextBean.class, 1);
    }

    private static class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextPageActivity activity = (TextPageActivity) weakReference.get();
            // Returns without touching the views if the activity has been collected, or if the
            // answer or its data is missing, so the rows already shown stay as they are.
            if (activity == null || msg.obj == null || ((TextBean) msg.obj).getData() == null) {
                return;
            }
            TextBean.DataBean data = ((TextBean) msg.obj).getData();
            // When content is empty, tv_content keeps whatever visibility it already has.
            if (!TextUtils.isEmpty(data.getContent())) {
                activity.tv_content.setText(data.getContent());
                activity.tv_content.setVisibility(View.VISIBLE);
            }
            // Cleared before refilling, so a repeated answer replaces the rows rather than adding
            // to them; a null list leaves the page with no rows.
            activity.rows.clear();
            if (data.getList() != null) {
                for (TextBean.ItemBean item : data.getList()) {
                    activity.rows.add(new String[]{item.getTitle(), item.getContent(), item.getTime()});
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}

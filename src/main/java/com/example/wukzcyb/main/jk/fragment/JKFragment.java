/*
 * Shows the loan home screen. initView wires a JKAdapter, wrapped in an LRecyclerViewAdapter, to
 * the shared list; onViewCreated shows the loader and posts the first request; pull-to-refresh
 * posts it again. Http.post is given the handler, and MyHandler takes the parsed NewHomeBean from
 * message what 1, replaces the list content with its DataBean and notifies the adapter. Load-more
 * is disabled and pageNum is only ever set to 1 here, so each response clears the list first and
 * it holds at most one element.
 */
package com.example.wukzcyb.main.jk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.wukzcyb.BaseFragment;
import com.example.wukzcyb.MyApplication;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.jk.adapter.JKAdapter;
import com.example.wukzcyb.main.jk.bean.NewHomeBean;
import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.net.Http;
import com.example.wukzcyb.util.RecyclerViewUtil;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tuyenmonkey.mkloader.MKLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JKFragment extends BaseFragment {

    private LRecyclerView lrecyclerview;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private JKAdapter adapter;
    /**
     * Passed by reference to JKAdapter, so the handler changes it in place and then notifies.
     */
    private List<NewHomeBean.DataBean> list = new ArrayList<>();
    private MKLoader mkloader_image;
    /**
     * Created with the fragment and holds it only through a weak reference.
     */
    private Handler handler = new MyHandler(this);
    private int pageNum = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_jk;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader stays visible until MyHandler receives a non-null response.
        mkloader_image.setVisibility(View.VISIBLE);
        requestData(); //发起请求
    }

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 so the handler clears the list before adding the new bean.
                pageNum = 1;
                requestData();
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        lrecyclerview = (LRecyclerView) view.findViewById(R.id.lrecyclerview);
        mkloader_image = (MKLoader) view.findViewById(R.id.mkloader_image);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lrecyclerview.setLayoutManager(manager);
        adapter = new JKAdapter(getActivity(), list);
        // Change notifications in MyHandler go to the inner JKAdapter, not to this wrapper.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrecyclerview.setAdapter(lRecyclerViewAdapter);
        RecyclerViewUtil.setStyle(lrecyclerview);
        lrecyclerview.setPullRefreshEnabled(true);
        lrecyclerview.setLoadMoreEnabled(false);
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("sign", "asd");
        // The trailing 1 is the msg.what value MyHandler handles, and msg.obj is cast to
        // NewHomeBean there.
        Http.post(getActivity(), CallUrls.NEWHOME, map, handler, NewHomeBean.class, 1);
    }


    private static class MyHandler extends Handler { //创建一个静态类,防止内存泄露
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns quietly once the fragment has been collected, so a late response touches no
            // views.
            JKFragment jkFragment = (JKFragment) weakReference.get();
            if (jkFragment == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (msg != null && msg.obj != null) {
                        jkFragment.mkloader_image.setVisibility(View.GONE);
                        NewHomeBean baseData = (NewHomeBean) msg.obj;
                        // Clearing on page 1 makes a refresh replace, rather than append to, the
                        // single bean JKAdapter reads at index 0.
                        if (jkFragment.pageNum == 1) {
                            jkFragment.list.clear();
                        }
                        jkFragment.list.add(baseData.getData());
                        // Ends the pull-refresh state before the adapter redraws.
                        jkFragment.lrecyclerview.refreshComplete(1);
                        jkFragment.adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}

/*
 * Shows the information tab's article list. initView, called from BaseFragment.onCreateView,
 * creates the RecyclerView and an InfoInnerAdapter over the shared list; onViewCreated then posts
 * a signed Consult.getList request. The answer reaches a static handler that holds the fragment
 * through a WeakReference. The handler replaces the list's contents and refreshes the adapter.
 * Because onCreateView runs before onViewCreated, the adapter exists before any answer can arrive.
 */
package com.example.wukzcyb.main.info.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.wukzcyb.BaseFragment;
import com.example.wukzcyb.MyApplication;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.info.bean.ConsultBean;
import com.example.wukzcyb.main.jk.adapter.InfoInnerAdapter;
import com.example.wukzcyb.main.jk.bean.NewHomeBean;
import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.net.Http;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯: the articles of Consult.getList; a tap opens one.
 */
public class InfoFragment extends BaseFragment {

    private RecyclerView recyclerview;
    private InfoInnerAdapter adapter;
    /**
     * Shared by reference with InfoInnerAdapter and never reassigned, so the adapter always reads
     * the list the handler refills.
     */
    private List<NewHomeBean.DataBean.InformationBean.ListBeanXXXXX> list = new ArrayList<>();
    private Handler handler = new MyHandler(this);

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InfoInnerAdapter(getActivity(), list);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        // product_id is the only parameter, so the signed string is "product_id", the id and the
        // service's value, the same result TextPageActivity's sorted scheme gives for one key.
        map.put("sign", Http.md5_encrypt("product_id" + MyApplication.getAppPackageID() + Http.getServce("Consult.getList")));
        // Runs each time the view is created, so returning to a fragment whose view was destroyed
        // posts a fresh request.
        Http.post(getActivity(), CallUrls.CONSULT, map, handler, ConsultBean.class, 1);
    }

    private static class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InfoFragment infoFragment = (InfoFragment) weakReference.get();
            // If the fragment has been collected, or the answer or its data is missing, the list
            // already shown stays unchanged.
            if (infoFragment == null || msg.obj == null || ((ConsultBean) msg.obj).getData() == null) {
                return;
            }
            // Clearing first means a reload replaces the articles instead of duplicating them.
            infoFragment.list.clear();
            infoFragment.list.addAll(((ConsultBean) msg.obj).getData().getList());
            infoFragment.adapter.notifyDataSetChanged();
        }
    }
}

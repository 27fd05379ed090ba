/*
 * Shows one loan category as a paged list with pull-to-refresh and load-more, and opens
 * DetailActivity for a tapped entry. The tab index from the "position" argument picks the category
 * id sent to the server. pageNum tracks the page to request and pageCount holds the bound reported
 * by the server. Each reply reaches MyHandler, which replaces the list on page 1 and appends to it
 * otherwise, then ends the refresh state and redraws. The list field is the same object the
 * adapter reads, so updates appear on notifyDataSetChanged.
 */
package com.example.wukzcyb.main.loan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.wukzcyb.BaseFragment;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.jk.activity.DetailActivity;
import com.example.wukzcyb.main.loan.adapter.ClassTabAdapter;
import com.example.wukzcyb.main.loan.bean.ClassListBean;
import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.net.Http;
import com.example.wukzcyb.util.RecyclerViewUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tuyenmonkey.mkloader.MKLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 贷款分类列表
 */

public class ClassTabFragment extends BaseFragment {

    private LRecyclerView lrecyclerview;               //支持刷新和加载更多的列表
    private LRecyclerViewAdapter lrecyclerViewAdapter; //包装列表适配器
    /**
     * Shared with ClassTabAdapter by reference, and only MyHandler fills it.
     */
    private List<ClassListBean.DataBean.ListBean> list = new ArrayList<>();
    private ClassTabAdapter adapter;
    private int position;
    /**
     * Upper bound for pageNum, taken from the reply's total. Because it starts at 1, load-more
     * reports no more data until a first reply arrives.
     */
    private int pageCount = 1;
    private MKLoader mkloader_image;  //加载框

    private Handler handler = new MyHandler(this);
    private int pageNum = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_loan_class;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on initView having already assigned mkloader_image. The loader stays visible
        // until a non-empty reply is handled.
        mkloader_image.setVisibility(View.VISIBLE);
        position = getArguments().getInt("position");
        requestData(position);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        lrecyclerview = (LRecyclerView) view.findViewById(R.id.lrecyclerview);
        mkloader_image = (MKLoader) view.findViewById(R.id.mkloader_image);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lrecyclerview.setLayoutManager(manager);
        adapter = new ClassTabAdapter(getActivity(), list);
        lrecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrecyclerview.setAdapter(lrecyclerViewAdapter);
        RecyclerViewUtil.setStyle(lrecyclerview);
    }

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the handler clear the old rows before it adds the fresh
                // page.
                pageNum = 1;
                requestData(position);
            }
        });
        lrecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with pageCount 3, load-more at pages 1 and 2 fetches pages 2 and 3, and
                // at page 3 the list is marked as having no more.
                if (pageNum < pageCount) {
                    pageNum++;
                    requestData(position);
                } else {
                    lrecyclerview.setNoMore(true);
                }
            }
        });

        lrecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 按标签位置对应的分类id请求列表
     */
    private void requestData(int position) {
        // The tab index maps to a server category id: tabs 0 to 3 send 4, 1, 3 and 2, in that
        // order. The page sent is the field pageNum, so callers set that field before calling.
        String classify_id = "";
        switch (position) {
            case 0:
                classify_id = "4";
                break;
            case 1:
                classify_id = "1";
                break;
            case 2:
                classify_id = "3";
                break;
            case 3:
                classify_id = "2";
                break;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("classify_id", classify_id);
        map.put("page", String.valueOf(pageNum));
        map.put("sign", "asd");
        Http.post(getActivity(), CallUrls.GETLISTNEW, map, handler, ClassListBean.class, 1);
    }

    /**
     * Holds the fragment weakly so that a pending reply does not keep a destroyed fragment in
     * memory. Once the fragment is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ClassTabFragment classTabFragment = (ClassTabFragment) weakReference.get();
            if (classTabFragment == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // An empty reply is ignored, which leaves the loader and the refresh indicator
                    // as they were.
                    if (msg == null || msg.obj == null) {
                    } else {
                        classTabFragment.mkloader_image.setVisibility(View.GONE);
                        ClassListBean baseData = (ClassListBean) msg.obj;
                        // The reply's total becomes the page bound used by the load-more listener.
                        classTabFragment.pageCount = baseData.getData().getTotal();
                        // Page 1 means a first load or a refresh, so the old rows are removed.
                        // Later pages are appended.
                        if (classTabFragment.pageNum == 1) {
                            classTabFragment.list.clear();
                        }
                        classTabFragment.list.addAll(baseData.getData().getList());
                        // Ends LRecyclerView's refresh or load-more state before the data is
                        // redrawn.
                        classTabFragment.lrecyclerview.refreshComplete(1);
                        classTabFragment.adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}

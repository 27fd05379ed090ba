/*
 * Hosts four loan tabs in a ViewPager linked to a TabLayout, and each tab is a ClassTabFragment
 * told its index through the "position" argument. The starting tab comes from the "pos" argument
 * read in onAttach, which runs before the view is built. setTabs lets other code switch tabs
 * later.
 */
package com.example.wukzcyb.main.loan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.wukzcyb.BaseFragment;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.loan.adapter.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 放款大厅
 */

public class LoanFragment extends BaseFragment {

    public TabLayout tab_layout;
    public ViewPager view_pager;

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    /**
     * The tab index to open first. It stays 0 when no arguments were given.
     */
    private int pos = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_loan;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            pos = getArguments().getInt("pos");
        }
    }

    @Override
    protected void initView(View view) {
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        view_pager = (ViewPager) view.findViewById(R.id.view_pager);
        initFragmentViewPager();
    }

    private void initFragmentViewPager() {
        //这里增加Tab
        mTitleList.add("闪电贷");
        mTitleList.add("秒借钱");
        mTitleList.add("工薪贷");
        mTitleList.add("分期贷");
        //实例化Fragment
        for (int i = 0; i < mTitleList.size(); i++) {
            ClassTabFragment fragment = new ClassTabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        //添加Fragment进行管理
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getFragmentManager(), mTitleList, mFragmentList);
        //给ViewPager设置适配器
        view_pager.setAdapter(mTabFragmentPagerAdapter);
        // Fixed mode spreads the four tabs across the width instead of scrolling them.
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        //将TabLayout和ViewPager进行关联，让两者联动起来
        tab_layout.setupWithViewPager(view_pager);
        view_pager.setCurrentItem(pos);
    }

    public void setTabs(int pst) {
        // Before initView has run, both views are null, so the call is ignored and not remembered.
        if (view_pager == null || tab_layout == null) {
            return;
        }
        view_pager.setCurrentItem(pst);
        tab_layout.getTabAt(pst).select();
    }
}

/*
 * Gives an LRecyclerView one shared look: progress styles for refresh and load-more, the pull
 * arrow, and header and footer colours. It also sets the three footer hints, shown while loading,
 * when all items are loaded, and on a network error with tap to retry.
 */
package com.example.wukzcyb.util;

import com.example.wukzcyb.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class RecyclerViewUtil {
    public static void setStyle(LRecyclerView mLRecyclerView) {
        mLRecyclerView.setRefreshProgressStyle(23);
        mLRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mLRecyclerView.setLoadingMoreProgressStyle(22);
        mLRecyclerView.setHeaderViewColor(R.color.colorPrimary, R.color.colorPrimary, android.R.color.white);
        mLRecyclerView.setFooterViewColor(R.color.colorPrimary, R.color.colorPrimary, android.R.color.white);
        mLRecyclerView.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧");
    }
}

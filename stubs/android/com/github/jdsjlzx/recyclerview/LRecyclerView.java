/*
 * Stand-in for com.github.jdsjlzx.recyclerview.LRecyclerView (LRecyclerView, which no registry
 * serves here): a RecyclerView with pull-to-refresh at the top and load-more at the end; only the
 * members that the app calls.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    boolean pullRefreshEnabled = true;
    boolean loadMoreEnabled = true;
    boolean refreshing;
    boolean loadingMore;
    boolean noMore;
    int arrowImageId;
    int[] headerColors;
    int[] footerColors;
    String loadingHint = "";
    String noMoreHint = "";
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LRecyclerViewAdapter wrapAdapter;
    private float downY = -1;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.recyclerView = this;
        }
    }

    /** The stand-in shows a refresh with the arrow image, whatever the style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The stand-in draws every progress style as the platform's spinner. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** The image shown at the top while a refresh runs. */
    public void setArrowImageView(@DrawableRes int resId) {
        arrowImageId = resId;
    }

    public void setHeaderViewColor(@ColorRes int indicatorColor, @ColorRes int hintColor, @ColorRes int backgroundColor) {
        headerColors = new int[]{indicatorColor, hintColor, backgroundColor};
    }

    public void setFooterViewColor(@ColorRes int indicatorColor, @ColorRes int hintColor, @ColorRes int backgroundColor) {
        footerColors = new int[]{indicatorColor, hintColor, backgroundColor};
    }

    /** The footer's texts while a page loads and once there is no more; no network is not told apart here. */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        changed();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** The answer to a refresh or a load-more has been shown. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        changed();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        changed();
    }

    /** A downward pull of 64dp while the list is at its top starts a refresh. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && pullRefreshEnabled && !refreshing && refreshListener != null
                        && !canScrollVertically(-1)
                        && event.getY() - downY > 64 * getResources().getDisplayMetrics().density) {
                    downY = -1;
                    refreshing = true;
                    noMore = false;
                    changed();
                    scrollToPosition(0);
                    refreshListener.onRefresh();
                }
                break;
            default:
                downY = -1;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Scrolling down until the last row shows asks for the next page. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && loadMoreEnabled && loadMoreListener != null && !loadingMore && !refreshing && !noMore
                && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            loadingMore = true;
            changed();
            loadMoreListener.onLoadMore();
        }
    }

    private void changed() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }
}

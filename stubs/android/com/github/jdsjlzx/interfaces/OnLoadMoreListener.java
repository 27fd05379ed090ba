/* Stand-in for com.github.jdsjlzx.interfaces.OnLoadMoreListener (LRecyclerView, which no registry serves here). */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {

    /** Called when the list reaches its last row. */
    void onLoadMore();
}

/* Stand-in for com.github.jdsjlzx.interfaces.OnRefreshListener (LRecyclerView, which no registry serves here). */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {

    /** Called on a pull down at the top of the list. */
    void onRefresh();
}

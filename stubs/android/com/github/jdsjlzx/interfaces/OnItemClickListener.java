/* Stand-in for com.github.jdsjlzx.interfaces.OnItemClickListener (LRecyclerView, which no registry serves here). */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {

    /** A tap on a row of the wrapped adapter: its view and its position there. */
    void onItemClick(View view, int position);
}

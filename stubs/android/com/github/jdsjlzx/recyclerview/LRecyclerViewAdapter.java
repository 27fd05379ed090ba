/*
 * Stand-in for com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter (LRecyclerView, which no
 * registry serves here): wraps the app's adapter with a refresh header and a load-more footer;
 * only the members that the app calls.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;

    private final RecyclerView.Adapter innerAdapter;
    private OnItemClickListener onItemClickListener;
    LRecyclerView recyclerView;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The refresh header is a row only while a refresh runs and disappears once it ends. The
     * library instead keeps its header row in place and grows or shrinks it as the user pulls.
     */
    private int headerCount() {
        return recyclerView != null && recyclerView.refreshing ? 1 : 0;
    }

    private boolean hasFooter() {
        return recyclerView != null && recyclerView.loadMoreEnabled && innerAdapter.getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + innerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_REFRESH_HEADER;
        }
        if (position - headerCount() == innerAdapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return innerAdapter.getItemViewType(position - headerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_REFRESH_HEADER && viewType != TYPE_FOOTER) {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header shows a still image here. The library's header shows an arrow that turns once
        // the pull passes the distance that starts a refresh.
        layout.addView(viewType == TYPE_FOOTER ? new ProgressBar(context) : new ImageView(context),
                new LinearLayout.LayoutParams(padding * 2, padding * 2));
        layout.addView(new TextView(context));
        return new RecyclerView.ViewHolder(layout) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type != TYPE_REFRESH_HEADER && type != TYPE_FOOTER) {
            innerAdapter.onBindViewHolder(holder, position - headerCount());
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition() - headerCount());
                    }
                });
            }
            return;
        }
        Context context = holder.itemView.getContext();
        LinearLayout layout = (LinearLayout) holder.itemView;
        View indicator = layout.getChildAt(0);
        TextView hint = (TextView) layout.getChildAt(1);
        int[] colors = type == TYPE_FOOTER ? recyclerView.footerColors : recyclerView.headerColors;
        if (colors != null) {
            ColorStateList indicatorColor = ColorStateList.valueOf(ContextCompat.getColor(context, colors[0]));
            if (indicator instanceof ProgressBar) {
                ((ProgressBar) indicator).setIndeterminateTintList(indicatorColor);
            } else {
                ((ImageView) indicator).setImageTintList(indicatorColor);
            }
            hint.setTextColor(ContextCompat.getColor(context, colors[1]));
            layout.setBackgroundColor(ContextCompat.getColor(context, colors[2]));
        }
        if (type == TYPE_REFRESH_HEADER) {
            ((ImageView) indicator).setImageResource(recyclerView.arrowImageId);
            hint.setText("正在刷新");
        } else {
            indicator.setVisibility(recyclerView.loadingMore ? View.VISIBLE : View.GONE);
            hint.setText(recyclerView.noMore ? recyclerView.noMoreHint : recyclerView.loadingMore ? recyclerView.loadingHint : "");
        }
    }
}

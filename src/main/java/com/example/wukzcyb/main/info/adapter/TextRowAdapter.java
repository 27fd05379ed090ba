/*
 * Binds each String[] row to the three TextViews of item_text in the order title, content, time,
 * and hides any whose string is null or empty. The list is held by reference, so callers change it
 * in place and then call notifyDataSetChanged. Taps reach the listener, if one was given, with the
 * holder's position at the moment of the tap.
 */
package com.example.wukzcyb.main.info.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wukzcyb.R;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.List;

/**
 * Rows of a title, a content and a time (item_text); a missing one is hidden.
 */
public class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.TextViewHolder> {

    private final Context context;
    private final List<String[]> rows;
    private final OnItemClickListener listener;

    public TextRowAdapter(Context context, List<String[]> rows, OnItemClickListener listener) {
        this.context = context;
        // Kept as the caller's own list, so each bind shows whatever that list holds at that
        // moment.
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, int position) {
        String[] row = rows.get(position);
        // Entry i of the row feeds texts[i], so every row needs at least three entries.
        for (int i = 0; i < holder.texts.length; i++) {
            holder.texts[i].setText(row[i]);
            // GONE rather than INVISIBLE, so a missing field takes no space; e.g. {"Title", null,
            // ""} shows only the title.
            holder.texts[i].setVisibility(row[i] == null || row[i].isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when the tap happens, so it stays correct if rows
                    // have moved since binding; it is RecyclerView.NO_POSITION (-1) while a layout
                    // is pending.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        private final TextView[] texts;

        TextViewHolder(View itemView) {
            super(itemView);
            texts = new TextView[]{itemView.findViewById(R.id.tv_item_title), itemView.findViewById(R.id.tv_item_content),
                    itemView.findViewById(R.id.tv_item_time)};
        }
    }
}

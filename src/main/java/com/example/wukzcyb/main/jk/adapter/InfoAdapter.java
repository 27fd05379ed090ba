/*
 * Wraps the whole information list in a single row whose nested vertical list is driven by
 * InfoInnerAdapter.
 */
package com.example.wukzcyb.main.jk.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.wukzcyb.R;

import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder>{

    private Context context;
    /**
     * Raw type, handed unchanged to InfoInnerAdapter. Its elements must be
     * NewHomeBean.DataBean.InformationBean.ListBeanXXXXX, or the inner bind throws a
     * ClassCastException.
     */
    private List list;

    public InfoAdapter(Context context, List list){
        this.context = context;
        this.list = list;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_info,parent,false));
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        // Every bind builds a new inner adapter over the same list, so refreshing the data means
        // rebinding this row.
        InfoInnerAdapter adapter = new InfoInnerAdapter(context,list);
        holder.recyclerview_info.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Always one row, even for an empty or null list, in which case the inner list shows
        // nothing.
        return  1;
    }

    class InfoViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout ll_detail;
        private RecyclerView recyclerview_info;
        public InfoViewHolder(View itemView) {
            super(itemView);
            ll_detail = (LinearLayout) itemView.findViewById(R.id.ll_detail);
            recyclerview_info = (RecyclerView) itemView.findViewById(R.id.recyclerview_info);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerview_info.setLayoutManager(manager);
        }
    }
}

/*
 * Shows information articles as a vertical list of image, title, time and subtitle, and opens an
 * article's link in WebViewActivity when it is tapped.
 */
package com.example.wukzcyb.main.jk.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.jk.activity.WebViewActivity;
import com.example.wukzcyb.main.jk.bean.NewHomeBean;

import java.util.List;

public class InfoInnerAdapter extends RecyclerView.Adapter<InfoInnerAdapter.InnerViewHolder>{

    private Context context;
    private List<NewHomeBean.DataBean.InformationBean.ListBeanXXXXX> list;

    public InfoInnerAdapter(Context context, List<NewHomeBean.DataBean.InformationBean.ListBeanXXXXX> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_info_inner,parent,false));
    }

    @Override
    public void onBindViewHolder(InnerViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getImage()).into(holder.img_info);
        holder.tv_info.setText(list.get(position).getTitle());
        holder.tv_info_time.setText(list.get(position).getTime());
        // The view named for a browse count is given the subtitle text.
        holder.tv_browse_num.setText(list.get(position).getSubtitle());
        holder.ll_info_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike DetailActivity, this passes only "url" and the fixed title "内容详情", with
                // no "img_url" extra.
                Intent intent = new Intent(context,WebViewActivity.class);
                intent.putExtra("url",list.get(position).getLinkUrl());
                intent.putExtra("title","内容详情");
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so InfoAdapter can pass on a missing list without a crash.
        return  list == null ? 0 : list.size();
    }

    class InnerViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout ll_info_item;
        private ImageView img_info;
        private TextView tv_info;
        private TextView tv_info_time;
        private TextView tv_browse_num;

        /**
         * Views are looked up once per holder, so each bind only sets their content.
         */
        public InnerViewHolder(View itemView) {
            super(itemView);
            ll_info_item = (LinearLayout) itemView.findViewById(R.id.ll_info_item);
            img_info = (ImageView) itemView.findViewById(R.id.img_info);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_info_time = (TextView) itemView.findViewById(R.id.tv_info_time);
            tv_browse_num = (TextView) itemView.findViewById(R.id.tv_browse_num);
        }
    }
}

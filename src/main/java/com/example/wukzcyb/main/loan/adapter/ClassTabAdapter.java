/*
 * Binds loan list entries into item_loan rows for a RecyclerView, loading each logo with Glide and
 * trimming the amount, lending time and rate strings down to their numbers before display. The
 * adapter keeps the caller's own list object, so the caller changes that list and then notifies
 * this adapter.
 */
package com.example.wukzcyb.main.loan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.loan.bean.ClassListBean;

import java.util.List;

public class ClassTabAdapter extends RecyclerView.Adapter<ClassTabAdapter.ClassTabViewHolder> {

    private List<ClassListBean.DataBean.ListBean> list;
    private Context context;

    /**
     * The raw List parameter is stored unchecked, so it must hold ClassListBean.DataBean.ListBean
     * items or onBindViewHolder fails when it casts an entry.
     */
    public ClassTabAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ClassTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassTabViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loan, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassTabViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getLogo()).into(holder.img_pro);
        holder.tv_pro.setText(list.get(position).getName());
        holder.tv_apply.setText(list.get(position).getApp_amount() + "人申请");
        // Only the upper bound of the money range is shown: for "500-5000元", s1[1] is "5000元", and
        // splitting that on 元 leaves "5000". The money string must contain a '-'.
        String[] s1 = list.get(position).getMoney_str().split("-");
        holder.tv_num.setText(s1[1].split("元")[0]);
        // Only the text before 小时 is kept, so "2小时" shows "2", and tv_time2 below puts the unit
        // back. The rate likewise loses its % sign.
        holder.tv_time.setText(list.get(position).getLending_time().split("小时")[0]);
        holder.tv_rate.setText(list.get(position).getRate().split("%")[0]);
        holder.tv_time2.setText("小时");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ClassTabViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_pro;
        private TextView tv_pro;
        private TextView tv_apply;
        private TextView tv_num;
        private TextView tv_time;
        private TextView tv_rate;
        private TextView tv_time2;

        public ClassTabViewHolder(View itemView) {
            super(itemView);
            img_pro = itemView.findViewById(R.id.img_pro);

            tv_pro = itemView.findViewById(R.id.tv_pro);

            tv_apply =  itemView.findViewById(R.id.tv_apply);

            tv_num = itemView.findViewById(R.id.tv_num);

            tv_time = itemView.findViewById(R.id.tv_time);

            tv_rate = itemView.findViewById(R.id.tv_rate);

            tv_time2 = itemView.findViewById(R.id.tv_time2);
        }
    }
}

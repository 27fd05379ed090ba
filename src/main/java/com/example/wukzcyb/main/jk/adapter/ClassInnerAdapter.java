/*
 * Fills one category's product grid. Each card shows a product's image, title, amount, time and
 * part of its rate text. Tapping a card opens DetailActivity with the product's id in the "id"
 * extra, which DetailActivity reads to load the details.
 */
package com.example.wukzcyb.main.jk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.jk.activity.DetailActivity;
import com.example.wukzcyb.main.jk.bean.NewHomeBean;

import java.util.List;

public class ClassInnerAdapter extends RecyclerView.Adapter<ClassInnerAdapter.InnerViewHolder>{

    private Context context;
    private List<NewHomeBean.DataBean.ClassListBean.ListBeanXXX.ListBeanXX> list;

    public ClassInnerAdapter(Context context, List<NewHomeBean.DataBean.ClassListBean.ListBeanXXX.ListBeanXX> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_class_inner,parent,false));
    }

    @Override
    public void onBindViewHolder(InnerViewHolder holder, final int position) {
        // Glide loads the product image into the view asynchronously, scoped to this context.
        Glide.with(context).load(list.get(position).getProductImage()).into(holder.img_pro);
        holder.tv_pro.setText(list.get(position).getTitle());
        holder.tv_num.setText(list.get(position).getMoney());
        holder.tv_times.setText(list.get(position).getTime());
        // Only the text between the first and second "率" is shown, e.g. "日利率0.05%" shows "0.05%";
        // a text without "率" is shown whole.
        String[] rates = list.get(position).getPassing().split("率", -1);
        holder.tv_rates.setText(rates.length > 1 ? rates[1] : rates[0]);

        // The click reads the list at the position captured when the row was bound. The list must
        // therefore not change under the adapter without a rebind.
        holder.cardview_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, or this throws; InfoInnerAdapter, by contrast, treats null as
        // empty.
        return  list.size();
    }

    class InnerViewHolder extends RecyclerView.ViewHolder{

        private CardView cardview_class;
        private ImageView img_pro;
        private TextView tv_pro;
        private TextView tv_num;
        private TextView tv_times;
        private TextView tv_rates;

        public InnerViewHolder(View itemView) {
            super(itemView);
            cardview_class = (CardView) itemView.findViewById(R.id.cardview_class);
            img_pro = (ImageView) itemView.findViewById(R.id.img_pro);
            tv_pro = (TextView) itemView.findViewById(R.id.tv_pro);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_times = (TextView) itemView.findViewById(R.id.tv_times);
            tv_rates = (TextView) itemView.findViewById(R.id.tv_rates);
            // The font is loaded from assets once per holder, not on every bind, and applied only
            // to the time and rate texts.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/w4-font.ttf");
            tv_times.setTypeface(tf);
            tv_rates.setTypeface(tf);
        }
    }
}

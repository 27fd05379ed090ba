/*
 * Lists the home page's product categories. Each row has a label and a two-column grid of that
 * category's products, filled by ClassInnerAdapter. The grid and the row's click action are set
 * only when the category's is_start is 1. Tapping such a row casts the context to MainActivity,
 * switches its tab and opens the fragment that matches the label.
 */
package com.example.wukzcyb.main.jk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wukzcyb.MainActivity;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.jk.bean.NewHomeBean;

import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassViewHolder>{

    private Context context;
    private List<NewHomeBean.DataBean.ClassListBean.ListBeanXXX> list;

    public ClassAdapter(Context context, List<NewHomeBean.DataBean.ClassListBean.ListBeanXXX> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_class,parent,false));
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        // The label depends only on position: row 0 reads "闪电贷" and every later row reads "秒借钱",
        // whatever the category data holds.
        if(position == 0){
            holder.tv_class.setText("闪电贷");
        }else{
            holder.tv_class.setText("秒借钱");
        }
        //判断该模块下的数据是否显示
        if (list.get(position).getIs_start() == 1){
            // A new inner adapter is built on every bind from this category's own product list.
            ClassInnerAdapter adapter = new ClassInnerAdapter(context,list.get(position).getList());
            holder.recyclerview_class.setAdapter(adapter);

            //选择分类下的商品点击事件
            holder.ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label set above picks the fragment: "闪电贷" calls initFragments(1,0) and
                    // "秒借钱" calls initFragments(1,1). The context must be a MainActivity, or the
                    // cast throws when the row is tapped.
                    String className = holder.tv_class.getText().toString().trim();
                    MainActivity mainActivity =  (MainActivity) context;
                    mainActivity.setImageAndTextColor(1);
                    if ("闪电贷".equals(className)){
                        mainActivity.initFragments(1,0);
                    }else{
                        if ("秒借钱".equals(className)){
                            mainActivity.initFragments(1,1);
                        }else{
                            if ("工薪贷".equals(className)){
                                mainActivity.initFragments(1,2);
                            }else{
                                mainActivity.initFragments(1,3);
                            }
                        }
                    }

                }
            });
        }else{
            // Both must be cleared because holders are recycled. Otherwise a row with is_start
            // other than 1 would keep the grid and click action of the row last bound to this
            // holder.
            holder.recyclerview_class.setAdapter(null);
            holder.ll_detail.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since this and every bind read it directly.
        return  list.size();
    }

    class ClassViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_class;
        private RecyclerView recyclerview_class;
        private LinearLayout ll_detail;
        public ClassViewHolder(View itemView) {
            super(itemView);
            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            ll_detail = (LinearLayout) itemView.findViewById(R.id.ll_detail);
            recyclerview_class = (RecyclerView) itemView.findViewById(R.id.recyclerview_class);
            // The layout manager and divider are set once per holder rather than in
            // onBindViewHolder. Each addItemDecoration call adds another divider, so rebinding
            // would stack them.
            GridLayoutManager manager = new GridLayoutManager(context,2);
            recyclerview_class.setLayoutManager(manager);

            //recyclerview添加分割线
            DividerItemDecoration divider = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(context,R.drawable.shape_divider));
            recyclerview_class.addItemDecoration(divider);
        }
    }
}

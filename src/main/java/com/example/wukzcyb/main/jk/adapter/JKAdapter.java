/*
 * Builds the loan home list from one NewHomeBean.DataBean. Each adapter position maps to a fixed
 * view type (position + 1); onCreateViewHolder inflates the matching section layout and
 * onBindViewHolder fills it from dataList[0]. The row count comes from reflection on that bean's
 * declared fields, so rows past the known types render as empty holders. Clicks either start
 * WebViewActivity or DetailActivity with an extra, or cast the context to MainActivity and switch
 * its fragment and bottom tab. The list is shared with its owner, which must call
 * notifyDataSetChanged after changing it.
 */
package com.example.wukzcyb.main.jk.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wukzcyb.MainActivity;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.jk.activity.DetailActivity;
import com.example.wukzcyb.main.jk.activity.WebViewActivity;
import com.example.wukzcyb.main.jk.bean.NewHomeBean;
import com.example.wukzcyb.util.GlideImageLoader;
import com.example.wukzcyb.util.RandomValue;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/*
*
* 贷款界面的 adapter类.
*
* */
public class JKAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, Glide, starting activities and, in the type and info rows, cast to
     * MainActivity, so those rows need an activity of that class.
     */
    private Context context;
    /**
     * The adapter keeps the caller's list reference rather than a copy and reads only element 0,
     * so changes made by the owner show after a notify.
     */
    private List<NewHomeBean.DataBean> dataList;
    /**
     * Type constants equal position + 1: position 0 is the banner, 1 the single ad, 2 the type
     * tiles, 3 the product list and 4 the info block.
     */
    private final int BANNER = 1;       //轮播图
    private final int AD_SINGLE = 2;    //广告单条
    private final int LOAN_TYPE = 3;    //贷款类型
    private final int LOAN_CLASS = 4;   //贷款产品列表
    private final int LOAN_INFO = 5;    //贷款信息
    private final int STRATEGY = 6;     //贷款攻略
    /**
     * Set on each bind from dataList[0] and read again by the click listeners when they fire, so a
     * click uses the bean from the most recent bind, not the one present when the listener was
     * attached.
     */
    private NewHomeBean.DataBean data;

    public JKAdapter(Context context, List<NewHomeBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @Override
    public int getItemViewType(int position) {
        // Type depends on position only, so each position has its own type and holders are never
        // reused across sections; e.g. position 2 gives 3, LOAN_TYPE.
        return position + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        if (viewType == BANNER) { //轮播图
            view = LayoutInflater.from(context).inflate(R.layout.item_jk_banner, parent, false);
            holder = new BannerViewHolder(view);
        } else if (viewType == AD_SINGLE) { //单条广告
            view = LayoutInflater.from(context).inflate(R.layout.item_jk_ad, parent, false);
            holder = new ADViewHolder(view);
        } else if (viewType == LOAN_TYPE) { //贷款类型
            view = LayoutInflater.from(context).inflate(R.layout.item_jk_type, parent, false);
            holder = new TypeViewHolder(view);
        } else if (viewType == LOAN_CLASS) { //推荐产品第一个条目
            view = LayoutInflater.from(context).inflate(R.layout.item_jk_class_first, parent, false);
            holder = new ClassViewHolder(view);
        } else if (viewType == LOAN_INFO) {  //贷款信息条目
            view = LayoutInflater.from(context).inflate(R.layout.item_jk_info, parent, false);
            holder = new InfoViewHolder(view);
        } else {                             //类型不匹配时的空条目
            // Any other type, including STRATEGY (6) and anything higher, gets the empty layout,
            // so extra rows from getItemCount still have a holder with no content.
            view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }


    /**
     * Every row reads the single DataBean at dataList[0]. Each section shows only when its
     * is_start is 1. getItemCount returns 0 for an empty list, so data is set whenever a row gets
     * bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (dataList.size() != 0) {
            data = dataList.get(0);
        }
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            if (data.getBanner().getIs_start() == 1) {
                bannerViewHolder.banner.setVisibility(View.VISIBLE);
                // Collects only the image URLs in list order, so the page index the banner reports
                // on click indexes back into the same getList() entries.
                final List img_list = new ArrayList();
                for (NewHomeBean.DataBean.BannerBean.ListBeanX bannerItem : data.getBanner().getList()) {
                    img_list.add(bannerItem.getImageUrl());
                }
                bannerViewHolder.banner.setImages(img_list);
                bannerViewHolder.banner.start();
                bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent();
                        // linkState "0" opens linkUrl in WebViewActivity under the "url" extra;
                        // any other value passes linkUrl as the "id" extra to DetailActivity.
                        // equals is called on getLinkState(), so a null state throws here.
                        if (data.getBanner().getList().get(position).getLinkState().equals("0")) {
                            intent.putExtra("url", data.getBanner().getList().get(position).getLinkUrl());
                            intent.setClass(context, WebViewActivity.class);
                        } else {
                            intent.setClass(context, DetailActivity.class);
                            intent.putExtra("id", data.getBanner().getList().get(position).getLinkUrl());
                        }
                        context.startActivity(intent);
                    }
                });
            } else {
                bannerViewHolder.banner.setVisibility(View.GONE);
            }
        } else if (holder instanceof ADViewHolder) {
            ADViewHolder adViewHolder = (ADViewHolder) holder;
            if (data.getHotProduct().getIs_start() == 1) {
                adViewHolder.rl_ad.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.getHotProduct().getLogo()).into(adViewHolder.ad_img);
                adViewHolder.tv_ad.setText(data.getHotProduct().getTitle());
                List<String> info = new ArrayList<>();
                // Fills the marquee with 50 lines from RandomValue.getRandomInfo2; they are
                // regenerated on every bind and do not come from data.
                for (int i = 0; i < 50; i++) {
                    RandomValue.getRandomInfo();
                    info.add(RandomValue.getRandomInfo2());
                }
                adViewHolder.marquee_loan_info.startWithList(info);
                // Opens DetailActivity with the hot product's id read from data at click time.
                adViewHolder.rl_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DetailActivity.class);
                        intent.putExtra("id", data.getHotProduct().getId());
                        context.startActivity(intent);
                    }
                });
            } else {
                adViewHolder.rl_ad.setVisibility(View.GONE);
            }
        } else if (holder instanceof TypeViewHolder) {
            TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
            // The cast runs on every bind of this row, before is_start is checked, so a context
            // that is not a MainActivity throws ClassCastException here.
            final MainActivity mainActivity = ((MainActivity) context);
            if (data.getProd_class().getIs_start() == 1) {
                // Restores the layout params captured in the constructor, undoing the 0x0 params
                // that an earlier hidden bind may have left on this recycled holder.
                typeViewHolder.ll_tatle_type.setLayoutParams(typeViewHolder.typeParams);
                typeViewHolder.rl_sdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tile selects bottom tab 1 and then calls initFragments(1, n), with
                        // n running 0 to 3 in tile order sdd, mjq, gxd, fqd.
                        mainActivity.setImageAndTextColor(1);
                        mainActivity.initFragments(1, 0);//贷款类型
                    }
                });
                typeViewHolder.rl_mjq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.setImageAndTextColor(1);
                        mainActivity.initFragments(1, 1);//贷款类型
                    }
                });
                typeViewHolder.rl_gxd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.setImageAndTextColor(1);
                        mainActivity.initFragments(1, 2);//贷款类型
                    }
                });
                typeViewHolder.rl_fqd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.setImageAndTextColor(1);
                        mainActivity.initFragments(1, 3);//贷款类型
                    }
                });
            } else {
                // Hides the section by giving it 0x0 params instead of GONE; the original params
                // stay in typeParams for the visible branch.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
                typeViewHolder.ll_tatle_type.setLayoutParams(layoutParams);
            }
        } else if (holder instanceof ClassViewHolder) {
            ClassViewHolder classViewHolder = (ClassViewHolder) holder;
            if (data.getClassList().getIs_start() == 1) {
                classViewHolder.recyclerview.setVisibility(View.VISIBLE);
                // A new ClassAdapter is built over the bean's list on every bind; the nested
                // RecyclerView already has its layout manager from ClassViewHolder.
                ClassAdapter adapter = new ClassAdapter(context, data.getClassList().getList());
                classViewHolder.recyclerview.setAdapter(adapter);
            } else {
                classViewHolder.recyclerview.setVisibility(View.GONE);
            }
        } else if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            if (data.getInformation().getIs_start() == 1) {
                infoViewHolder.ll_info.setVisibility(View.VISIBLE);
                // Like the product row, a fresh InfoInnerAdapter is created on each bind.
                InfoInnerAdapter adapter = new InfoInnerAdapter(context, data.getInformation().getList());
                infoViewHolder.recyclerview_info.setAdapter(adapter);
                infoViewHolder.ll_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches to fragment index 2, first tab, and then updates the bottom bar
                        // for index 2.
                        MainActivity mainActivity = ((MainActivity) context);
                        mainActivity.initFragments(2, 0);   //第三个界面（下标为2）的第一个Tab
                        mainActivity.setImageAndTextColor(2);
                    }
                });
            } else {
                infoViewHolder.ll_info.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the number of fields declared on the runtime class of dataList[0],
        // found by reflection; e.g. a bean class declaring 5 fields yields 5 rows, positions 0 to
        // 4, types 1 to 5. Adding or removing a field in that class changes the row count, and
        // each field past the fifth adds an empty row.
        return dataList.size() != 0 ? dataList.get(0).getClass().getDeclaredFields().length : 0;
    }

    /*
    *
    * 轮播图的 ViewHolder
    * */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        private Banner banner;

        /**
         * Configures the banner once per holder; onBindViewHolder only supplies images, starts it
         * and sets the click listener.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
            banner.setBannerStyle(1);
            banner.setBannerAnimation(Transformer.Default);
            banner.setImageLoader(new GlideImageLoader());
            banner.isAutoPlay(true);
            // Auto-plays with a 2000 ms delay between pages; images load through GlideImageLoader.
            banner.setDelayTime(2000);
            banner.setIndicatorGravity(6);
        }
    }

    /*
    *
    * 单条广告的 ViewHolder
    * */
    class ADViewHolder extends RecyclerView.ViewHolder {

        /**
         * Root of the ad section: shown or set GONE by is_start and also the click target.
         */
        private RelativeLayout rl_ad;
        private TextView tv_ad;
        private ImageView ad_img;
        private MarqueeView marquee_loan_info;

        public ADViewHolder(View itemView) {
            super(itemView);
            rl_ad = (RelativeLayout) itemView.findViewById(R.id.rl_ad);
            ad_img = (ImageView) itemView.findViewById(R.id.ad_img);
            tv_ad = (TextView) itemView.findViewById(R.id.tv_ad);
            marquee_loan_info = (MarqueeView) itemView.findViewById(R.id.marquee_loan_info);

        }
    }

    /*
    *
    * 贷款类型的 ViewHolder
    * */
    class TypeViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_tatle_type;
        private RelativeLayout rl_sdd, rl_mjq, rl_gxd, rl_fqd;
        /**
         * Original params of ll_tatle_type, saved before any bind can replace them with 0x0.
         */
        private ViewGroup.LayoutParams typeParams;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ll_tatle_type = (LinearLayout) itemView.findViewById(R.id.ll_tatle_type);
            rl_sdd = (RelativeLayout) itemView.findViewById(R.id.rl_sdd);
            rl_mjq = (RelativeLayout) itemView.findViewById(R.id.rl_mjq);
            rl_gxd = (RelativeLayout) itemView.findViewById(R.id.rl_gxd);
            rl_fqd = (RelativeLayout) itemView.findViewById(R.id.rl_fqd);
            typeParams = ll_tatle_type.getLayoutParams();
        }
    }

    /*
    *
    * 推荐产品列表的 ViewHolder
    * */
    class ClassViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerview;

        public ClassViewHolder(View itemView) {
            super(itemView);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            // The inner class uses the adapter's context to give the nested list a vertical
            // LinearLayoutManager once per holder.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerview.setLayoutManager(manager);
        }
    }

    /*
    *
    * 信息部分 的  ViewHolder
    * */
    class InfoViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_info;
        private LinearLayout ll_detail;
        private RecyclerView recyclerview_info;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ll_info = (LinearLayout) itemView.findViewById(R.id.ll_info);
            ll_detail = (LinearLayout) itemView.findViewById(R.id.ll_detail);
            recyclerview_info = (RecyclerView) itemView.findViewById(R.id.recyclerview_info);
            // Same setup as ClassViewHolder for the information list.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerview_info.setLayoutManager(manager);
        }
    }

    /*
    *
    * 空部分 的 ViewHolder
    * */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the item_empty layout; nothing is bound to it.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


}

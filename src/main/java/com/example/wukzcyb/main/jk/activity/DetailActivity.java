/*
 * Shows one loan product's details and lets a logged-in user apply for it. initView reads the
 * product id from the launching Intent and calls requestData, which posts a signed request. Its
 * reply comes back through MyHandler as message 1, which fills the views through setValue and
 * hides the loading spinner. The apply button either opens LoginActivity or posts a second signed
 * request. That reply arrives as message 2 and opens WebViewActivity with the returned URL, plus
 * the title and logo that setValue saved.
 */
package com.example.wukzcyb.main.jk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wukzcyb.BaseActivity;
import com.example.wukzcyb.MyApplication;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.jk.bean.ItemDetailsBean;
import com.example.wukzcyb.main.me.activity.LoginActivity;
import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.net.Http;
import com.example.wukzcyb.util.BaseData;
import com.example.wukzcyb.util.config.SystemParams;
import com.tuyenmonkey.mkloader.MKLoader;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_detail2)
public class DetailActivity extends BaseActivity {

    @ViewInject(R.id.img_return)
    private ImageView img_return;

    @ViewInject(R.id.img_pro)
    private ImageView img_pro;

    @ViewInject(R.id.tv_pro)
    private TextView tv_pro; //标题

    @ViewInject(R.id.tv_ed)
    private TextView tv_ed; //额度

    @ViewInject(R.id.tv_rate)
    private TextView tv_rate; //利率

    @ViewInject(R.id.tv_date)
    private TextView tv_date; //还款期限

    @ViewInject(R.id.tv_condition)
    private TextView tv_condition; //适用条件

    @ViewInject(R.id.tv_data)
    private TextView tv_data; //所需资料

    @ViewInject(R.id.tv_way)
    private TextView tv_way; //还款方式

    @ViewInject(R.id.tv_apply)
    private TextView tv_apply; //立即申请

    @ViewInject(R.id.mk_image)
    private MKLoader mk_image;


    /**
     * Product id taken from the "id" extra. It stays null when the extra is missing, and string
     * concatenation then writes "null" into both signature strings.
     */
    private String id;
    private Intent intent;

    /**
     * Receives both network replies. It is built in a field initializer through Handler's
     * no-argument constructor, so it is bound to the looper of the thread that creates the
     * activity.
     */
    private Handler handler = new MyHandler(this);
    /**
     * Set by setValue and passed on to WebViewActivity in message 2. They are still empty if the
     * apply reply comes back before the details have loaded.
     */
    String title = "";
    String img_url = "";

    @Override
    protected void initView() {
        super.initView();
        // The spinner stays visible until message 1 arrives, whether or not that message carries
        // data.
        mk_image.setVisibility(View.VISIBLE);
        intent = getIntent();
        if(intent != null){
            id = intent.getStringExtra("id");
        }
        requestData();
    }

    /**
     * Calls getData() on every line, so a reply without a data object fails here; the caller
     * checks only that the bean itself is non-null.
     */
    private void setValue(ItemDetailsBean baseData) {
        img_url = baseData.getData().getLogo();
        title = baseData.getData().getName();
        Glide.with(this).load(baseData.getData().getLogo()).into(img_pro);
        tv_pro.setText(baseData.getData().getName()+"-放款时间1小时");
        // Only the part before the first "-" is shown: a money string "1000-5000" shows "1000",
        // and a value without "-" is shown whole.
        tv_ed.setText(baseData.getData().getMoney_str().split("-")[0]);
        tv_rate.setText(baseData.getData().getRate());
        // Same cut as the amount, so a deadline "7-30" shows "7".
        tv_date.setText(baseData.getData().getDeadline().split("-")[0]);

        //适用条件
        int t = 0;
        // Joins the entries with line breaks and no trailing break: ["a","b"] appends "a\n" and
        // then "b", and an empty list appends nothing. Because the text is appended rather than
        // set, a second call would add to the text already shown.
        for (String s : baseData.getData().getApplication()){
            if (t == baseData.getData().getApplication().size() - 1){
                tv_condition.append(s);
            }else{
                tv_condition.append(s+"\n");
            }
            t++;
        }

        //所需资料
        int o = 0;
        // Same joining as the conditions above, applied to the required documents.
        for (String s : baseData.getData().getRequired()){
            if (o == baseData.getData().getRequired().size() - 1){
                Log.e("-----","1");
                tv_data.append(s);
            }else{
                Log.e("-----","2");
                tv_data.append(s+"\n");
            }
            o++;
        }

        //还款方式
        tv_way.setText(baseData.getData().getRepay_type());

    }

    @Override
    protected void initListener() {
        super.initListener();
        img_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the apply request is not sent; the user is only taken to
                // LoginActivity and must tap again after returning.
                if (!SystemParams.getInstance().isLoginiIn()){ //跳去登录页面
                    Intent it = new Intent(DetailActivity.this, LoginActivity.class);
                    startActivity(it);
                }else{
                    mk_image.setVisibility(View.GONE);
                    Map<String, Object> map = new HashMap<>();
                    map.put("product_id", MyApplication.getAppPackageID());
                    map.put("channel_id", MyApplication.getChannelID());

                    // Each key is followed by its value in alphabetical key order (channel_id, id,
                    // member_id, product_id), then the method name and a fixed suffix. Any change
                    // to the values put into the map must be mirrored here so the two agree.
                    String s = "channel_id" + MyApplication.getChannelID() + "id" + id + "member_id" + SystemParams.getInstance().getString("userID", "0") + "product_id" + MyApplication.getAppPackageID() + "serviceProd.clickApplyYOUR_SIGN_KEY";
                    String sign = Http.md5_encrypt(s);
                    map.put("sign", sign);
                    map.put("id", id);
                    map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
                    // Code 2 and BaseData pair with case 2 of MyHandler, which casts msg.obj to
                    // BaseData and reads the page URL from it.
                    Http.post(DetailActivity.this, CallUrls.CLICKAPPLY, map, handler, BaseData.class, 2);
                }
            }
        });

    }



    private void requestData(){
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("channel_id", MyApplication.getChannelID());
        map.put("id", id);
        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));

        // Built the same way as the apply signature, but with a different method name.
        String s = "channel_id" + MyApplication.getChannelID() + "id" + id + "member_id" + SystemParams.getInstance().getString("userID", "0") + "product_id" + MyApplication.getAppPackageID() + "serviceProd.getProdInfoYOUR_SIGN_KEY";
        String sign = Http.md5_encrypt(s);
        map.put("sign", sign);
        // Code 1 and ItemDetailsBean pair with case 1 of MyHandler, which casts msg.obj to that
        // class.
        Http.post(this, CallUrls.PRODINFO, map, handler, ItemDetailsBean.class, 1);
    }

    /**
     * Static and holding the activity only weakly, so queued messages do not keep a finished
     * activity alive. Once the activity has been collected, handleMessage returns without doing
     * anything.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DetailActivity activity = (DetailActivity) weakReference.get();
            super.handleMessage(msg);
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:  //请求商品详细信息的接口
                    ItemDetailsBean baseData = (ItemDetailsBean) msg.obj;
                    if (baseData != null) {
                        activity.setValue(baseData);
                    }
                    // Runs even when msg.obj is null, so the loader never keeps spinning; the
                    // fields are simply left empty.
                    activity.mk_image.setVisibility(View.GONE);
                    break;

                case 2: //立即申请接口
                    // Nothing happens when msg.obj is null. Otherwise result.getData() becomes the
                    // page URL, and title and img_url carry whatever setValue stored.
                    if (msg != null && msg.obj != null){
                        BaseData result = (BaseData) msg.obj;
                        activity.mk_image.setVisibility(View.GONE);
                        Intent it = new Intent(activity, WebViewActivity.class);
                        it.putExtra("url", result.getData());
                        it.putExtra("title", activity.title);
                        it.putExtra("img_url",activity.img_url);
                        activity.startActivity(it);
                    }
                    break;
            }
        }
    }
}

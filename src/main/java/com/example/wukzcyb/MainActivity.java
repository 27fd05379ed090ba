/*
 * Hosts the main screen with four tabs, each backed by a fragment. Tab clicks and server replies
 * both go through initFragments, which adds each fragment once and afterwards only hides and shows
 * it, and through setImageAndTextColor, which resets every tab before highlighting one. onCreate
 * injects views and then sends up to three posts (upgrade check, start report and, at most once a
 * day, a home promo). Their parsed replies come back on MyHandler, keyed by the code passed to
 * Http.post. The upgrade reply decides which tabs show, which opens first, and whether an update
 * dialog appears.
 */
package com.example.wukzcyb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.wukzcyb.main.info.activity.AppDownloadManagerActivity;
import com.example.wukzcyb.main.info.fragment.InfoFragment;
import com.example.wukzcyb.main.jk.activity.WebViewActivity2;
import com.example.wukzcyb.main.jk.bean.CheckIfApplyBean;
import com.example.wukzcyb.main.jk.bean.HomeBean;
import com.example.wukzcyb.main.jk.bean.UpdataAPKBean;
import com.example.wukzcyb.main.jk.fragment.JKFragment;
import com.example.wukzcyb.main.loan.fragment.LoanFragment;
import com.example.wukzcyb.main.me.fragment.MyFragment;
import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.net.Http;
import com.example.wukzcyb.util.UIUtils;
import com.example.wukzcyb.util.config.SystemParams;
import com.example.wukzcyb.util.download.DownLoadUtils;
import com.example.wukzcyb.util.download.DownloadApk;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_main)
public class MainActivity extends AppCompatActivity {

    /**
     * Filled by x.view().inject(this) in onCreate; every layout field is null until that call, so
     * nothing may touch them earlier.
     */
    @ViewInject(R.id.tab_layout)
    private LinearLayout tab_layout;

    @ViewInject(R.id.layout1)
    private LinearLayout layout1;

    @ViewInject(R.id.layout1_image)
    private ImageView layout1_image;

    @ViewInject(R.id.layout1_text)
    private TextView layout1_text;

    @ViewInject(R.id.layout2)
    private LinearLayout layout2;

    @ViewInject(R.id.layout2_image)
    private ImageView layout2_image;

    @ViewInject(R.id.layout2_text)
    private TextView layout2_text;

    @ViewInject(R.id.layout3)
    private LinearLayout layout3;

    @ViewInject(R.id.layout3_image)
    private ImageView layout3_image;

    @ViewInject(R.id.layout3_text)
    private TextView layout3_text;

    @ViewInject(R.id.layout4)
    private LinearLayout layout4;

    @ViewInject(R.id.layout4_image)
    private ImageView layout4_image;

    @ViewInject(R.id.layout4_text)
    private TextView layout4_text;


    /**
     * Each fragment stays null until its tab is first chosen; initFragments uses null to choose
     * between adding and showing.
     */
    private LoanFragment loanFragment;
    private InfoFragment infoFragment;
    private JKFragment jkFragment;
    private MyFragment myFragment;
    /**
     * Both preference fields are set only in initView; onActivityResult writes through edit and
     * relies on that having run.
     */
    private SharedPreferences sharedPreferences = null;
    private SharedPreferences.Editor edit = null;
    /**
     * Holds is_update from the upgrade reply; the value 2 makes onBackPressed finish at once
     * instead of asking for a second press.
     */
    private int updata = 0;
    /**
     * Starts at "0" and is replaced only when the 0x02 reply carries data.
     */
    private String msgCount = "0";
    /**
     * Created at field initialisation, so it exists before onCreate sends any request that replies
     * to it.
     */
    private Handler handler = new MyHandler(this);
    public static final int DELAY = 1000;
    /**
     * Static, so the throttle is shared by every caller in the process, not per activity.
     */
    private static long lastClickTime = 0;
    /**
     * Returns true only when more than DELAY ms have passed since the last allowed click. Example:
     * last allowed at 10,000, a call at 10,900 gives 900, not above 1000, so false, and
     * lastClickTime stays 10,000; a call at 11,001 gives 1001, so true, and 11,001 is stored.
     * Refused calls never move the timer.
     */
    public static boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime > DELAY) {
            lastClickTime = currentTime;
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        return isAllowClick;
    }
    /**
     * Compared against resultCode, not requestCode, in onActivityResult.
     */
    private static final int REQ_ZOOM =  102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The theme has to be set before any view is inflated, so it comes before the inject call
        // that inflates the ContentView layout.
        setTheme(R.style.AppTheme);
        StatusBarUtil.setTranslucentForImageView(this, null);
        // Inflates activity_main and fills the ViewInject fields; initView and initListener
        // dereference those fields, so this order is required.
        x.view().inject(this);
        initView();
        initListener();
        requestData();
        chageStatus();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Sent on every resume, so the message count is refreshed each time the user comes back to
        // this screen.
        requestMsgCount();
    }

    private void initView() {
        // From API 23 READ_PHONE_STATE is granted at runtime; when missing it is requested with
        // code 0x70 and the device id is stored later in onRequestPermissionsResult, otherwise it
        // is read here at once.
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0x70);
            } else {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                MyApplication.setDeviceTokens(tm.getDeviceId());

            }
        } else {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            MyApplication.setDeviceTokens(tm.getDeviceId());
        }
        // Tabs 1 and 2 stay hidden until the upgrade reply in MyHandler decides which tabs to
        // show.
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        sharedPreferences = getSharedPreferences("ruyiqb", MODE_PRIVATE);
        edit = sharedPreferences.edit();
        SharedPreferences sp = getSharedPreferences("splashTo",MODE_PRIVATE);
        // A stored "3" is consumed once: it is rewritten to "2" and the download-manager redirects
        // below are skipped for this launch.
        if (sp.getString("splash",  "").equals("3")){
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("splash","2");
            editor.commit();
        }else {
            // When isPosition is set, AppDownloadManagerActivity opens with bj "1" and position
            // copied from isTab.
            if (SystemParams.getInstance().getBoolean("isPosition")){
                Intent it = new Intent(MainActivity.this, AppDownloadManagerActivity.class);
                it.putExtra("bj","1");
                if (SystemParams.getInstance().getBoolean("isTab")){
                    it.putExtra("position",true);
                }else {
                    it.putExtra("position",false);
                }
                startActivity(it);
                // Returning here also skips the home promo timing check below for this launch.
                return;
            }
            if (getFileList(this)){
                Intent intent = new Intent(MainActivity.this, AppDownloadManagerActivity.class);
                intent.putExtra("position",false);
                startActivity(intent);
            }


        }
        // A stored time of 0 means no promo request yet. Otherwise a new one goes out only after
        // strictly more than 86,400,000 ms: stored 1,000,000 and now 87,400,001 differ by
        // 86,400,001, so it is sent and now is stored; exactly 24 hours later does not qualify.
        // The time is saved when the request is sent, whatever the reply.
        if (sharedPreferences.getLong("timedata", 0) == 0) {
            requestHomeAd();
            edit.putLong("timedata", System.currentTimeMillis());
            edit.commit();
        } else if (sharedPreferences.getLong("timedata", 0) != 0) {
            long oldtime = sharedPreferences.getLong("timedata", 0);
            if (System.currentTimeMillis() - oldtime > 60 * 60 * 1000 * 24) {
                requestHomeAd();
                edit.putLong("timedata", System.currentTimeMillis());
                edit.commit();
            }

        }
    }

    /**
     * 点击统计
     */

    private void chageStatus() {
        // The sign string joins each parameter name and value in alphabetical order of name, then
        // the service string and Http.getKey(), and is hashed with Http.md5_encrypt; the map and
        // the string read the same getters and must change together.
        Map<String, Object> map = new HashMap<>();
        map.put("product", MyApplication.getAppPackageID());
        map.put("channel", MyApplication.getChannelID());
        map.put("device", MyApplication.getDeviceTokens());
        map.put("device_id", MyApplication.getDeviceToken());
        String sign = "channel" + MyApplication.getChannelID() + "device" + MyApplication.getDeviceTokens() + "device_id" + MyApplication.getDeviceToken() +
                "product" + MyApplication.getAppPackageID() + Http.getServce2("Start.frequency") + Http.getKey();
        map.put("sign", Http.md5_encrypt(sign));
        // The reply code 0x37 is accepted by MyHandler and ignored.
        Http.post(this, CallUrls.FREQUENCY, map, handler, BaseData2.class, 0x37);

    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("channel_id", MyApplication.getChannelID());
        // Here the service string sits between product_id and version; version_name and app_name
        // are sent but are not part of the sign.
        String sign = "channel_id" + MyApplication.getChannelID() + "product_id" + MyApplication.getAppPackageID() + Http.getServce2("Product.upgrade") + "version" + MyApplication.getVersionCode() + Http.getKey();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("version", MyApplication.getVersionCode());
        map.put("version_name", MyApplication.getVersionName(MainActivity.this));
        map.put("app_name", MyApplication.getApplicationName(MainActivity.this));
        map.put("sign", Http.md5_encrypt(sign));
        Http.post(this, CallUrls.UPGRADE, map, handler, UpdataAPKBean.class, 0x01);
    }

    private void requestMsgCount() {
        Map<String, Object> map = new HashMap<>();
        // Uses "0" as member_id when no userID is stored; this sign has no Http.getKey() and uses
        // getServce rather than getServce2.
        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
        String sign = "member_id" + SystemParams.getInstance().getString("userID", "0") + Http.getServce("Apply.checkifapply");
        map.put("sign", Http.md5_encrypt(sign));
        Http.post(this, CallUrls.CHECK_IF_APPLY, map, handler, CheckIfApplyBean.class, 0x02);
    }

    private void initListener() {
        // Each tab passes its index to both initFragments and setImageAndTextColor; layout1 to
        // layout4 map to 0 to 3, always with pos 0.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFragments(0,0);
                setImageAndTextColor(0);
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFragments(1,0);
                setImageAndTextColor(1);
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFragments(2,0);
                setImageAndTextColor(2);

            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFragments(3,0);
                setImageAndTextColor(3);

            }
        });
    }


    /**
     * Hides every fragment already created, then adds or shows only the chosen one, so at most one
     * is visible. For index 1, pos goes into the arguments on first creation and through setTabs
     * afterwards. An index outside 0 to 3 hides all and shows none. commitAllowingStateLoss lets
     * the handler switch tabs even after state is saved.
     */
    public void initFragments(int position,int pos) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (jkFragment != null) {
            transaction.hide(jkFragment);
        }
        if (loanFragment != null) {
            transaction.hide(loanFragment);
        }
        if (infoFragment != null) {
            transaction.hide(infoFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        switch (position) {
            case 0:
                if (jkFragment == null) {
                    jkFragment = new JKFragment();
                    transaction.add(R.id.main_frame, jkFragment, "jk");
                } else {
                    transaction.show(jkFragment);
                }
                break;
            case 1:
                if (loanFragment == null) {
                    loanFragment = new LoanFragment();
                    Bundle bd = new Bundle();
                    bd.putInt("pos",pos);
                    loanFragment.setArguments(bd);
                    transaction.add(R.id.main_frame, loanFragment, "loan");
                } else {
                    transaction.show(loanFragment);
                    loanFragment.setTabs(pos);


                }
                break;
            case 2:
                if (infoFragment == null) {
                    infoFragment = new InfoFragment();
                    transaction.add(R.id.main_frame, infoFragment, "info");
                } else {
                    transaction.show(infoFragment);
                }
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.main_frame, myFragment, "my");
                } else {
                    transaction.show(myFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * setDefaultLayout runs first so exactly one tab is highlighted; an index outside 0 to 3
     * leaves every tab in the default look.
     */
    public void setImageAndTextColor(int i) {
        setDefaultLayout();
        switch (i) {
            case 0:
                layout1_image.setImageResource(R.mipmap.jk);
                layout1_text.setTextColor(getResources().getColor(R.color.text_tab_color));
                break;
            case 1:
                layout2_image.setImageResource(R.mipmap.loan);
                layout2_text.setTextColor(getResources().getColor(R.color.text_tab_color));
                break;
            case 2:
                layout3_image.setImageResource(R.mipmap.find);
                layout3_text.setTextColor(getResources().getColor(R.color.text_tab_color));
                break;
            case 3:
                layout4_image.setImageResource(R.mipmap.my);
                layout4_text.setTextColor(getResources().getColor(R.color.text_tab_color));
                break;
        }
    }

    private void setDefaultLayout() {
        layout1_image.setImageResource(R.mipmap.jk2);
        layout1_text.setTextColor(getResources().getColor(R.color.text_default_color));
        layout2_image.setImageResource(R.mipmap.loan2);
        layout2_text.setTextColor(getResources().getColor(R.color.text_default_color));
        layout3_image.setImageResource(R.mipmap.find2);
        layout3_text.setTextColor(getResources().getColor(R.color.text_default_color));
        layout4_image.setImageResource(R.mipmap.my2);
        layout4_text.setTextColor(getResources().getColor(R.color.text_default_color));

    }


    /**
     * True during the 3 s window after a first back press.
     */
    private boolean flag = false;

    @Override
    public void onBackPressed() {
        // When is_update was 2, back finishes at once; otherwise a second press within 3000 ms
        // exits, and the timer clears flag in onFinish. onTick is empty because only the end of
        // the window matters.
        if (updata == 2) {
            finish();
        } else if (flag) {
            //             再次点击退出
            super.onBackPressed(); // 如果刚退出程序，点击手机退出按钮，app退出
            return;
        } else {
            flag = true;
            Toast.makeText(this, "再点击一次退出~", Toast.LENGTH_SHORT).show();

            CountDownTimer timer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {


                }

                @Override
                public void onFinish() {
                    flag = false;
                }

            };
            timer.start();
        }
    }

    /**
     * Not cancelable by touch or back. When qiangzhi is true, as for is_update 2, cancel finishes
     * the activity; otherwise cancel only closes the dialog.
     */
    private void initDialog(String updataMsg, final String url, boolean qiangzhi) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(false);
        builder.setTitle("版本更新");
        builder.setMessage(updataMsg);
        if (qiangzhi) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        } else {
            builder.setNegativeButton("取消", null);
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Downloads the APK when DownLoadUtils reports it can; otherwise hands off to
                // skipToDownloadManager.
                if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()) {
                    DownloadApk.downloadApk(getApplicationContext(), url, "钱到更新", "钱到");
                } else {
                    DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
                }
            }
        });
        builder.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //防止双击bug
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Consumes the ACTION_DOWN when UIUtils.isFastDoubleClick reports true, so no view
            // sees that press; later events of the gesture are still passed on.
            if (UIUtils.isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart so MyApplication holds true only while this activity is visible.
        MyApplication.setStarted(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MyApplication.setStarted(true);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0x70:
                // grantResults may be empty when the request is interrupted, hence the length
                // check before reading index 0.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    MyApplication.setDeviceTokens(tm.getDeviceId());
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the download receiver before the activity is torn down.
        DownloadApk.unregisterBroadcast(this);
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 stores fkey = 1 and shows the fragment at index 0.
        if (resultCode == 1) {
            edit.putInt("fkey", 1).commit();
            initFragments(0,0);
        }

        if (resultCode == REQ_ZOOM){
            Toast.makeText(this,"jinlal",Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The start report is sent again each time the activity comes back from stopped, besides
        // the one from onCreate.
        chageStatus();
    }


    /**
     * Lists the okhttp/download folder in public Downloads and reads package info from each file;
     * listFiles gives null when the folder is missing, and any exception is swallowed.
     */
    private boolean getFileList(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + "/okhttp/download/";
            File file = new File(filepath);
            File[] files = file.listFiles();
            if (files != null) {
                for (File file1 : files) {
                    PackageInfo pkgInfo = pm.getPackageArchiveInfo(file1.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                    if (pkgInfo != null) {
                        String str = pkgInfo.applicationInfo.packageName;
                    }
                }

            }
        } catch (Exception e) {
        }
        return false;


    }

    /**
     * Sends only a fixed sign; the reply arrives as a HomeBean under code 0x03.
     */
    private void requestHomeAd(){
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "asd");
        Http.post(this, CallUrls.GETHOME2, map, handler, HomeBean.class, 0x03);

    }


    /**
     * Loads imageUrl with Glide; tapping the image closes the dialog and opens WebViewActivity2
     * with url, state "home", id, logo as img_url and prod_name as title, while the close view
     * only dismisses.
     */
    private void initDialog(final String imageUrl, final String url, final int id, final String logo, final String prod_name) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.inflater_dialog, null);
        ImageView image = (ImageView) inflate.findViewById(R.id.image);
        Glide.with(this).load(imageUrl).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent it = new Intent(MainActivity.this, WebViewActivity2.class);
                it.putExtra("url", url);
                it.putExtra("state", "home");
                it.putExtra("id", id);
                it.putExtra("img_url", logo);
                it.putExtra("title", prod_name);
                startActivity(it);

            }
        });
        inflate.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.setContentView(inflate);
        // Window attributes are changed after setContentView and written back so the dialog fills
        // the width and sits centred.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }


    /**
     * Static and holding the activity weakly, so queued replies do not keep a destroyed activity
     * alive; a cleared reference drops the message.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity mainActivity = (MainActivity) weakReference.get();
            if (mainActivity == null) {
                return;
            }
            // msg.what is the code given to Http.post and msg.obj the parsed bean of the class
            // passed with it.
            switch (msg.what) {
                case 0x01:
                    if (msg == null || msg.obj == null) {
                        return;
                    } else {
                        UpdataAPKBean bean = (UpdataAPKBean) msg.obj;
                        if (bean != null) {
                            // Saved before any dialog so onBackPressed already knows about a
                            // forced update.
                            mainActivity.updata = bean.getData().getIs_update();
                            int xianjin = bean.getData().getIs_display_xianjin();
                            int more = bean.getData().getIs_display_more();
                            int zixun = bean.getData().getIs_display_zixun();
                            // The three display flags choose the first tab and which of layout1 to
                            // layout3 show; layout4 is never hidden. Example: xianjin 0, more 1,
                            // zixun 0 opens index 1 and shows only layout2. Any other combination
                            // opens no fragment and keeps the visibility set in initView.
                            if (xianjin == 1 && more == 1 && zixun == 0) {
                                mainActivity.initFragments(0,0);
                                mainActivity.setImageAndTextColor(0);
                                mainActivity.layout1.setVisibility(View.VISIBLE);
                                mainActivity.layout2.setVisibility(View.VISIBLE);
                                mainActivity.layout3.setVisibility(View.GONE);
                            }else if (xianjin == 1 && more == 1 && zixun == 1){
                                mainActivity.initFragments(0,0);
                                mainActivity.setImageAndTextColor(0);
                                mainActivity.layout1.setVisibility(View.VISIBLE);
                                mainActivity.layout2.setVisibility(View.VISIBLE);
                                mainActivity.layout3.setVisibility(View.VISIBLE);
                            }else if(xianjin == 0 && more == 0 && zixun == 0){
                                mainActivity.initFragments(2,0);
                                mainActivity.setImageAndTextColor(2);
                                mainActivity.layout1.setVisibility(View.GONE);
                                mainActivity.layout2.setVisibility(View.GONE);
                                mainActivity.layout3.setVisibility(View.GONE);
                            }else if(xianjin == 0 && more == 0 && zixun ==1){
                                mainActivity.initFragments(2,0);
                                mainActivity.setImageAndTextColor(2);
                                mainActivity.layout1.setVisibility(View.GONE);
                                mainActivity.layout2.setVisibility(View.GONE);
                                mainActivity.layout3.setVisibility(View.VISIBLE);
                            }else if(xianjin == 0 && more == 1 && zixun == 1){
                                mainActivity.initFragments(1,0);
                                mainActivity.setImageAndTextColor(1);
                                mainActivity.layout1.setVisibility(View.GONE);
                                mainActivity.layout2.setVisibility(View.VISIBLE);
                                mainActivity.layout3.setVisibility(View.VISIBLE);
                            }else if (xianjin == 0 && more == 1 && zixun == 0){
                                mainActivity.initFragments(1,0);
                                mainActivity.setImageAndTextColor(1);
                                mainActivity.layout1.setVisibility(View.GONE);
                                mainActivity.layout2.setVisibility(View.VISIBLE);
                                mainActivity.layout3.setVisibility(View.GONE);

                            }else if (xianjin == 1 && more == 0 && zixun == 0){
                                mainActivity.initFragments(0,0);
                                mainActivity.setImageAndTextColor(0);
                                mainActivity.layout1.setVisibility(View.VISIBLE);
                                mainActivity.layout2.setVisibility(View.GONE);
                                mainActivity.layout3.setVisibility(View.GONE);
                            }else if (xianjin == 1 && more == 0 && zixun == 1){
                                mainActivity.initFragments(0,0);
                                mainActivity.setImageAndTextColor(0);
                                mainActivity.layout1.setVisibility(View.VISIBLE);
                                mainActivity.layout2.setVisibility(View.GONE);
                                mainActivity.layout3.setVisibility(View.VISIBLE);
                            }

                            // 1 shows an optional update dialog, 2 a forced one; prompt lines are
                            // joined with newlines in a TextView and trimmed to drop the last
                            // newline.
                            if (bean.getData().getIs_update() == 1) {
                                TextView textView = new TextView(mainActivity);
                                for (int i = 0; i < bean.getData().getPrompt().size(); i++) {
                                    textView.append(bean.getData().getPrompt().get(i) + "\n");
                                }
                                mainActivity.initDialog(textView.getText().toString().trim(), bean.getData().getUpdate_url(), false);
                            } else if (bean.getData().getIs_update() == 2) {
                                TextView textView = new TextView(mainActivity);
                                for (int i = 0; i < bean.getData().getPrompt().size(); i++) {
                                    textView.append(bean.getData().getPrompt().get(i) + "\n");
                                }
                                mainActivity.initDialog(textView.getText().toString().trim(), bean.getData().getUpdate_url(), true);

                            }
                        }

                    }
                    break;
                case 0x02:
                    if (msg == null || msg.obj == null) {
                        return;

                    } else {
                        CheckIfApplyBean baseData = (CheckIfApplyBean) msg.obj;
                        if (baseData.getData() != null) {
                            mainActivity.msgCount = baseData.getData().getMsg_count();
                        }

                    }
                    break;
                case 0x03:
                    if (msg == null || msg.obj == null) {
                        return;
                    }else {
                        HomeBean bean = (HomeBean) msg.obj;
                        // The promo dialog appears only when ret is 200, runStatus is 1 and
                        // linkStatus is non-zero.
                        if (bean.getRet() == 200){
                            if (bean.getData().getRunStatus() == 1){
                                if (bean.getData().getLinkStatus() != 0){
                                    mainActivity.initDialog(bean.getData().getImgUrl(),bean.getData().getLinkUrl(),bean.getData().getId(),bean.getData().getLogo(),bean.getData().getProd_name());

                                }
                            }

                        }
                    }

                    break;
                // The start report reply needs no handling.
                case 0x37:

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens index 1 with pos 0 and highlights its tab, the same as tapping layout2.
     */
    public void setfragment(){
        initFragments(1,0);
        setImageAndTextColor(1);
    }



}

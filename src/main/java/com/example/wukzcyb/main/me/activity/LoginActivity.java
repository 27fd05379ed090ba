/*
 * Logs a user in with a phone number and an SMS code. Tapping yzm checks the phone, draws a local
 * four-digit pin into num and sends a signed SMS request. Tapping send checks the inputs, compares
 * the code with num while num is set, and sends a signed login request. MyHandler receives both
 * replies. On the SMS reply it starts the resend countdown and, two seconds later, either clears
 * num and hides the pin row or slides the pin row into view. On the login reply it stores the user
 * data, sends saved click statistics and finishes with result 9.
 */
package com.example.wukzcyb.main.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wukzcyb.BaseActivity;
import com.example.wukzcyb.BaseData2;
import com.example.wukzcyb.MyApplication;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.me.bean.LoginBean;
import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.net.Http;
import com.example.wukzcyb.util.CountDownTimerUtils;
import com.example.wukzcyb.util.PhoneFormatCheckUtils;
import com.example.wukzcyb.util.UIUtils;
import com.example.wukzcyb.util.config.SystemParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 登录界面
 */

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;                    //toolbar

    @ViewInject(R.id.toolbar_title)
    private TextView toolbar_title;      //toolbar_title
    /**
     * Row of four TextViews that shows the local pin drawn by setPin_code. The handler makes it
     * visible only when the SMS reply's ret is not 200.
     */
    @ViewInject(R.id.pin_code)
    private LinearLayout pin_code;                 //4位数验证码
    @ViewInject(R.id.tv_pin_num1)
    private TextView tv_pin_num1;
    @ViewInject(R.id.tv_pin_num2)
    private TextView tv_pin_num2;
    @ViewInject(R.id.tv_pin_num3)
    private TextView tv_pin_num3;
    @ViewInject(R.id.tv_pin_num4)
    private TextView tv_pin_num4;

    @ViewInject(R.id.yzm)
    private TextView yzm;                    //验证码
    /**
     * Acts as the login button, and its enabled state follows the agreement checkbox.
     */
    @ViewInject(R.id.send)
    private LinearLayout send;             //立即登录
    @ViewInject(R.id.user_phone)
    private EditText edit_phone;             //手机号

    @ViewInject(R.id.user_code)
    private EditText edit_code;             //验证码输入框
    @ViewInject(R.id.cb_agreement)
    private CheckBox checkBox;             //勾选协议
    @ViewInject(R.id.tv_agreement)
    private TextView tv_agreement;             //查看协议

    /**
     * A new timer is created on each yzm tap before the SMS request is sent. It is started only
     * when the reply arrives, so it is non-null by the time MyHandler uses it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Field-initialised, so it belongs to the thread that creates the activity. Both requests pass
     * it to Http.post for their replies.
     */
    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText("登录");
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.icon_return2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = edit_code.getText().toString();
                if (s.length() == 0) {
                    send.setBackgroundResource(R.drawable.login_send_bg);
                } else {
                    send.setBackgroundResource(R.drawable.login_normal_bg);
                    send.setAlpha(1f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 11) {
                    edit_code.requestFocus();
                }
            }
        });

        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = edit_phone.getText().toString();
                // Once 11 characters are typed, focus moves on to the code field without a tap.
                if (s1.length() == 11) {
                    edit_phone.clearFocus();
                    edit_code.requestFocus();
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener is the only code that enables or disables send. An alpha of 0.2
                // marks it as unavailable.
                if (isChecked) {
                    send.setBackgroundResource(R.drawable.login_normal_bg);
                    send.setAlpha(1f);
                    send.setEnabled(true);
                } else {
                    send.setBackgroundResource(R.drawable.login_send_bg);
                    send.setAlpha(0.2f);
                    send.setEnabled(false);
                }
            }
        });

        yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone_value = edit_phone.getText().toString().trim();
                // An empty phone gets its own message. A non-empty phone must also pass
                // PhoneFormatCheckUtils before anything is sent.
                if (TextUtils.isEmpty(phone_value)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                if (!TextUtils.isEmpty(phone_value) && !PhoneFormatCheckUtils.isPhoneLegal(phone_value)) {
                    Toast("手机号码格式有误");
                    return;
                }
                // The pin is drawn before the request, so num is already set when the reply
                // decides whether to show the pin or discard it.
                setPin_code();
                // A fresh timer over yzm, with 60000 and 1000 as its durations. MyHandler starts
                // it only after the SMS reply arrives.
                mCountDownTimerUtils = new CountDownTimerUtils(LoginActivity.this, yzm, 60000, 1000);
                Map<String, Object> map = new HashMap<>();
                map.put("product_id", MyApplication.getAppPackageID());
                map.put("channel_id", MyApplication.getChannelID());
                map.put("phone", phone_value);
                map.put("device_id", MyApplication.getDeviceToken());
                // The sign is Http.md5_encrypt of each parameter name followed by its value, in
                // alphabetical order of name, with Http.getServce("Sms.sendSms") appended:
                // channel_id, device_id, phone, product_id, then the service string. Changing a
                // parameter means changing this string in the same order.
                map.put("sign", Http.md5_encrypt("channel_id" + MyApplication.getChannelID() + "device_id" + MyApplication.getDeviceToken()
                        + "phone" + phone_value + "product_id" + MyApplication.getAppPackageID() + Http.getServce("Sms.sendSms")));
                Http.post(LoginActivity.this, CallUrls.SMS, map, handler, BaseData2.class, 1);
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.hideInput(send);
                String phone_value = edit_phone.getText().toString().trim();
                String code_value = edit_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone_value)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                if (TextUtils.isEmpty(code_value)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }

                // While num is set, the typed code must equal the local pin. Once a 200 SMS reply
                // has set num to null, this check is skipped. num starts empty, so before yzm is
                // tapped any typed code fails here.
                if (num != null && !code_value.equals(num)) {
                    Toast("输入的验证码不正确");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("product_id", MyApplication.getAppPackageID());
                map.put("channel_id", MyApplication.getChannelID());
                map.put("phone", phone_value);
                map.put("device_id", MyApplication.getDeviceToken());
                // Uses the same signing scheme as the SMS request, with code placed between
                // channel_id and device_id to keep alphabetical order and User.login as the
                // service name. The code itself is added to the map after the sign is built.
                map.put("sign", Http.md5_encrypt("channel_id" + MyApplication.getChannelID() + "code" + code_value
                        + "device_id" + MyApplication.getDeviceToken() + "phone" + phone_value + "product_id" + MyApplication.getAppPackageID() + Http.getServce("User.login")));
                map.put("code", code_value);
                Http.post(LoginActivity.this, CallUrls.LOGIN, map, handler, LoginBean.class, 2);
            }
        });

        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String url = "http://mapi.portal.example:8081/xy.html?type=1&name=示例应用";
                intent.putExtra("url",url);
                intent.setClass(LoginActivity.this,AgreementActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 从0-9中选取4个不重复的数字
     */
    public String randomNum() {
        Random random = new Random();
        Set<Integer> set = new HashSet<Integer>();

        // Set.add ignores repeats, so the loop runs until four distinct digits are held; for
        // example, draws of 3, 7, 3, 1, 9 give {3, 7, 1, 9}. The digits are then joined in the
        // set's iteration order, which need not match the order they were drawn, and the result
        // always has four characters.
        while (set.size() < 4) {
            int randomInt = random.nextInt(10);
            set.add(randomInt);
        }
        final StringBuffer sb = new StringBuffer();
        for (Integer i : set) {
            sb.append("" + i);
        }
        return sb.toString();
    }

    /**
     * The current local pin, shared by setPin_code, the send check and MyHandler. A null value
     * means the local check is off.
     */
    String num = "";

    /**
     * 设置随机验证数
     */
    public void setPin_code() {
        num = randomNum();
        // Each of the four characters goes to its own TextView. randomNum always returns four
        // characters, which keeps these substrings in range.
        tv_pin_num1.setText(num.substring(0, 1));
        tv_pin_num2.setText(num.substring(1, 2));
        tv_pin_num3.setText(num.substring(2, 3));
        tv_pin_num4.setText(num.substring(3, 4));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled only if a yzm tap created it.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    /**
     * Keeps the activity in a WeakReference so that queued replies do not hold it in memory. what
     * 1 is the SMS reply and what 2 is the login reply, matching the codes given to Http.post.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final LoginActivity loginActivity = (LoginActivity) weakReference.get();
            if (loginActivity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Replies that arrive after the activity is destroyed are dropped.
                    if (msg == null || msg.obj == null || loginActivity.isDestroyed()) {
                    } else {
                        final BaseData2 baseData = (BaseData2) msg.obj;
                        // The resend countdown starts as soon as any SMS reply arrives, whatever
                        // its ret value.
                        loginActivity.mCountDownTimerUtils.start();
                        // The outcome is applied two seconds later through a new Handler on the
                        // current thread, so run checks isDestroyed again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (loginActivity.isDestroyed()) {
                                    return;
                                }
                                if (baseData.getRet() == 200) {
                                    // The SMS carries the server's code, which the server checks.
                                    loginActivity.num = null;
                                    loginActivity.pin_code.setVisibility(View.GONE);
                                } else {
                                    // Slides the pin row down over 500 ms, from one own height
                                    // above its place (Y delta -1 relative to self) to 0 relative
                                    // to the parent. It then shows the row, which holds the pin
                                    // the send check will compare against.
                                    TranslateAnimation mShowAction = new TranslateAnimation(
                                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                                            0f, Animation.RELATIVE_TO_SELF, -1f,
                                            Animation.RELATIVE_TO_PARENT, 0f);
                                    mShowAction.setDuration(500);
                                    loginActivity.pin_code.startAnimation(mShowAction);
                                    loginActivity.pin_code.setVisibility(View.VISIBLE);
                                }
                                Toast toast = Toast.makeText(loginActivity.getApplicationContext(), "短信发送成功", Toast.LENGTH_LONG);
                                toast.show();
                            }
                        }, 2000);
                    }
                    break;
                case 2:
                    // A reply without data leaves the screen open and shows no message.
                    if (msg == null || msg.obj == null || ((LoginBean) msg.obj).getData() == null) {
                    } else {
                        LoginBean baseData = (LoginBean) msg.obj;
                        // Stores the member id and phone, plus the two submission flags under isID
                        // and isMsg.
                        SystemParams.getInstance().setUserInfo(baseData.getData().getMember_id(), baseData.getData().getPhone());
                        SystemParams.getInstance().setString("isID", baseData.getData().getIs_sub_pic());
                        SystemParams.getInstance().setString("isMsg", baseData.getData().getIs_sub_basic());
                        // Pending click counts are sent only when a state is saved and its
                        // matching "<state>_num" counter is not "0".
                        if (!TextUtils.isEmpty(SystemParams.getInstance().getString("state", ""))
                                && !SystemParams.getInstance().getString(SystemParams.getInstance().getString("state", "") + "_num", "0").equals("0")) {
                            //判断闪屏点击次数
                            if (SystemParams.getInstance().getString("state", "").equals("start")) {
                                // Example: state "start" with start_num "3" sends three start
                                // events with start_id, then resets start_num to "0" so they are
                                // not sent again.
                                int clicks = Integer.parseInt(SystemParams.getInstance().getString("start_num", "0"));
                                for (int i = 0; i < clicks; i++) {
                                    ((MyApplication) loginActivity.getApplication()).sendStatistics("start", SystemParams.getInstance().getString("start_id", ""));
                                }
                                SystemParams.getInstance().setString("start_num", "0");
                            } else if (SystemParams.getInstance().getString("state", "").equals("home")) {//判断首页点击次数
                                int clicks = Integer.parseInt(SystemParams.getInstance().getString("home_num", "0"));
                                for (int i = 0; i < clicks; i++) {
                                    ((MyApplication) loginActivity.getApplication()).sendStatistics("home", SystemParams.getInstance().getString("home_id", ""));
                                }
                                SystemParams.getInstance().setString("home_num", "0");
                            }
                        }
                        // Result code 9 is set only on this successful login path.
                        loginActivity.setResult(9);
                        loginActivity.finish();
                    }
                    break;
            }
        }
    }
}

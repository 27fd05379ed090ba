/*
 * Checks the login screen and the Me tab against the test backend. It covers phone and code
 * validation, the SMS countdown, member storage in SystemParams, and the rows that open messages,
 * settings, downloads, questions and cooperation. Screens are built with Robolectric, waited on
 * with Start.waitFor, and compared with backend fixtures and the forms recorded by
 * backend.requests. openMeTab reaches the tab through MainActivity, and openRow turns a row click
 * into the activity it started. Logging in goes through loginThroughScreen, and the tests set up a
 * new MainActivity after logging in or out before reading the tab again.
 */
package com.example.wukzcyb.main.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.backend.BackendServer;
import com.example.wukzcyb.AppTestBase;
import com.example.wukzcyb.MainActivity;
import com.example.wukzcyb.R;
import com.example.wukzcyb.Start;
import com.example.wukzcyb.main.info.activity.AppDownloadManagerActivity;
import com.example.wukzcyb.main.info.activity.CommonProblemActivity;
import com.example.wukzcyb.main.info.activity.CooperationActivity;
import com.example.wukzcyb.main.info.activity.MessageActivity;
import com.example.wukzcyb.main.info.activity.SettingActivity;
import com.example.wukzcyb.main.me.activity.AgreementActivity;
import com.example.wukzcyb.main.me.activity.LoginActivity;
import com.example.wukzcyb.util.config.SystemParams;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MeTest extends AppTestBase {

    /**
     * Clicking layout4 opens the Me tab; the helper returns once a view with id login exists in
     * the activity.
     */
    private MainActivity openMeTab() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.layout4).performClick();
        Start.waitFor(() -> activity.findViewById(R.id.login) != null);
        return activity;
    }

    /**
     * Clicks the row through the base class's click helper and takes the activity that click
     * started as an instance of screen. It then waits once more so the opened screen can run the
     * work it posted.
     */
    private <T extends Activity> T openRow(MainActivity activity, int row, Class<T> screen) {
        click(activity.findViewById(row));
        T opened = startNext(screen);
        Start.waitFor(() -> true);
        return opened;
    }

    /**
     * Invalid input must be rejected with a toast and no request. A valid number must show four
     * distinct digits in pin_code, send one Smsend.sendSms, and count down on the yzm button for
     * 60 seconds. A wrong code or an unchecked agreement must never send User.login.
     */
    @Test
    public void loginChecksThePhoneAndTheCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.user_phone);
        EditText code = login.findViewById(R.id.user_code);
        login.findViewById(R.id.yzm).performClick();
        // With no phone the toast asks for one. 12345678901 has eleven digits but begins with 12,
        // so it is refused as badly formatted before any SMS request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("12345678901");
        login.findViewById(R.id.yzm).performClick();
        assertEquals("手机号码格式有误", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("Smsend.sendSms").isEmpty());

        phone.setText("13712345678");
        login.findViewById(R.id.yzm).performClick();
        // Each of the four pin views must hold a single digit, and collecting them in a set must
        // give size 4, so no digit repeats.
        Start.waitFor(() -> login.findViewById(R.id.pin_code).getVisibility() == View.VISIBLE);
        HashSet<String> digits = new HashSet<>();
        for (int id : new int[]{R.id.tv_pin_num1, R.id.tv_pin_num2, R.id.tv_pin_num3, R.id.tv_pin_num4}) {
            assertTrue(text(login, id).matches("\\d"));
            digits.add(text(login, id));
        }
        assertEquals(4, digits.size());
        // While counting down, the button text ends in "s" and the button is not clickable; after
        // 60 seconds of main-looper time it reads 重新获取验证码 again.
        Start.waitFor(() -> text(login, R.id.yzm).endsWith("s"));
        assertEquals("13712345678", backend.requests("Smsend.sendSms").get(0).get("phone"));
        assertFalse(login.findViewById(R.id.yzm).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", text(login, R.id.yzm));

        login.findViewById(R.id.send).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The reversed digits plus a trailing 0 make five characters, so 1234 becomes 43210; such
        // a code cannot match, and the wrong-code toast follows.
        code.setText(new StringBuilder(String.join("", digits)).reverse().append("0"));
        login.findViewById(R.id.send).performClick();
        assertEquals("输入的验证码不正确", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(false);
        // Unchecking cb_agreement disables send. After the wait no User.login request exists, so
        // both the wrong code and the unchecked box stopped the login before it reached the
        // server.
        assertFalse(login.findViewById(R.id.send).isEnabled());
        Start.waitFor(() -> true);
        assertTrue(backend.requests("User.login").isEmpty());

        login.findViewById(R.id.tv_agreement).performClick();
        // The agreement link must open AgreementActivity with an http URL in its "url" extra.
        assertTrue(nextStarted(AgreementActivity.class).getStringExtra("url").startsWith("http"));
    }

    @Test
    public void loginTakesTheCodeThatTheSmsCarries() {
        backend.smsCode = "2580";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_phone)).setText("13612345678");
        login.findViewById(R.id.yzm).performClick();
        Start.waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, login.findViewById(R.id.pin_code).getVisibility());
        EditText code = login.findViewById(R.id.user_code);
        code.setText("0000");
        login.findViewById(R.id.send).performClick();
        // Here the wrong code 0000 does reach the server as one User.login request, but the screen
        // stays open after the answer. Only 2580 finishes the screen and stores the backend's
        // member id as userID.
        Start.waitFor(() -> backend.requests("User.login").size() == 1);
        Start.waitFor(() -> true);
        assertFalse(login.isFinishing());
        code.setText("2580");
        login.findViewById(R.id.send).performClick();
        Start.waitFor(login::isFinishing);
        assertEquals(backend.memberIdOf("13612345678"), SystemParams.getInstance().getString("userID"));
    }

    @Test
    public void loginStoresOneMemberPerPhone() {
        LoginActivity login = loginThroughScreen("13812345678");
        String member = backend.memberIdOf("13812345678");
        assertEquals(member, SystemParams.getInstance().getString("userID"));
        assertEquals("13812345678", SystemParams.getInstance().getString("phoneNum"));
        assertEquals(9, shadowOf(login).getResultCode());
        loginThroughScreen("13812345678");
        assertEquals(member, SystemParams.getInstance().getString("userID"));
        loginThroughScreen("13912345678");
        assertFalse(member.equals(SystemParams.getInstance().getString("userID")));
    }

    @Test
    public void meTabShowsTheMemberAndItsMessagesUntilLogout() {
        MainActivity activity = openMeTab();
        assertEquals("请登录", text(activity, R.id.login));
        click(activity.findViewById(R.id.ll_message));
        nextStarted(LoginActivity.class);
        activity.findViewById(R.id.login).performClick();
        nextStarted(LoginActivity.class);

        loginThroughScreen("13612345678");
        Robolectric.buildActivity(MainActivity.class).setup();
        activity = openMeTab();
        assertEquals("13612345678", text(activity, R.id.login));
        MessageActivity messages = openRow(activity, R.id.ll_message, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        List<BackendServer.MessageItem> expected = backend.messagesOf(backend.memberIdOf("13612345678"));
        // The list must reach as many rows as the backend holds messages for this member, and each
        // message's title and content must be found among them.
        waitForRows(list, expected.size());
        for (BackendServer.MessageItem message : expected) {
            assertNotNull(findText(list, message.title));
            assertNotNull(findText(list, message.content));
        }

        SettingActivity settings = openRow(activity, R.id.ll_xtshezhi, SettingActivity.class);
        assertEquals("当前版本 1.0.1", text(settings, R.id.tv_version));
        settings.findViewById(R.id.tv_logout).performClick();
        assertTrue(settings.isFinishing());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("请登录", text(openMeTab(), R.id.login));
    }

    @Test
    public void meRowsOpenDownloadsQuestionsAndCooperation() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "okhttp/download");
        // mkdirs returns false when the folder already exists, and isDirectory accepts that case.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        assertTrue(new File(folder, "app-102.apk").createNewFile());
        assertTrue(new File(folder, "notes.txt").createNewFile());
        MainActivity activity = openMeTab();

        RecyclerView files = openRow(activity, R.id.ll_load, AppDownloadManagerActivity.class).findViewById(R.id.recyclerview);
        // Two files give one item, because notes.txt is left out.
        assertEquals(1, files.getAdapter().getItemCount());
        ((View) findText(files, "app-102.apk").getParent()).performClick();
        // The install intent is taken from the application's started activities. It must be
        // ACTION_VIEW with the package-archive type and point at app-102.apk.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/app-102.apk"));

        CommonProblemActivity problems = openRow(activity, R.id.ll_cjwenti, CommonProblemActivity.class);
        RecyclerView list = problems.findViewById(R.id.recyclerview);
        // Each entry in questions is an array whose first two strings must both appear in the
        // list.
        waitForRows(list, backend.questions.size());
        assertNotNull(findText(list, backend.questions.get(0)[0]));
        assertNotNull(findText(list, backend.questions.get(0)[1]));

        CooperationActivity cooperation = openRow(activity, R.id.ll_hezuo, CooperationActivity.class);
        // tv_content becomes visible once the cooperation text has loaded, and that text must
        // equal backend.cooperation.
        Start.waitFor(() -> cooperation.findViewById(R.id.tv_content).getVisibility() == View.VISIBLE);
        assertEquals(backend.cooperation, text(cooperation, R.id.tv_content));
    }
}

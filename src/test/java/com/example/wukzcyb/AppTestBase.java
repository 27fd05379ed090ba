package com.example.wukzcyb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.backend.BackendServer;
import com.example.wukzcyb.main.me.activity.LoginActivity;
import com.example.wukzcyb.util.config.SystemParams;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** Each test runs the app against a backend stand-in of its own. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Each test's app is a new process: x.Ext.init keeps the JVM's first application, and
        // FileProvider the first test's storage folders.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", RuntimeEnvironment.getApplication());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Robolectric roots external storage and its public folders in two places; a device doesn't.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        backend = Start.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** MainActivity as the launcher starts it, once the upgrade answer has set up its tabs. */
    protected MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_frame) != null);
        return activity;
    }

    protected static void login(String memberId, String phone) {
        SystemParams.getInstance().setUserInfo(memberId, phone);
    }

    /** A click as a user makes it, past the Me tab's guard against fast clicks. */
    protected static void click(View view) {
        ReflectionHelpers.setStaticField(MainActivity.class, "lastClickTime", 0L);
        view.performClick();
    }

    /** The next screen that the app started, which must be of the given class. */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** That screen, started. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        return Robolectric.buildActivity(type, nextStarted(type)).setup().get();
    }

    /**
     * Holds the stand-in's answers back while close closes a screen, until what it returns has been
     * collected; then lets the answers come.
     */
    protected void answerAfterCollected(Supplier<?> close) {
        synchronized (backend) {
            WeakReference<?> closed = new WeakReference<>(close.get());
            Start.waitFor(() -> {
                System.gc();
                return closed.get() == null;
            });
        }
        long end = System.currentTimeMillis() + 1000;
        Start.waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static void waitForRows(RecyclerView list, int count) {
        Start.waitFor(() -> list.getAdapter().getItemCount() >= count);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown view under root whose text is text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Logs in through LoginActivity as a user does: phone, 获取验证码, the code that pin_code shows, 登录. */
    protected LoginActivity loginThroughScreen(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_phone)).setText(phone);
        login.findViewById(R.id.yzm).performClick();
        Start.waitFor(() -> login.findViewById(R.id.pin_code).getVisibility() == View.VISIBLE);
        StringBuilder code = new StringBuilder();
        for (int id : new int[]{R.id.tv_pin_num1, R.id.tv_pin_num2, R.id.tv_pin_num3, R.id.tv_pin_num4}) {
            code.append(((TextView) login.findViewById(id)).getText());
        }
        ((EditText) login.findViewById(R.id.user_code)).setText(code);
        login.findViewById(R.id.send).performClick();
        Start.waitFor(login::isFinishing);
        return login;
    }
}

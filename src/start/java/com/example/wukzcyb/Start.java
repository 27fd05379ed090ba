/*
 * main runs the single test below through JUnitCore, prints each failure's trace and exits with 0
 * on success or 1 otherwise. The test starts a BackendServer, points CallUrls.PFURL at it and
 * builds MainActivity. It then waits until the home list has rows and a dialog exists, and prints
 * the app name and version, the visible bottom tabs, the dialog's texts and every home row's
 * texts. waitFor, texts and listTexts are public static, and the test classes reuse them.
 */
package com.example.wukzcyb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.backend.BackendServer;
import com.example.wukzcyb.net.CallUrls;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start here: runs the backend stand-in, starts MainActivity (the launcher activity)
 * under Robolectric, lets the answers arrive and prints what the screen then shows.
 * Run it with: mvn -B -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the stand-in and points the app's API at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer backend = new BackendServer().start();
        // The URL ends in an empty service= parameter, with product and channel ids taken from
        // MyApplication.
        CallUrls.PFURL = backend.url() + "/?product_id=" + MyApplication.getAppPackageID()
                + "&channel_id=" + MyApplication.getChannelID() + "&service=";
        return backend;
    }

    /**
     * Runs the main looper, its clock moving on, at least once and until the condition holds (at
     * most ten seconds).
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, not the looper's clock, which idleFor moves on
        // independently.
        long end = System.currentTimeMillis() + 10000;
        // The loop body runs before the first check, so waitFor(() -> true) serves as a single
        // flush of pending main-thread work.
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Advances the looper's clock by 10 ms and runs what falls due, so delayed posts fire;
            // the real sleep gives other threads, such as HTTP callbacks, time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!condition.getAsBoolean());
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Invisible and gone subtrees add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews are skipped; EditTexts and Buttons are TextViews too and are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of every row of the list, row by row, scrolling it from the top to the end. */
    public static List<String> listTexts(RecyclerView list) {
        // Keyed by adapter position, so a row seen on several passes is kept once and output
        // follows list order, not visiting order.
        Map<Integer, List<String>> rows = new TreeMap<>();
        list.scrollToPosition(0);
        // At most 50 passes; scrolling half a height each time makes passes overlap, so no row is
        // skipped between them.
        for (int i = 0; i < 50; i++) {
            // Lets the list lay out its children after the last scroll.
            waitFor(() -> true);
            for (int c = 0; c < list.getChildCount(); c++) {
                rows.put(list.getChildAdapterPosition(list.getChildAt(c)), texts(list.getChildAt(c)));
            }
            // Ends once the list cannot scroll further down.
            if (!list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, list.getHeight() / 2);
        }
        List<String> texts = new ArrayList<>();
        rows.values().forEach(texts::addAll);
        return texts;
    }

    @Test
    public void run() throws Exception {
        BackendServer backend = startBackend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All three must hold: the list exists, its adapter has rows, and some dialog has been
        // created.
        waitFor(() -> activity.findViewById(R.id.lrecyclerview) != null
                && ((RecyclerView) activity.findViewById(R.id.lrecyclerview)).getAdapter().getItemCount() > 0
                && ShadowDialog.getLatestDialog() != null);
        System.out.println("== " + MyApplication.getApplicationName(activity) + " " + MyApplication.getVersionName(activity) + " ==");
        List<String> tabs = new ArrayList<>();
        for (int id : new int[]{R.id.layout1_text, R.id.layout2_text, R.id.layout3_text, R.id.layout4_text}) {
            TextView tab = activity.findViewById(id);
            // A tab is listed only when its parent layout shows, since the start-up answer can
            // hide tabs.
            if (((View) tab.getParent()).getVisibility() == View.VISIBLE) {
                // Selection is read from the text colour: the selected tab's text uses
                // text_tab_color.
                boolean selected = tab.getCurrentTextColor() == activity.getResources().getColor(R.color.text_tab_color);
                tabs.add(tab.getText() + (selected ? " (selected)" : ""));
            }
        }
        System.out.println("Bottom tabs: " + tabs);
        Dialog ad = ShadowDialog.getLatestDialog();
        // The dialog may exist but no longer show; then "none" is printed.
        System.out.println("Home ad dialog: " + (ad.isShowing() ? "shown, " + texts(ad.getWindow().getDecorView()) : "none"));
        ad.dismiss();
        System.out.println("Home list:");
        for (String text : listTexts(activity.findViewById(R.id.lrecyclerview))) {
            System.out.println("  " + text);
        }
        // Stopped only when every step above passed; a failure leaves it to process exit.
        backend.stop();
    }
}

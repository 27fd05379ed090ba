/*
 * Tests the home tab against BackendServer: its six rows and pull-to-refresh, the banner pages,
 * cards, class entries and their targets, and the ad dialog with click counting before and after
 * login. Helpers wait for the list's six rows, fake a downward drag and tap the banner page on
 * screen. Each test starts MainActivity through AppTestBase and reads what the backend records,
 * such as requests by service name and ad clicks by id.
 */
package com.example.wukzcyb.main.jk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.wukzcyb.AppTestBase;
import com.example.wukzcyb.MainActivity;
import com.example.wukzcyb.R;
import com.example.wukzcyb.Start;
import com.example.wukzcyb.main.jk.activity.DetailActivity;
import com.example.wukzcyb.main.jk.activity.WebViewActivity;
import com.example.wukzcyb.main.jk.activity.WebViewActivity2;
import com.example.wukzcyb.main.loan.fragment.LoanFragment;
import com.example.wukzcyb.util.config.SystemParams;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {

    /**
     * Waits for six rows, the count the home answer yields.
     */
    private RecyclerView homeList(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.lrecyclerview);
        waitForRows(list, 6);
        return list;
    }

    private static void pullDown(View list) {
        long time = SystemClock.uptimeMillis();
        // Down at y 10, a move to y 400 and up: a 390-pixel downward drag, which starts a refresh
        // when the list sits at its top.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Taps the banner's page that shows. */
    private static void tapShownPage(ViewPager pager) {
        Start.waitFor(() -> true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager also lays out neighbouring pages; only the one whose left edge equals the
            // scroll offset is on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void homeRowsShowTheAnswerAndRefresh() {
        // A non-numeric passing value, checked below to show as given.
        backend.products.get(1).passing = "面议";
        MainActivity activity = startMain();
        RecyclerView list = homeList(activity);
        assertEquals(6, list.getAdapter().getItemCount());
        List<String> texts = Start.listTexts(list);
        // Includes the hot product title, class names, product names, a rate and article texts,
        // all expected somewhere in the scrolled list.
        for (String text : new String[]{backend.hotProductTitle, "闪电贷", "工薪贷", "闪电贷1号", "秒借钱4号", "0.04%", "面议",
                backend.articles.get(0).title, backend.articles.get(4).subtitle}) {
            assertTrue(text, texts.contains(text));
        }

        backend.hotProductTitle = "新的热门产品";
        // With both set to 0, the refreshed answer no longer lists articles.get(0).title, as the
        // last check shows.
        backend.sectionStart.put("information", 0);
        backend.sectionStart.put("prod_class", 0);
        // Back to the top so the drag pulls for a refresh instead of scrolling.
        list.scrollToPosition(0);
        Start.waitFor(() -> true);
        pullDown(list);
        // Done when the second NewHome.getData request has come and the list again holds six rows.
        Start.waitFor(() -> backend.requests("NewHome.getData").size() == 2 && list.getAdapter().getItemCount() == 6);
        texts = Start.listTexts(list);
        assertTrue(texts.contains("新的热门产品"));
        assertFalse(texts.contains(backend.articles.get(0).title));
    }

    @Test
    public void bannerCardTypeAndMoreReachTheirScreens() {
        MainActivity activity = startMain();
        RecyclerView list = homeList(activity);
        Start.waitFor(() -> activity.findViewById(R.id.banner) != null);
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        // The first page on screen leads to WebViewActivity with /banner/1.
        tapShownPage(pager);
        assertEquals(backend.url() + "/banner/1", nextStarted(WebViewActivity.class).getStringExtra("url"));
        // Jumps without animation, so the page is in place for the next tap, which opens
        // DetailActivity with hotProductId.
        pager.setCurrentItem(2, false);
        tapShownPage(pager);
        assertEquals(backend.hotProductId, nextStarted(DetailActivity.class).getStringExtra("id"));

        list.scrollToPosition(3);
        Start.waitFor(() -> findText(list, "闪电贷2号") != null);
        View card = findText(list, "闪电贷2号");
        // Climbs from the text to the CardView that handles the click.
        while (!(card instanceof CardView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        assertEquals(backend.products.get(1).id, nextStarted(DetailActivity.class).getStringExtra("id"));

        list.scrollToPosition(2);
        // The rl_gxd entry exists only once its row is laid out; clicking it shows the loan tab at
        // page 2.
        Start.waitFor(() -> activity.findViewById(R.id.rl_gxd) != null);
        activity.findViewById(R.id.rl_gxd).performClick();
        Start.waitFor(() -> true);
        LoanFragment loan = (LoanFragment) activity.getSupportFragmentManager().findFragmentByTag("loan");
        assertEquals(2, loan.view_pager.getCurrentItem());
        assertFalse(loan.isHidden());

        // Back to the home tab so the list is on screen again.
        activity.findViewById(R.id.layout1).performClick();
        list.scrollToPosition(3);
        Start.waitFor(() -> findText(list, "秒借钱") != null);
        ViewGroup row = (ViewGroup) findText(list, "秒借钱").getParent();
        // The 秒借钱 row's ll_detail switches the loan tab to page 1.
        row.findViewById(R.id.ll_detail).performClick();
        Start.waitFor(() -> true);
        assertEquals(1, loan.view_pager.getCurrentItem());
        assertFalse(loan.isHidden());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy mode makes a blank bitmap of any bytes
    public void adDialogOpensTheAdAndCountsTheClick() {
        // Logged in before start, so the click can be counted at once.
        SystemParams.getInstance().setUserInfo("1001", "13800000000");
        startMain();
        Start.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.image);
        // Waits for the image to load before tapping it.
        Start.waitFor(() -> image.getDrawable() != null);
        image.performClick();
        // The tap also closes the dialog.
        assertFalse(dialog.isShowing());
        Intent intent = nextStarted(WebViewActivity2.class);
        assertEquals(backend.url() + "/ad/7", intent.getStringExtra("url"));
        assertEquals("home", intent.getStringExtra("state"));
        // The ad click count is awaited only after WebViewActivity2 has been set up.
        Robolectric.buildActivity(WebViewActivity2.class, intent).setup();
        Start.waitFor(() -> backend.adClicks("7") == 1);
    }

    @Test
    public void adClickBeforeLoginIsCountedOnceAfterLogin() {
        startMain();
        Start.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.image).performClick();
        Robolectric.buildActivity(WebViewActivity2.class, nextStarted(WebViewActivity2.class)).setup();
        assertEquals("1", SystemParams.getInstance().getString("home_num"));
        assertEquals(0, backend.adClicks("7"));

        loginThroughScreen("13800000001");
        Start.waitFor(() -> backend.adClicks("7") == 1);
        loginThroughScreen("13800000001");
        // Waits for the second login and flushes once more before checking that no second click
        // was counted.
        Start.waitFor(() -> backend.requests("User.login").size() == 2);
        Start.waitFor(() -> true);
        assertEquals(1, backend.adClicks("7"));
    }
}

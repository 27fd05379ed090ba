/*
 * Drives the loan screens through Robolectric against the test backend. It checks what reaches the
 * screen and what reaches the server. Each test opens a screen and waits on Start.waitFor until
 * the asynchronous load shows in the views. It then compares the views with the BackendServer
 * fixtures and with the forms that backend.requests recorded. The loan tab is reached from
 * MainActivity through the fragment tagged "loan", whose pager adapter gives one fragment per tab.
 * The details, the apply flow and its WebViewActivity are opened directly with an "id" extra, and
 * two tests hand a closed screen to answerAfterCollected.
 */
package com.example.wukzcyb.main.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.backend.BackendServer;
import com.example.wukzcyb.AppTestBase;
import com.example.wukzcyb.MainActivity;
import com.example.wukzcyb.R;
import com.example.wukzcyb.Start;
import com.example.wukzcyb.main.jk.activity.DetailActivity;
import com.example.wukzcyb.main.jk.activity.WebViewActivity;
import com.example.wukzcyb.main.loan.adapter.TabFragmentPagerAdapter;
import com.example.wukzcyb.main.loan.fragment.LoanFragment;
import com.example.wukzcyb.main.me.activity.LoginActivity;
import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.util.config.SystemParams;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoanTest extends AppTestBase {

    /**
     * Builds DetailActivity with the product id as its "id" extra and returns once mk_image is
     * GONE. The details test relies on this also happening after a failed load, so the helper
     * returns even when the server cannot be reached.
     */
    private DetailActivity openDetails(String id) {
        Intent intent = new Intent().putExtra("id", id);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Start.waitFor(() -> detail.findViewById(R.id.mk_image).getVisibility() == View.GONE);
        return detail;
    }

    /**
     * The tab at index 2 must request classify_id "3" starting at page 1, fill its list, load page
     * 2 when scrolled to the end, and finally show the end-of-list text.
     */
    @Test
    public void classTabListsItsProductsPageByPage() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.layout2).performClick();
        Start.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("loan") != null);
        LoanFragment loan = (LoanFragment) activity.getSupportFragmentManager().findFragmentByTag("loan");
        // The loan fragment must build four tabs, the last one titled 分期贷.
        assertEquals(4, loan.tab_layout.getTabCount());
        assertEquals("分期贷", loan.tab_layout.getTabAt(3).getText());
        loan.setTabs(2);
        // The wait's condition is true at once; it only lets main-thread work posted by setTabs
        // run before the pager's fragment is read.
        Start.waitFor(() -> true);
        Fragment tab = ((TabFragmentPagerAdapter) loan.view_pager.getAdapter()).getItem(2);
        Start.waitFor(() -> tab.getView() != null);
        RecyclerView shown = tab.getView().findViewById(R.id.lrecyclerview);
        waitForRows(shown, BackendServer.PAGE_SIZE);
        // Among all recorded list requests, the first one with classify_id "3" belongs to this tab
        // and must ask for page 1.
        Map<String, String> first = backend.requests("Prod.getListNew").stream()
                .filter(form -> "3".equals(form.get("classify_id"))).findFirst().get();
        assertEquals("1", first.get("page"));
        // The fixtures put products.get(20) first in this class's list, so it is compared with the
        // row at position 0.
        BackendServer.Product product = backend.products.get(20);
        View row = shown.getLayoutManager().findViewByPosition(0);
        assertEquals(product.name, ((TextView) row.findViewById(R.id.tv_pro)).getText().toString());
        // A row shows the apply count followed by 人申请, the maximum amount and the lending hours as
        // plain numbers, and the rate without its percent sign, so "1.5%" would show as "1.5".
        assertEquals(product.appAmount + "人申请", ((TextView) row.findViewById(R.id.tv_apply)).getText().toString());
        assertEquals(String.valueOf(product.moneyMax), ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(String.valueOf(product.lendingHours), ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(product.rate.replace("%", ""), ((TextView) row.findViewById(R.id.tv_rate)).getText().toString());

        // A large scroll reaches the end of the list and makes it fetch its next page; the last
        // request for class "3" must then carry page 2.
        shown.scrollBy(0, 100000);
        Start.waitFor(() -> shown.getAdapter().getItemCount() == 10 + 1);
        assertEquals("2", backend.requests("Prod.getListNew").stream()
                .filter(form -> "3".equals(form.get("classify_id"))).reduce((a, b) -> b).get().get("page"));
        shown.scrollBy(0, 100000);
        Start.waitFor(() -> findText(shown, "已经全部为你呈现了") != null);

        // Back at the top, row 0 has to be laid out again before it can be clicked; its click must
        // start DetailActivity with the product's id.
        shown.scrollToPosition(0);
        Start.waitFor(() -> shown.getLayoutManager().findViewByPosition(0) != null);
        shown.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(product.id, nextStarted(DetailActivity.class).getStringExtra("id"));
    }

    /**
     * Tab 0 is destroyed together with its activity before its list answer arrives, and the test
     * passes only if that late answer is dropped. Its recorded request also shows that tab 0 asks
     * for classify_id "4", while tab 2 asked for "3".
     */
    @Test
    public void classTabDropsTheAnswerThatComesAfterTheAppClosed() {
        // Robolectric keeps the last dialog shown, and its activity with it: no ad and no update here.
        backend.adRunStatus = 0;
        backend.latestVersion = 0;
        // The controller sits in an AtomicReference so the lambda can both use it and clear it
        // with getAndSet(null), which leaves the test holding no reference to the destroyed
        // activity.
        AtomicReference<ActivityController<MainActivity>> main = new AtomicReference<>(Robolectric.buildActivity(MainActivity.class).setup());
        // Waiting until main_frame holds a fragment makes sure the main screen is set up before
        // its loan tab is clicked.
        Start.waitFor(() -> main.get().get().getSupportFragmentManager().findFragmentById(R.id.main_frame) != null);
        answerAfterCollected(() -> {
            MainActivity activity = main.get().get();
            activity.findViewById(R.id.layout2).performClick();
            Start.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("loan") != null);
            LoanFragment loan = (LoanFragment) activity.getSupportFragmentManager().findFragmentByTag("loan");
            Fragment tab = ((TabFragmentPagerAdapter) loan.view_pager.getAdapter()).getItem(0);
            Start.waitFor(() -> tab.getView() != null);
            // The controller is removed from the reference and run through pause, stop and destroy
            // in the usual closing order; the tab fragment is what answerAfterCollected receives.
            main.getAndSet(null).pause().stop().destroy();
            return tab;
        });
        assertEquals("4", backend.requests("Prod.getListNew").get(0).get("classify_id"));
    }

    /**
     * The details screen must show the fixture's fields, and its back arrow must finish it. A
     * screen destroyed right after setup must still send its own Prod.getProdInfo. An unreachable
     * server must leave the fields empty while openDetails still returns.
     */
    @Test
    public void detailsShowTheProductAndTheLoaderHidesEvenOnFailure() {
        BackendServer.Product product = backend.products.get(5);
        DetailActivity detail = openDetails(product.id);
        // The title adds the fixed text -放款时间1小时 to the name; the minimum amount and minimum term
        // are shown as plain numbers, and the rate is shown unchanged.
        assertEquals(product.name + "-放款时间1小时", text(detail, R.id.tv_pro));
        assertEquals(String.valueOf(product.moneyMin), text(detail, R.id.tv_ed));
        assertEquals(String.valueOf(product.deadlineMin), text(detail, R.id.tv_date));
        assertEquals(product.rate, text(detail, R.id.tv_rate));
        // The application and required lists are each shown one entry per line.
        assertEquals(String.join("\n", product.application), text(detail, R.id.tv_condition));
        assertEquals(String.join("\n", product.required), text(detail, R.id.tv_data));
        assertEquals(product.repayType, text(detail, R.id.tv_way));
        detail.findViewById(R.id.img_return).performClick();
        assertTrue(detail.isFinishing());

        // This second screen is destroyed right after setup; with the first opening it makes two
        // info requests in total.
        answerAfterCollected(() -> Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", product.id))
                .setup().pause().stop().destroy().get());
        assertEquals(2, backend.requests("Prod.getProdInfo").size());

        // Port 1 on the loopback address refuses the connection, so tv_pro stays empty, yet
        // openDetails returns because mk_image is hidden after the failure too.
        CallUrls.PFURL = "http://127.0.0.1:1/?service=";
        assertEquals("", text(openDetails(product.id), R.id.tv_pro));
    }

    /**
     * Applying without a member must open LoginActivity and send no Prod.clickApply. With a member
     * set, applying must record the application for that member and open WebViewActivity on
     * backend.url()/apply/<id>, titled with the product name.
     */
    @Test
    public void applyNeedsLoginThenOpensTheReturnedUrl() {
        BackendServer.Product product = backend.products.get(12);
        DetailActivity detail = openDetails(product.id);
        detail.findViewById(R.id.tv_apply).performClick();
        nextStarted(LoginActivity.class);
        // This wait lets any request posted by the click reach the backend before the test checks
        // that none was sent.
        Start.waitFor(() -> true);
        assertTrue(backend.requests("Prod.clickApply").isEmpty());

        // setUserInfo stores member "1005" and a phone number directly, without going through the
        // login screen.
        SystemParams.getInstance().setUserInfo("1005", "13900000000");
        detail.findViewById(R.id.tv_apply).performClick();
        // The apply answer comes back asynchronously, so the test waits for a started activity
        // before taking it.
        Start.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = nextStarted(WebViewActivity.class);
        assertEquals(backend.url() + "/apply/" + product.id, intent.getStringExtra("url"));
        assertEquals(product.name, intent.getStringExtra("title"));
        assertTrue(backend.applicationsOf("1005").contains(product.id));

        // The WebViewActivity is built from the same intent the detail screen started, so its
        // title and loaded URL are the ones the apply answer supplied.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(product.name, text(page, R.id.tv_title));
        assertEquals(backend.url() + "/apply/" + product.id, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.img_return).performClick();
        assertTrue(page.isFinishing());
    }
}

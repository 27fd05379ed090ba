/*
 * Checks MainActivity's bottom tabs against the upgrade answer's display flags, tab switching and
 * the double back-press exit. Each test gets its own BackendServer from AppTestBase, and a test
 * may start MainActivity twice against it after changing flags. A tab counts as selected when its
 * text colour equals text_tab_color.
 */
package com.example.wukzcyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.example.wukzcyb.main.info.fragment.InfoFragment;
import com.example.wukzcyb.main.jk.fragment.JKFragment;
import com.example.wukzcyb.main.loan.fragment.LoanFragment;
import com.example.wukzcyb.main.me.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    private static boolean shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int colour(MainActivity activity, int textId) {
        return ((TextView) activity.findViewById(textId)).getCurrentTextColor();
    }

    /** The tab's fragment that shows (Glide adds a fragment of its own). */
    private static Fragment shownFragment(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Skipping fragments that are not BaseFragment leaves out Glide's own fragment, so the
            // first visible tab fragment is returned.
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startShowsTheTabsThatTheUpgradeEnables() {
        // With displayZixun 0 the third tab is hidden while the others show.
        backend.displayZixun = 0;
        MainActivity activity = startMain();
        assertTrue(shown(activity, R.id.layout1) && shown(activity, R.id.layout2) && shown(activity, R.id.layout4));
        assertFalse(shown(activity, R.id.layout3));
        assertTrue(shownFragment(activity) instanceof JKFragment);
        int selected = activity.getResources().getColor(R.color.text_tab_color);
        assertEquals(selected, colour(activity, R.id.layout1_text));
        // The first Product.upgrade request carries version "101".
        assertEquals("101", backend.requests("Product.upgrade").get(0).get("version"));
        // The start-up sends Start.frequency and Apply.checkifapply once each; the wait fails if
        // either comes twice.
        Start.waitFor(() -> backend.requests("Start.frequency").size() == 1 && backend.requests("Apply.checkifapply").size() == 1);

        // With displayXianjin 0 the first tab hides, so the second tab becomes selected and
        // LoanFragment shows.
        backend.displayXianjin = 0;
        backend.displayZixun = 1;
        activity = startMain();
        assertFalse(shown(activity, R.id.layout1));
        assertTrue(shown(activity, R.id.layout2) && shown(activity, R.id.layout3) && shown(activity, R.id.layout4));
        assertTrue(shownFragment(activity) instanceof LoanFragment);
        assertEquals(selected, colour(activity, R.id.layout2_text));
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity activity = startMain();
        int selected = activity.getResources().getColor(R.color.text_tab_color);
        // Tabs are clicked in the order fourth, third, second; each pair is the tab's layout id
        // and its text id, matching fragments by index.
        int[][] tabs = {{R.id.layout4, R.id.layout4_text}, {R.id.layout3, R.id.layout3_text}, {R.id.layout2, R.id.layout2_text}};
        Class<?>[] fragments = {MyFragment.class, InfoFragment.class, LoanFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i][0]).performClick();
            // One looper pass lets the fragment transaction run before checking.
            Start.waitFor(() -> true);
            assertTrue(fragments[i].isInstance(shownFragment(activity)));
            assertEquals(selected, colour(activity, tabs[i][1]));
            // The first tab loses the selected colour once another is chosen.
            assertFalse(selected == colour(activity, R.id.layout1_text));
        }

        // The first back press only shows a toast and keeps the activity.
        activity.onBackPressed();
        assertEquals("再点击一次退出~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // the launcher's root activity leaves by moving its task back (Android 12 on), else by finishing
        assertTrue(activity.isFinishing() || shadowOf(activity).isTaskMovedToBack());
    }
}

/*
 * Opens the information tab, waits for one row per backend article, and checks that the first
 * three articles' titles and times show. It then clicks the second article's row and checks that
 * WebViewActivity is asked to open that article's link with the title 内容详情.
 */
package com.example.wukzcyb.main.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.backend.BackendServer;
import com.example.wukzcyb.AppTestBase;
import com.example.wukzcyb.MainActivity;
import com.example.wukzcyb.R;
import com.example.wukzcyb.Start;
import com.example.wukzcyb.main.jk.activity.WebViewActivity;

import org.junit.Test;

public class InfoTest extends AppTestBase {

    @Test
    public void informationTabListsTheArticlesAndOpensOne() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.layout3).performClick();
        // The fragment tagged "info" exists only after the tab is clicked.
        Start.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("info") != null);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("info").getView().findViewById(R.id.recyclerview);
        waitForRows(list, backend.articles.size());
        // An extra pass so the rows are bound before their texts are searched.
        Start.waitFor(() -> true);
        for (BackendServer.Article article : backend.articles.subList(0, 3)) {
            assertNotNull(findText(list, article.title));
            assertNotNull(findText(list, article.time));
        }
        ((View) findText(list, backend.articles.get(1).title).getParent().getParent()).performClick();
        Intent intent = nextStarted(WebViewActivity.class);
        // The link is relative, so the expected URL is the server URL plus linkUrl.
        assertEquals(backend.url() + backend.articles.get(1).linkUrl, intent.getStringExtra("url"));
        assertEquals("内容详情", intent.getStringExtra("title"));
    }
}

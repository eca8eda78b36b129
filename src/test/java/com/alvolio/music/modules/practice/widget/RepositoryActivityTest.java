/*
 * Checks the knowledge library: the third tile of the home grid opens it on the server's
 * /knowledge page, and a library opened with a question id loads that question's page. The WebView
 * shadow only records the URL, so each page is also fetched directly and checked for the articles
 * it lists.
 */
package com.alvolio.music.modules.practice.widget;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.alvolio.music.modules.performance.ResultsTest;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.main.views.DalvovelMainActivity;
import com.dalvovel.presentation.modules.main.views.NewHomeFragment;
import com.dalvovel.stub.StubServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 知识库 tile opens the knowledge library; a question's 相关 link opens its articles. */
public class RepositoryActivityTest extends ResultsTest {

    private static String shown(RepositoryActivity library) {
        // The shadow WebView records the last URL asked for without fetching it.
        return shadowOf((WebView) library.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void knowledgeTileOpensTheLibraryAndAQuestionLinkItsArticles() throws Exception {
        signIn();
        DalvovelMainActivity main = launch(DalvovelMainActivity.class, null);
        idle();
        NewHomeFragment home = (NewHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        android.support.v7.widget.RecyclerView grid = home.getViewDatabinding().gridRecyclerView.getRecyclerView();
        // The home grid is read through its data binding; position 2 is the knowledge tile.
        assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null));
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        RepositoryActivity library = next(RepositoryActivity.class);
        assertEquals(StubServer.url("/knowledge"), shown(library));
        // The page is fetched here because the WebView shows nothing under test; it must list both
        // a music and a painting article.
        String page = fetch("/knowledge", null);
        assertTrue(page.contains("视唱入门：唱准音高") && page.contains("色彩的三原色"));

        Bundle bundle = new Bundle();
        bundle.putString("qid", "5004");
        // A qid in the bundle adds it as a query to the library's URL.
        RepositoryActivity related = launch(RepositoryActivity.class, new Intent(app(), RepositoryActivity.class).putExtra("bundle", bundle));
        assertEquals(StubServer.url("/knowledge?qid=5004"), shown(related));
        page = fetch("/knowledge?qid=5004", null);
        assertTrue(page.contains("视唱入门：唱准音高"));
        // The page for question 5004 keeps its singing article and leaves out the colour one.
        assertFalse(page.contains("色彩的三原色"));
    }
}

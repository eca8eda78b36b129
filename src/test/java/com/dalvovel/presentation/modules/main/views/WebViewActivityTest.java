/*
 * Launches WebViewActivity with a stub page's address under "url" in a "bundle" extra. It checks
 * that the view is a MyWebView with JavaScript on and that it loaded that address. It then fetches
 * the page directly to show the stub serves it with a title.
 */
package com.dalvovel.presentation.modules.main.views;

import android.content.Intent;
import android.os.Bundle;

import com.dalvovel.presentation.common.views.MyWebView;
import com.dalvovel.stub.StubServer;
import com.dalvovel.testing.AppTest;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebViewActivity loads the "url" of its bundle, a page that the stand-in serves. */
public class WebViewActivityTest extends AppTest {

    @Test
    public void loadsTheServedPage() throws Exception {
        String url = StubServer.url("/files/misc/notice.html");
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WebViewActivity screen = launch(WebViewActivity.class,
                new Intent(app(), WebViewActivity.class).putExtra("bundle", bundle));
        assertTrue(screen.getViewDatabinding().webView instanceof MyWebView);
        assertTrue(screen.getViewDatabinding().webView.getSettings().getJavaScriptEnabled());
        // Robolectric's WebView records the loaded URL without fetching it, so the page itself is
        // fetched separately below.
        assertEquals(url, shadowOf(screen.getViewDatabinding().webView).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>"));
        }
    }
}

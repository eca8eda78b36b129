/*
 * Shows the server's knowledge articles in a WebView. initData builds the URL and initView loads
 * it, so initData must run first. A question id from the "bundle" extra adds a qid query
 * parameter. Back navigation, from the toolbar icon and from the system back key, first steps back
 * through web history and closes the activity only when no history is left.
 */
package com.alvolio.music.modules.practice.widget;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvolio.music.base.StudentBaseActivity;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;

/**
 * 知识库：在网页中显示服务器上的艺术知识文章。
 * 从题目的“相关”进入时带 bundle 的 "qid"，只显示与该题相关的知识；首页进入时显示全部。
 */
public class RepositoryActivity extends StudentBaseActivity {
    private WebView webView;
    private String url;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_repository);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        super.initData();
        // For example, qid "15" gives a URL ending in "/knowledge?qid=15"; the id is appended as
        // given.
        url = getString(R.string.alvolio_server) + "/knowledge";
        // 首页进入时没有 bundle
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null && bundle.getString("qid") != null) {
            url += "?qid=" + bundle.getString("qid");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.toolbar_title)).setText("知识库");
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches each page from the network instead of the WebView cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 文章之间的链接在本页面内打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    protected void initEvent() {
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                // Routed through onBackPressed so the toolbar icon also steps back through web
                // history first.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 先在网页里后退，回到第一页后再关闭
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

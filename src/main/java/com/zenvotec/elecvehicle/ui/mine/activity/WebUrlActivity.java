/*
 * Shows the page from the "url" extra in a WebView, with an optional "title" extra in a header bar
 * that is hidden when the title is empty. onCreate binds views, fills the title, then loadWebPage
 * configures settings and loads the page; links are followed inside the same WebView, and the back
 * key steps back through its history before closing the activity.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class WebUrlActivity extends BaseMVPActivity {
    private String url;
    private String title;
    @BindView(R.id.webshow)
    WebView mWebView;
    @BindView(R.id.button_left)
    Button  mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.view_commontitle)
    View TitleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // A missing title becomes an empty string, which initViews treats as no title.
        if (title == null){
            title = "";
        }
        initViews();

        loadWebPage(url);
    }

    private void initViews() {
        mTitle.setText(title);
        mButtonLeft.setOnClickListener(new WebUrlBackListener(this));
        // Checks the text actually shown, so any empty title hides the whole title view, not just
        // the text.
        if (mTitle.getText().length() == 0){
            TitleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage(String url) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setSupportZoom(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置加载出的页面自适应手机屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // setMixedContentMode needs API 21; this check is strictly above LOLLIPOP, so it runs on
        // API 22 and later only.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.requestFocus();

        Map<String, String> headers = new HashMap<>();
        // The stored auth token goes out as the AUTHTOKEN request header with this load.
        headers.put("AUTHTOKEN", PrefUtils.getString("authtoken"));
        mWebView.loadUrl(url, headers);

        mWebView.clearCache(true);
        // The client is set after loadUrl; links followed from the page go through
        // WebUrlViewClient.
        mWebView.setWebViewClient(new WebUrlViewClient());
    }

    class WebUrlViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks WebView history first; with no history it calls finish() and still passes the
        // event on to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//如果返回键按下
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}

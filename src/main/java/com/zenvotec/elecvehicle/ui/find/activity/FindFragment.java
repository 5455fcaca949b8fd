/*
 * Shows a web page inside a fragment and picks the page from the user's saved vehicle.
 * onCreateView inflates the layout once, binds the views and hides the title bar. On that first
 * inflation it loads a default shop search page through loadPage, which also sets up the WebView.
 * Each onResume reads the login flag and vehicle id from preferences, looks the vehicle up in the
 * local store and maps its brand text to a store URL. currentUrl is shared by both paths and keeps
 * the page already shown from loading again.
 */
package com.zenvotec.elecvehicle.ui.find.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.yx.framework.common.BaseMVPFragment;
import com.yx.framework.common.BasePresenter;

/**
 * 描述：发现
 */
public class FindFragment extends BaseMVPFragment {

    @BindView(R.id.view_commontitle)
    View mTitleView;

    @BindView(R.id.webshow)
    public WebView mWebView;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Last URL handed to loadUrl; loadPage and onResume compare new URLs against it and skip a
     * reload when they match.
     */
    private String currentUrl;

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is used; all page logic lives in this fragment.
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage(String url) {
        // The page already loaded returns before any setting is touched; a null URL never matches
        // and goes on to load.
        if (url != null && url.equals(currentUrl)) {
            return;
        }
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);//支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置排版算法
        settings.setBuiltInZoomControls(true);//显示缩放按钮
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存设置
        //一下两个能够让网页适配在webview中,不是缩小
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // The strict greater-than means this setting is applied from API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http sub-resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);//支持JavaScript
        settings.setDomStorageEnabled(true);
        mWebView.requestFocusFromTouch();
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//滑动条风格
        mWebView.requestFocus();
        // Recorded before loading so that the next onResume sees this page as current.
        currentUrl = url;
        mWebView.loadUrl(url);
        // Sends later link taps to SearchWebViewClient, which opens them in this same WebView.
        mWebView.setWebViewClient(new SearchWebViewClient());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached for the fragment's lifetime, so inflating and the first page load
        // happen only once; the views are bound again each time the view is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_web_browser, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            loadPage("https://so.m.jd.com/ware/search.action?keyword=电动车&searchFrom=home&sf=11&as=1");
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }

        // A cached rootView can still be attached to the previous container, and returning a view
        // that has a parent makes the framework throw, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every view creation, because the field is bound again each time.
        mTitleView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound fields; mWebView stays null until onCreateView binds again.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Loads each link in the given view and returns true, so navigation never leaves this WebView.
     */
    class SearchWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);//在当前的webview中跳转到新的url
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to 0 when nothing is stored; only ids above 0 lead to a vehicle lookup.
        long vid = PrefUtils.getLong("vid", 0L);
        // Hidden unless a logged-in user's vehicle is found, so the default search page still
        // loads but is not shown.
        mWebView.setVisibility(View.INVISIBLE);
        boolean isLogin = PrefUtils.getBoolean("user_login");
        String url = "https://so.m.jd.com/ware/search.action?keyword=电动车&searchFrom=home&sf=11&as=1";
        if (isLogin && vid > 0) {
            FormVehicle vehicleformdb = FormVehicleDao.getInstance().findByVid(vid);
            // No local record gives an empty URL, which then passes through the final comparison
            // and load at the end.
            if (vehicleformdb == null) {
                url = "";
            } else {
                mWebView.setVisibility(View.VISIBLE);
                // Brand text is tested by substring in this fixed order, and the first match wins;
                // a brand that matches none keeps the default search URL but is shown.
                if (vehicleformdb.getBrand().contains("台铃")) {
                    url = "https://mall.jd.com/index-27369.html";
                } else if (vehicleformdb.getBrand().contains("雅迪")) {
                    url = "https://shop.m.jd.com/?shopId=1000160101";
                } else if (vehicleformdb.getBrand().contains("爱玛")) {
                    url = "https://mall.jd.com/index-102074.html";
                } else if (vehicleformdb.getBrand().contains("绿源")) {
                    url = "https://shop.m.jd.com/?shopId=70389";
                } else if (vehicleformdb.getBrand().contains("新日")) {
                    url = "https://xinri.jd.com/";
                } else if (vehicleformdb.getBrand().contains("立马")) {
                    url = "https://shop.m.jd.com/?shopId=65806";
                } else if (vehicleformdb.getBrand().contains("小刀")) {
                    url = "https://shop.m.jd.com/?shopId=1000016208";
                } else if (vehicleformdb.getBrand().contains("新蕾")) {
                    url = "http://www.xlddc.cn/product/index.aspx?TypeID=2";
                } else if (vehicleformdb.getBrand().contains("比德文")) {
                    url = "https://shop.m.jd.com/?shopId=1000100260/";
                } else if(vehicleformdb.getBrand().contains("小牛")){
                    url = "https://shop.m.jd.com/?shopId=178284/";
                }
                if (url.equals(currentUrl)) {
                    return;
                }
                mWebView.loadUrl(url);
                currentUrl = url;
            }
        }
        // Reached by the default and empty-URL cases; after a vehicle match currentUrl already
        // equals url, so this returns without a second load.
        if (url.equals(currentUrl)) {
            return;
        }
        mWebView.loadUrl(url);
        currentUrl = url;
    }
}

/*
 * Checks two screens that show web pages, under Robolectric. WebUrlActivity is opened by an intent
 * carrying url and title extras. FindFragment picks its page from the login flag, the vid
 * preference and the saved FormVehicle with that vid. Each case builds a new activity or fragment
 * after the preferences change, so what it loads reflects the preferences at that moment.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.ui.find.activity.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void aWebPageOpensWithTheSessionTokenAndBackLeavesIt() {
        // The token stored under authtoken must come back as the AUTHTOKEN header of the page
        // load, so the page request carries the session.
        PrefUtils.putString("authtoken", "token-1");
        // The elecvehicle.server system property gives the base URL, so the page is asked of the
        // same server the other calls reach.
        String url = System.getProperty("elecvehicle.server") + "article?id=help";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class)
                .putExtra("url", url).putExtra("title", "使用帮助");
        WebUrlActivity activity = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        assertEquals("使用帮助", ((TextView) activity.findViewById(R.id.title_content_text)).getText().toString());
        assertEquals(url, shadowOf(activity.mWebView).getLastLoadedUrl());
        assertEquals("token-1", shadowOf(activity.mWebView).getLastAdditionalHttpHeaders().get("AUTHTOKEN"));

        // A back key press on the freshly loaded page is expected to finish the activity rather
        // than stay on it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // The same intent without a title: the common title bar is then hidden altogether, not
        // left empty.
        intent.removeExtra("title");
        WebUrlActivity untitled = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        assertEquals(View.GONE, untitled.findViewById(R.id.view_commontitle).getVisibility());
    }

    private static FindFragment findTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment fragment = new FindFragment();
        // commitNow runs the transaction at once, so the fragment's views and its web view's load
        // exist by the time it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theFindTabShowsTheShopOfTheVehiclesBrand() {
        // No login flag or vid is set yet, so the fragment falls back to a search page and keeps
        // the web view invisible.
        FindFragment loggedOut = findTab();
        assertEquals("https://so.m.jd.com/ware/search.action?keyword=电动车&searchFrom=home&sf=11&as=1",
                shadowOf(loggedOut.mWebView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, loggedOut.mWebView.getVisibility());

        // A saved vehicle with vid 42 and a brand, plus the login flag and a vid preference
        // pointing at it, make the fragment load that brand's shop page and show the view.
        FormVehicle vehicle = new FormVehicle();
        vehicle.setVid(42);
        vehicle.setBrand("雅迪");
        vehicle.save();
        PrefUtils.putBoolean("user_login", true);
        PrefUtils.putLong("vid", 42L);
        FindFragment shop = findTab();
        assertEquals("https://shop.m.jd.com/?shopId=1000160101", shadowOf(shop.mWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, shop.mWebView.getVisibility());

        // Only the vid changes, and preferences persist within the method, so this case is still
        // logged in. No FormVehicle has vid 43, so an empty URL is loaded and the view stays
        // invisible.
        PrefUtils.putLong("vid", 43L);
        FindFragment unknown = findTab();
        assertEquals("", shadowOf(unknown.mWebView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, unknown.mWebView.getVisibility());
    }
}

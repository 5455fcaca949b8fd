/*
 * Lighter login and click helpers used by MineScreensTest. login stores the user's id, number and
 * password after a server login. freshAccount registers a number built from the clock and logs it
 * in. click and clickRow clear the click guards, act, and then run the main looper.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import app.util.PrefUtils;

import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import org.robolectric.shadows.ShadowLooper;

import standin.ServerSupport.Reply;
import standin.StandInServer;
import standin.TestIsolation;

/**
 * Logins for the mine screens' tests, and clicks through ButterKnife's debouncing listener.
 */
public final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Logs in as the app does and keeps the user's id and number where the screens read them. */
    public static long login(String mobile, String password) throws Exception {
        Reply<LoginAckBean> login = new Reply<>();
        YXProtocolAPI.login(mobile, password, login);
        // Unlike MineSupport.login, no result code is checked and no vehicles are loaded.
        long uid = login.await().getUid();
        PrefUtils.putLong("userid", uid);
        PrefUtils.putString("usermobile", mobile);
        PrefUtils.putString("password", password);
        return uid;
    }

    /** A new account of its own, logged in, so that the test changes no one else's data. */
    public static String freshAccount(String password) throws Exception {
        // The last four digits are System.nanoTime modulo 10000, zero-padded: a remainder of 42
        // gives the suffix 0042.
        String mobile = "1360000" + String.format("%04d", System.nanoTime() % 10000);
        Reply<BaseAckBean> sms = new Reply<>();
        YXProtocolAPI.sendSms(mobile, (byte) 1, sms);
        assertEquals(0, sms.await().getRc());
        Reply<BaseAckBean> reg = new Reply<>();
        YXProtocolAPI.userReg(mobile, password, StandInServer.smsCode(mobile), "", reg);
        assertEquals(0, reg.await().getRc());
        login(mobile, password);
        return mobile;
    }

    /**
     * A click that the screens take: they drop a click within 500 ms of the last on the same view
     * (ClickUtils keeps those times across tests, while the clock starts again with each test), and
     * ButterKnife's listeners take the next click only once the main looper has run.
     */
    public static void click(View view) {
        clearClicks();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A tap on a list's row, as click does it. */
    public static void clickRow(ListView list, int position) {
        clearClicks();
        // performItemClick goes through the list's item click listener rather than the row view's
        // own click.
        shadowOf(list).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    private static void clearClicks() {
        TestIsolation.clearClickGuards();
    }
}

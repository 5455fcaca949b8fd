/*
 * Helpers that log in the way the app's login does and drive views with synthetic touch events.
 * login writes the session preferences, then runs VehiclePresenter.loadVehicles with a
 * PersonInfoView whose only effect is to raise a flag on reloadVehicles, and waits on that flag.
 * newAccount first registers the number with the code StandInServer reports for it, then logs in.
 * tap and swipe call rearm first so that earlier clicks held by the guards do not swallow the
 * event. pick walks the date dialog's view tree for its wheels and its confirm text.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.ui.mine.presenter.VehiclePresenter;
import com.zenvotec.elecvehicle.ui.mine.view.PersonInfoView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.shadows.ShadowLooper;

import standin.ServerSupport;
import standin.ServerSupport.Reply;
import standin.StandInServer;
import standin.TestIsolation;

/**
 * Logs in as the app's login keeps it (preferences, then the vehicles through VehiclePresenter into the
 * local tables), and clicks, drags and picks dates as a finger would.
 */
final class MineSupport {

    /**
     * Asserts a zero result code before storing anything; returns the server's uid, which callers
     * pass on to vehicle calls.
     */
    static long login(String mobile, String password) throws Exception {
        ServerSupport.start();
        Reply<LoginAckBean> login = new Reply<>();
        YXProtocolAPI.login(mobile, password, login);
        assertEquals(0, login.await().getRc());
        PrefUtils.putBoolean("user_login", true);
        PrefUtils.putLong("userid", login.bean.getUid());
        PrefUtils.putString("usermobile", mobile);
        PrefUtils.putString("password", password);
        PrefUtils.putString("authtoken", login.bean.getAuthToken());
        AtomicBoolean loaded = new AtomicBoolean();
        // idleUntil watches the flag that only Vehicles.reloadVehicles sets, so the wait ends when
        // the presenter reports the vehicles reloaded.
        new VehiclePresenter(new Vehicles(loaded)).loadVehicles(login.bean.getUid());
        ServerSupport.idleUntil(loaded::get);
        return login.bean.getUid();
    }

    /** A number registered for this test alone, logged in. */
    static long newAccount(String mobile) throws Exception {
        ServerSupport.start();
        Reply<BaseAckBean> sms = new Reply<>();
        YXProtocolAPI.sendSms(mobile, (byte) 1, sms);
        assertEquals(0, sms.await().getRc());
        Reply<BaseAckBean> reg = new Reply<>();
        // Every account made here gets the same fixed password, and login is then called with it;
        // MyVehiclesTest relies on that password when it logs the owner back in.
        YXProtocolAPI.userReg(mobile, "secret1", StandInServer.smsCode(mobile), "", reg);
        assertEquals(0, reg.await().getRc());
        return login(mobile, "secret1");
    }

    static GetPersonInfoAckBean personInfo() throws Exception {
        Reply<GetPersonInfoAckBean> info = new Reply<>();
        // Asks for the person info of whatever userid the preferences hold, or 0 if none is
        // stored.
        YXProtocolAPI.getPersonInfo(PrefUtils.getLong("userid", 0L), info);
        return info.await();
    }

    /** Presses at the middle of the view, moves by dy in steps and lets go. */
    static void drag(View view, float dy) {
        // Four moves of a quarter dy each, 10 ms apart, then release at 50 ms: a dy of 100 moves
        // to 25, 50, 75 and 100 below the centre.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Clicks a view as a user would, well after any earlier click: the screens' double-click guards
     * (ClickUtils) and the bindings' debouncing hold the last click, so both are
     * cleared first.
     */
    static void tap(View view) throws Exception {
        rearm();
        view.performClick();
    }

    /** Slides a finger from near the view's right edge by dx and lets go; dx 0 is a tap. */
    static void swipe(View view, float dx) throws Exception {
        rearm();
        // Starts 10 px in from the right edge and moves half of dx, then all of it: a dx of -300
        // moves 150 and then 300 to the left, which opens a swiped row.
        float x = view.getWidth() - 10f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /**
     * Idles the main looper before clearing the guards, so work already posted runs before the
     * guards are reset.
     */
    private static void rearm() {
        ShadowLooper.idleMainLooper();
        TestIsolation.clearClickGuards();
    }

    /** Sets the wheels of the shown date picker (year, month, day...) and confirms. */
    static void pick(FragmentActivity activity, int... values) {
        // Idling first lets the date DialogFragment, tagged all, create its view before it is
        // searched.
        ShadowLooper.idleMainLooper();
        View root = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("all")).getView();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        collect(root, wheels, texts);
        // Values go to the wheels in the depth-first order collect finds them; more values than
        // wheels throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        // Every TextView reading 确定 is clicked, buttons included, since Button extends TextView.
        for (TextView text : texts) {
            if (text.getText().toString().equals("确定")) {
                text.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * NumberPicker is a ViewGroup, so it is matched first and its inner children are not walked;
     * TextViews, EditText and Button included, are matched before the ViewGroup case.
     */
    private static void collect(View view, List<NumberPicker> wheels, List<TextView> texts) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, texts);
            }
        }
    }

    /**
     * Only reloadVehicles does anything; every other callback is ignored, so errors or toasts
     * during the vehicle load go unreported.
     */
    private static class Vehicles implements PersonInfoView {
        final AtomicBoolean loaded;

        Vehicles(AtomicBoolean loaded) {
            this.loaded = loaded;
        }

        @Override
        public void reloadVehicles() {
            loaded.set(true);
        }

        @Override
        public void onPersonInfoLoaded(GetPersonInfoAckBean bean) {
        }

        @Override
        public void onAccountKicked(GetPersonInfoAckBean bean) {
        }

        @Override
        public void toast(String msg) {
        }

        @Override
        public void toast(int resId) {
        }

        @Override
        public void showNetError(String msg) {
        }

        @Override
        public void showLoadingDialog(String msg) {
        }

        @Override
        public void dismissLoadingDialog() {
        }
    }
}

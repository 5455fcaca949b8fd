/*
 * Exercises the vehicle list, the vehicle info screen and the share editor against the server for
 * vehicle 1006 with VIN LZVEV000000001006. own() makes an owner account, binds the vehicle, shares
 * it through ShareUserApi and logs the owner in so the local vehicle DAO holds the row.
 * freeTheVehicle() then logs the owner in again and deletes the vehicle so the next test can bind
 * it. Helpers read the server's view of the logged-in user through YXProtocolAPI, so each screen
 * action is checked both on screen and on the server.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.util.PrefUtils;

import com.yx.framework.common.BaseBean;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.data.ShareUserApi;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.ServerSupport.Reply;

/**
 * My vehicles and a vehicle's shared users, on vehicle 1006 owned by a new account for each test
 * and freed again after it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVehiclesTest {

    /**
     * Mobile of the account that owns vehicle 1006, read by freeTheVehicle(). A test that already
     * deleted the vehicle sets it back to null so no second delete is sent.
     */
    private String owner;

    /** A new account that owns vehicle 1006 and shares it with the given numbers. */
    private FormVehicle own(String mobile, String... shared) throws Exception {
        long uid = MineSupport.newAccount(mobile);
        owner = mobile;
        Reply<BaseAckBean> bound = new Reply<>();
        YXProtocolAPI.addVehicleForOwner(uid, "LZVEV000000001006", "通勤车", bound);
        assertEquals(0, bound.await().getRc());
        for (String user : shared) {
            AtomicReference<BaseBean> done = new AtomicReference<>();
            // Shares vehicle 1006 with the number under a name built from its last four digits;
            // for example 13590000023 gives 用户0023. Each share waits until the call emits before
            // the next one starts.
            ShareUserApi.getInstance().shareUser(0, 1006L, 1, 1, 1, "用户" + user.substring(7), user, "").subscribe(done::set);
            ServerSupport.idleUntil(() -> done.get() != null);
        }
        // The owner is logged in last, after the shares, and the first vehicle then stored in
        // FormVehicleDao is returned.
        MineSupport.login(mobile, "secret1");
        return FormVehicleDao.getInstance().findAll().get(0);
    }

    /**
     * A test may end logged in as another user, so the owner logs in again before deleting vehicle
     * 1006 with the account password. The wait keeps the next test from binding the vehicle too
     * early.
     */
    @After
    public void freeTheVehicle() throws Exception {
        if (owner != null) {
            long uid = MineSupport.login(owner, "secret1");
            Reply<BaseAckBean> freed = new Reply<>();
            YXProtocolAPI.delVehicle(uid, 1006L, (byte) 0, "secret1", freed);
            freed.await();
        }
    }

    /** The vehicles the logged-in user sees on the server. */
    private static List<VehicleForm> vehicles() throws Exception {
        // Asks the server for the vehicles of whichever user id the preferences hold at the time
        // of the call.
        Reply<GetVehicleAckBean> list = new Reply<>();
        YXProtocolAPI.getAppUserVehicles(PrefUtils.getLong("userid", 0L), list);
        return list.await().getVehicles();
    }

    /**
     * Returns the shared user with the given number on the first listed vehicle, or null when
     * there is none, which is how a deletion is checked.
     */
    private static UserInfo user(String mobile) throws Exception {
        for (UserInfo user : vehicles().get(0).getUserInfos()) {
            if (mobile.equals(user.getMobile())) {
                return user;
            }
        }
        return null;
    }

    /**
     * visible() gives the list a window so its rows are laid out; the wait ends once the single
     * row for vehicle 1006 exists.
     */
    private static VehicleChooseListActivity vehicleList() throws Exception {
        VehicleChooseListActivity list = Robolectric.buildActivity(VehicleChooseListActivity.class).setup().visible().get();
        ServerSupport.idleUntil(() -> list.mListView.getChildCount() == 1);
        return list;
    }

    /** Swipes the row open and confirms its action. */
    private static void swipeAndConfirm(View row, int action, String question) throws Exception {
        // A swipe of -300 opens the row's hidden actions before one is tapped.
        MineSupport.swipe(row, -300);
        MineSupport.tap(row.findViewById(action));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) confirm.findViewById(R.id.dialog_confirm_message)).getText().toString());
        MineSupport.tap(confirm.findViewById(R.id.dialog_confirm_ok));
    }

    /**
     * A swipe of 0 acts as a tap and opens VehicleInfoActivity with the vehicle serialised as car.
     * The owner's row offers deletion; after the confirm the list empties and the server lists
     * nothing. owner is cleared because the vehicle is already freed.
     */
    @Test
    public void aTapOnAVehicleOpensItAndASwipeDeletesIt() throws Exception {
        own("13590000021");
        VehicleChooseListActivity list = vehicleList();
        assertEquals("共1辆", list.mTvVehicleNum.getText().toString());
        View row = list.mListView.getChildAt(0);
        MineSupport.swipe(row, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(VehicleInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1006L, ((FormVehicle) opened.getSerializableExtra("car")).getVid());

        assertEquals("删除", ((TextView) row.findViewById(R.id.text_swipe)).getText().toString());
        swipeAndConfirm(row, R.id.ll, "是否删除该车辆?");
        ServerSupport.idleUntil(() -> list.mListView.getAdapter().getCount() == 0);
        assertEquals(0, vehicles().size());
        owner = null;
    }

    @Test
    public void leavingTheListWhileItLoadsEndsQuietly() throws Exception {
        MineSupport.login("13712345678", "123456");
        ActivityController<VehicleChooseListActivity> controller = Robolectric.buildActivity(VehicleChooseListActivity.class).create().start().resume();
        controller.pause().stop().destroy();
        // the list's reply comes after the screen has gone and is handled without it
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isDestroyed());
    }

    /**
     * Once an account exists for the shared number, the list row is labelled for unfollowing and
     * the info screen hides both the sharing and no-data layouts. Unfollowing empties the list and
     * the current user's server list. owner stays set, so the vehicle is still freed afterwards.
     */
    @Test
    public void aSharedVehicleShowsNoSharingAndIsUnfollowed() throws Exception {
        own("13590000022", "13590000023");
        MineSupport.newAccount("13590000023");
        VehicleChooseListActivity list = vehicleList();
        View row = list.mListView.getChildAt(0);
        MineSupport.swipe(row, 0);
        VehicleInfoActivity info = Robolectric.buildActivity(VehicleInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, info.mShareLayout.getVisibility());
        assertEquals(View.GONE, info.mNoDataLayout.getVisibility());

        assertEquals("不再关注", ((TextView) row.findViewById(R.id.text_swipe)).getText().toString());
        swipeAndConfirm(row, R.id.ll, "是否不再关注该车辆?");
        ServerSupport.idleUntil(() -> list.mListView.getAdapter().getCount() == 0);
        assertEquals(0, vehicles().size());
    }

    /**
     * Opens the info screen for a given vehicle, made visible so its list rows exist.
     */
    private static VehicleInfoActivity info(FormVehicle car) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleInfoActivity.class).putExtra("car", car);
        return Robolectric.buildActivity(VehicleInfoActivity.class, intent).setup().visible().get();
    }

    /**
     * The owner sees plate, VIN and the no-data layout, since no users are shared. An empty name
     * raises the prompt toast; a new name waits for the success toast and is then read back from
     * the server.
     */
    @Test
    public void theOwnerRenamesTheVehicle() throws Exception {
        VehicleInfoActivity info = info(own("13590000024"));
        assertEquals("粤B·E1006", info.tvLpn.getText().toString());
        assertEquals("LZVEV000000001006", info.tvVin.getText().toString());
        assertEquals(View.VISIBLE, info.mNoDataLayout.getVisibility());
        info.mTvVehName.setText("");
        MineSupport.tap(info.findViewById(R.id.btn_set_veh_name));
        assertEquals(info.getString(R.string.write_vehicle_name), ShadowToast.getTextOfLatestToast());

        info.mTvVehName.setText("上班车");
        MineSupport.tap(info.findViewById(R.id.btn_set_veh_name));
        ServerSupport.idleUntil(() -> info.getString(R.string.write_vehicle_name_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上班车", vehicles().get(0).getVehName());
    }

    /**
     * Depth-first search that returns the first view of the type, the view itself included, or
     * null. The let-back dialog's date field has no id, so it is found this way.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Blocking row 0 sets the shared user's state to 1 and turns the label into the let-back
     * action. Tapping it again shows the ShieldDialog under tag MyDialog. Typing a date and
     * pressing OK sends choice 1 with that date, so the state returns to 0 with 2030-12-31 as
     * expiry and the label reverts. Row 1 is then deleted without a confirm dialog, leaving one
     * row and no such user on the server.
     */
    @Test
    public void aSharedUserIsBlockedLetBackUntilADateAndDeleted() throws Exception {
        VehicleInfoActivity info = info(own("13590000025", "13590000026", "13590000027"));
        ListView users = info.mListView;
        assertEquals(2, users.getAdapter().getCount());
        MineSupport.swipe(users.getChildAt(0), -300);
        MineSupport.tap(users.getChildAt(0).findViewById(R.id.layout_hide));
        ServerSupport.idleUntil(() -> "车辆共享屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user("13590000026").getState());

        MineSupport.swipe(users.getChildAt(0), -300);
        TextView hide = users.getChildAt(0).findViewById(R.id.text_hide);
        assertEquals("开启", hide.getText().toString());
        MineSupport.tap(users.getChildAt(0).findViewById(R.id.layout_hide));
        ShadowLooper.idleMainLooper();
        AlertDialog until = (AlertDialog) ((DialogFragment) info.getSupportFragmentManager().findFragmentByTag("MyDialog")).getDialog();
        find(until.getWindow().getDecorView(), EditText.class).setText("2030-12-31");
        MineSupport.tap(until.getButton(AlertDialog.BUTTON_POSITIVE));
        ServerSupport.idleUntil(() -> "车辆共享开启成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("屏蔽", hide.getText().toString());
        assertEquals(0, user("13590000026").getState());
        assertEquals("2030-12-31", user("13590000026").getExpireDate());

        MineSupport.swipe(users.getChildAt(1), -300);
        MineSupport.tap(users.getChildAt(1).findViewById(R.id.layout_del));
        ServerSupport.idleUntil(() -> users.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, user("13590000027"));
    }

    /**
     * The let-back dialog is open when the screen is recreated. It is made again through the
     * no-argument constructor with no listener, so its onCreate dismisses it and no fragment
     * tagged MyDialog is left.
     */
    @Test
    public void theLetBackDialogClosesWhenTheScreenIsMadeAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleInfoActivity.class)
                .putExtra("car", own("13590000034", "13590000035"));
        ActivityController<VehicleInfoActivity> controller = Robolectric.buildActivity(VehicleInfoActivity.class, intent).setup().visible();
        ListView users = controller.get().mListView;
        MineSupport.swipe(users.getChildAt(0), -300);
        MineSupport.tap(users.getChildAt(0).findViewById(R.id.layout_hide));
        ServerSupport.idleUntil(() -> "车辆共享屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        MineSupport.swipe(users.getChildAt(0), -300);
        MineSupport.tap(users.getChildAt(0).findViewById(R.id.layout_hide));
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(null, controller.get().getSupportFragmentManager().findFragmentByTag("MyDialog"));
    }

    /**
     * Swiping row 0 by 0 opens the editor with TYPE 1, and the share button opens it with TYPE 0.
     * Each editor's result intent is fed to the info screen by hand with receiveResult, after
     * which the list must show the new name or the added row. After three more shares through the
     * API there are five, and a new info screen refuses a sixth with a toast and starts nothing.
     */
    @Test
    public void sharedUsersAreEditedAndAddedUpToFive() throws Exception {
        VehicleInfoActivity info = info(own("13590000028", "13590000029"));
        ListView users = info.mListView;
        MineSupport.swipe(users.getChildAt(0), 0);
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("TYPE", -1));
        VehicleShareActivity editing = Robolectric.buildActivity(VehicleShareActivity.class, edit).setup().get();
        editing.mNameEditView.setText("张三丰");
        MineSupport.tap(editing.findViewById(R.id.btn_submit));
        ServerSupport.idleUntil(editing::isFinishing);
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, shadowOf(editing).getResultIntent());
        ServerSupport.idleUntil(() -> "张三丰".equals(((TextView) users.getChildAt(0).findViewById(R.id.text_name)).getText().toString()));
        assertEquals("张三丰", user("13590000029").getName());

        MineSupport.tap(info.findViewById(R.id.btn_share));
        Intent add = shadowOf(info).getNextStartedActivity();
        assertEquals(0, add.getIntExtra("TYPE", -1));
        VehicleShareActivity adding = Robolectric.buildActivity(VehicleShareActivity.class, add).setup().get();
        adding.mNameEditView.setText("新用户");
        adding.mMobileEditView.setText("13590000030");
        MineSupport.tap(adding.findViewById(R.id.btn_submit));
        ServerSupport.idleUntil(adding::isFinishing);
        shadowOf(info).receiveResult(add, Activity.RESULT_OK, shadowOf(adding).getResultIntent());
        ServerSupport.idleUntil(() -> users.getChildCount() == 2);
        assertEquals("13590000030", ((TextView) users.getChildAt(1).findViewById(R.id.text_tel)).getText().toString());

        // three more make five: no sixth
        for (String mobile : new String[]{"13590000031", "13590000032", "13590000033"}) {
            AtomicReference<BaseBean> done = new AtomicReference<>();
            ShareUserApi.getInstance().shareUser(0, 1006L, 1, 1, 1, "", mobile, "").subscribe(done::set);
            ServerSupport.idleUntil(() -> done.get() != null);
        }
        // Logs the owner in again and opens a new info screen on the first stored vehicle, which
        // must now count five shared users.
        MineSupport.login(owner, "secret1");
        VehicleInfoActivity full = info(FormVehicleDao.getInstance().findAll().get(0));
        MineSupport.tap(full.findViewById(R.id.btn_share));
        assertEquals("车辆最多只能共享五个人", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(full).getNextStartedActivity());
    }
}

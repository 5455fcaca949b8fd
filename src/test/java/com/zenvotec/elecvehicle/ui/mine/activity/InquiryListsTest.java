/*
 * Drives the mine tab's inquiry screens against the local server: rule breaks and faults of the
 * current vehicle, and the information list of the city in prefs. setUp logs in, leaves vehicle
 * 1001 as the only local vehicle and makes it current, so the screens load its records on start.
 * Each inquiry test checks the first load, the detail opened by a row, the vehicle selector, pulls
 * in both directions and the month mode that is toggled by the title's right button and changed by
 * the picker. The replaced helper is the common waiting step: it runs one action and waits until
 * the live list holds new objects with exactly the expected ids.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static com.zenvotec.elecvehicle.ui.mine.activity.MineTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.PrefUtils;
import app.util.TimeUtils;

import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryForm;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;

/**
 * The inquiry lists of the mine tab: rule breaks and faults of the chosen vehicle, by page or by
 * month, and the city's information; each row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class InquiryListsTest {

    @Before
    public void setUp() throws Exception {
        MineTestSupport.login("13800000000", "<VIRTUAL_ACCOUNT_PASSWORD>");
        // Removing all saved vehicles leaves only those the test adds, which decides whether the
        // vehicle selector is shown.
        FormVehicleDao.getInstance().deleteAll();
        vehicle(1001L, "LZVEV000000001001", "体验电动车");
        // vid in prefs marks which saved vehicle the screens query first.
        PrefUtils.putLong("vid", 1001L);
    }

    private static void vehicle(long vid, String vin, String name) {
        FormVehicle v = new FormVehicle();
        v.setVid(vid);
        v.setVin(vin);
        v.setVehName(name);
        FormVehicleDao.getInstance().saveVehicle(v);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T> List<String> ids(List<T> rows, Function<T, String> id) {
        // Sorting makes the comparison ignore the order in which the screen lists its rows.
        return rows.stream().map(id).sorted().collect(Collectors.toList());
    }

    /** Does the action, then waits until the screen's rows are new ones with these ids. */
    private static <T> void replaced(List<T> rows, Function<T, String> id, List<String> expected, Runnable action)
            throws InterruptedException {
        // A copy is needed because rows is the screen's own list, which the action changes in
        // place.
        List<T> before = new ArrayList<>(rows);
        action.run();
        // Matching ids alone could pass before any reload has finished, so none of the old objects
        // may remain either.
        ServerSupport.idleUntil(() -> ids(rows, id).equals(expected) && rows.stream().noneMatch(before::contains));
    }

    /** The ids of the listed records of a month, as the month mode must show them. */
    private static <T> List<String> ofMonth(List<T> all, Function<T, String> time, Function<T, String> id, String month) {
        // A record belongs to the month when its time text starts with the "yyyy-MM" month, so the
        // expected ids are worked out from the full list that was loaded first.
        return ids(all.stream().filter(r -> time.apply(r).startsWith(month)).collect(Collectors.toList()), id);
    }

    /**
     * The month that the picker gives for the one before this: the picker starts at this year, so
     * January keeps January.
     */
    private static String lastMonth() {
        LocalDate now = LocalDate.now();
        // LocalDate prints as yyyy-MM-dd, and the first seven characters keep the year and month.
        return (now.getMonthValue() == 1 ? now : now.minusMonths(1)).toString().substring(0, 7);
    }

    private static void pickMonth(Activity screen, String month) {
        // Tapping the title opens the month picker; year and month are parsed from the "yyyy-MM"
        // text at positions 0-4 and 5 onward.
        click(screen.findViewById(R.id.line_title));
        MineSupport.pick((FragmentActivity) screen, Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)));
    }

    private static void chooseSecondVehicle(Activity screen) {
        click(screen.findViewById(R.id.ll_select_lpn));
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vehicle_select_list);
        // Item 1 is the second saved vehicle in the dialog's list.
        shadowOf(choices).performItemClick(1);
    }

    @Test
    public void ruleBreaksOfTheChosenVehicleOpenTheirDetail() throws Exception {
        // With a second saved vehicle the screen shows its selector; with only one it is hidden,
        // as the next test checks.
        vehicle(1003L, "LZVEV000000001003", "小王的车");
        BreakRulesInquiryActivity screen = Robolectric.buildActivity(BreakRulesInquiryActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list_userfeedbackreply);
        // The current vehicle has two rule breaks on the server, so two rows mark the end of the
        // first load.
        ServerSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("体验电动车", text(screen, R.id.tv_lpn));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_select_lpn).getVisibility());
        // the map search service is out of reach here: each row gets the fallback address
        ServerSupport.idleUntil(() -> "未获取到地址信息".equals(text(list.getAdapter().getView(1, null, list), R.id.tv_addr)));
        assertEquals("逆行", text(list.getAdapter().getView(0, null, list), R.id.tv_faultType));

        MineTestSupport.clickRow(list, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BreakRulesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 carries break B2, and its detail gets the address that is shown in the row.
        assertEquals("B2", ((BreakRuleForm) detail.getSerializableExtra("VIOLATION_DETIAL")).getBreakId());
        assertEquals("未获取到地址信息", detail.getStringExtra("VIOLATION_ADDRESS"));

        // Choosing the other vehicle has to reload the list with that vehicle's only break, B3.
        replaced(screen.breakRules, BreakRuleForm::getBreakId, List.of("B3"), () -> chooseSecondVehicle(screen));
        assertEquals("小王的车", text(screen, R.id.tv_lpn));
    }

    @Test
    public void ruleBreaksPullForNewerOnlyAndShowAMonth() throws Exception {
        BreakRulesInquiryActivity screen = Robolectric.buildActivity(BreakRulesInquiryActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_select_lpn).getVisibility());
        ServerSupport.idleUntil(() -> screen.breakRules.size() == 2);
        List<BreakRuleForm> all = new ArrayList<>(screen.breakRules);

        // pulled down: only what is newer than the newest row, here nothing, so no row comes twice
        MineSupport.drag(screen.mRefreshLayout, 400);
        // prepend is set while a pull-down is running and cleared when it ends, which is what the
        // next wait relies on.
        assertTrue(screen.prepend);
        ServerSupport.idleUntil(() -> !screen.prepend);
        // The list is unchanged in content and order, so nothing was added twice.
        assertEquals(all, screen.breakRules);
        // pulled up: the server said there is no more, so no next page is asked for
        MineSupport.drag(screen.mRefreshLayout, -400);
        // pageIndex stays 0 because no further page was requested.
        assertEquals(0, screen.pageIndex);

        Function<BreakRuleForm, String> id = BreakRuleForm::getBreakId;
        String month = TimeUtils.getCurrentMonth();
        // The right title button switches to the current month, so the list should hold only that
        // month's records.
        replaced(screen.breakRules, id, ofMonth(all, BreakRuleForm::getTime, id, month),
                () -> click(screen.findViewById(R.id.button_right)));
        assertEquals(month, text(screen, R.id.title_content_text));
        String last = lastMonth();
        // The picker replaces the shown month with the one before, or with the same month in
        // January.
        replaced(screen.breakRules, id, ofMonth(all, BreakRuleForm::getTime, id, last), () -> pickMonth(screen, last));
        assertEquals(last, text(screen, R.id.title_content_text));
        // A second press on the right button leaves month mode and brings back both records and
        // the plain title.
        replaced(screen.breakRules, id, List.of("B1", "B2"), () -> click(screen.findViewById(R.id.button_right)));
        assertEquals("违章查询", text(screen, R.id.title_content_text));
    }

    @Test
    public void faultsOfTheChosenVehicleOpenTheirDetail() throws Exception {
        vehicle(1003L, "LZVEV000000001003", "小王的车");
        FaultInquiryActivity screen = Robolectric.buildActivity(FaultInquiryActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list_userfeedbackreply);
        // The current vehicle has two faults on the server, so two rows mark the end of the first
        // load.
        ServerSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("控制器故障", text(row, R.id.tv_faultType));
        assertEquals("故障描述：控制器过流保护", text(row, R.id.tv_desc));

        MineTestSupport.clickRow(list, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FaultDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The fault detail gets only the fault id, F2 for row 0, and does not get the whole
        // record.
        assertEquals("F2", detail.getStringExtra("FAULT_INQUIRY_ID"));

        // the query follows the choice: 1003 is not this account's, and the server says so
        chooseSecondVehicle(screen);
        assertEquals("小王的车", text(screen, R.id.tv_lpn));
        // The error toast from the server shows that the query was sent for the newly chosen
        // vehicle.
        ServerSupport.idleUntil(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void faultsPullForNewerOnlyAndShowAMonth() throws Exception {
        FaultInquiryActivity screen = Robolectric.buildActivity(FaultInquiryActivity.class).setup().get();
        ServerSupport.idleUntil(() -> screen.faultList.size() == 2);
        List<FaultInquiryForm> all = new ArrayList<>(screen.faultList);

        MineSupport.drag(screen.mRefreshLayout, 400);
        // pullRefresh plays the role that prepend plays on the rule-break screen.
        assertTrue(screen.pullRefresh);
        ServerSupport.idleUntil(() -> !screen.pullRefresh);
        assertEquals(all, screen.faultList);
        MineSupport.drag(screen.mRefreshLayout, -400);
        // With no further pages, the pull-up leaves pageIndex at 0.
        assertEquals(0, screen.pageIndex);

        Function<FaultInquiryForm, String> id = FaultInquiryForm::getFaultId;
        String month = TimeUtils.getCurrentMonth();
        // Month mode for faults works the same way, filtering by each fault's time text.
        replaced(screen.faultList, id, ofMonth(all, FaultInquiryForm::getTime, id, month),
                () -> click(screen.findViewById(R.id.button_right)));
        assertEquals(month, text(screen, R.id.title_content_text));
        String last = lastMonth();
        replaced(screen.faultList, id, ofMonth(all, FaultInquiryForm::getTime, id, last), () -> pickMonth(screen, last));
        assertEquals(last, text(screen, R.id.title_content_text));
        // Leaving month mode restores F1 and F2 and the plain title.
        replaced(screen.faultList, id, List.of("F1", "F2"), () -> click(screen.findViewById(R.id.button_right)));
        assertEquals("故障查询", text(screen, R.id.title_content_text));
    }

    @Test
    public void informationOfTheCityOpensItsDetailAndPullsForNewerOnly() throws Exception {
        // The city name in prefs chooses which city's information the screen asks for.
        PrefUtils.putString("cityname", "深圳市");
        InfoMessageActivity screen = Robolectric.buildActivity(InfoMessageActivity.class).setup().get();
        ListView list = screen.mListView;
        ServerSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("电动自行车登记上牌通知", text(list.getAdapter().getView(0, null, list), R.id.tv_title));
        // The empty-list notice stays hidden once rows have arrived.
        assertEquals(View.GONE, screen.mNoMessageRlyt.getVisibility());

        MineTestSupport.clickRow(list, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InfoMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's title and body go to the detail screen as two string extras.
        assertEquals("夏季骑行安全提示", detail.getStringExtra("KEY_MESSAGE_TYPE"));
        assertEquals("高温天气请勿长时间暴晒车辆电池。", detail.getStringExtra("KEY_MESSAGE_DETAIL"));

        // pulled down: what is newer than the first row, here nothing; pulled up: no more pages
        MineSupport.drag(screen.mRefreshLayout, 400);
        // loadingMore is set during the pull-down, and the list sliding back to translation 0
        // marks its end.
        assertTrue(screen.loadingMore);
        ServerSupport.idleUntil(() -> list.getTranslationY() == 0);
        // Nothing newer came, so the list still holds the same two items.
        assertEquals(2, screen.informations.size());
        MineSupport.drag(screen.mRefreshLayout, -400);
        assertEquals(0, screen.pageOffset);

        // The left title button closes the screen.
        click(screen.findViewById(R.id.button_left));
        assertTrue(screen.isFinishing());
    }
}

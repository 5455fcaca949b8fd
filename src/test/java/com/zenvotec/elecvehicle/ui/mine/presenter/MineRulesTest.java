/*
 * Drives the mine presenters against the StandInServer and records, in one shared list, what each
 * tells its screen. await waits until enough entries have arrived, then hands them over and
 * empties the list. The break-rule and fault cases use two records and a page size of one, so page
 * 0 holds the newer record and page 1 the older. The information case checks that a pull-down puts
 * newer items at the head of the caller's list. The Bluetooth case checks scan throttling from the
 * times kept in the ble_scan_time preference.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;

import app.util.PrefUtils;
import app.util.TimeUtils;

import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.zenvotec.commonvehicle.responsebean.GetInformationByCityAckBean;
import com.zenvotec.commonvehicle.responsebean.Information;
import com.zenvotec.elecvehicle.ui.mine.activity.MineTestSupport;
import com.zenvotec.elecvehicle.ui.mine.view.BluetoothListView;
import com.zenvotec.elecvehicle.ui.mine.view.BreakRuleView;
import com.zenvotec.elecvehicle.ui.mine.view.FaultInquiryView;
import com.zenvotec.elecvehicle.ui.mine.view.InfoMessageView;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryForm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServerSupport;

/**
 * The rules under the mine lists: pages with hasMore, pull-down refreshes that leave hasMore alone
 * and put newer items at the head, and how often the Bluetooth list may scan.
 */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    /** What a presenter told its screen, in order. */
    private final List<Object> told = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Returns the application context, which these cases do not need.
        ServerSupport.start();
    }

    /** The screen side every presenter may use: loading dialog, toasts. */
    private abstract class Screen implements com.yx.framework.common.BaseView {
        @Override
        public void toast(String msg) {
            told.add("toast " + msg);
        }

        /**
         * Resource toasts and the loading dialog record nothing, so await counts only text toasts,
         * network errors and list events.
         */
        @Override
        public void toast(int resId) {
        }

        @Override
        public void showNetError(String msg) {
            told.add("net " + msg);
        }

        @Override
        public void showLoadingDialog(String msg) {
        }

        @Override
        public void dismissLoadingDialog() {
        }
    }

    /**
     * One screen for both list presenters. The replace calls record nothing, so only shown rows,
     * hasMore and refresh ends are counted.
     */
    private class RuleScreen extends Screen implements BreakRuleView, FaultInquiryView {
        @Override
        public void showBreakRules(ArrayList<BreakRuleForm> rules) {
            // Each rule is recorded by its id, in the order the presenter passes them on.
            rules.forEach(r -> told.add(r.getBreakId()));
        }

        @Override
        public void replaceBreakRules(ArrayList<BreakRuleForm> rules) {
        }

        @Override
        public void showFaultList(ArrayList<FaultInquiryForm> list) {
            list.forEach(f -> told.add(f.getFaultId()));
        }

        @Override
        public void replaceFaultList(ArrayList<FaultInquiryForm> list) {
        }

        @Override
        public void setHasMore(boolean hasMore) {
            told.add("hasMore " + hasMore);
        }

        @Override
        public void finishRefreshDelayed() {
            told.add("finish");
        }
    }

    /** Waits until the presenter has told count things, and hands them over. */
    private List<Object> await(int count) throws InterruptedException {
        // Only the count is awaited: entries that arrive after it is reached stay in told and show
        // up in the next await.
        ServerSupport.idleUntil(() -> told.size() >= count);
        // A copy is taken before clearing, since told is reused for the next step.
        List<Object> got = new ArrayList<>(told);
        told.clear();
        return got;
    }

    @Test
    public void ruleBreaksComePageByPage() throws Exception {
        BreakRulePresenter presenter = new BreakRulePresenter(new RuleScreen());
        String vin = "LZVEV000000001001";
        String now = TimeUtils.getCurrentTime();
        // Page 0 of size 1 over two records: hasMore is told before the rows, and the newer B2 is
        // the only row.
        presenter.loadRules(vin, "", now, 0, 1, true, false);
        assertEquals(List.of("hasMore true", "B2"), await(2));
        // Page 1 holds the last record, B1, so hasMore turns false.
        presenter.loadRules(vin, "", now, 1, 1, false, false);
        assertEquals(List.of("hasMore false", "B1"), await(2));
        // a pull-down refresh for newer records leaves hasMore as it was
        presenter.loadRules(vin, "", now, 0, 1, false, true);
        // Only one entry arrives: the refresh makes no setHasMore call.
        assertEquals(List.of("B2"), await(1));
    }

    @Test
    public void faultsComePageByPage() throws Exception {
        // Faults are read for vehicle 1001 of a logged-in account, while break rules above go by
        // VIN with no login.
        MineTestSupport.login("13800000000", "<VIRTUAL_ACCOUNT_PASSWORD>");
        FaultInquiryPresenter presenter = new FaultInquiryPresenter(new RuleScreen());
        String now = TimeUtils.getCurrentTime();
        // Same paging as for break rules: F2 is the newer of the two faults.
        presenter.getFaultList(1001L, "", now, 0, 1, true, false);
        assertEquals(List.of("hasMore true", "F2"), await(2));
        presenter.getFaultList(1001L, "", now, 1, 1, false, false);
        assertEquals(List.of("hasMore false", "F1"), await(2));
        presenter.getFaultList(1001L, "", now, 0, 1, false, true);
        assertEquals(List.of("F2"), await(1));
    }

    @Test
    public void informationOfTheCityPagesAndPutsNewerAtTheHead() throws Exception {
        // The presenter fills this list itself; the screen only records hasMore.
        List<Information> list = new ArrayList<>();
        InformationPresenter presenter = new InformationPresenter(new InfoScreen());
        String now = TimeUtils.getCurrentTime();
        // The first query asks for page 1 of size 1, and it gets one item with no further pages.
        presenter.queryInformation(list, false, true, "深圳市", null, now, 1, 1);
        assertEquals(List.of("hasMore false"), await(1));
        assertEquals("夏季骑行安全提示", list.get(0).getTitle());
        // a pull-down asks for what is newer than the newest listed, as InfoMessageActivity does
        String after = TimeUtils.addMillis(TimeUtils.parseTime(list.get(0).getTimestamp()), 1000L);
        presenter.queryInformation(list, true, false, "深圳市", after, now, 0, 50);
        // The screen records one entry per load; only the list contents are checked after it.
        await(1);
        // The newer item is inserted at index 0, and the earlier one moves to index 1.
        assertEquals(2, list.size());
        assertEquals("电动自行车登记上牌通知", list.get(0).getTitle());
    }

    private class InfoScreen extends Screen implements InfoMessageView {
        @Override
        public void onInformationLoaded(GetInformationByCityAckBean bean, List<Information> items) {
            told.add("hasMore " + bean.isHasMore());
        }

        @Override
        public void finishRefresh() {
        }
    }

    @Test
    public void fiveScansWithin30SecondsMakeTheListWait() {
        // The first constructor argument is null; this case only uses processScanResult and the
        // preference.
        BluetoothScanPresenter presenter = new BluetoothScanPresenter(null, new ScanScreen());
        long now = System.currentTimeMillis();
        // Five earlier scan times, oldest first, from 50 s down to 5 s ago, joined by commas.
        PrefUtils.putString("ble_scan_time", TimeUtils.formatTime(now - 50000) + "," + TimeUtils.formatTime(now - 20000) + ","
                + TimeUtils.formatTime(now - 15000) + "," + TimeUtils.formatTime(now - 10000) + "," + TimeUtils.formatTime(now - 5000));
        // the oldest of five drops out: the last five span 20 s
        presenter.processScanResult();
        // Exactly one thing is told, the countdown, with no restart or retry.
        assertEquals(1, told.size());
        long waited = (Long) told.get(0);
        // The margin of 1 s on each side allows for the time between taking now and the presenter
        // reading the clock.
        assertTrue(waited >= 19000 && waited <= 21000);
        // After the new scan is added, the stored list is still cut to five entries.
        assertEquals(5, PrefUtils.getString("ble_scan_time").split(",").length);

        // Here the oldest drops and the last five run from 45 s ago to now, more than 30 s, so the
        // scan restarts at once with no countdown.
        PrefUtils.putString("ble_scan_time", TimeUtils.formatTime(now - 60000) + "," + TimeUtils.formatTime(now - 45000) + ","
                + TimeUtils.formatTime(now - 30000) + "," + TimeUtils.formatTime(now - 20000) + "," + TimeUtils.formatTime(now - 10000));
        told.clear();
        presenter.processScanResult();
        assertEquals(List.of("restart"), told);
    }

    /**
     * Records restarts, retries and countdowns; found devices are ignored.
     */
    private class ScanScreen extends Screen implements BluetoothListView {
        @Override
        public void onDeviceFound(BluetoothDevice device, int rssi) {
        }

        @Override
        public void onScanRestart() {
            told.add("restart");
        }

        @Override
        public void onScanRetry() {
            told.add("retry");
        }

        @Override
        public void onReloadCountdown(long interval) {
            // The interval is stored boxed as a Long, which the test casts back.
            told.add(interval);
        }
    }
}

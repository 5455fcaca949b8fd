/*
 * Robolectric tests for the app.util helpers: PrefUtils storage, TimeUtils parsing and arithmetic,
 * CoordConverter's datum shift, NumberUtils, ClickUtils' double-click guard and CountdownTimer.
 * Each test drives one helper through its static calls and checks worked values. The click and
 * timer tests move Robolectric's clock instead of waiting in real time.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;


import app.map.GeoPoint;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void prefsAreOneFileReadBackUnderTheSameKey() {
        Context context = RuntimeEnvironment.getApplication();
        // init binds PrefUtils to the file named PrefsSys. Reading that file directly further down
        // shows that save writes to it too.
        PrefUtils.init(context, "PrefsSys");
        PrefUtils.put("userid", 42L);
        PrefUtils.put("vehicle_lat", 31230456);
        PrefUtils.save("bt_addr", "AA:BB");
        PrefUtils.putBoolean("user_login", true);
        assertEquals(42L, PrefUtils.getLong("userid", 0L));
        assertEquals(31230456, PrefUtils.getInt("vehicle_lat", 0));
        assertEquals("AA:BB", context.getSharedPreferences("PrefsSys", Context.MODE_PRIVATE).getString("bt_addr", null));
        assertTrue(PrefUtils.getBoolean("user_login"));
        PrefUtils.remove("bt_addr");
        // A removed key reads back as an empty string, and a boolean that was never written reads
        // as false.
        assertEquals("", PrefUtils.getString("bt_addr"));
        assertFalse(PrefUtils.getBoolean("virtual_tours"));
    }

    @Test
    public void timesParseFormatAndCompare() {
        long t = TimeUtils.parseTime("2026-12-15 10:20:30");
        assertEquals("2026-12-15 10:20:30", TimeUtils.formatTime(t));
        assertEquals("2026-12-15 10:20:31", TimeUtils.addMillis("2026-12-15 10:20:30", 1000L));
        // Given two strings, parseTime returns the gap between them in milliseconds: 10:20:45
        // minus 10:20:30 is 15 s, which is 15000.
        assertEquals(15000L, TimeUtils.parseTime("2026-12-15 10:20:30", "2026-12-15 10:20:45"));
        assertEquals(t, TimeUtils.parseTime("2026-12-15 10:20:30", TimeUtils.getDateTimeFormat()));
        assertEquals("2026-12", TimeUtils.formatMonth(TimeUtils.parseMonth("2026-12")));
        // Adding days rolls over both month and year: 28 December plus 6 days is 3 January.
        assertEquals("2027-01-03", TimeUtils.addDays("2026-12-28", 6));
        assertTrue(TimeUtils.isBefore("2026-12-15 10:20:30", "2026-12-15 10:20:31"));
        // With a limit of 1, a gap of exactly 24 hours is not over, and one second more is.
        assertFalse(TimeUtils.isIntervalOver("2026-12-15 00:00:00", "2026-12-16 00:00:00", 1));
        assertTrue(TimeUtils.isIntervalOver("2026-12-15 00:00:00", "2026-12-16 00:00:01", 1));
        // The weekday comes back as its Chinese name, here Tuesday.
        assertEquals("星期二", TimeUtils.getWeekDay("2026-12-15 10:20:30"));
        // 3909 s is 1 h 5 min 9 s. Hours are not padded, while minutes and seconds are padded to
        // two digits.
        assertEquals(Arrays.asList("1", "05", "09"), TimeUtils.splitDuration(3909));
        // Text that does not parse gives 0 instead of throwing.
        assertEquals(0L, TimeUtils.parseTime("not a time"));
        assertEquals(TimeUtils.getToday() + " 00:00:00", TimeUtils.getStartTime());
    }

    @Test
    public void coordinatesMoveToTheMapDatumInsideChinaOnly() {
        // A point inside China moves by about 0.0014 in latitude and 0.0062 in longitude. A point
        // outside China comes back unchanged, checked with zero tolerance.
        GeoPoint p = CoordConverter.convert(39.9042, 116.4074);
        assertEquals(39.9056, p.getLat(), 0.0005);
        assertEquals(116.4136, p.getLon(), 0.0005);
        GeoPoint outside = CoordConverter.convert(48.8566, 2.3522);
        assertEquals(48.8566, outside.getLat(), 0);
        assertEquals(2.3522, outside.getLon(), 0);
    }

    @Test
    public void numberHelpersUnderTheNamesCallersUse() {
        ArrayList<String> times = NumberUtils.splitToList("a,b,c", ',');
        assertEquals(Arrays.asList("a", "b", "c"), times);
        assertEquals("a,b,c", NumberUtils.joinList(times, ","));
        // An empty string gives an empty list, not a list holding one empty item.
        assertTrue(NumberUtils.splitToList("", ',').isEmpty());
        assertEquals(0.0, NumberUtils.parseDoubleOr("", 0.0), 0);
        assertEquals(1.5, NumberUtils.parseDoubleOr("1.5", 0.0), 0);
        // 2/3 at scale 2 gives 0.67, so the result is rounded rather than cut to 0.66.
        assertEquals(0.67, NumberUtils.divideScaled(2, 3, 2), 0);
    }

    @Test
    public void secondClickOnTheSameViewWithinHalfASecondIsIgnored() {
        // Each id keeps its own last-click time. Id 1 is fast on its second call and id 2 is not.
        // After 600 ms, past the half-second window, id 1 passes again.
        assertFalse(ClickUtils.isFastClick(1));
        assertTrue(ClickUtils.isFastClick(1));
        assertFalse(ClickUtils.isFastClick(2));
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertFalse(ClickUtils.isFastClick(1));
    }

    @Test
    public void timerRepeatsEveryPeriodUntilStopped() {
        AtomicInteger ticks = new AtomicInteger();
        CountdownTimer timer = new CountdownTimer(t -> ticks.incrementAndGet());
        timer.start(1000);
        // Ticks land at 1000, 2000 and 3000 ms, so the first tick comes a full period after start,
        // not at once.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(3, ticks.get());
        timer.stop();
        // Idling further after stop adds no ticks, so stop also removes the pending repeat.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(3, ticks.get());
        assertFalse(timer.isRunning());
    }
}

/*
 * Sets the default time zone and starts the server once, before any test, through a JUnit
 * RunListener that surefire calls.
 */
package standin;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in server before the first test (surefire's listener), so that the application
 * that Robolectric creates for every test already reaches it through elecvehicle.server.
 */
public class ServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        // The data's "today" holds entries up to 09:30. The run takes a zone where it is afternoon
        // now, so that they have happened at whatever hour the tests run.
        int hour = LocalTime.now(ZoneOffset.UTC).getHour();
        // The offset is 15 minus the UTC hour, clamped to -12..14, which puts local time at 15:00:
        // at 20 UTC it is UTC-5. At 0 UTC the clamp gives 14:00.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.max(-12, Math.min(14, 15 - hour)))));
        StandInServer.start();
    }
}

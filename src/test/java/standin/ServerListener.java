package standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in server before the first test (surefire's listener), so that the application
 * that Robolectric creates for every test already reaches it through elecvehicle.server.
 */
public class ServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        StandInServer.start();
    }
}

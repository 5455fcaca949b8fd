package standin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Waits for replies that the SDK delivers on the main looper.
 */
public final class ServerSupport {

    /**
     * The stand-in server runs already (ServerListener), and CrmApplication, the manifest's
     * application, has started the SDK and the preferences: this only hands on the context.
     */
    public static Context start() throws Exception {
        StandInServer.start();
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds or 10 s pass. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("no reply within 10 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A callback of either SDK that keeps what it got. */
    public static class Reply<T> implements com.zenvotec.enterprisevehicle.api.YXProtocolCallback<T>,
            com.zenvotec.commonvehicle.api.YXProtocolCallback<T> {
        public volatile T bean;
        public volatile Throwable error;

        @Override
        public void onResponse(T bean) {
            this.bean = bean;
        }

        @Override
        public void onFailure(Throwable t) {
            this.error = t;
        }

        public T await() throws InterruptedException {
            idleUntil(() -> bean != null || error != null);
            if (error != null) {
                throw new AssertionError(error);
            }
            return bean;
        }

        public Throwable awaitFailure() throws InterruptedException {
            idleUntil(() -> bean != null || error != null);
            assertNotNull("expected a failure, got " + bean, error);
            return error;
        }
    }
}

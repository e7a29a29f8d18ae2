package com.dradato.android.polydataclient.library;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.dradato.android.core.resources.R;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Test helpers: the stub server on the port the settings name, and waiting for background work.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static StubServer startServer() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.poly_service_url);
        return StubServer.start(Uri.parse(url).getPort());
    }

    /**
     * Runs the main looper until the condition holds (background threads post their results there).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }
}

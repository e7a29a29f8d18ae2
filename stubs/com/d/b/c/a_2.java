// Plain stand-in for the RevMob ads SDK (an ad service that can't be had here): a fullscreen ad
// with nothing to show. Lets RevMobSource run.
package com.d.b.c;

import android.os.Handler;
import android.os.Looper;

import com.d.c_2;

public class a_2 {

    private boolean showWhenLoaded;

    /**
     * Loads on the main thread after the creating call has returned: listener.c(), then
     * listener.d() if a(true) was set by then.
     */
    public a_2(final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.c();
                if (showWhenLoaded) {
                    listener.d();
                }
            }
        });
    }

    /**
     * Show when loaded.
     */
    public void a(boolean showWhenLoaded) {
        this.showWhenLoaded = showWhenLoaded;
    }
}

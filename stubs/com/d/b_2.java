// Plain stand-in for the RevMob ads SDK (an ad service that can't be had here): the session.
// Lets RevMobSource run: the session starts, a blank ad view loads, a fullscreen loads. Nothing
// is fetched. Every callback is posted to the main thread, so it comes after the call that asked
// for it has returned.
package com.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class b_2 {

    /**
     * Starts a session; listener.a() follows.
     */
    public static b_2 a(Activity activity, final c_2 listener, String mediaId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.a();
            }
        });
        return new b_2();
    }

    /**
     * A fullscreen ad that loads (listener.c()) and, if asked to show when loaded, is displayed
     * (listener.d()).
     */
    public com.d.b.c.a_2 a(Activity activity, c_2 listener) {
        return new com.d.b.c.a_2(listener);
    }

    /**
     * A blank native ad view that loads (listener.c()).
     */
    public com.d.b.b.a_2 b(Activity activity, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.c();
            }
        });
        return new com.d.b.b.a_2(activity);
    }
}

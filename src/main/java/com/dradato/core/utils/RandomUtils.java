package com.dradato.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Random;

/**
 * Small shared helpers.
 */
public class RandomUtils {

    public static final Random random = new Random();

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Text after the last dot of url, without the dot. For a URL with no dot after its host the
     * result still contains a slash, e.g. "com/image" for "http://host.com/image".
     */
    public static String getExtension(String url) {
        return url.substring(url.lastIndexOf('.') + 1);
    }
}

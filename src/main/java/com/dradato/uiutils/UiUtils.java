package com.dradato.uiutils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.webkit.WebView;

/**
 * Static progress-dialog helper. It allows at most one requested dialog at a time, and that dialog
 * is created and cancelled on the UI thread of the stored activity.
 */
public class UiUtils {

    /**
     * Assigned only inside Runnables posted to the UI thread. It stays null until a posted
     * showProgress task has actually run.
     */
    static ProgressDialog progressDialog = null;
    /**
     * Set to true on the caller's thread before the dialog exists, so it means "show requested"
     * rather than "dialog visible".
     */
    static boolean progressShowing = false;
    /**
     * The activity from the most recent accepted showProgress call; dismissProgress posts its task
     * to this activity.
     */
    public static Activity activity;

    /**
     * Acts if a show was requested, also before its dialog is created: the request is cleared at
     * once, so a posted showProgress task that has not run yet creates no dialog.
     */
    public static synchronized void dismissProgress() {
        if (progressShowing) {
            progressShowing = false;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (UiUtils.class) {
                        // Checked on the UI thread because a dismiss task posted earlier may
                        // already have cancelled and cleared the dialog.
                        if (progressDialog != null) {
                            try {
                                // cancel can throw if the activity's window is already gone. The
                                // field is reset either way.
                                progressDialog.cancel();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            progressDialog = null;
                        }
                    }
                }
            });
        }
    }

    public static synchronized void showProgress(final Activity activity, final String message) {
        // A call made while a dialog is requested or showing is ignored, including its message.
        // The flag is set before posting, so a second call that arrives before the Runnable runs
        // is also dropped.
        if (!progressShowing) {
            progressShowing = true;
            UiUtils.activity = activity;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (UiUtils.class) {
                        // Nothing is created when the request was dismissed before this ran, or
                        // when its dialog already exists.
                        if (!progressShowing || progressDialog != null) {
                            return;
                        }
                        progressDialog = new ProgressDialog(activity);
                        progressDialog.setMessage(message);
                        // The back button can't close the dialog, so dismissProgress is the only
                        // way it goes away.
                        progressDialog.setCancelable(false);

                        try {
                            // show can throw when the activity is finishing or its window is gone.
                            // The request is then dropped, so a later showProgress is accepted.
                            progressDialog.show();
                        } catch (Throwable e) {
                            e.printStackTrace();
                            progressDialog.cancel();
                            progressDialog = null;
                            progressShowing = false;
                        }
                    }
                }
            });
        }
    }

    public static void setupWebView(WebView webView) {
        // The default background is opaque black.
        setupWebView(webView, "#000000");
    }

    public static void setupWebView(WebView webView, String bgColor) {
        // parseColor throws IllegalArgumentException for an unrecognised color string. It runs
        // before any setting is changed, so a bad color leaves the WebView settings untouched.
        webView.setBackgroundColor(Color.parseColor(bgColor));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Together with the wide viewport, this lays the page out at its own viewport width and
        // opens it zoomed out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
    }
}

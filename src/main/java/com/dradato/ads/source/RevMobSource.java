/*
 * Serves the banner and interstial zones through a session object created on the first showAd,
 * using a media id picked at random from the configured list. A banner request loads a view that
 * the callback places into the given LinearLayout. Interstitial requests are counted, and only
 * every interstitialHits-th counted call loads a fullscreen object, with at most one tracked per
 * activity class name. configure resets the counters and reads mediaIds and the threshold, and it
 * must run before the first showAd for a session to start.
 */
package com.dradato.ads.source;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dradato.ads.AdsConfiguration;
import com.dradato.core.utils.RandomUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RevMobSource implements AdsSource {

    /**
     * Static, so it is shared by all instances, and each constructor appends to it.
     */
    protected static final List<String> supportedZones = new ArrayList<String>();

    /**
     * Keyed by zone name; only the interstial branch writes to it.
     */
    protected Map<String, Integer> impressionCounts = new ConcurrentHashMap<String, Integer>();

    /**
     * Number of counted interstitial requests needed before a fullscreen load.
     */
    protected Integer interstitialHits = DEFAULT_INTERSTITIAL_HITS;

    private JSONArray mediaIds;

    private com.d.b_2 session;

    public static final Integer DEFAULT_INTERSTITIAL_HITS = 6;

    /**
     * Keyed by a random id per load. The c() callback removes the entry when it places the view.
     */
    Map<String, com.d.b.b.a_2> nativeAds = new HashMap<String, com.d.b.b.a_2>();

    /**
     * Keyed by the activity's local class name. While an entry exists, interstitial requests for
     * that activity return without counting.
     */
    Map<String, com.d.b.c.a_2> fullscreenAds = new HashMap<String, com.d.b.c.a_2>();

    public RevMobSource() {
        supportedZones.add("banner");
        supportedZones.add("interstial");
    }

    /**
     * Each extra name is added after the two defaults. showZone acts only on banner and
     * interstial, so extra zones are only reported through getZones.
     */
    public RevMobSource(String ... additionalZone) {
        this();
        for (String zoneName: additionalZone) {
            supportedZones.add(zoneName);
        }
    }

    private void loadFullscreen(final Activity activity){
        com.d.b.c.a_2 fullscreenAd = session.a(activity, new com.d.c_2(){
            @Override
            public void b(String error){
                Log.i("RevMob", "Fullscreen not received.");
            }
            @Override
            public void c() {
                Log.i("RevMob", "Fullscreen loaded.");
                fullscreenAds.remove(activity.getLocalClassName());
            }
            @Override
            public void d() {
                Log.i("RevMob", "Fullscreen displayed.");
            }
            @Override
            public void e() {
                Log.i("RevMob", "Fullscreen dismissed.");
            }
            @Override
            public void f(){
                Log.i("RevMob", "Fullscreen clicked.");
            }
        });

        fullscreenAd.a(true);
        // Stored under the activity class name after the load call. The c() override above removes
        // it.
        fullscreenAds.put(activity.getLocalClassName(), fullscreenAd);
    }

    private void loadNativeAd(final Activity activity, final Integer layoutId) {
        // A fresh key for each load lets several banner loads be pending at once without
        // overwriting each other's entries.
        final String key =  "" + UUID.randomUUID();
        com.d.b.b.a_2 nativeAd = session.b(activity, new com.d.c_2(){
            @Override
            public void b(String error){
                Log.i("RevMob", "Native Link not received.");
            }
            @Override
            public void c() {
                Log.i("RevMob", "Native Link loaded.");
                // The layout is changed inside runOnUiThread so the view work happens on the main
                // thread.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        LinearLayout mainLayout = (LinearLayout) activity.findViewById(layoutId);
                        // Clears the container, including any earlier ad, before adding the new
                        // view. layoutId must name a LinearLayout.
                        mainLayout.removeAllViews();
                        com.d.b.b.a_2 adView = nativeAds.get(key);
                        nativeAds.remove(key);
                        mainLayout.addView(adView);
                        adView.e();
                    }
                });
            }

            @Override
            public void f() {
                Log.i("RevMob", "Native Link clicked.");
            }
        });

        nativeAds.put(key, nativeAd);
    }

    private void showZone(String zone, Activity activity, Integer layoutId) {
        try {
            // Any other zone does nothing.
            switch (zone) {
                case "banner":
                    loadNativeAd(activity, layoutId);
                    break;
                case "interstial":
                    if (fullscreenAds.containsKey(activity.getLocalClassName())) {
                        break;
                    }
                    // Example with interstitialHits set to 6: the first five calls store counts 1
                    // to 5, and the sixth reaches 6, loads a fullscreen and stores 0.
                    Integer impressionCount = impressionCounts.get(zone);
                    if (impressionCount == null) {
                        impressionCount = 0;
                    }
                    impressionCount++;
                    if (impressionCount >= interstitialHits){
                        loadFullscreen(activity);
                        impressionCount = 0;
                    }
                    impressionCounts.put(zone, impressionCount);
            }

        } catch (Throwable t) {
           // Any Throwable is printed and swallowed, so the caller gets no signal that nothing was
           // shown.
           t.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "revmobile";
    }

    @Override
    public void configure(Context context, AdsConfiguration configuration) {
        JSONObject adsConf = configuration.getConfiguration();
        // optJSONArray gives null when mediaIds is missing or not an array.
        mediaIds = adsConf.optJSONArray("mediaIds");
        impressionCounts.clear();
        // optInt returns 0 for a missing or non-numeric value, so both cases fall back to the
        // default of 6 below.
        interstitialHits = configuration.getConfiguration().optInt("interstialHits");
        if (interstitialHits == 0) {
            interstitialHits = DEFAULT_INTERSTITIAL_HITS;
        }
    }

    @Override
    public void showAd(final String zone, final Activity activity, final Integer layoutId) {

        // Once session is set, later calls go straight to showZone. On the first call the zone is
        // shown only from the a() override.
        if (session == null) {
            try {
                // A random media id is picked while no session exists. Without media ids (none
                // configured, or an empty list) the request is dropped.
                int id = RandomUtils.random.nextInt(mediaIds.length());
                String mediaId = mediaIds.getString(id);
                session = com.d.b_2.a(activity, new com.d.c_2(){
                    @Override
                    public void a() {
                        showZone(zone, activity, layoutId);
                    }
                    @Override
                    public void a(String error) {
                        Log.i("RevMob", "Session Failed to Start");
                    }
                }, mediaId);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            showZone(zone, activity, layoutId);
        }
    }

    @Override
    public List<String> getZones() {
        return supportedZones;
    }

    @Override
    public void hideAd(String zone, Activity activity, Integer layoutId) {
        // Calls f() on each child of the layout that is the native ad type. layoutId must name a
        // LinearLayout in the activity.
        if ("banner".equals(zone)) {
            LinearLayout mainLayout = (LinearLayout) activity.findViewById(layoutId);
            for (int i = 0; i < mainLayout.getChildCount(); i++) {
                View b = mainLayout.getChildAt(i);
                if (b instanceof com.d.b.b.a_2) {
                    ((com.d.b.b.a_2) b).f();
                }
            }
        }
        if ("interstial".equals(zone)) {
            // Dropping the tracked entry lets the next interstitial request for this activity be
            // counted again.
            fullscreenAds.remove(activity.getLocalClassName());
        }
    }
}

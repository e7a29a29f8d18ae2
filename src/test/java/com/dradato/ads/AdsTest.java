/*
 * Robolectric tests that drive AdsManager through real screens and check it only from outside: the
 * banner view placed in adsLayout, fullscreen lines in the log, feed log lines and the
 * configuration saved in preferences. Each test starts a stub server on the settings' port and
 * stops it afterwards. Some tests stop it earlier to make feed requests fail. The counts rely on
 * each built screen making one interstitial request, so screens(n) moves the hit counter on by n.
 */
package com.dradato.ads;

import static com.dradato.android.polydataclient.library.AppTestSupport.startServer;
import static com.dradato.android.polydataclient.library.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.dradato.android.polydataclient.library.presentation.favorites.FavoritesActivity;
import com.dradato.core.utils.PreferenceStore;
import com.dradato.uiutils.ResourceIds;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * Ads as the app wires them: PolyApplication sets them up, every screen shows the banner and
 * requests the interstitial. Screens are FavoritesActivity (needs no server).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Log tag under which the feed request reports a 404 status or a failed connection.
     */
    private static final String FEED_LOG = "AdsRemoteServiceRequest";

    private final Application app = RuntimeEnvironment.getApplication();

    private StubServer server;

    /**
     * Feed requests run at once, so the start's request has failed (no server yet) before a test
     * begins and the settings' configuration is in force.
     */
    @BeforeClass
    public static void runFeedRequestsAtOnce() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @AfterClass
    public static void resetHooks() {
        // RxJavaHooks are static for the whole JVM, so the reset keeps the immediate scheduler out
        // of later test classes.
        RxJavaHooks.reset();
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void remoteListIsAppliedSavedAndAppliedAtNextStart() throws Exception {
        AdsManager.getInstance().loadRemoteConfig(app);
        // waitFor idles the main looper until the list is stored in preferences.
        waitFor(() -> saved() != null);
        assertEquals("[{\"sourceName\":\"revmobile\",\"configuration\":{\"mediaIds\":[\"remote-media\"],"
                + "\"interstialHits\":3}}]", saved());
        // The remote list sets interstialHits to 3, so two screens show no fullscreen and the
        // third shows one.
        screens(2);
        assertEquals(0, fullscreens());
        screens(1);
        assertEquals(1, fullscreens());

        // Stopping the server first makes the restart's feed request fail, so interstialHits 3 can
        // only come from the saved list: again two screens show nothing and the third shows one.
        server.stop();
        app.onCreate();
        screens(2);
        assertEquals(1, fullscreens());
        screens(1);
        assertEquals(2, fullscreens());
    }

    @Test
    public void screenShowsBannerInAdsLayoutUntilHidden() throws Exception {
        FavoritesActivity activity = screens(1);
        LinearLayout layout = activity.findViewById(ResourceIds.ViewIds.adsLayout);
        // Polls until exactly one child of the banner view type is placed. hideAd then hides it
        // with no looper run, so GONE holds at once.
        waitFor(() -> layout.getChildCount() == 1 && layout.getChildAt(0) instanceof com.d.b.b.a_2);
        assertEquals(View.VISIBLE, layout.getChildAt(0).getVisibility());
        AdsManager.getInstance().hideAd("banner", activity, ResourceIds.ViewIds.adsLayout);
        assertEquals(View.GONE, layout.getChildAt(0).getVisibility());
    }

    @Test
    public void interstitialLoadsOnNthRequestCountsAgainAndResumesWhenHidden() throws Exception {
        // No interstialHits is given here: four requests show nothing and the fifth loads one.
        AdsManager.getInstance().applyConfiguration(app, config("revmobile", "{\"mediaIds\":[\"m\"]}"));
        FavoritesActivity activity = screens(1);
        Runnable request = () -> AdsManager.getInstance().showAd("interstial", activity, null);
        repeat(4, request);
        assertEquals(0, fullscreens());
        repeat(1, request);
        assertEquals(1, fullscreens());
        // Looper not run: the second fullscreen stays pending and the next 6 requests don't count.
        repeat(12, request);
        AdsManager.getInstance().hideAd("interstial", activity, null);
        repeat(5, request);
        assertEquals(2, fullscreens());
        repeat(1, request);
        assertEquals(3, fullscreens());
    }

    @Test
    public void unknownSourceUnknownZoneAndFailingFeedChangeNothing() throws Exception {
        AdsManager ads = AdsManager.getInstance();
        // A configuration for an unknown source is ignored even with interstialHits 1, so the
        // five-request count below still holds.
        ads.applyConfiguration(app, config("other", "{\"mediaIds\":[\"x\"],\"interstialHits\":1}"));
        // The extra path makes the stub server answer 404. Stopping the server afterwards makes
        // the next request fail to connect, and neither failure may alter or save the
        // configuration.
        ads.setServiceUrl(ads.getServiceUrl() + "/none").loadRemoteConfig(app);
        waitFor(() -> logged(FEED_LOG, "Backend error status code 404"));
        server.stop();
        ads.loadRemoteConfig(app);
        waitFor(() -> logged(FEED_LOG, "Error on ads service request"));

        FavoritesActivity activity = screens(1);
        // An unknown zone name is only logged.
        ads.showAd("popup", activity, null);
        assertTrue(logged("adsManager", "Ads zone popup not found"));
        repeat(4, () -> ads.showAd("interstial", activity, null));
        assertEquals(0, fullscreens());
        ads.showAd("interstial", activity, null);
        assertEquals(1, fullscreens());
        // Null means the failed feeds stored nothing in preferences.
        assertNull(saved());
    }

    /**
     * A source without media ids shows nothing; configured later, banners asked for at once each
     * get their view.
     */
    @Test
    public void noMediaIdsShowsNothingAndEveryBannerIsPlaced() throws Exception {
        AdsManager ads = AdsManager.getInstance();
        // The screen's own banner request from onCreate finds no media ids, so the layout is still
        // empty after the looper runs.
        ads.applyConfiguration(app, config("revmobile", "{}"));
        FavoritesActivity activity = screens(1);
        LinearLayout layout = activity.findViewById(ResourceIds.ViewIds.adsLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.getChildCount());
        ads.applyConfiguration(app, config("revmobile", "{\"mediaIds\":[\"m\"]}"));
        // Twenty banner requests in a row still end with exactly one child in the layout.
        repeat(20, () -> ads.showAd("banner", activity, ResourceIds.ViewIds.adsLayout));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof com.d.b.b.a_2);
    }

    private static AdsConfiguration config(String source, String json) throws Exception {
        return new AdsConfiguration().withSourceName(source).withConfiguration(new JSONObject(json));
    }

    private String saved() {
        // Reads the adsConfig key of the adsProperties store, which is null while nothing has been
        // saved.
        return PreferenceStore.getString(app, "adsProperties", "adsConfig", null);
    }

    private static FavoritesActivity screens(int count) {
        FavoritesActivity activity = null;
        for (int i = 0; i < count; i++) {
            // setup runs the activity from create through resume, so each build passes through
            // onCreate and its ad requests. Earlier activities are not destroyed, and only the
            // last one is returned.
            activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        }
        return activity;
    }

    private static void repeat(int count, Runnable action) {
        for (int i = 0; i < count; i++) {
            action.run();
        }
    }

    private static boolean logged(String tag, String start) {
        // Prefix match over every message logged under the tag so far.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(start));
    }

    /**
     * Fullscreens displayed so far, after running the main looper.
     */
    private static int fullscreens() {
        // Idling first runs the display work posted to the main thread, so fullscreens loaded by
        // earlier requests are counted.
        shadowOf(Looper.getMainLooper()).idle();
        return (int) ShadowLog.getLogsForTag("RevMob").stream()
                .filter(item -> item.msg.equals("Fullscreen displayed.")).count();
    }
}

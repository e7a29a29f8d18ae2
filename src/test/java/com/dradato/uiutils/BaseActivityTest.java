/*
 * Exercises BaseActivity, DrawerActivity and ImageLoader through the app's screens against a stub
 * server started and stopped around each test. grid waits for a screen's grid to appear, and
 * titles lays it out at a fixed size and lists its cell titles. log seeds the server and fails the
 * test if seeding fails. The tests cover drawer navigation, results of two types reaching their
 * handlers, a load that outlives recreation, progress shown from a worker thread, and cell images
 * that end as either the loaded bitmap or the error drawable.
 */
package com.dradato.uiutils;

import static com.dradato.android.polydataclient.library.AppTestSupport.startServer;
import static com.dradato.android.polydataclient.library.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradato.android.core.resources.R;
import com.dradato.android.polydataclient.library.data.LogInsightTask;
import com.dradato.android.polydataclient.library.presentation.favorites.FavoritesActivity;
import com.dradato.android.polydataclient.library.presentation.insights.InsightActivity;
import com.dradato.android.polydataclient.library.presentation.likes.LikesActivity;
import com.dradato.android.polydataclient.library.presentation.navigation.NavigationActivity;
import com.dradato.android.polydataclient.library.presentation.random.RandomActivity;
import com.dradato.android.resources.AppResources.DrawableRes;
import com.dradato.android.resources.AppResources.IdRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.Socket;

import stubserver.StubServer;

/**
 * BaseActivity, DrawerActivity and ImageLoader as the app's screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RecyclerView grid(Activity activity) throws Exception {
        waitFor(() -> activity.findViewById(IdRes.recycler_view) != null);
        return activity.findViewById(IdRes.recycler_view);
    }

    /**
     * The grid is measured and laid out here so that its cells exist as child views before their
     * titles are read.
     */
    private static String titles(RecyclerView grid) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.append(((TextView) grid.getChildAt(i).findViewById(IdRes.title)).getText()).append(',');
        }
        return shown.toString();
    }

    private static void log(String insight, String polyId, String value) {
        // Seeding must succeed; otherwise later ranking assertions would fail for an unrelated
        // reason.
        assertTrue(new LogInsightTask(RuntimeEnvironment.getApplication(), insight, polyId, value).call().isSuccessful());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(ResourceIds.ViewIds.core_drawer_navbar_view);
        // Each row holds a drawer menu id, the activity it must start, and the "insight" extra
        // expected, which is null for screens without one.
        Object[][] items = {{IdRes.random, RandomActivity.class, null}, {IdRes.favorites, FavoritesActivity.class, null},
                {IdRes.liked, LikesActivity.class, null}, {IdRes.liked_other, InsightActivity.class, "like"},
                {IdRes.favorites_other, InsightActivity.class, "favorite"}, {IdRes.top_rated, InsightActivity.class, "vote"}};
        for (Object[] item : items) {
            // performIdentifierAction returns true when the drawer handled the item.
            assertTrue(drawer.getMenu().performIdentifierAction((Integer) item[0], 0));
            // Each intent is consumed, so the next row checks only its own start.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
            assertEquals(item[2], started.getStringExtra("insight"));
        }
    }

    /** InsightAverageResult and then FetchPolysResult each reach their own handler: best voted first. */
    @Test
    public void resultsReachTheirOwnHandlers() throws Exception {
        log("vote", "w03", "2");
        // w05 has average 5 against w03's 2, so Desert comes before Ocean.
        log("vote", "w05", "5");
        InsightActivity activity = Robolectric.buildActivity(InsightActivity.class,
                new Intent().putExtra("insight", "vote")).setup().get();
        assertEquals("Desert,Ocean,", titles(grid(activity)));
    }

    /** A load held at the server while the screen is recreated ends in the new screen. */
    @Test
    public void operationOutlivesRecreation() throws Exception {
        log("like", "w03", "1");
        // The stub's port comes from the service URL the app itself uses.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.poly_service_url)).getPort();
        try (Socket hold = new Socket("127.0.0.1", port)) {
            // The server answers one request at a time: an unfinished one holds the others.
            OutputStream out = hold.getOutputStream();
            // A request line with no closing blank line leaves this request unfinished, which
            // blocks the server.
            out.write("GET /ads HTTP/1.1\r\n".getBytes());
            // Gives the server time to take this connection before the screen sends its own
            // request.
            Thread.sleep(200);
            ActivityController<InsightActivity> controller = Robolectric.buildActivity(InsightActivity.class,
                    new Intent().putExtra("insight", "like")).setup().recreate();
            InsightActivity activity = controller.get();
            // Both the operation and the fragment under "loading_tag" must survive the recreation.
            assertTrue(activity.isOperationRunning("loading_tag") && activity.hasFragment("loading_tag"));
            // Ending the held request frees the server, so the pending load can finish.
            out.write("\r\n".getBytes());
            // Only w03 was liked, so the recreated screen lists Ocean alone.
            assertEquals("Ocean,", titles(grid(activity)));
        }
    }

    /** Progress asked for off the main thread and dismissed before its dialog exists never shows. */
    @Test
    public void progressDismissedBeforeItsDialogIsCreatedStaysClosed() throws Exception {
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // The progress request comes from a worker thread, and the dialog is created only when the
        // main looper runs.
        Thread worker = new Thread(() -> UiUtils.showProgress(activity, "Working"));
        worker.start();
        worker.join();
        // Dismissing before the looper runs must cancel the pending show.
        UiUtils.dismissProgress();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Called on the main thread, the dialog shows at once.
        UiUtils.showProgress(activity, "Working");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        UiUtils.dismissProgress();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gridCellShowsImageOrError() throws Exception {
        RecyclerView grid = grid(Robolectric.buildActivity(NavigationActivity.class).setup().get());
        ImageView first = grid.getChildAt(0).findViewById(IdRes.imageView);
        // The stub's images are 96 pixels wide, the loading and error drawables 32.
        waitFor(() -> ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() == 96);
        server.stop();
        // titles is called here only for its layout pass. The last cell's image is then requested
        // with the server stopped.
        titles(grid);
        ImageView last = grid.getChildAt(grid.getChildCount() - 1).findViewById(IdRes.imageView);
        Drawable error = grid.getContext().getDrawable(DrawableRes.error);
        // Drawables loaded from the same resource share a constant state, which identifies the
        // error drawable.
        waitFor(() -> last.getDrawable().getConstantState() == error.getConstantState());
    }
}

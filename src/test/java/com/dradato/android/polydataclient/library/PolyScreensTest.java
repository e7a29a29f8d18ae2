/*
 * Drives the browsing screens under Robolectric against a stub poly server that is started before
 * each test and stopped after it. The class config asks for a screen 4000dp high, so a whole page
 * of cells can be laid out as children of the grid. Each test opens a screen with start and reads
 * it with shown. shown waits for the "loading_tag" operation to end and for every cell image to
 * finish loading. opened then clicks the first cell and reads the poly from the intent it starts.
 * menu turns pages through the toolbar, and log seeds insight counts on the server before an
 * insight screen loads.
 */
package com.dradato.android.polydataclient.library;

import static com.dradato.android.polydataclient.library.AppTestSupport.startServer;
import static com.dradato.android.polydataclient.library.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dradato.android.polydataclient.library.data.FetchPolysTask;
import com.dradato.android.polydataclient.library.data.LogInsightTask;
import com.dradato.android.polydataclient.library.data.PolyRepository;
import com.dradato.android.polydataclient.library.presentation.favorites.FavoritesActivity;
import com.dradato.android.polydataclient.library.presentation.insights.InsightActivity;
import com.dradato.android.polydataclient.library.presentation.likes.LikesActivity;
import com.dradato.android.polydataclient.library.presentation.navigation.NavigationActivity;
import com.dradato.android.polydataclient.library.presentation.random.RandomActivity;
import com.dradato.android.polydataclient.library.presentation.view.ViewActivity;
import com.dradato.android.resources.AppResources.IdRes;
import com.dradato.android.resources.AppResources.StringRes;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.polydata.domain.BasicPolyList;
import com.dradato.uiutils.BaseActivity;
import com.dradato.uiutils.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * The browsing screens against the stub poly service: main pages, random, favorites, likes and
 * insights, each opening the view screen from a grid cell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class PolyScreensTest {

    /**
     * Context for the seeding tasks in log and for looking up the connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, so tests that stop it part-way do not affect the next
        // test.
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The "insight" extra is null for screens that do not rank by an insight. setup() takes the
     * activity through create, start and resume, so its first load has already been started when
     * this returns.
     */
    private static <T extends BaseActivity> ActivityController<T> start(Class<T> type, String insight) {
        return Robolectric.buildActivity(type, new Intent().putExtra("insight", insight)).setup();
    }

    /**
     * Once loading ends: the message shown, or the grid cells as "title likes", each with its image.
     */
    private static String shown(BaseActivity a) throws Exception {
        // Cells are read only after loading has ended; before that the grid may still hold the
        // previous page or may not exist yet.
        waitFor(() -> !a.isOperationRunning("loading_tag"));
        RecyclerView grid = a.findViewById(IdRes.recycler_view);
        // Without a grid, the screen shows a message in its text view instead, for example no more
        // results, a load failure or no connection.
        if (grid == null) {
            return ((TextView) a.findViewById(IdRes.text)).getText().toString();
        }
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            TextView likes = cell.findViewById(IdRes.likes);
            ImageView image = cell.findViewById(IdRes.imageView);
            // The stub's PNGs are 96 px wide; the loading and error placeholders are not.
            waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 96);
            // Builds "title likes," per cell, for example "Sunset 12 likes,". A cell whose likes
            // view is hidden adds only its title, as "Desert,". The trailing comma after every
            // cell lets split(",") count the cells.
            cells.append(cell.<TextView>findViewById(IdRes.title).getText())
                    .append(likes.getVisibility() == View.VISIBLE ? " " + likes.getText() : "").append(',');
        }
        return cells.toString();
    }

    /**
     * Clicks the first cell, checks that the view screen opens and answers the title of its poly.
     */
    private static Object opened(BaseActivity a) {
        // Clicks the first laid-out cell; callers depend on it being the top of the shown list.
        a.<RecyclerView>findViewById(IdRes.recycler_view).getChildAt(0).performClick();
        // getNextStartedActivity removes the intent from the queue, so each call sees only the
        // screen started by this click.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), intent.getComponent().getClassName());
        return ((BasicPoly) intent.getSerializableExtra("polyKey")).get("title");
    }

    /**
     * The tests pass index 1 to show the next page and index 0 to show the previous one.
     */
    private static void menu(NavigationActivity a, int item) {
        Menu menu = a.<Toolbar>findViewById(ResourceIds.ViewIds.core_toolbar).getMenu();
        ((MenuItemImpl) menu.getItem(item)).invoke();
    }

    /**
     * Logs the insight once per entry, each a poly id and the value: "w013" is w01 with 3.
     */
    private void log(String insight, String... ids) {
        // The first three characters are the poly id and the rest is the logged value, so every id
        // here must be exactly three characters long.
        for (String id : ids) {
            new LogInsightTask(app, insight, id.substring(0, 3), id.substring(3)).call();
        }
    }

    @Test
    public void mainScreenPagesForwardAndBack() throws Exception {
        ActivityController<NavigationActivity> controller = start(NavigationActivity.class, null);
        NavigationActivity a = controller.get();
        String first = shown(a);
        assertEquals("Polys", a.getTitle().toString());
        assertTrue(first.startsWith("Sunset 12 likes,Forest 7 likes,Ocean 3 likes,Mountains 1 like,Desert,"));
        // A full first page holds 30 cells.
        assertEquals(30, first.split(",").length);
        menu(a, 1);
        String second = "Island 3 likes,Valley,River 4 likes,Bridge 1 like,Garden 5 likes,Steppe 2 likes,";
        assertEquals(second, shown(a));
        // Moving past the last page shows the no-more-results message instead of a grid.
        menu(a, 1);
        assertEquals(a.getString(StringRes.no_more_results), shown(a));
        // One more next from the empty page followed by a single previous lands on page two again,
        // so next does not move further past the end.
        menu(a, 1);
        menu(a, 0);
        assertEquals(second, shown(a));
        menu(a, 0);
        assertEquals(first, shown(a));
        // Recreating the activity keeps the page it was on, here the first page.
        a = controller.recreate().get();
        assertEquals(first, shown(a));
        menu(a, 1);
        assertEquals(second, shown(a));
        assertEquals("Island", opened(a));
    }

    @Test
    public void mainScreenSaysWhyNothingLoads() throws Exception {
        NavigationActivity a = start(NavigationActivity.class, null).get();
        shown(a);
        // Stopping the server after the first page has loaded makes the next page fail.
        server.stop();
        menu(a, 1);
        String failed = a.getString(StringRes.failed_to_load_content);
        assertEquals(failed, shown(a));
        // A newly started screen with the server down shows the same failure message.
        assertEquals(failed, shown(start(NavigationActivity.class, null).get()));
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // The current network info is saved so it can be restored once the no-connection case has
        // been checked.
        NetworkInfo network = manager.getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        // With no active network the screen reports that a connection is needed rather than a load
        // failure.
        assertEquals(a.getString(StringRes.internet_connection_required), shown(start(NavigationActivity.class, null).get()));
        connectivity.setActiveNetworkInfo(network);
    }

    @Test
    public void randomLoadsAgainAndKeepsListOnFailure() throws Exception {
        RandomActivity a = start(RandomActivity.class, null).get();
        String first = shown(a);
        assertEquals(30, first.split(",").length);
        a.findViewById(IdRes.showButton).performClick();
        String second = shown(a);
        // Show loads a new random list, which must differ from the first.
        assertNotEquals(first, second);
        Object grid = a.getSupportFragmentManager().findFragmentByTag("content");
        a.findViewById(IdRes.refreshButton).performClick();
        assertEquals(second, shown(a));
        // Refresh shows the same list again but through a new "content" fragment instance.
        assertNotSame(grid, a.getSupportFragmentManager().findFragmentByTag("content"));
        server.stop();
        a.findViewById(IdRes.showButton).performClick();
        // When a reload fails, the last list stays on screen and a toast reports the failure.
        assertEquals(second, shown(a));
        assertEquals("Failed to load list", ShadowToast.getTextOfLatestToast());
        // Concatenating with "" turns the returned title into a String, which must begin the shown
        // list.
        assertTrue(second.startsWith(opened(a) + ""));
    }

    @Test
    public void favoritesAndLikesListStoredPolysAfterRestart() throws Exception {
        // Fetches w01, w02 and w03 from the stub (Sunset, Forest and Ocean, as the assertions
        // below show).
        BasicPolyList polys = new FetchPolysTask(Arrays.asList("w01", "w02", "w03")).call().getResult();
        PolyRepository repository = PolyRepository.getInstance();
        for (BasicPoly poly : polys) {
            repository.getFavoritesStore().add(poly);
        }
        repository.getLikesStore().add(polys.get(1));
        // Removing w02 leaves Sunset and Ocean as favorites. Forest stays in likes only.
        repository.getFavoritesStore().remove("w02");
        repository.bind(app);
        FavoritesActivity favorites = start(FavoritesActivity.class, null).get();
        assertEquals("Sunset 12 likes,Ocean 3 likes,", shown(favorites));
        assertEquals("Sunset", opened(favorites));
        LikesActivity likes = start(LikesActivity.class, null).get();
        assertEquals("Forest 7 likes,", shown(likes));
        assertEquals("Forest", opened(likes));
    }

    /** A cell that showed an untitled poly shows the title of the poly it is bound to next. */
    @Test
    public void recycledGridCellShowsTitleAgain() throws Exception {
        // w03 (Ocean) is listed first and has its title removed; w01 (Sunset) keeps its title.
        BasicPolyList polys = new FetchPolysTask(Arrays.asList("w03", "w01")).call().getResult();
        polys.get(0).remove("title");
        for (BasicPoly poly : polys) {
            PolyRepository.getInstance().getFavoritesStore().add(poly);
        }
        FavoritesActivity favorites = start(FavoritesActivity.class, null).get();
        // The untitled cell shows an empty title, so the string starts with a space.
        assertEquals(" 3 likes,Sunset 12 likes,", shown(favorites));
        RecyclerView grid = favorites.findViewById(IdRes.recycler_view);
        RecyclerView.ViewHolder cell = grid.getChildViewHolder(grid.getChildAt(0));
        // Rebinding the untitled cell to position 1 (Sunset) must make its title view visible
        // again.
        grid.getAdapter().bindViewHolder(cell, 1);
        assertEquals(View.VISIBLE, cell.itemView.findViewById(IdRes.title).getVisibility());
    }

    @Test
    public void insightsRankPolysForChosenPeriod() throws Exception {
        // Likes are seeded as w05 twice and w03 once, so Desert ranks above Ocean.
        log("like", "w051", "w051", "w031");
        // Favorites are seeded as w08 twice and w07 once, so Meadow ranks above Snowfall.
        log("favorite", "w081", "w071", "w081");
        // Votes rank by their average: w02 has 5, and w01 has (3+5)/2 = 4, so Forest comes before
        // Sunset.
        log("vote", "w013", "w015", "w025");
        ActivityController<InsightActivity> controller = start(InsightActivity.class, "like");
        InsightActivity a = controller.get();
        assertEquals("Desert 2 likes,Ocean 4 likes,", shown(a));
        // Recreating the screen keeps the ranked result.
        a = controller.recreate().get();
        assertEquals("Desert 2 likes,Ocean 4 likes,", shown(a));
        assertEquals("Most liked", a.<TextView>findViewById(IdRes.title).getText().toString());
        // Two more likes give w03 three against w05's two, so Ocean moves to the top once the list
        // is reloaded.
        log("like", "w031", "w031");
        // The new period applies only after the show button is clicked.
        a.<Spinner>findViewById(IdRes.period).setSelection(1);
        a.findViewById(IdRes.showButton).performClick();
        assertEquals("Ocean 6 likes,Desert 2 likes,", shown(a));
        assertEquals("Ocean", opened(a));
        assertEquals("Meadow 2 likes,Snowfall 9 likes,", shown(start(InsightActivity.class, "favorite").get()));
        assertEquals("Forest 7 likes,Sunset 12 likes,", shown(start(InsightActivity.class, "vote").get()));
    }
}

/*
 * Tests ViewActivity against the stub server, opened with poly w01 fetched in setUp. start sends
 * the poly in the "polyKey" extra and waits until the toolbar holds its three items. Items 0 and 1
 * move to the previous and next image, and item 2 opens a feature popup. The popup's items, in
 * order, are refresh, download, favorite, like, rate and set wallpaper, and pick clicks them by
 * that position. Results are checked through the title, the WebView's last base URL, snackbar and
 * toast text, and insight queries made straight to the server.
 */
package com.dradato.android.polydataclient.library.presentation.view;

import static com.dradato.android.polydataclient.library.AppTestSupport.startServer;
import static com.dradato.android.polydataclient.library.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dradato.android.polydataclient.library.data.FetchPolysTask;
import com.dradato.android.polydataclient.library.data.InsightSumTask;
import com.dradato.android.polydataclient.library.data.LogInsightTask;
import com.dradato.android.polydataclient.library.data.PolyInsightsTask;
import com.dradato.android.polydataclient.library.data.PolyRepository;
import com.dradato.android.polydataclient.library.data.ViewConfig;
import com.dradato.android.resources.AppResources;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.polydata.polyinsights.TimeInterval;
import com.dradato.uiutils.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * ViewActivity against the stub server, opened with a poly fetched through the app's client.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {

    /**
     * 0 and -1 are the values of PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
     */
    private static final int[] GRANTED = {0}, DENIED = {-1};

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private BasicPoly poly;
    private ViewActivity a;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // w01 is titled Sunset and has three images, as the title assertions show.
        poly = new FetchPolysTask(Arrays.asList("w01")).call().getResult().get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start(BasicPoly p) throws Exception {
        Intent intent = new Intent(app, ViewActivity.class).putExtra("polyKey", p);
        a = Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
        // The toolbar menu is filled after setup returns, so actions are only used once all three
        // items exist.
        waitFor(() -> bar().size() == 3);
    }

    private Menu bar() {
        return ((Toolbar) a.findViewById(ResourceIds.ViewIds.core_toolbar)).getMenu();
    }

    private void click(int index) {
        ((MenuBuilder) bar()).performItemAction(bar().getItem(index), 0);
    }

    /** Opens the popup from the toolbar's menu item. */
    private ListView popup() {
        click(2);
        // The popup is not reached through the activity; it is the last popup window recorded by
        // the application shadow.
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return (ListView) window.getContentView();
    }

    private String popupTitles() {
        ListView list = popup();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(((MenuItem) list.getAdapter().getItem(i)).getTitle()).append(',');
        }
        return titles.toString();
    }

    private void pick(int index) {
        // Each call opens the popup again, so every pick starts from a freshly shown list.
        popup().performItemClick(null, index, index);
    }

    private void waitSnack(String text) throws Exception {
        waitFor(() -> {
            // The text view belongs to the design library's snackbar; it is absent until a
            // snackbar is shown.
            TextView view = a.findViewById(R.id.snackbar_text);
            return view != null && text.equals(view.getText().toString());
        });
    }

    private String loaded() {
        // The base URL of the last loadDataWithBaseURL call is the URL of the image on display.
        return shadowOf((WebView) a.findViewById(AppResources.IdRes.webView)).getLastLoadDataWithBaseURL().baseUrl;
    }

    private String sum(String insight) {
        // The month's sums for one insight, as a string such as "[{value=1, _id=w01}]".
        return "" + new InsightSumTask(app, TimeInterval.MONTH, insight).call().getResult().getData();
    }

    private Object stats() {
        // The vote histogram of w01 for the month, shown as a map from star count to number of
        // votes.
        return new PolyInsightsTask(app, "w01", TimeInterval.MONTH, "vote").call().getResponse().getData().get(0).fetch("stats");
    }

    private EditText downloadDialog() {
        // Grants the write permission under request code 200, which is what opens the download
        // dialog. The dialog's view is the path field.
        a.onRequestPermissionsResult(200, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, GRANTED);
        return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    @Test
    public void browsesImagesAndOpensFeaturePopup() throws Exception {
        start(poly);
        List<?> images = (List<?>) poly.get("images");
        assertEquals("1 / 3 Sunset", a.getTitle().toString());
        // The first image is shown first.
        assertEquals(images.get(0), loaded());
        // Previous on the first image does nothing.
        click(0);
        assertEquals("1 / 3 Sunset", a.getTitle().toString());
        click(1);
        click(1);
        // Three next presses from image 1 stop at image 3.
        click(1);
        assertEquals("3 / 3 Sunset", a.getTitle().toString());
        assertEquals(images.get(2), loaded());
        assertEquals("Refresh,Download,Add to favorites,Like,Rate,Set wallpaper,", popupTitles());
        Toolbar toolbar = a.findViewById(ResourceIds.ViewIds.core_toolbar);
        View menuButton = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                // The popup button is the third child of the toolbar's action menu view.
                menuButton = ((ActionMenuView) toolbar.getChildAt(i)).getChildAt(2);
            }
        }
        // PopupWindow keeps its anchor in the field mAnchor as a WeakReference. The popup must be
        // anchored to that menu button.
        Object anchor = ReflectionHelpers.getField(shadowOf(app).getLatestPopupWindow(), "mAnchor");
        assertSame(menuButton, ((WeakReference<?>) anchor).get());
        ((WebView) a.findViewById(AppResources.IdRes.webView)).loadDataWithBaseURL(null, "", null, null, null);
        pick(0);
        assertEquals(images.get(2), loaded());
        click(0);
        // Previous from image 3 moves to image 2.
        assertEquals("2 / 3 Sunset", a.getTitle().toString());
        assertEquals(images.get(1), loaded());
    }

    @Test
    public void favoriteAndLikeToggleStoreAndLogOnce() throws Exception {
        start(poly);
        PolyRepository repository = PolyRepository.getInstance();
        pick(2);
        waitSnack("Added to favorites");
        pick(3);
        waitSnack("Liked");
        assertTrue(repository.getFavoritesStore().contains("w01"));
        assertTrue(repository.getLikesStore().contains("w01"));
        // The logging happens in the background, so the test polls the server until both insights
        // include w01.
        waitFor(() -> sum("favorite").contains("w01") && sum("like").contains("w01"));
        // Once toggled on, the two entries read as remove and unlike.
        assertEquals("Refresh,Download,Remove from favorites,Unlike,Rate,Set wallpaper,", popupTitles());
        pick(2);
        waitSnack("Removed from favorites");
        pick(3);
        waitSnack("Like removed");
        assertFalse(repository.getFavoritesStore().contains("w01"));
        assertFalse(repository.getLikesStore().contains("w01"));
        // After toggling off, the sums stay at 1. Adding logged once and removing did not log
        // again.
        assertEquals("[{value=1, _id=w01}]", sum("favorite"));
        assertEquals("[{value=1, _id=w01}]", sum("like"));
        assertEquals("Refresh,Download,Add to favorites,Like,Rate,Set wallpaper,", popupTitles());
    }

    private View rate() throws Exception {
        // Rate opens a RatingDialogFragment under the empty tag; the test waits for both the
        // fragment and its view.
        pick(4);
        waitFor(() -> {
            Fragment dialog = a.getSupportFragmentManager().findFragmentByTag("");
            return dialog instanceof RatingDialogFragment && dialog.getView() != null;
        });
        return a.getSupportFragmentManager().findFragmentByTag("").getView();
    }

    @Test
    public void rateShowsMonthStatsAndLogsVote() throws Exception {
        // Logs votes of 4, 4 and 5 for w01 before the screen opens.
        for (String value : new String[]{"4", "4", "5"}) {
            new LogInsightTask(app, "vote", "w01", value).call();
        }
        start(poly);
        View dialog = rate();
        int[] ids = {AppResources.IdRes.star1Txt, AppResources.IdRes.star2Txt, AppResources.IdRes.star3Txt,
                AppResources.IdRes.star4Txt, AppResources.IdRes.star5Txt};
        String counts = "";
        for (int id : ids) {
            counts += ((TextView) dialog.findViewById(id)).getText();
        }
        // Star counts 1 to 5 in order: none for 1 to 3, two for 4 and one for 5.
        assertEquals("00021", counts);
        ((RatingBar) dialog.findViewById(AppResources.IdRes.ratingBar1)).setRating(3);
        dialog.findViewById(AppResources.IdRes.rank_dialog_button).performClick();
        waitSnack("Vote registered");
        // Submitting 3 stars adds one vote at 3 to the month's histogram.
        assertEquals("{1=0, 2=0, 3=1, 4=2, 5=1}", "" + stats());
    }

    @Test
    public void rateWithoutStarsLogsNothingAndServiceFailureShows() throws Exception {
        start(poly);
        rate().findViewById(AppResources.IdRes.rank_dialog_button).performClick();
        // Submitting with no stars shows a toast and starts no loading task.
        assertEquals("Rating not selected", ShadowToast.getTextOfLatestToast());
        assertFalse(a.hasTask("loading_tag"));
        server.stop();
        // With the server stopped, opening rate fails while fetching its stats.
        pick(4);
        waitSnack("Failed to fetch data");
    }

    @Test
    public void downloadSavesImageAtSuggestedPath() throws Exception {
        start(poly);
        pick(1);
        // Download asks for storage permission with request code 200.
        assertEquals(200, shadowOf(a).getLastRequestedPermission().requestCode);
        EditText path = downloadDialog();
        File file = new File(Environment.getExternalStorageDirectory(), "wallpapers/Sunset_0.png");
        // The suggested path is wallpapers/ under external storage, with the poly title and image
        // index 0.
        assertEquals(file.getAbsolutePath(), path.getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitSnack("Image Downloaded");
        // Compares the bytes served for the first image with the saved file.
        byte[] served = new URL((String) ((List<?>) poly.get("images")).get(0)).openStream().readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void downloadDeniedCarouselUntitledAndUnfetchable() throws Exception {
        BasicPoly untitled = new BasicPoly();
        untitled.put("_id", "w99");
        // The poly has an id but no title, and its only image URL has a suffix added to the thumb
        // URL; as the final snackbar shows, fetching it fails.
        untitled.put("images", Arrays.asList(poly.get("thumb") + "-missing.png"));
        // Replacing the repository's view config forces carousel mode.
        PolyRepository.getInstance().viewConfig = new ViewConfig(app) {
            @Override
            public boolean isCarousel() {
                return true;
            }
        };
        start(untitled);
        // A denied result must not open the download dialog.
        a.onRequestPermissionsResult(200, new String[0], DENIED);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        EditText path = downloadDialog();
        // Without a title, the path uses the poly id both for a folder and as the file name
        // prefix.
        assertEquals(Environment.getExternalStorageDirectory() + "/wallpapers/w99/w99_0.png", path.getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitSnack("Failed to fetch image");
    }

    @Test
    public void wallpaperSetAsIsAndCrop() throws Exception {
        start(poly);
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        pick(5);
        // Item 1 sets the image as the wallpaper directly, using request code 201.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(201, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(201, perms, GRANTED);
        waitSnack("Image updated");
        // The system wallpaper must be the stub's 96-pixel-wide image.
        assertEquals(96, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        pick(5);
        // Item 0 goes through cropping, using request code 202.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(202, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(202, perms, GRANTED);
        // The first permission request is recorded as a started activity too: wait for the chooser.
        waitFor(() -> Intent.ACTION_CHOOSER.equals(shadowOf(a).peekNextStartedActivity().getAction()));
        // Consumes the chooser that the wait above found at the head of the queue.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        File wall = new File(Environment.getExternalStorageDirectory(), "wall");
        // The chooser wraps an ATTACH_DATA intent for the file "wall" in external storage, which
        // must already have been written.
        assertEquals("file://" + wall.getAbsolutePath(), attach.getDataString());
        assertTrue(wall.length() > 0);
    }
}

/*
 * Opens NavigationActivity with no extras, as the launcher does, against a stub server started and
 * stopped around the test. It then prints the title and the cell titles of the first screen and
 * checks both. The test lays the grid out itself, because its config sets no tall screen height.
 */
package com.dradato.android.polydataclient.library.presentation.navigation;

import static com.dradato.android.polydataclient.library.AppTestSupport.startServer;
import static com.dradato.android.polydataclient.library.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradato.android.resources.AppResources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Starts the app as its launcher does, against the stub server, and prints the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherShowsFirstPage() throws Exception {
        // The empty intent carries no "insight" extra.
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        NavigationActivity activity = controller.get();
        // The grid appears only after the first load has finished.
        waitFor(() -> activity.findViewById(AppResources.IdRes.recycler_view) != null);
        RecyclerView grid = activity.findViewById(AppResources.IdRes.recycler_view);
        grid.measure(0, 0);
        // A 20000-pixel tall layout lets the grid create child views for many cells, so the loop
        // below can read their titles.
        grid.layout(0, 0, 1080, 20000);

        System.out.println("Title: " + activity.getTitle());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(AppResources.IdRes.title);
            System.out.println("  " + title.getText());
            shown.append(title.getText()).append(',');
        }
        assertEquals("Polys", activity.getTitle().toString());
        // The shown titles are passed as the failure message, so a failing run reports what was
        // actually listed.
        assertTrue(shown.toString(), shown.toString().startsWith("Sunset,Forest,Ocean,"));
    }
}

/*
 * Checks that the resource numbers pinned in AppResources and in uiutils' ResourceIds resolve to
 * resources of the same names. A layout and a drawable are also loaded, and one string is read, to
 * show the numbers point at usable resources.
 */
package com.dradato.android.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.dradato.uiutils.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The numbers the code names resolve to the resources of those names.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    @Test
    public void pinnedNumbersResolve() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflating grid_item by its pinned number must produce the pinned imageView id.
        View grid = LayoutInflater.from(app).inflate(AppResources.LayoutRes.grid_item, null);
        assertNotNull(grid.findViewById(AppResources.IdRes.imageView));
        // The expected text ends in a single ellipsis character, not three dots.
        assertEquals("Loading…", app.getString(AppResources.StringRes.loading));
        assertEquals("back", app.getResources().getResourceEntryName(AppResources.DrawableRes.back));
        assertNotNull(app.getDrawable(AppResources.DrawableRes.back));
        // ResourceIds from uiutils are checked by entry name in the same way.
        assertEquals("core_container", app.getResources().getResourceEntryName(ResourceIds.LayoutIds.core_container));
        assertEquals("adsLayout", app.getResources().getResourceEntryName(ResourceIds.ViewIds.adsLayout));
        assertEquals("open_drawer", app.getResources().getResourceEntryName(ResourceIds.StringIds.open_drawer));
        assertEquals("navigation_drawer_menu", app.getResources().getResourceEntryName(AppResources.MenuRes.navigation_drawer_menu));
    }
}

/*
 * Main screen with a navigation drawer that pages through polys from PolyRepository and shows the
 * current page in a grid. Loading is a chain of background operations under the shared tag
 * "loading_tag". InitStorageTask runs first, and on success a LoadPageTask in CURRENT_PAGE mode
 * follows. Its PageResult is stored in the page field and shown by showPage. Toolbar back and next
 * items start LoadPageTask in BACK or NEXT mode. The page field is saved and restored through the
 * instance-state bundle, and drawer items open other activities.
 */
package com.dradato.android.polydataclient.library.presentation.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.dradato.android.resources.AppResources.DrawableRes;
import com.dradato.android.resources.AppResources.IdRes;
import com.dradato.android.resources.AppResources.LayoutRes;
import com.dradato.android.resources.AppResources.MenuRes;
import com.dradato.android.resources.AppResources.StringRes;
import com.dradato.android.polydataclient.library.data.InitStorageTask;
import com.dradato.android.polydataclient.library.data.LoadPageTask;
import com.dradato.android.polydataclient.library.data.PolyRepository;
import com.dradato.android.polydataclient.library.presentation.CenterTextFragment;
import com.dradato.android.polydataclient.library.presentation.favorites.FavoritesActivity;
import com.dradato.android.polydataclient.library.presentation.insights.InsightActivity;
import com.dradato.android.polydataclient.library.presentation.likes.LikesActivity;
import com.dradato.android.polydataclient.library.presentation.listener.ItemClickListener;
import com.dradato.android.polydataclient.library.presentation.listener.PolyGridFragment;
import com.dradato.android.polydataclient.library.presentation.random.RandomActivity;
import com.dradato.android.polydataclient.library.presentation.view.ViewActivity;
import com.dradato.android.polydataclient.library.storage.PolyStorage;
import com.dradato.core.utils.RandomUtils;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.uiutils.DrawerActivity;
import com.dradato.uiutils.UiUtils;

public class NavigationActivity extends DrawerActivity implements ItemClickListener {

    /**
     * Page currently on screen. Null until the first successful PageResult, or until restored from
     * "page_key".
     */
    private PolyStorage page;

    @Override
    public Integer getLayoutResource() {
        return LayoutRes.frame_container;
    }

    @Override
    public void onItemClick(int position, BasicPoly item) {
        Intent intent = new Intent(this, ViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("polyKey", item);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(IdRes.main_container, fragment, "content");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onDrawerItemSelected(MenuItem menuItem) {
        // The drawer is closed before dispatching, so it is shut whichever item was picked. The
        // method returns true even for ids not matched below.
        getDrawerLayout().closeDrawer(Gravity.START);
        int itemId = menuItem.getItemId();
        if (itemId == IdRes.random) {
            startActivity(new Intent(this, RandomActivity.class));
        } else if (itemId == IdRes.favorites) {
            startActivity(new Intent(this, FavoritesActivity.class));
        } else if (itemId == IdRes.liked) {
            startActivity(new Intent(this, LikesActivity.class));
        } else if (itemId == IdRes.liked_other) {
            // The three insight entries all open InsightActivity and differ only in the "insight"
            // extra: "like", "favorite" or "vote".
            Intent insightActivity = new Intent(this, InsightActivity.class);
            insightActivity.putExtra("insight", "like");
            startActivity(insightActivity);
        } else if (itemId == IdRes.favorites_other) {
            Intent insightActivity = new Intent(this, InsightActivity.class);
            insightActivity.putExtra("insight", "favorite");
            startActivity(insightActivity);
        } else if(itemId == IdRes.top_rated) {
            Intent insightActivity = new Intent(this, InsightActivity.class);
            insightActivity.putExtra("insight", "vote");
            startActivity(insightActivity);
        }
        return true;
    }

    @Override
    public Integer getHeaderLayout() {
        return LayoutRes.nav_drawer_header;
    }

    /**
     * Swaps the grid for a fragment showing one centred text. This is used for the no-network,
     * loading, failure and no-results states.
     */
    protected void showMessageFragment(String message) {
        replaceFragment(CenterTextFragment.newInstance(message));
    }

    @Override
    public Integer getMenuLayout() {
        return MenuRes.navigation_drawer_menu;
    }

    protected boolean isLoading() {
        // Running state is looked up by the shared "loading_tag", so init, back and next loads all
        // count.
        return isOperationRunning("loading_tag");
    }

    protected void showPage() {
        // The title is re-read from the repository's view config each time, so a changed config
        // shows after a page load.
        setTitle(PolyRepository.getInstance().getViewConfig().getTitle());
        // An empty page shows a "no more results" message instead of an empty grid, for example
        // after paging past the last page.
        if(hasNoResults()) {
            showMessageFragment(getString(StringRes.no_more_results));
        } else {
            replaceFragment(PolyGridFragment.newInstance(page));
        }
    }

    public boolean hasNoResults() {
        // True for a null page, a page whose list is null, or an empty list. A page holding three
        // polys returns false.
        return page == null || (page.getPolys() == null || page.getPolys().isEmpty());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(PolyRepository.getInstance().getViewConfig().getTitle());
        // Without network nothing is loaded; only the message fragment is shown.
        if (!RandomUtils.isNetworkAvailable(getApplicationContext())) {
            showMessageFragment(getString(StringRes.internet_connection_required));
        } else {
            if (savedInstanceState != null) {
                // The cast requires the saved value to be a PolyStorage, as written by
                // onSaveInstanceState.
                page = (PolyStorage) savedInstanceState.getSerializable("page_key");
            } else {

                if(hasNoResults()) {
                    // With no page held, storage initialisation starts, and its result drives the
                    // first page load.
                    startOperation(new InitStorageTask(), "loading_tag");
                } else {
                    showPage();
                }

                // This check comes after the operation is started, so the loading message appears
                // if the operation is reported as running and no page exists yet.
                if (isLoading() && hasNoResults()) {
                    showMessageFragment(getString(StringRes.loading));
                }
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both items are added with an empty title and shown only by their icons.
        MenuItem backMenu = menu.add("");
        backMenu.setIcon(DrawableRes.back);
        MenuItemCompat.setShowAsAction(backMenu, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        backMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The progress dialog shown here is dismissed in onOperationFinished for
                // PageResult, whether the load succeeds or fails.
                UiUtils.showProgress(NavigationActivity.this, getString(StringRes.loading));
                LoadPageTask loadPageTask = new LoadPageTask();
                loadPageTask.setMode(LoadPageTask.PageMode.BACK);
                startOperation(loadPageTask, "loading_tag");
                return true;
            }
        });
        MenuItem nextMenu = menu.add("");
        nextMenu.setIcon(DrawableRes.next);
        MenuItemCompat.setShowAsAction(nextMenu, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        nextMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Next is ignored while no page is held, so it cannot move forward from an empty
                // or missing page. Back has no such check.
                if(!hasNoResults()) {
                    UiUtils.showProgress(NavigationActivity.this, getString(StringRes.loading));
                    LoadPageTask loadPageTask = new LoadPageTask();
                    loadPageTask.setMode(LoadPageTask.PageMode.NEXT);
                    startOperation(loadPageTask, "loading_tag");
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles the init step of the chain. Failure shows an error message. Success loads the
     * current page under the same tag.
     */
    public void onOperationFinished(InitStorageTask.InitStorageResult initResult) {
        if (!initResult.isSuccess()) {
            showMessageFragment(getString(StringRes.failed_to_load_content));
        } else {
            LoadPageTask loadPageTask = new LoadPageTask();
            loadPageTask.setMode(LoadPageTask.PageMode.CURRENT_PAGE);
            startOperation(loadPageTask, "loading_tag");
        }
    }

    public void onOperationFinished(LoadPageTask.PageResult loadResult) {
        // Progress is dismissed first so the dialog closes on both outcomes.
        UiUtils.dismissProgress();
        if (loadResult.isSuccess()) {
            // The page is replaced only on success, so a failed back or next load leaves the old
            // page in the field but shows the error message.
            page = loadResult.getPage();
            showPage();
        } else {
            showMessageFragment(getString(StringRes.failed_to_load_content));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under "page_key", the key onCreate reads back, so PolyStorage must be
        // Serializable.
        outState.putSerializable("page_key", page);
    }
}

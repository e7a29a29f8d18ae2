/*
 * Loads a random set of polys and shows them in a grid, opening a detail screen for a chosen item.
 * Each load runs a LoadPageTask in RANDOM mode under "loading_tag" with a progress dialog. The
 * result lands in the polyList field and is shown through showList. polyList survives recreation
 * through the "poly_list" bundle entry. The custom toolbar has two buttons: one fetches a new
 * random set and one re-shows the set already held.
 */
package com.dradato.android.polydataclient.library.presentation.random;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.staggered.grid.view.StaggeredGridView;
import com.dradato.android.resources.AppResources.IdRes;
import com.dradato.android.resources.AppResources.LayoutRes;
import com.dradato.android.resources.AppResources.StringRes;
import com.dradato.android.polydataclient.library.data.LoadPageTask;
import com.dradato.android.polydataclient.library.presentation.listener.ItemClickListener;
import com.dradato.android.polydataclient.library.presentation.listener.PolyGridFragment;
import com.dradato.android.polydataclient.library.presentation.view.ViewActivity;
import com.dradato.android.polydataclient.library.storage.PolyStorage;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.uiutils.BaseActivity;
import com.dradato.uiutils.UiUtils;

/**
 * Loads and displays random assets
 */
public class RandomActivity extends BaseActivity implements ItemClickListener {

    /**
     * Random set on screen. It is null before the first successful load unless restored from the
     * bundle.
     */
    private PolyStorage polyList;

    private void showList() {
        replaceFragment(PolyGridFragment.newInstance(polyList));
    }

    private void loadRandom() {
        // The dialog stays up until onOperationFinished dismisses it.
        UiUtils.showProgress(this, getString(StringRes.loading));


        LoadPageTask loadPageTask = new LoadPageTask();
        loadPageTask.setMode(LoadPageTask.PageMode.RANDOM);
        startOperation(loadPageTask, "loading_tag");
    }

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

    protected boolean isLoading() {
        return isOperationRunning("loading_tag");
    }

    protected void setRandomTitle() {
        // The title view belongs to the custom toolbar layout set in onCreate, so this must run
        // after setCustomView.
        TextView toolbarTitle = (TextView) findViewById(IdRes.title);
        toolbarTitle.setText("Random");
    }

    public boolean isListEmpty() {
        // True when no list object is held or its polys are empty. Either case triggers a fresh
        // load in onCreate.
        return polyList == null || polyList.getPolys().isEmpty();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom view is shown alongside the up arrow in place of the standard title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
        getSupportActionBar().setCustomView(LayoutRes.random_toolbar);
        setRandomTitle();

        Button showButton = (Button) findViewById(IdRes.showButton);
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press starts a new RANDOM load, replacing the current set when it succeeds.
                loadRandom();

            }
        });

        Button refreshButton = (Button) findViewById(IdRes.refreshButton);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-shows the held list in a new grid fragment without fetching.
                showList();
            }
        });

        if(savedInstanceState != null) {
            // Restoring before the empty check lets a rotated screen reuse its set instead of
            // loading a new one.
            polyList = (PolyStorage) savedInstanceState.getSerializable("poly_list");
        }

        if(isListEmpty()) {
            loadRandom();
        } else {
            showList();
        }

        // The dialog is shown again if the operation is still reported running, such as a load
        // begun before recreation.
        if(isLoading()) {
            UiUtils.showProgress(this, getString(StringRes.loading));
        }

    }

    /**
     * Same forwarding as the tag-based grid click elsewhere: it needs an Integer grid_item_data
     * tag and a StaggeredGridView parent.
     */
    public void onGridClick(View view) {
        Integer clickedPosition = (Integer) view.getTag(IdRes.grid_item_data);
        StaggeredGridView gridView = (StaggeredGridView) view.getParent();
        gridView.performItemClick(view, clickedPosition, clickedPosition);
    }

    public void onOperationFinished(LoadPageTask.PageResult loadResult) {
        UiUtils.dismissProgress();
        // On failure only a toast is shown, so the previous list, if any, stays on screen.
        if (!loadResult.isSuccess()) {
            Toast.makeText(getApplicationContext(), "Failed to load list", Toast.LENGTH_SHORT).show();
        } else {
            polyList = loadResult.getPage();
            showList();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "poly_list", the key onCreate reads, so it must be Serializable.
        outState.putSerializable("poly_list", polyList);
    }
}

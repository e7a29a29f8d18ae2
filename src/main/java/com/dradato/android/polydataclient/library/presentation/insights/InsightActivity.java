/*
 * Ranks polys by an insight named in the "insight" intent extra, over a time interval picked in a
 * toolbar spinner, and shows them in a poly grid. Loading takes two steps: a sum or average
 * insight task returns ranked polys, their ids feed a FetchPolysTask, and that task's result
 * becomes polyList and is shown. Every task runs under the "loading_tag" tag, which isLoading
 * checks so the progress dialog can come back after a recreation. polyList is saved to and
 * restored from the instance state under "poly_list".
 */
package com.dradato.android.polydataclient.library.presentation.insights;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.staggered.grid.view.StaggeredGridView;
import com.dradato.android.resources.AppResources;
import com.dradato.android.polydataclient.library.data.FetchPolysTask;
import com.dradato.android.polydataclient.library.data.InsightAverageTask;
import com.dradato.android.polydataclient.library.data.InsightSumTask;
import com.dradato.android.polydataclient.library.presentation.listener.ItemClickListener;
import com.dradato.android.polydataclient.library.presentation.listener.PolyGridFragment;
import com.dradato.android.polydataclient.library.presentation.view.ViewActivity;
import com.dradato.android.polydataclient.library.storage.PolyStorage;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.polydata.domain.BasicPolyList;
import com.dradato.polydata.polyinsights.TimeInterval;
import com.dradato.uiutils.BaseActivity;
import com.dradato.uiutils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class InsightActivity extends BaseActivity implements ItemClickListener {

    /**
     * Starts as a freshly constructed list. onCreate fetches when it is empty and shows it
     * otherwise, and each successful fetch replaces it.
     */
    private BasicPolyList polyList = new BasicPolyList();

    @Override
    public Integer getLayoutResource() {
        return AppResources.LayoutRes.frame_container;
    }

    @Override
    public void onItemClick(int position, BasicPoly poly) {
        Intent viewIntent = new Intent(this, ViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("polyKey", poly);
        viewIntent.putExtras(bundle);
        startActivity(viewIntent);
    }

    protected void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(AppResources.IdRes.main_container, fragment, "content");
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showPolyList() {
        // Wraps the list with no key, so the grid binds these poly objects as they are instead of
        // looking each one up in the repository.
        PolyStorage storage = PolyStorage.fromPolyList(polyList);
        showFragment(PolyGridFragment.newInstance(storage));
    }


    protected boolean isLoading() {
        // Checks the same "loading_tag" tag that every runOperation call in this class is given.
        return hasFragment("loading_tag");
    }

    protected void setToolbarTitle() {

        TextView title = (TextView) findViewById(AppResources.IdRes.title);

        String insight = getInsight();
        // The insight is matched case-insensitively, and a value matching none of the three leaves
        // the title unchanged.
        if ("favorite".equalsIgnoreCase(insight)) {
            title.setText("Most favorited");
        }
        if ("like".equalsIgnoreCase(insight)) {
            title.setText("Most liked");
        }
        if ("vote".equalsIgnoreCase(insight)) {
            title.setText("Most rated");
        }
    }

    protected TimeInterval getSelectedInterval() {
        Spinner spinner = (Spinner) findViewById(AppResources.IdRes.period);
        // Concatenating with "" turns a null selection into the string "null". For example,
        // "month" matches MONTH, while "null" or any unknown text matches nothing and falls back
        // to MONTH.
        String intervalString = spinner.getSelectedItem() + "";
        TimeInterval[] timeIntervals = TimeInterval.values();
        for (TimeInterval interval : timeIntervals) {
            if (interval.name().equalsIgnoreCase(intervalString)) {
                return interval;
            }
        }
        return TimeInterval.MONTH;
    }

    protected String getInsight() {
        return getIntent().getStringExtra("insight");
    }

    private void startFetch() {
        UiUtils.showProgress(this, getString(AppResources.StringRes.loading));

        String insight = getInsight();

        // Favorites and likes are both ranked by an InsightSumTask over the selected interval,
        // while votes use an InsightAverageTask. Each task gets the application context rather
        // than the activity.
        if ("favorite".equalsIgnoreCase(insight)) {
            InsightSumTask insightSumTask = new InsightSumTask(getApplicationContext(), getSelectedInterval(), getInsight());
            runOperation(insightSumTask, "loading_tag");
        }

        if ("like".equalsIgnoreCase(insight)) {
            InsightSumTask insightSumTask = new InsightSumTask(getApplicationContext(), getSelectedInterval(), getInsight());
            runOperation(insightSumTask, "loading_tag");
        }
        if ("vote".equalsIgnoreCase(insight)) {
            InsightAverageTask insightAverageTask = new InsightAverageTask(getApplicationContext(), getSelectedInterval(), getInsight());
            runOperation(insightAverageTask, "loading_tag");
        }

    }

    public boolean isPolyListEmpty() {
        // A null list, which getSerializable returns when the saved state has no "poly_list"
        // entry, counts the same as an empty one.
        return polyList == null || polyList.isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom toolbar view must be set before the findViewById calls below, because the
        // show button and the title live in it.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
        getSupportActionBar().setCustomView(AppResources.LayoutRes.insights_toolbar);

        // The custom toolbar is new on every create, so it is set up each time.
        Button showButton = (Button) findViewById(AppResources.IdRes.showButton);
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFetch();
            }
        });

        setToolbarTitle();

        // On recreation only the list is restored here; no fetch starts and showPolyList is not
        // called.
        if (savedInstanceState != null) {
            // restore poly list
            polyList = (BasicPolyList) savedInstanceState.getSerializable("poly_list");
        } else {
            // On a first create, an empty list triggers a fetch, and a non-empty one is shown
            // directly.
            if (isPolyListEmpty()) {
                startFetch();
            } else {
                showPolyList();
            }
        }

        // A task still running from before a recreation shows its progress again.
        if (isLoading()) {
            UiUtils.showProgress(this, getString(AppResources.StringRes.loading));
        }
    }

    public void onGridClick(View view) {
        Integer position = (Integer) view.getTag(AppResources.IdRes.grid_item_data);
        StaggeredGridView staggeredGridView = (StaggeredGridView) view.getParent();
        staggeredGridView.performItemClick(view, position, position);
    }

    /**
     * Handles the average-insight step. It dismisses the progress dialog, and on success collects
     * the ids of the returned polys in result order and starts a FetchPolysTask for their full
     * data under a new progress dialog. On failure nothing further happens.
     */
    public void onOperationFinished(InsightAverageTask.InsightAverageResult result) {
        // hide dialog if shown
        UiUtils.dismissProgress();
        if (result.isSuccessful()) {

            List<String> allPolyId = new ArrayList<>();
            for (BasicPoly basicPoly : result.getResult().getData()) {
                allPolyId.add(basicPoly._id());
            }
            FetchPolysTask fetchPolysTask = new FetchPolysTask(allPolyId);

            UiUtils.showProgress(this, getString(AppResources.StringRes.loading));
            runOperation(fetchPolysTask, "loading_tag");

        }
    }

    /**
     * Works the same way as the average handler, for the sum insight used by favorites and likes.
     */
    public void onOperationFinished(InsightSumTask.InsightSumResult result) {
        // hide dialog if shown
        UiUtils.dismissProgress();
        if (result.isSuccessful()) {

            List<String> allPolyId = new ArrayList<>();
            for (BasicPoly basicPoly : result.getResult().getData()) {
                allPolyId.add(basicPoly._id());
            }
            FetchPolysTask fetchPolysTask = new FetchPolysTask(allPolyId);

            UiUtils.showProgress(this, getString(AppResources.StringRes.loading));
            runOperation(fetchPolysTask, "loading_tag");

        }
    }

    /**
     * Handles the final step: a successful fetch replaces polyList and rebuilds the grid, while a
     * failed one keeps the previous list and grid.
     */
    public void onOperationFinished(FetchPolysTask.FetchPolysResult result) {
        // hide dialog if shown
        UiUtils.dismissProgress();
        if (result.isSuccessful()) {
            polyList = result.getResult();
            showPolyList();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads the list back under the same key.
        outState.putSerializable("poly_list", polyList);
    }
}

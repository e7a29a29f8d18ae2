/*
 * Shows the liked items in a grid and opens a detail screen when one is chosen. On creation it
 * asks the PolyRepository singleton for the likes page, wraps it in a PolyGridFragment and places
 * that in the main container. onGridClick takes a tapped cell and re-issues the click on its
 * StaggeredGridView. onItemClick sends the chosen BasicPoly to ViewActivity as an intent extra.
 */
package com.dradato.android.polydataclient.library.presentation.likes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.staggered.grid.view.StaggeredGridView;
import com.dradato.android.resources.AppResources.IdRes;
import com.dradato.android.resources.AppResources.LayoutRes;
import com.dradato.android.resources.AppResources.StringRes;
import com.dradato.android.polydataclient.library.data.PolyRepository;
import com.dradato.android.polydataclient.library.presentation.listener.ItemClickListener;
import com.dradato.android.polydataclient.library.presentation.listener.PolyGridFragment;
import com.dradato.android.polydataclient.library.presentation.view.ViewActivity;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.uiutils.BaseActivity;

/**
 * Liked assets activity
 */
public class LikesActivity extends BaseActivity implements ItemClickListener {

    @Override
    public Integer getLayoutResource() {
        return LayoutRes.frame_container;
    }

    @Override
    public void onItemClick(int position, BasicPoly item) {
        // The item travels as a Serializable extra under "polyKey", so the receiving screen must
        // read the same key.
        Intent intent = new Intent(this, ViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("polyKey", item);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in main_container and tags the new one "content".
        // commitAllowingStateLoss lets the commit run even after state was saved, so this change
        // may be lost if the activity is recreated.
        fragmentTransaction.replace(IdRes.main_container, fragment, "content");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(PolyGridFragment.newInstance(PolyRepository.getInstance().loadLikesPage()));
        setTitle(getString(StringRes.likes));
    }

    public void onGridClick(View view) {
        // The position comes from the cell's grid_item_data tag, so the cell must carry an Integer
        // there. Its direct parent must be the StaggeredGridView, and the position is passed as
        // both position and id.
        Integer clickedPosition = (Integer) view.getTag(IdRes.grid_item_data);
        StaggeredGridView gridView = (StaggeredGridView) view.getParent();
        gridView.performItemClick(view, clickedPosition, clickedPosition);
    }
}

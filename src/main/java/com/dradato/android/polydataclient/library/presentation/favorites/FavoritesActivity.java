/*
 * Loads the favorites page from the poly repository, shows it in a poly grid fragment inside the
 * frame container, and opens the detail activity for a clicked poly. onCreate builds the storage
 * and replaces the container's content, then grid cells report clicks back through
 * ItemClickListener, which this activity implements.
 */
package com.dradato.android.polydataclient.library.presentation.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.staggered.grid.view.StaggeredGridView;
import com.dradato.android.resources.AppResources;
import com.dradato.android.polydataclient.library.data.PolyRepository;
import com.dradato.android.polydataclient.library.presentation.listener.ItemClickListener;
import com.dradato.android.polydataclient.library.presentation.listener.PolyGridFragment;
import com.dradato.android.polydataclient.library.presentation.view.ViewActivity;
import com.dradato.android.polydataclient.library.storage.PolyStorage;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.uiutils.BaseActivity;

public class FavoritesActivity extends BaseActivity implements ItemClickListener {

    @Override
    public Integer getLayoutResource() {
        return AppResources.LayoutRes.frame_container;
    }

    @Override
    public void onItemClick(int position, BasicPoly poly) {
        // The clicked poly is passed to ViewActivity as a Serializable extra under "polyKey".
        Intent viewIntent = new Intent(this, ViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("polyKey", poly);
        viewIntent.putExtras(bundle);
        startActivity(viewIntent);
    }

    protected void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(AppResources.IdRes.main_container, fragment, "content");
        // Allowing state loss lets the replace commit even after the activity has saved its state,
        // at the cost of the change being dropped if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PolyStorage storage = PolyRepository.getInstance().loadFavoritesPage();


        showFragment(PolyGridFragment.newInstance(storage));
        setTitle(getString(AppResources.StringRes.favorite));
    }

    public void onGridClick(View view) {
        // Expects the view to carry its position as a tag and to sit directly inside a
        // StaggeredGridView; the position is passed as both item position and item id.
        Integer position = (Integer) view.getTag(AppResources.IdRes.grid_item_data);
        StaggeredGridView staggeredGridView = (StaggeredGridView) view.getParent();
        staggeredGridView.performItemClick(view, position, position);
    }
}

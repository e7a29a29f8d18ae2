/*
 * Shows a PolyStorage as a vertical staggered grid of poly cells, each with a title, a likes text
 * and an image. newInstance puts the storage into the fragment's arguments; onCreateView reads it
 * back, asks the repository for the column count and attaches PolyAdapter. When the storage has a
 * key, each cell binds the repository's copy of its poly, found by key and id, rather than the
 * stored one. A click on a cell is forwarded to the hosting activity when that activity implements
 * ItemClickListener.
 */
package com.dradato.android.polydataclient.library.presentation.listener;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradato.android.resources.AppResources;
import com.dradato.android.polydataclient.library.data.PolyRepository;
import com.dradato.android.polydataclient.library.storage.PolyStorage;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.uiutils.staggeredgridview.ImageLoader;

public class PolyGridFragment extends Fragment {

    /**
     * Bundle key from which onActivityCreated reads a saved layout state.
     */
    public static String savedScrollKey = "savedScrollKey";


    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;

    public static PolyGridFragment newInstance(PolyStorage polyStorage) {
        PolyGridFragment polyGridFragment = new PolyGridFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("storageKey", polyStorage);
        polyGridFragment.setArguments(bundle);
        return polyGridFragment;
    }

    public PolyStorage getStorage() {
        // Reads the storage placed there by newInstance, so the fragment must have been created
        // through newInstance for its arguments to exist.
        return (PolyStorage) getArguments().getSerializable("storageKey");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable(savedScrollKey);
            if (savedRecyclerLayoutState != null) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // One loader is created per view creation and shared by every cell the adapter binds.
        ImageLoader loader = new ImageLoader(getActivity());
        final View layout = inflater.inflate(AppResources.LayoutRes.grid, container, false);
        recyclerView = (RecyclerView) layout.findViewById(AppResources.IdRes.recycler_view);
        // The column count is asked of the repository, with the current context, each time the
        // view is created.
        layoutManager = new StaggeredGridLayoutManager(PolyRepository.getInstance().getColumns(getContext()), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter = new PolyAdapter(getStorage(), loader);
        recyclerView.setAdapter(adapter);
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * View holder for a grid item
     */
    private static class PolyViewHolder extends RecyclerView.ViewHolder {
        public PolyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Positions index straight into storage.getPolys(), so that list must be non-null, since
     * getItemCount reads its size.
     */
    private static class PolyAdapter extends RecyclerView.Adapter {

        PolyStorage storage;

        ImageLoader imageLoader;

        public PolyAdapter(PolyStorage storage, ImageLoader imageLoader) {
            this.storage = storage;
            this.imageLoader = imageLoader;
        }

        public PolyViewHolder createPolyViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(AppResources.LayoutRes.grid_item, parent, false);
            return new PolyViewHolder(view);
        }

        public void bindPolyViewHolder(PolyViewHolder holder, final int position) {
            // With no key, the stored poly is bound as it is. With a key, it is replaced by the
            // repository's poly with the same id under that key, and that lookup can return null.
            BasicPoly poly = storage.getPolys().get(position);
            if (storage.getKey() != null) {
                poly = PolyRepository.getInstance().findPoly(storage.getKey(), poly._id());
            }
            // A null lookup result skips both binding and listener setup for this cell, which is
            // hidden so that a recycled cell shows and opens nothing of its previous item.
            holder.itemView.setVisibility(poly != null ? View.VISIBLE : View.INVISIBLE);
            if (poly != null) {
                bindPoly(poly,holder.itemView);
                // The position is captured when the cell is bound. The click looks the poly up
                // again from storage and repository, so it receives whatever the repository holds
                // at click time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BasicPoly basicPoly = storage.getPolys().get(position);
                        if (storage.getKey() != null) {
                            basicPoly = PolyRepository.getInstance().findPoly(storage.getKey(), basicPoly._id());
                        }
                        Context context = view.getContext();
                        // A click from a context that does not implement ItemClickListener is
                        // dropped, with only a log warning.
                        if (!(context instanceof ItemClickListener)) {
                            Log.w("warn", "No list events activity");
                        } else {
                            ((ItemClickListener)context).onItemClick(position, basicPoly);
                        }
                    }
                });
            }
        }

        void bindPoly(BasicPoly basicPoly, View container) {

            TextView titleTextView = (TextView) container.findViewById(AppResources.IdRes.title);
            TextView likeTextView = (TextView) container.findViewById(AppResources.IdRes.likes);

            // The title, likes text and image URL all come from the repository's view
            // configuration and like insight for this poly.
            String title = PolyRepository.getInstance().getViewConfig().getTitle(basicPoly);
            String likeInsight = PolyRepository.getInstance().getLikeInsight(basicPoly);

            // Visibility is set in both branches so a recycled cell does not keep the likes row
            // or the hidden title from its previous item.
            if (likeInsight != null && !likeInsight.isEmpty()) {
                likeTextView.setVisibility(View.VISIBLE);
                likeTextView.setText(likeInsight);
            } else {
                // GONE takes the row out of the layout, so a cell without likes text reserves no
                // space for it.
                likeTextView.setVisibility(View.GONE);
            }

            if (title != null && !title.isEmpty()) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            ImageView imageView = (ImageView) container.findViewById(AppResources.IdRes.imageView);
            String prevImage = PolyRepository.getInstance().getViewConfig().getImageUrl(basicPoly);
            imageLoader.loadImage(prevImage, imageView, AppResources.DrawableRes.loading, AppResources.DrawableRes.error);
        }



        @Override
        public int getItemCount() {
            // Counts every stored poly, including ones whose keyed lookup fails; those cells are
            // bound invisible rather than removed.
            return storage.getPolys().size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns a PolyViewHolder.
            bindPolyViewHolder((PolyViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createPolyViewHolder(parent, viewType);
        }
    }

}

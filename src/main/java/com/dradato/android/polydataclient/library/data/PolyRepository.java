package com.dradato.android.polydataclient.library.data;

import android.content.Context;

import com.dradato.android.core.resources.R;
import com.dradato.android.polydataclient.library.storage.PolyStorage;
import com.dradato.core.AppCore;
import com.dradato.polydata.PolyClient;
import com.dradato.polydata.domain.BasicPoly;

import java.util.EnumSet;
import java.util.Set;

/**
 * Shared state of the poly screens: the settings, the poly service client, the current page and
 * the favorites and likes kept on the device. The Application binds it at start.
 */
public class PolyRepository extends AppCore {

    public enum PolyFeature {REFRESH, DOWNLOAD, FAVORITES, LIKE, RATE, SET_WALLPAPER}

    private static final String FAVORITES = "favorites";
    private static final String LIKES = "likes";

    public ViewConfig viewConfig;

    private Context context;

    private PolyClient client;

    private String polyKey;

    private Set<PolyFeature> enabledFeatures;

    private PolyStore favoritesStore;

    private PolyStore likesStore;

    /**
     * Page shown by the main screen. Background tasks read and move it.
     */
    private volatile long currentPage;

    public static PolyRepository getInstance() {
        return AppCore.getInstance(PolyRepository.class);
    }

    @Override
    public <T extends AppCore> T bind(Context context) {
        this.context = context.getApplicationContext();
        client = new PolyClient(this.context.getString(R.string.poly_service_url));
        polyKey = this.context.getString(R.string.poly_key);
        viewConfig = new ViewConfig(this.context);
        enabledFeatures = EnumSet.noneOf(PolyFeature.class);
        for (String feature : this.context.getResources().getStringArray(R.array.enabled_features)) {
            enabledFeatures.add(PolyFeature.valueOf(feature.trim()));
        }
        favoritesStore = new PolyStore(this.context, FAVORITES);
        likesStore = new PolyStore(this.context, LIKES);
        return super.bind(context);
    }

    public ViewConfig getViewConfig() {
        return viewConfig;
    }

    public int getColumns(Context context) {
        return context.getResources().getInteger(R.integer.grid_columns);
    }

    public String getPolyKey() {
        return polyKey;
    }

    public Set<PolyFeature> getEnabledFeatures() {
        return enabledFeatures;
    }

    PolyClient getClient() {
        return client;
    }

    long getCurrentPage() {
        return currentPage;
    }

    void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    public PolyStore getFavoritesStore() {
        return favoritesStore;
    }

    public PolyStore getLikesStore() {
        return likesStore;
    }

    /**
     * The favorites in the order they were added, keyed "favorites" so the grid shows each as
     * findPoly finds it.
     */
    public PolyStorage loadFavoritesPage() {
        PolyStorage storage = PolyStorage.fromPolys(favoritesStore.getPolys());
        storage.setKey(FAVORITES);
        return storage;
    }

    /**
     * The liked polys in the order they were liked, keyed "likes".
     */
    public PolyStorage loadLikesPage() {
        PolyStorage storage = PolyStorage.fromPolys(likesStore.getPolys());
        storage.setKey(LIKES);
        return storage;
    }

    /**
     * The poly with that id in the store the key names ("favorites" or "likes"), or null.
     */
    public BasicPoly findPoly(String key, String id) {
        if (FAVORITES.equals(key)) {
            return favoritesStore.find(id);
        }
        if (LIKES.equals(key)) {
            return likesStore.find(id);
        }
        return null;
    }

    /**
     * Like count for a grid cell, as "1 like" or "3 likes"; null when the poly has no likes.
     */
    public String getLikeInsight(BasicPoly poly) {
        Object likes = poly.get("likes");
        if (!(likes instanceof Number) || ((Number) likes).longValue() <= 0) {
            return null;
        }
        long count = ((Number) likes).longValue();
        return count == 1 ? "1 like" : count + " likes";
    }
}

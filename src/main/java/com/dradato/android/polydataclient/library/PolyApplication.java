package com.dradato.android.polydataclient.library;

import android.app.Application;

import com.dradato.ads.AdsConfiguration;
import com.dradato.ads.AdsManager;
import com.dradato.ads.source.RevMobSource;
import com.dradato.android.core.resources.R;
import com.dradato.android.polydataclient.library.data.PolyRepository;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts the app: binds the poly repository and sets up the ads from the settings.
 */
public class PolyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PolyRepository.getInstance().bind(this);

        // RevMobSource reads its media ids on the first showAd, so the settings' configuration is
        // applied before any screen opens; the remote list replaces it when it arrives.
        AdsManager adsManager = AdsManager.getInstance()
                .registerSource(new RevMobSource())
                .setPackageName(getPackageName())
                .setServiceUrl(getString(R.string.ads_feed_url));
        try {
            adsManager.applyConfiguration(this, new AdsConfiguration()
                    .withSourceName(getString(R.string.ads_source_name))
                    .withConfiguration(new JSONObject(getString(R.string.ads_default_config))));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        adsManager.loadRemoteConfig(this);
    }
}

/*
 * Contract the manager uses for an ad provider. getName keys registration and configuration,
 * getZones decides which source serves a zone, and showAd and hideAd receive the activity with an
 * optional layout id.
 */
package com.dradato.ads.source;

import android.app.Activity;
import android.content.Context;

import com.dradato.ads.AdsConfiguration;

import java.util.List;

public interface AdsSource {

    public String getName();

    public void configure(Context context, AdsConfiguration configuration);

    public void showAd(String zone, Activity activity, Integer layoutId);

    public List<String> getZones();

    public void hideAd(String zone, Activity activity, Integer layoutId);

}

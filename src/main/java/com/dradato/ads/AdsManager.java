/*
 * Routes ad requests to registered sources and keeps their settings in step with a remote feed.
 * Sources are stored under their name, and configurations reach them by that name, while showAd
 * and hideAd pick a source by scanning each source's zone list. loadRemoteConfig first replays the
 * JSON saved under the adsConfig preference, then fetches a fresh list on the RxJava io scheduler,
 * applies it and saves it for the next start. Methods returning T return this, cast to the
 * caller's subtype, so calls can be chained on subclasses.
 */
package com.dradato.ads;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import com.dradato.ads.source.AdsSource;
import com.dradato.cache.ObjectCache;
import com.dradato.core.utils.PreferenceStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AdsManager {

    /**
     * Key under which ObjectCache holds the shared instance, which requestConfig also reads its
     * package name and URL from.
     */
    public static String managerTag = "adsManager";

    /**
     * Keyed by AdsSource.getName(), so registering a second source with the same name replaces the
     * first.
     */
    protected Map<String, AdsSource> sources = new HashMap<>();

    protected String packageName = "com.default.package";

    protected String serviceUrl = "https://adfeed.example/feed";

    public static AdsManager getInstance() {
        return ObjectCache.getOrCreate(managerTag, AdsManager.class);
    }

    /**
     * HashMap iteration order is unspecified, so when two sources list the same zone, which one is
     * returned is not fixed; the result is null when no source lists it.
     */
    public AdsSource findSource(String zoneId) {
        for(AdsSource adsSource: sources.values()) {
            if (adsSource.getZones().contains(zoneId)) {
                return adsSource;
            }
        }
        return null;
    }

    /**
     * Applies configuration previously stored via
     * {@link com.dradato.core.utils.PreferenceStore#getString(android.content.Context, String, String, String)},
     * then requests ads configuration from remote service
     */
    public <T extends AdsManager> T loadRemoteConfig(final Context context) {

        // The list saved after the last successful fetch is applied synchronously first, so
        // sources are configured before the network answers.
        final String localJsonConfig = PreferenceStore.getString(context, "adsProperties", "adsConfig", null);
        if (localJsonConfig != null) {
            AdsConfigurationList list = new AdsConfigurationList(localJsonConfig);
            for(AdsConfiguration ac: list) {
                applyConfiguration(context, ac);
            }
        }

        // Only subscribeOn is set, so the request and the onNext call to applyConfigurations both
        // run on an io thread, not the caller's thread.
        requestConfig().subscribeOn(Schedulers.io()).subscribe(new Subscriber<AdsConfigurationList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(AdsConfigurationList adsConfigurations) {
                applyConfigurations(context, adsConfigurations);
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures are only logged, and the stored configuration applied above stays in
                // effect.
                Log.e("AdsRemoteServiceRequest", "Error on ads service request" + throwable);
            }
        });
        return (T)this;
    }

    /**
     * Applies ads source configuration
     */
    public <T extends AdsManager> T applyConfiguration(Context context, AdsConfiguration adsConfiguration) {
        // A configuration naming an unregistered source is logged and skipped, so sources must be
        // registered before loadRemoteConfig runs.
        AdsSource source = sources.get(adsConfiguration.getSourceName());
        if (source == null){
            Log.w("adsManager", "Ads source " + adsConfiguration.getSourceName() + " not registered");
        } else {
            source.configure(context, adsConfiguration);
        }
        return (T)this;
    }

    /**
     * Register AdsSource
     */
    public <T extends AdsManager> T registerSource(AdsSource source) {
        // The key must equal the sourceName in the configurations for applyConfiguration to reach
        // this source.
        sources.put(source.getName(), source);
        return (T)this;
    }

    /**
     * Shows ad for given zone
     */
    public <T extends AdsManager> T showAd(String zone, Activity activity, Integer layoutId){
        // With a layoutId, the view must exist in the activity. A null layoutId skips the check
        // and is passed to the source unchanged.
        if (layoutId != null && activity.findViewById(layoutId) == null) {
            Log.w("adsManager", "Layout for ads zone " + zone + " not found ");
            return (T)this;
        }
        AdsSource source = findSource(zone);
        if (source == null) {
            Log.w("adsManager", "Ads zone " + zone + " not found ");
        } else {
            source.showAd(zone, activity, layoutId);
        }

        return (T)this;
    }

    /**
     * The whole list is saved only after each entry is applied. Entries for unregistered sources
     * are saved too.
     */
    void applyConfigurations(Context context, AdsConfigurationList adsConfigurations) {
        for (AdsConfiguration adsConfiguration: adsConfigurations) {
            applyConfiguration(context, adsConfiguration);
        }
        PreferenceStore.putString(context, "adsProperties", "adsConfig", adsConfigurations.toJson());
    }


    public <T extends AdsManager> T setPackageName(String packageName) {
        this.packageName = packageName;
        return (T)this;
    }

    public <T extends AdsManager> T setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
        return (T)this;
    }


    /**
     * Hide ad for given zone
     */
    public <T extends AdsManager> T hideAd(String zone, Activity activity, Integer layoutId){
        if (layoutId != null && activity.findViewById(layoutId) == null) {
            Log.w("adsManager", "Layout for ads zone " + zone + " not found ");
            return (T)this;
        }
        AdsSource source = findSource(zone);
        if (source == null) {
            Log.w("adsManager", "Ads zone " + zone + " not found ");
        } else {
            source.hideAd(zone, activity, layoutId);
        }

        return (T)this;
    }




    public String getPackageName() {
        return packageName;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    /**
     * 30000 ms, applied separately to the connect, read and write timeouts.
     */
    public static final Integer timeoutMillis = 30000;
    public static final String userAgent = System.getProperty("http.agent");


    public Observable<AdsConfigurationList> requestConfig() {
        return Observable.create(new Observable.OnSubscribe<AdsConfigurationList>() {
            @Override
            public void call(Subscriber<? super AdsConfigurationList> subscriber) {
                // A new client is built for each subscription.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(timeoutMillis.intValue(), TimeUnit.MILLISECONDS)
                        .readTimeout(timeoutMillis.intValue(), TimeUnit.MILLISECONDS)
                        .writeTimeout(timeoutMillis.intValue(), TimeUnit.MILLISECONDS)
                        .build();

                // Package and URL are read from the shared instance from getInstance, not from the
                // object requestConfig was called on.
                Request request = new Request.Builder()
                        .header("User-Agent", userAgent)
                        .header("Package", AdsManager.getInstance().getPackageName())
                        .header("Version", "1.1.0")
                        .header("Device.OS", System.getProperty("os.version"))
                        .header("SDK", "" + Build.VERSION.SDK_INT)
                        .header("Device", "" + Build.DEVICE)
                        .header("Model", "" + Build.MODEL)
                        .header("Product", "" + Build.PRODUCT)
                        .url(AdsManager.getInstance().getServiceUrl())
                        .build();

                ResponseBody body = null;
                try {
                    // Only a status in the 200 to 299 range leads to onNext. Any other status is
                    // logged and the response closed without onNext or onError, so the subscriber
                    // receives no signal.
                    Response okResponse = okHttpClient.newCall(request).execute();
                    if(okResponse.isSuccessful()) {
                        body = okResponse.body();
                        // body.string() reads the whole response as text before it is parsed into
                        // the list.
                        AdsConfigurationList adsConfigurations = new AdsConfigurationList(body.string());
                        subscriber.onNext(adsConfigurations);
                    } else {
                        Log.w("AdsRemoteServiceRequest", "Backend error status code " + okResponse.code());
                        okResponse.close();
                    }
                } catch (IOException e) {
                    Log.e("AdsRemoteServiceRequest", "Error on ads service " + e);
                    subscriber.onError(e);
                } finally {
                    // The body is closed whether or not parsing succeeds. On the non-success path
                    // the response was closed above and body is still null.
                    if (body != null) {
                        body.close();
                    }
                }
            }
        });
    }

}

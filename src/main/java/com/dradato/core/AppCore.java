/*
 * Gives access to one shared application object held in ObjectCache under the appCore key. bind
 * returns this instance cast to the caller's subtype for chaining.
 */
package com.dradato.core;

import android.content.Context;

import com.dradato.cache.ObjectCache;

/**
 * Core application object
 *
 */
public class AppCore {

    protected String preferencesName = "preferences";

    public static AppCore getInstance() {
        return getInstance(AppCore.class);
    }

    /**
     * Returns global instance
     */
    public static <T> T getInstance(Class<T> clazz) {
        return ObjectCache.getOrCreate("appCore", clazz);
    }

    /**
     * Binds to context
     */
    public <T extends AppCore> T bind(Context context) {
        return (T)this;
    }

}

package com.dradato.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide instances, one per key, each created on first request by its class's no-argument
 * constructor.
 */
public class ObjectCache {

    private static final Map<String, Object> objects = new HashMap<>();

    /**
     * Returns the instance stored under key, creating it from clazz if there is none yet. A later
     * call with the same key gets that instance whatever class it passes.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getOrCreate(String key, Class<T> clazz) {
        Object object = objects.get(key);
        if (object == null) {
            try {
                object = clazz.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + clazz.getName(), e);
            }
            objects.put(key, object);
        }
        return (T) object;
    }
}

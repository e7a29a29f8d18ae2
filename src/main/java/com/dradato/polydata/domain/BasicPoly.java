package com.dradato.polydata.domain;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A poly as the poly service sends it: field name to value. Nested JSON objects are HashMaps and
 * arrays are ArrayLists, so a whole poly can travel in a Bundle.
 */
public class BasicPoly extends HashMap<String, Object> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The poly's id as text, or null when it has none.
     */
    public String _id() {
        Object id = get("_id");
        return id == null ? null : id.toString();
    }

    public Object fetch(String key) {
        return get(key);
    }
}

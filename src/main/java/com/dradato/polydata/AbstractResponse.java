/*
 * Serializable base for poly responses, holding a version string and a map of links in which each
 * link name maps to its own attribute map.
 */
package com.dradato.polydata;

import java.io.Serializable;
import java.util.Map;

/**
 * Abstract poly response
 */
public abstract class AbstractResponse implements Serializable {

    private String version;

    private Map<String, Map<String, Object>> _links;


    public String getVersion() {
        return version;
    }


    public Map<String, Map<String, Object>> get_links() {
        return _links;
    }

    /**
     * links and version are alternate accessors that return the same fields as get_links and
     * getVersion.
     */
    public Map<String, Map<String, Object>> links() {
        return _links;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void set_links(Map<String, Map<String, Object>> _links) {
        this._links = _links;
    }

    @Override
    public String toString() {
        return "AbstractResponse{" +
                "version='" + version + '\'' +
                ", _links=" + _links +
                '}';
    }

    public String version() {
        return version;
    }
}

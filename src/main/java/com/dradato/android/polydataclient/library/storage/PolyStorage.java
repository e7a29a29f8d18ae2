/*
 * Serializable holder for a poly list plus an optional key. A non-null key makes the grid look
 * each poly up in the repository by key and id instead of binding the stored object.
 */
package com.dradato.android.polydataclient.library.storage;

import com.dradato.polydata.domain.BasicPoly;
import com.dradato.polydata.domain.BasicPolyList;

import java.io.Serializable;
import java.util.List;

public class PolyStorage implements Serializable {

    private List<BasicPoly> polys;
    private String key;

    /**
     * Neither factory sets a key, so it stays null; setKey must be called separately to get keyed
     * lookups.
     */
    public static PolyStorage fromPolyList(BasicPolyList basicPolyList) {
        PolyStorage polyStorage = new PolyStorage();
        polyStorage.setPolys(basicPolyList);
        return polyStorage;
    }

    public static PolyStorage fromPolys(List<BasicPoly> polys) {
        PolyStorage polyStorage = new PolyStorage();
        return polyStorage.withPolys(polys);
    }

    public List<BasicPoly> getPolys() {
        return polys;
    }

    public void setPolys(List<BasicPoly> polys) {
        this.polys = polys;
    }

    /**
     * Does the same as setPolys but returns this, so it can be chained as in fromPolys.
     */
    public PolyStorage withPolys(List<BasicPoly> polys) {
        this.polys = polys;
        return this;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

package com.dradato.android.polydataclient.library.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dradato.polydata.PolyClient;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.polydata.domain.BasicPolyList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Polys kept on the device in the order they were added, saved as a JSON array in
 * SharedPreferences so they survive restarts.
 */
public class PolyStore {

    private static final String POLYS_KEY = "polys";

    private final SharedPreferences preferences;

    private final BasicPolyList polys = new BasicPolyList();

    public PolyStore(Context context, String name) {
        preferences = context.getSharedPreferences("poly_store_" + name, Context.MODE_PRIVATE);
        try {
            JSONArray saved = new JSONArray(preferences.getString(POLYS_KEY, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                polys.add(PolyClient.toPoly(saved.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Log.w("PolyStore", "Dropping unreadable " + name + " store", e);
        }
    }

    public synchronized boolean contains(String id) {
        return find(id) != null;
    }

    /**
     * Adds the poly at the end, or updates it in place when its id is already stored.
     */
    public synchronized void add(BasicPoly poly) {
        BasicPoly stored = find(poly._id());
        if (stored != null) {
            polys.set(polys.indexOf(stored), poly);
        } else {
            polys.add(poly);
        }
        save();
    }

    public synchronized void remove(String id) {
        BasicPoly stored = find(id);
        if (stored != null) {
            polys.remove(stored);
            save();
        }
    }

    public synchronized BasicPoly find(String id) {
        for (BasicPoly poly : polys) {
            if (id != null && id.equals(poly._id())) {
                return poly;
            }
        }
        return null;
    }

    /**
     * A copy of the stored polys, oldest first.
     */
    public synchronized BasicPolyList getPolys() {
        BasicPolyList copy = new BasicPolyList();
        copy.addAll(polys);
        return copy;
    }

    private void save() {
        JSONArray array = new JSONArray();
        for (BasicPoly poly : polys) {
            array.put(new JSONObject(poly));
        }
        preferences.edit().putString(POLYS_KEY, array.toString()).apply();
    }
}

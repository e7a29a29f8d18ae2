package com.dradato.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Ads configurations in the form the ads feed serves and preferences keep:
 * [{"sourceName":"revmobile","configuration":{...}}]. An entry without configuration gets an
 * empty object.
 */
public class AdsConfigurationList extends ArrayList<AdsConfiguration> {

    /**
     * Throws IllegalArgumentException on bad JSON: in requestConfig that reaches the subscriber's
     * onError, so a bad feed is logged and neither applied nor saved.
     */
    public AdsConfigurationList(String json) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                JSONObject configuration = entry.optJSONObject("configuration");
                add(new AdsConfiguration()
                        .withSourceName(entry.optString("sourceName", null))
                        .withConfiguration(configuration != null ? configuration : new JSONObject()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad ads configuration JSON", e);
        }
    }

    public String toJson() {
        JSONArray array = new JSONArray();
        try {
            for (AdsConfiguration adsConfiguration : this) {
                array.put(new JSONObject()
                        .put("sourceName", adsConfiguration.getSourceName())
                        .put("configuration", adsConfiguration.getConfiguration()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }
}

/*
 * Holds one ad source's settings as a source name plus a JSON object, built through chained calls
 * that each return this instance. The JSON starts out null, so clear() or withConfiguration() must
 * run before putInt. Equality and hashing combine both fields through their own equals and
 * hashCode.
 */
package com.dradato.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfiguration {

    protected String sourceName;

    protected JSONObject configuration;

    /**
     * Assigns a new empty object instead of emptying the current one, so a JSON object passed in
     * earlier is left untouched.
     */
    public AdsConfiguration clear() {
        setConfiguration(new JSONObject());
        return this;
    }

    public AdsConfiguration withSourceName(String sourceName) {
        setSourceName(sourceName);
        return this;
    }

    /**
     * A JSONException from put is printed and swallowed, so the call still returns this with the
     * key possibly unset.
     */
    public AdsConfiguration putInt(String name, int value) {
        try {
            configuration.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public AdsConfiguration withConfiguration(JSONObject configuration) {
        setConfiguration(configuration);
        return this;
    }

    public JSONObject getConfiguration() {
        return configuration;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setConfiguration(JSONObject configuration) {
        this.configuration = configuration;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Returns the same object as getConfiguration.
     */
    public JSONObject getConfigJson() {
        return configuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdsConfiguration that = (AdsConfiguration) o;

        // Null-aware comparison: two null names match, while a null name and a non-null name do
        // not.
        if (sourceName != null ? !sourceName.equals(that.sourceName) : that.sourceName != null)
            return false;
        return !(configuration != null ? !configuration.equals(that.configuration) : that.configuration != null);

    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, and the name hash is multiplied by 31 before the configuration
        // hash is added.
        int result = sourceName != null ? sourceName.hashCode() : 0;
        result = 31 * result + (configuration != null ? configuration.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdsConfiguration{" +
                "sourceName='" + sourceName + '\'' +
                ", configuration=" + configuration +
                '}';
    }
}

package com.dradato.android.polydataclient.library.data;

import android.content.Context;
import android.util.Log;

import com.dradato.android.core.resources.R;
import com.dradato.polydata.PolyClient;
import com.dradato.polydata.polyinsights.InsightResponse;
import com.dradato.polydata.polyinsights.TimeInterval;

import java.util.concurrent.Callable;

/**
 * One poly's figures for an insight within the interval: the response's first poly holds
 * "stats", value "1".."5" to how often it was logged (all five present).
 */
public class PolyInsightsTask implements Callable<PolyInsightsTask.PolyInsightsResult> {

    private final Context context;

    private final String polyId;

    private final TimeInterval interval;

    private final String insight;

    public PolyInsightsTask(Context context, String polyId, TimeInterval interval, String insight) {
        this.context = context;
        this.polyId = polyId;
        this.interval = interval;
        this.insight = insight;
    }

    @Override
    public PolyInsightsResult call() {
        try {
            PolyClient client = new PolyClient(context.getString(R.string.poly_service_url));
            InsightResponse response = client.getPolyInsights(context.getString(R.string.poly_key), insight, polyId, interval);
            return new PolyInsightsResult(true, response);
        } catch (Exception e) {
            Log.w("PolyInsightsTask", "Failed to load " + insight + " of " + polyId, e);
            return new PolyInsightsResult(false, null);
        }
    }

    public static class PolyInsightsResult {

        private final boolean successful;

        private final InsightResponse response;

        PolyInsightsResult(boolean successful, InsightResponse response) {
            this.successful = successful;
            this.response = response;
        }

        public boolean isSuccessful() {
            return successful;
        }

        public InsightResponse getResponse() {
            return response;
        }
    }
}

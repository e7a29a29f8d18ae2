package com.dradato.android.polydataclient.library.data;

import android.content.Context;
import android.util.Log;

import com.dradato.android.core.resources.R;
import com.dradato.polydata.PolyClient;
import com.dradato.polydata.polyinsights.InsightResponse;
import com.dradato.polydata.polyinsights.TimeInterval;

import java.util.concurrent.Callable;

/**
 * Polys of the poly key by the mean value of the insight (vote) logged within the interval,
 * highest first; each holds "_id" and "value" (the mean).
 */
public class InsightAverageTask implements Callable<InsightAverageTask.InsightAverageResult> {

    private final Context context;

    private final TimeInterval interval;

    private final String insight;

    public InsightAverageTask(Context context, TimeInterval interval, String insight) {
        this.context = context;
        this.interval = interval;
        this.insight = insight;
    }

    @Override
    public InsightAverageResult call() {
        try {
            PolyClient client = new PolyClient(context.getString(R.string.poly_service_url));
            InsightResponse response = client.getInsightAverage(context.getString(R.string.poly_key), insight, interval);
            return new InsightAverageResult(true, response);
        } catch (Exception e) {
            Log.w("InsightAverageTask", "Failed to average " + insight + " over " + interval, e);
            return new InsightAverageResult(false, null);
        }
    }

    public static class InsightAverageResult {

        private final boolean successful;

        private final InsightResponse result;

        InsightAverageResult(boolean successful, InsightResponse result) {
            this.successful = successful;
            this.result = result;
        }

        public boolean isSuccessful() {
            return successful;
        }

        public InsightResponse getResult() {
            return result;
        }
    }
}

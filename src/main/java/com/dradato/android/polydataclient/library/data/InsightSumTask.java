package com.dradato.android.polydataclient.library.data;

import android.content.Context;
import android.util.Log;

import com.dradato.android.core.resources.R;
import com.dradato.polydata.PolyClient;
import com.dradato.polydata.polyinsights.InsightResponse;
import com.dradato.polydata.polyinsights.TimeInterval;

import java.util.concurrent.Callable;

/**
 * Polys of the poly key by how often the insight (like, favorite) was logged within the
 * interval, most first; each holds "_id" and "value" (the count).
 */
public class InsightSumTask implements Callable<InsightSumTask.InsightSumResult> {

    private final Context context;

    private final TimeInterval interval;

    private final String insight;

    public InsightSumTask(Context context, TimeInterval interval, String insight) {
        this.context = context;
        this.interval = interval;
        this.insight = insight;
    }

    @Override
    public InsightSumResult call() {
        try {
            PolyClient client = new PolyClient(context.getString(R.string.poly_service_url));
            InsightResponse response = client.getInsightSum(context.getString(R.string.poly_key), insight, interval);
            return new InsightSumResult(true, response);
        } catch (Exception e) {
            Log.w("InsightSumTask", "Failed to sum " + insight + " over " + interval, e);
            return new InsightSumResult(false, null);
        }
    }

    public static class InsightSumResult {

        private final boolean successful;

        private final InsightResponse result;

        InsightSumResult(boolean successful, InsightResponse result) {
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

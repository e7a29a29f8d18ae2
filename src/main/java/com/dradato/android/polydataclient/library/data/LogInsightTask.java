package com.dradato.android.polydataclient.library.data;

import android.content.Context;
import android.util.Log;

import com.dradato.android.core.resources.R;
import com.dradato.polydata.PolyClient;

import java.util.concurrent.Callable;

/**
 * Records an insight (like, favorite, vote) with its value for a poly at the poly service.
 */
public class LogInsightTask implements Callable<LogInsightTask.LogInsightResult> {

    private final Context context;

    private final String insight;

    private final String polyId;

    private final String value;

    public LogInsightTask(Context context, String insight, String polyId, String value) {
        this.context = context;
        this.insight = insight;
        this.polyId = polyId;
        this.value = value;
    }

    @Override
    public LogInsightResult call() {
        try {
            PolyClient client = new PolyClient(context.getString(R.string.poly_service_url));
            client.logInsight(context.getString(R.string.poly_key), insight, polyId, value);
            return new LogInsightResult(true, insight);
        } catch (Exception e) {
            Log.w("LogInsightTask", "Failed to log " + insight + " of " + polyId, e);
            return new LogInsightResult(false, insight);
        }
    }

    public static class LogInsightResult {

        private final boolean successful;

        private final String insight;

        LogInsightResult(boolean successful, String insight) {
            this.successful = successful;
            this.insight = insight;
        }

        public boolean isSuccessful() {
            return successful;
        }

        public String getInsight() {
            return insight;
        }
    }
}

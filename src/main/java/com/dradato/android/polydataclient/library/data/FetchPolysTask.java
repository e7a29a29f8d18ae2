package com.dradato.android.polydataclient.library.data;

import android.util.Log;

import com.dradato.polydata.domain.BasicPolyList;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the poly key's polys with the given ids, in the order of the ids.
 */
public class FetchPolysTask implements Callable<FetchPolysTask.FetchPolysResult> {

    private final List<String> ids;

    public FetchPolysTask(List<String> ids) {
        this.ids = ids;
    }

    @Override
    public FetchPolysResult call() {
        if (ids.isEmpty()) {
            return new FetchPolysResult(true, new BasicPolyList());
        }
        try {
            PolyRepository repository = PolyRepository.getInstance();
            return new FetchPolysResult(true,
                    repository.getClient().getPolysByIds(repository.getPolyKey(), ids).getData());
        } catch (Exception e) {
            Log.w("FetchPolysTask", "Failed to fetch polys " + ids, e);
            return new FetchPolysResult(false, null);
        }
    }

    public static class FetchPolysResult {

        private final boolean successful;

        private final BasicPolyList result;

        FetchPolysResult(boolean successful, BasicPolyList result) {
            this.successful = successful;
            this.result = result;
        }

        public boolean isSuccessful() {
            return successful;
        }

        public BasicPolyList getResult() {
            return result;
        }
    }
}

package com.dradato.android.polydataclient.library.data;

import android.util.Log;

import com.dradato.polydata.PolyQuery;

import java.util.concurrent.Callable;

/**
 * Starts paging from the first page and checks that the poly service answers for the poly key.
 */
public class InitStorageTask implements Callable<InitStorageTask.InitStorageResult> {

    @Override
    public InitStorageResult call() {
        try {
            PolyRepository repository = PolyRepository.getInstance();
            repository.setCurrentPage(0);
            PolyQuery query = new PolyQuery();
            query.setItemPerPage(1L);
            repository.getClient().getPolys(repository.getPolyKey(), query);
            return new InitStorageResult(true);
        } catch (Exception e) {
            Log.w("InitStorageTask", "Poly service not available", e);
            return new InitStorageResult(false);
        }
    }

    public static class InitStorageResult {

        private final boolean success;

        InitStorageResult(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}

package com.dradato.android.polydataclient.library.data;

import android.util.Log;

import com.dradato.android.polydataclient.library.storage.PolyStorage;
import com.dradato.polydata.PolyQuery;

import java.util.concurrent.Callable;

/**
 * Loads a page of the poly key's polys relative to the repository's current page, or random
 * polys. The current page moves only when the load succeeds; a page past the end is empty.
 */
public class LoadPageTask implements Callable<LoadPageTask.PageResult> {

    public enum PageMode {CURRENT_PAGE, NEXT, BACK, RANDOM}

    private PageMode mode = PageMode.CURRENT_PAGE;

    public void setMode(PageMode mode) {
        this.mode = mode;
    }

    @Override
    public PageResult call() {
        try {
            PolyRepository repository = PolyRepository.getInstance();
            long page = repository.getCurrentPage();
            if (mode == PageMode.NEXT) {
                page++;
            } else if (mode == PageMode.BACK) {
                page = Math.max(0, page - 1);
            }
            PolyQuery query = new PolyQuery();
            query.setPage(page);
            query.setRandomOrder(mode == PageMode.RANDOM);
            PolyStorage storage = PolyStorage.fromPolyList(
                    repository.getClient().getPolys(repository.getPolyKey(), query).getData());
            if (mode != PageMode.RANDOM) {
                repository.setCurrentPage(page);
            }
            return new PageResult(true, storage);
        } catch (Exception e) {
            Log.w("LoadPageTask", "Failed to load " + mode + " page", e);
            return new PageResult(false, null);
        }
    }

    public static class PageResult {

        private final boolean success;

        private final PolyStorage page;

        PageResult(boolean success, PolyStorage page) {
            this.success = success;
            this.page = page;
        }

        public boolean isSuccess() {
            return success;
        }

        /**
         * The loaded polys with no key, so the grid shows them as they are; null on failure.
         */
        public PolyStorage getPage() {
            return page;
        }
    }
}

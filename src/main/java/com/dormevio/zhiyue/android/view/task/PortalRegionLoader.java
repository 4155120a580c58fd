/*
 * Starts background tasks against the model's portal region list manager: a first load, loading
 * more after an earlier result, a search, setting a region by id, clearing the held list, and
 * reading its first region. Each public method builds a new task and executes it at once, and the
 * tasks share state only through that manager. Load and search report an error, the regions, a
 * count and a has-more flag. The single-region tasks report a region, or null.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

/**
 * 门户block内容的加载器
 *
 */
public class PortalRegionLoader {

    /**
     * The page size sent with every load and search, kept as the string "30" because the manager
     * calls take it as a String.
     */
    final static String PAGE_SIZE = String.valueOf(30);

    /**
     * Inner tasks use this model's portal region list manager, and the app for the current device
     * id.
     */
    final ZhiyueModel zhiyueModel;
    final ZhiyueApplication app;

    public PortalRegionLoader(ZhiyueModel zhiyueModel, ZhiyueApplication app) {
        this.zhiyueModel = zhiyueModel;
        this.app = app;
    }

    /**
     * Loads the first page with no previous list. With clearCache set, the manager's held list is
     * cleared before loading.
     */
    public void loadRegions(String appId, String lbs, PortalLoadListener listener, boolean clearCache) {
        new PortalRegionLoadTask(appId, lbs, null, true, clearCache).setListener(listener).execute(new Void[0]);
    }

    /**
     * Loads the next page after previous. This path never clears the held list.
     */
    public void loadMoreRegions(String appId, String lbs, PortalRegions previous, PortalLoadListener listener) {
        new PortalRegionLoadTask(appId, lbs, previous, false, false).setListener(listener).execute(new Void[0]);
    }

    /**
     * The query string becomes the task's cityCode and is passed as the first argument of the
     * manager's search.
     */
    public void searchRegions(String query, String appId, String deviceId, String lbs, PortalSearchCallback listener) {
        new PortalRegionSearchTask(query, appId, deviceId, lbs).setListener(listener).execute(new Void[0]);
    }

    /**
     * Sends regionId to the model's portalSetRegion and reports the returned region, or null on
     * failure.
     */
    public void fetchRegion(String regionId, PortalRegionCallback listener) {
        new FetchRegionTask(this, regionId, listener).execute(new Void[0]);
    }

    /**
     * Fire-and-forget: there is no listener, and the clear runs in the background.
     */
    public void refreshPortal() {
        new RefreshPortalTask(this).execute(new Void[0]);
    }

    /**
     * Reports the first region of the list the manager already holds, without asking the model to
     * load anything.
     */
    public void loadPortalRegions(PortalRegionCallback listener) {
        new LoadPortalRegionTask(this, listener).execute(new Void[0]);
    }

    /**
     * count is the size of the loaded page on a refresh, or the number returned by the manager's
     * loadMore otherwise. error is set only when loading threw.
     */
    class PortalLoadResult {
        PortalRegions regions;
        int count;
        Exception error;
    }

    /**
     * onBegin is called in onPreExecute, before the background load, and onLoaded after it ends.
     */
    public interface PortalLoadListener {

        void onLoaded(Exception e, PortalRegions pvs, int count, boolean hasMore);

        void onBegin();
    }

    /**
     * One task instance serves both first loads (refresh true) and loads of more regions (refresh
     * false, with lastRegions as the previous result).
     */
    private class PortalRegionLoadTask extends BaseAsyncTask {
        String appId;
        String lbs;
        PortalRegions lastRegions;
        PortalRegionLoader.PortalLoadListener listener;
        boolean refresh;
        boolean clearCache;

        private PortalRegionLoadTask(String appId, String lbs, PortalRegions lastRegions,
                                     boolean refresh, boolean clearCache) {
            this.appId = appId;
            this.lastRegions = lastRegions;
            this.refresh = refresh;
            this.clearCache = clearCache;
            this.lbs = lbs;
        }

        /**
         * Returns the task itself so execute can be chained.
         */
        public PortalRegionLoader.PortalRegionLoadTask setListener(PortalRegionLoader.PortalLoadListener listener) {
            this.listener = listener;
            return this;
        }

        protected void deliverResult(PortalRegionLoader.PortalLoadResult result) {
            super.onPostExecute(result);
            if (listener != null) {
                // hasMore needs both a list and a positive next value. For example, getLongNext
                // returning 0 gives false, and so does a null list on error.
                boolean hasMore = result.regions != null && result.regions.getLongNext() > 0L;
                listener.onLoaded(result.error, result.regions, result.count, hasMore);
            }
        }

        protected PortalLoadResult loadInBackground(Void... params) {
            PortalLoadResult result = new PortalLoadResult();
            try {
                // Refresh path: optionally clear, then load a new first page and count it. A null
                // answer counts as 0.
                if (refresh) {
                    if (clearCache) {
                        zhiyueModel.getPortalRegionListManager().clear();
                    }
                    PortalRegions regions = zhiyueModel.getPortalRegionListManager().loadNew(appId,
                            app.getCurrentDeviceId(), lbs, PAGE_SIZE);
                    result.regions = regions;
                    result.count = regions == null ? 0 : regions.size();
                } else {
                    // On the more path, loadMore returns the count and the regions come afterwards
                    // from the manager's getItems, not from the loadMore call.
                    int count = zhiyueModel.getPortalRegionListManager().loadMore(appId,
                            app.getCurrentDeviceId(), lbs, lastRegions, PAGE_SIZE);
                    result.count = count;
                    result.regions = zhiyueModel.getPortalRegionListManager().getItems();
                }
            } catch (Exception e) {
                // Any failure leaves the fields set so far and goes to the listener as the error
                // argument.
                result.error = e;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onBegin fires before the background step starts, so a listener can show progress.
            if (listener != null)
                listener.onBegin();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // The framework passes an Object array, which is cast for the typed load method.
            return loadInBackground((Void[]) objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            deliverResult((PortalRegionLoader.PortalLoadResult) result);
        }
    }

    /**
     * count is the size of the returned list, or 0 when it is null. error is set if the search
     * threw.
     */
    class PortalSearchResult {
        PortalRegions regions;
        int count;
        Exception error;
    }

    public interface PortalSearchCallback {

        void onResult(Exception e, PortalRegions pvs, int count, boolean hasMore);

        void onBegin();
    }

    /**
     * Searches regions by cityCode, appId and lbs, and reports the outcome through a
     * PortalSearchCallback.
     */
    private class PortalRegionSearchTask extends BaseAsyncTask {
        String cityCode;
        String appId;
        String lbs;
        String deviceId;
        PortalRegionLoader.PortalSearchCallback listener;

        private PortalRegionSearchTask(String cityCode, String appId, String deviceId, String lbs) {
            this.cityCode = cityCode;
            this.appId = appId;
            this.deviceId = deviceId;
            this.lbs = lbs;
        }

        public PortalRegionLoader.PortalRegionSearchTask setListener(PortalRegionLoader.PortalSearchCallback listener) {
            this.listener = listener;
            return this;
        }

        protected void deliverResult(PortalRegionLoader.PortalSearchResult result) {
            super.onPostExecute(result);
            if (listener != null) {
                // hasMore is worked out the same way as for loads: a non-null list whose next
                // value is above 0.
                boolean hasMore = result.regions != null && result.regions.getLongNext() > 0L;
                listener.onResult(result.error, result.regions, result.count, hasMore);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onBegin runs before the background search.
            if (listener != null) {
                listener.onBegin();
            }
        }

        protected PortalSearchResult searchInBackground(Void... params) {
            PortalSearchResult result = new PortalSearchResult();
            try {
                // The device id comes from the application at call time.
                PortalRegions regions = zhiyueModel.getPortalRegionListManager().search(cityCode, appId,
                        app.getCurrentDeviceId(),
                        lbs, PAGE_SIZE);
                result.regions = regions;
                result.count = regions == null ? 0 : regions.size();
            } catch (Exception e) {
                // The exception is handed to the callback as its first argument, with regions left
                // null.
                result.error = e;
            }
            return result;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return searchInBackground((Void[]) objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            deliverResult((PortalSearchResult) result);
        }
    }

    /**
     * Makes the region with this id the user's region and hands it to the listener (null on
     * failure).
     */
    private class FetchRegionTask extends BaseAsyncTask<Void, Void, PortalRegion> {
        /**
         * Holds the loader so the background step reaches its model.
         */
        final PortalRegionLoader loader;
        final String regionId;
        final PortalRegionCallback listener;

        FetchRegionTask(PortalRegionLoader loader, String regionId, PortalRegionCallback listener) {
            this.loader = loader;
            this.regionId = regionId;
            this.listener = listener;
        }

        @Override
        protected PortalRegion doInBackground(Void... params) {
            try {
                // Any exception becomes null, so the listener gets the same value on failure as it
                // would for a null return.
                return loader.zhiyueModel.portalSetRegion(regionId);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(PortalRegion region) {
            super.onPostExecute(region);
            // The listener is optional. Without one, the region is dropped.
            if (listener != null) {
                listener.onRegionSelected(region);
            }
        }
    }

    /**
     * Drops the region list held by the manager, so the next load asks the server again.
     */
    private class RefreshPortalTask extends BaseAsyncTask<Void, Void, Void> {
        final PortalRegionLoader loader;

        RefreshPortalTask(PortalRegionLoader loader) {
            this.loader = loader;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Clears the manager's held list. Any exception is not caught here.
            loader.zhiyueModel.getPortalRegionListManager().clear();
            return null;
        }
    }

    /**
     * Hands the first region of the held list to the listener (null when none is held).
     */
    private class LoadPortalRegionTask extends BaseAsyncTask<Void, Void, PortalRegion> {
        final PortalRegionLoader loader;
        final PortalRegionCallback listener;

        LoadPortalRegionTask(PortalRegionLoader loader, PortalRegionCallback listener) {
            this.loader = loader;
            this.listener = listener;
        }

        @Override
        protected PortalRegion doInBackground(Void... params) {
            // A null list, a null item list or an empty item list all give null. Otherwise the
            // item at index 0 is returned.
            PortalRegions regions = loader.zhiyueModel.getPortalRegionListManager().getItems();
            if (regions == null || regions.getItems() == null || regions.getItems().isEmpty()) {
                return null;
            }
            return regions.getItems().get(0);
        }

        @Override
        protected void onPostExecute(PortalRegion region) {
            super.onPostExecute(region);
            // The listener receives null when nothing is held.
            if (listener != null) {
                listener.onRegionSelected(region);
            }
        }
    }

    /**
     * Shared by FetchRegionTask and LoadPortalRegionTask, and called once per task with a region
     * or null.
     */
    public interface PortalRegionCallback {

        void onRegionSelected(PortalRegion region);
    }
}

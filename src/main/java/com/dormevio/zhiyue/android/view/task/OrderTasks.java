/*
 * Wraps the app's order, shop, product, review, grab and withdrawal requests behind one object
 * bound to a ZhiyueModel. Each public method builds a new one-shot task, attaches the caller's
 * callback and starts it. The task classes defined here share one sequence: onPreExecute calls the
 * callback's onBegin, doInBackground delegates to loadResult, which catches any exception into a
 * small result holder, and onPostExecute passes that holder to deliverResult, which unpacks it
 * into onResult. The paged tasks use a refresh flag to choose between a first page and a next
 * page, read and extend lists kept by managers reached through the shared model, and derive a
 * has-more flag for the caller. Tasks defined outside this class are handed this instance instead,
 * and uploadImage and uploadImages turn image drafts into stored paths for them.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.OrderQueryTypes;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;
import com.dormevio.zhiyue.android.model.manager.OrderMemberStatusManager;
import com.dormevio.zhiyue.android.model.manager.OrderStatusManager;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostResult;
import com.dormevio.zhiyue.android.model.meta.grab.GrabArticleMetas;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderDefaultsMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderDeliveryMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderFieldMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderWithdrawMetas;
import com.dormevio.zhiyue.android.model.meta.order.PlaceProductData;
import com.dormevio.zhiyue.android.model.meta.order.ProductClipMetas;
import com.dormevio.zhiyue.android.model.meta.order.ProductListClipsMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMetas;
import com.dormevio.zhiyue.android.model.meta.order.ShareInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.StreetMeta;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.service.draft.ImageUploader;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;
import com.dormevio.zhiyue.android.utils.upload.ZhiyueModelUploader;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * Apart from the model, an instance holds no per-request state, because every call creates a fresh
 * task object. Concurrent requests therefore never share a callback, a refresh flag or a cursor
 * list, and one instance can serve a whole screen.
 */
public class OrderTasks {

    /**
     * Page size, 20, sent to the list managers as a string. Each deliverResult below falls back to
     * comparing the returned count with the literal 20 when no list came back. If this value
     * changes, those comparisons no longer match it unless they change with it.
     */
    static final String PAGE_SIZE= String.valueOf(20);
    /**
     * Read only by OrderPlacedQueryTask, so changing it resizes the placed-order pages alone and
     * leaves the other lists at PAGE_SIZE.
     */
    static final String DEFAULT_PAGE_SIZE= String.valueOf(20);

    /**
     * The callback gets onBegin before any loading and onResult once the task finishes. If
     * loadMemberStatus threw, e is that exception and status is null; otherwise e is null and
     * status is whatever the loader returned, which may itself be null.
     */
    public interface MemberStatusCallback {
        void onResult(Exception e, OrderMemberStatusManager.Status status);
        void onBegin();
    }

    /**
     * Carries either outcome from the background step to the post-execute step. Both fields start
     * as null and at most one is set by loadResult.
     */
    class MemberStatusResult {
        Exception error;
        OrderMemberStatusManager.Status status;
    }

    /**
     * Subclasses supply only loadMemberStatus. Starting the callback, catching errors and
     * delivering the result are fixed here, so every member-status lookup reports to the callback
     * in the same way.
     */
    abstract class MemberStatusTask extends BaseAsyncTask<Void, Integer, MemberStatusResult> {

        /**
         * Optional. When it is left null, the task still runs but onBegin and onResult are
         * skipped.
         */
        MemberStatusCallback callback;

        @Override
        protected MemberStatusResult doInBackground(Void... params) throws HttpException, ApiException {
            // The throws clause is never used in practice, because loadResult catches every
            // Exception and stores it in the result, so doInBackground always returns a holder.
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(MemberStatusResult result) {
            deliverResult(result);
        }

        /**
         * Returns this so a caller can chain the callback and execute in one expression, as the
         * public methods of OrderTasks do.
         */
        public MemberStatusTask withCallback(MemberStatusCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(MemberStatusResult result) {
            // Calls the base class's onPostExecute directly. Calling the overridden onPostExecute
            // here would lead back into deliverResult without end. The base work therefore runs
            // first, and the caller is notified after it.
            super.onPostExecute(result);
            if (callback != null) {
                callback.onResult(result.error, result.status);
            }
        }

        protected MemberStatusResult loadResult(Void... params) {
            MemberStatusResult result = new MemberStatusResult();
            // A failing lookup is turned into result.error instead of escaping the background
            // step, so the callback reports the failure instead of the task ending without one.
            try {
                result.status = loadMemberStatus();
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        /**
         * Runs during doInBackground. Any exception it throws, checked or not, reaches the
         * callback as e.
         */
        protected abstract OrderMemberStatusManager.Status loadMemberStatus() throws Exception;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onBegin runs after the base pre-execute work and before loadResult, so a caller can
            // show progress before any network or cache access starts.
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * If loadProduct threw, placedProduct is null and e holds that exception.
     */
    public interface OrderProductCallback {
        void onResult(Exception e, OrderProductMeta placedProduct);
        void onBegin();
    }

    class OrderProductResult {
        Exception error;
        OrderProductMeta product;
    }

    /**
     * Follows the same lifecycle as MemberStatusTask but carries an OrderProductMeta. Subclasses
     * implement only loadProduct.
     */
    abstract class OrderProductQueryTask extends BaseAsyncTask<Void, Integer, OrderProductResult> {

        OrderProductCallback callback;

        @Override
        protected OrderProductResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(OrderProductResult result) {
            deliverResult(result);
        }

        public OrderProductQueryTask withCallback(OrderProductCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(OrderProductResult result) {
            // Calls the base hook directly for the same reason as in MemberStatusTask, since the
            // overridden onPostExecute leads back here.
            super.onPostExecute(result);
            if (callback != null) {
                callback.onResult(result.error, result.product);
            }
        }

        protected OrderProductResult loadResult(Void... params) {
            OrderProductResult result = new OrderProductResult();
            try {
                // Any exception from loadProduct leaves product null and is stored as the error.
                result.product = loadProduct();
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        /**
         * Runs during doInBackground. Whatever it throws is handed to the callback as e.
         */
        protected abstract OrderProductMeta loadProduct() throws Exception;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * The callback type for loadOrder, placeOrder and confirmOrder. Its meta argument is null
     * whenever e is set.
     */
    public interface OrderOrderCallback {
        void onResult(Exception e, OrderOrderMeta placedProduct);
        void onBegin();
    }

    class OrderOrderResult {
        Exception error;
        OrderOrderMeta order;
    }

    /**
     * The same lifecycle again, carrying an OrderOrderMeta. Subclasses implement only
     * loadOrderOrder.
     */
    abstract class OrderQueryTask extends BaseAsyncTask<Void, Integer, OrderOrderResult> {

        OrderOrderCallback callback;

        @Override
        protected OrderOrderResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(OrderOrderResult result) {
            deliverResult(result);
        }

        public OrderQueryTask withCallback(OrderOrderCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(OrderOrderResult result) {
            // Calls the base hook directly, since the overridden onPostExecute leads back into
            // this method.
            super.onPostExecute(result);
            if (callback != null) {
                callback.onResult(result.error, result.order);
            }
        }

        protected OrderOrderResult loadResult(Void... params) {
            OrderOrderResult result = new OrderOrderResult();
            try {
                // A thrown exception leaves order null and becomes the error that the callback
                // receives.
                result.order = loadOrderOrder();
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        protected abstract OrderOrderMeta loadOrderOrder() throws Exception;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * The callback type for loadItemList, loadItemPair, createShop and both updateShop overloads.
     * orderItem is null when e is set.
     */
    public interface OrderItemCallback {
        void onResult(Exception e, OrderItemMeta orderItem);
        void onBegin();
    }

    class OrderItemResult {
        Exception error;
        OrderItemMeta item;
    }

    /**
     * The same lifecycle, carrying an OrderItemMeta. Subclasses implement only loadItem.
     */
    abstract class ModelTask extends BaseAsyncTask<Void, Integer, OrderItemResult> {

        OrderItemCallback callback;

        @Override
        protected OrderItemResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(OrderItemResult result) {
            deliverResult(result);
        }

        public ModelTask withCallback(OrderItemCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(OrderItemResult result) {
            // Calls the base hook directly, since the overridden onPostExecute leads back here.
            super.onPostExecute(result);
            if (callback != null) {
                callback.onResult(result.error, result.item);
            }
        }

        protected OrderItemResult loadResult(Void... params) {
            OrderItemResult result = new OrderItemResult();
            try {
                // A thrown exception leaves item null and becomes result.error.
                result.item = loadItem();
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        protected abstract OrderItemMeta loadItem() throws Exception;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * onResult gets the defaults, or a null meta together with the error when loading failed.
     */
    public interface OrderDefaultsCallback {
        void onResult(Exception e, OrderDefaultsMeta orderDefaults);
        void onBegin();
    }

    class OrderDefaultsResult {
        Exception error;
        OrderDefaultsMeta defaults;
    }

    /**
     * This is the only concrete task here that needs no constructor arguments. It reaches
     * zhiyueModel through the enclosing OrderTasks instance, because it is an inner class rather
     * than a static one.
     */
    private class OrderDefaultsTask extends BaseAsyncTask<Void, Integer, OrderDefaultsResult> {

        OrderDefaultsCallback callback;

        @Override
        protected OrderDefaultsResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(OrderDefaultsResult result) {
            deliverResult(result);
        }

        public OrderDefaultsTask withCallback(OrderDefaultsCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(OrderDefaultsResult result) {
            // Calls the base hook directly, since the overridden onPostExecute leads back here.
            super.onPostExecute(result);
            if (callback != null) {
                callback.onResult(result.error, result.defaults);
            }
        }

        protected OrderDefaultsResult loadResult(Void... params) {
            OrderDefaultsResult result = new OrderDefaultsResult();
            try {
                // The defaults come from the same getOrderDefinedListManager() path that
                // OrderDefinedListTask uses to page its list.
                result.defaults = zhiyueModel.getOrderManagers().getOrderDefinedListManager().getOrderDefaults();
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * newAdded is the number of items the request added. hasMore is worked out in deliverResult
     * from the list's next cursor, or from the count when no list is present.
     */
    public interface OrderItemsCallback {
        void onResult(Exception e, OrderItemMetas placedOrders, int newAdded, boolean hasMore);
        void onBegin();
    }

    class OrderItemsResult {
        Exception error;
        OrderItemMetas items;
        /**
         * On refresh, count is the size of the first page. When loading more, it is whatever the
         * manager's loadMore returned.
         */
        int count;
    }

    /**
     * Pages the list kept by the defined-list manager. Only loadDefinedList and
     * loadMoreDefinedList create it, through its private constructor.
     */
    private class OrderDefinedListTask extends BaseAsyncTask<Void, Integer, OrderItemsResult> {

        /**
         * The list the caller already shows. It is used only when loading more and is null on
         * refresh.
         */
        OrderItemMetas metas;
        boolean refresh;
        /**
         * Read only when refresh is true. The load-more path never clears anything.
         */
        boolean clearCache;
        OrderItemsCallback callback;

        @Override
        protected OrderItemsResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(OrderItemsResult result) {
            deliverResult(result);
        }

        private OrderDefinedListTask(OrderItemMetas metas, boolean refresh, boolean clearCache) {
            this.metas = metas;
            this.refresh = refresh;
            this.clearCache = clearCache;
        }

        public OrderDefinedListTask withCallback(OrderItemsCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(OrderItemsResult result) {
            // Calls the base hook directly, since the overridden onPostExecute leads back here.
            super.onPostExecute(result);
            if (callback != null) {
                // When a list came back, any positive getLongNext() means another page exists.
                // Without a list, a full page of 20 is taken as more. After an error the count
                // stays 0, so hasMore is false.
                boolean has = result.items != null ? result.items.getLongNext() > 0 : result.count >= 20;
                callback.onResult(result.error, result.items, result.count, has);
            }
        }

        protected OrderItemsResult loadResult(Void... params) {
            OrderItemsResult result = new OrderItemsResult();
            try {
                if (refresh) {
                    // The cached list is dropped before loadNew, so the first page replaces the
                    // earlier data instead of being merged into it.
                    if (clearCache) {
                        zhiyueModel.getOrderManagers().getOrderDefinedListManager().clear();
                    }
                    result.items = zhiyueModel.getOrderManagers().getOrderDefinedListManager().loadNew(PAGE_SIZE);
                    // A null page counts as 0 added rather than causing a failure.
                    result.count = result.items != null ? result.items.size() : 0;
                } else {
                    // loadMore appends after metas and returns how many items it added. The list
                    // passed to the callback is then read back from the manager, so the callback
                    // sees the manager's whole list after the append.
                    result.count = zhiyueModel.getOrderManagers().getOrderDefinedListManager().loadMore(metas, PAGE_SIZE);
                    result.items = zhiyueModel.getOrderManagers().getOrderDefinedListManager().getItems();
                }
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * Follows the same paging as OrderDefinedListTask, but on the shops manager. Every call passes
     * the clipId and tagId pair, so each pair is addressed by both ids.
     */
    private class OrderShopsTask extends BaseAsyncTask<Void, Integer, OrderItemsResult> {

        String clipId;
        String tagId;
        OrderItemMetas metas;
        boolean refresh;
        boolean clearCache;
        OrderItemsCallback callback;

        @Override
        protected OrderItemsResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(OrderItemsResult result) {
            deliverResult(result);
        }

        private OrderShopsTask(String clipId, String tagId, OrderItemMetas metas, boolean refresh, boolean clearCache) {
            this.clipId = clipId;
            this.tagId = tagId;
            this.metas = metas;
            this.refresh = refresh;
            this.clearCache = clearCache;
        }

        public OrderShopsTask withCallback(OrderItemsCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(OrderItemsResult result) {
            // Calls the base hook directly, since the overridden onPostExecute leads back here.
            super.onPostExecute(result);
            if (callback != null) {
                // Uses the same rule as the defined list: a positive next cursor, or a full page
                // of 20 when no list came back.
                boolean has = result.items != null ? result.items.getLongNext() > 0 : result.count >= 20;
                callback.onResult(result.error, result.items, result.count, has);
            }
        }

        protected OrderItemsResult loadResult(Void... params) {
            OrderItemsResult result = new OrderItemsResult();
            try {
                if (refresh) {
                    if (clearCache) {
                        // Clears with the same clip and tag pair that the following loadNew uses.
                        zhiyueModel.getOrderManagers().getOrderShopsManager().clear(clipId, tagId);
                    }
                    result.items = zhiyueModel.getOrderManagers().getOrderShopsManager().loadNew(clipId, tagId, PAGE_SIZE);
                    result.count = result.items != null ? result.items.size() : 0;
                } else {
                    // The appended count comes from the manager. The list is then fetched again
                    // for the same pair.
                    result.count = zhiyueModel.getOrderManagers().getOrderShopsManager().loadMore(clipId, tagId, metas, PAGE_SIZE);
                    result.items = zhiyueModel.getOrderManagers().getOrderShopsManager().getItems(clipId, tagId);
                }
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * count holds the number of orders the request added, not the total size of the list.
     */
    class OrderPlacedResult {
        Exception error;
        OrderOrderMetas orderMetas;
        int count;
    }

    public interface OrderPlacedCallback {
        void onResult(Exception e, OrderOrderMetas orderOrderMetas, int newAdded, boolean hasMore);
        void onBegin();
    }

    /**
     * Has no clearCache option. Refresh always asks for a fresh first page filtered by type and
     * status.
     */
    private class OrderPlacedQueryTask extends BaseAsyncTask<Void, Integer, OrderPlacedResult> {

        String type;
        String status;
        OrderOrderMetas metas;
        boolean refresh;
        OrderPlacedCallback callback;

        @Override
        protected OrderPlacedResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(OrderPlacedResult result) {
            deliverResult(result);
        }

        private OrderPlacedQueryTask(String type, String status, OrderOrderMetas metas, boolean refresh) {
            this.type = type;
            this.status = status;
            this.metas = metas;
            this.refresh = refresh;
        }

        public OrderPlacedQueryTask withCallback(OrderPlacedCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(OrderPlacedResult result) {
            // Calls the base hook directly, since the overridden onPostExecute leads back here.
            super.onPostExecute(result);
            if (callback != null) {
                // A positive getLongNext() on the returned list decides. Without a list, the
                // fallback compares the count with 20, the value of DEFAULT_PAGE_SIZE.
                boolean has = result.orderMetas != null ? result.orderMetas.getLongNext() > 0 : result.count >= 20;
                callback.onResult(result.error, result.orderMetas, result.count, has);
            }
        }

        protected OrderPlacedResult loadResult(Void... params) {
            OrderPlacedResult result = new OrderPlacedResult();
            try {
                if (refresh) {
                    result.orderMetas = zhiyueModel.getOrderManagers().getOrderPlacedListManager().loadNew(type, status, DEFAULT_PAGE_SIZE);
                    // On refresh, the first page's size is the added count, and a null page counts
                    // as 0.
                    result.count = result.orderMetas != null ? result.orderMetas.size() : 0;
                } else {
                    // Here loadMore returns the whole list, so the added count is the difference
                    // in size. For example, 20 orders shown and 32 returned gives newAdded 12.
                    // metas is read whenever a list returns, so a null metas on this path is
                    // caught and becomes result.error.
                    result.orderMetas = zhiyueModel.getOrderManagers().getOrderPlacedListManager().loadMore(type, status, metas, DEFAULT_PAGE_SIZE);
                    result.count = result.orderMetas != null ? result.orderMetas.size() - metas.size() : 0;
                }
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * count holds the reviews added by the request, as in OrderPlacedResult.
     */
    class ProductReviewResult {
        Exception error;
        ProductReviewMetas reviews;
        int count;
    }

    public interface ProductReviewCallback {
        void onResult(Exception e, ProductReviewMetas reviews, int newAdded, boolean hasMore);
        void onBegin();
    }

    /**
     * Loads a product's reviews through the placed-order manager. The refresh flag chooses between
     * the first page and the next page after reviews.
     */
    private class ProductReviewTask extends BaseAsyncTask<Void, Integer, ProductReviewResult> {

        String id;
        ProductReviewMetas reviews;
        boolean refresh;
        /**
         * Forwarded unchanged to both getReviews and getMoreReviews. This task never reads it for
         * anything else.
         */
        boolean flag;
        ProductReviewCallback callback;

        @Override
        protected ProductReviewResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(ProductReviewResult result) {
            deliverResult(result);
        }

        private ProductReviewTask(String id, ProductReviewMetas reviews, boolean refresh, boolean flag) {
            this.id = id;
            this.reviews = reviews;
            this.refresh = refresh;
            this.flag = flag;
        }

        public ProductReviewTask withCallback(ProductReviewCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(ProductReviewResult result) {
            // Calls the base hook directly, since the overridden onPostExecute leads back here.
            super.onPostExecute(result);
            if (callback != null) {
                boolean has = result.reviews != null ? result.reviews.getLongNext() > 0 : result.count >= 20;
                callback.onResult(result.error, result.reviews, result.count, has);
            }
        }

        protected ProductReviewResult loadResult(Void... params) {
            ProductReviewResult result = new ProductReviewResult();
            try {
                if (refresh) {
                    // The first page passes "" as the second argument, and the count is the size
                    // of what returned.
                    result.reviews = zhiyueModel.getOrderManagers().getOrderPlacedListManager().getReviews(id, "", flag);
                    result.count = result.reviews != null ? result.reviews.size() : 0;
                } else {
                    result.reviews = zhiyueModel.getOrderManagers().getOrderPlacedListManager().getMoreReviews(id, reviews, flag);
                    // The added count is the size difference: for example, 20 shown and 40
                    // returned gives newAdded 20. reviews must be non-null here, otherwise the
                    // failure becomes result.error.
                    result.count = result.reviews != null ? result.reviews.size() - reviews.size() : 0;
                }
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * Reports only a count, with no has-more flag, so the caller decides whether to keep paging
     * from the count and the list.
     */
    public interface GrabClipCallback {
        void onResult(Exception e, GrabArticleMetas grabClips, int count);
        void onBegin();
    }

    class GrabClipResult {
        Exception error;
        GrabArticleMetas grabClips;
        int count;
    }

    /**
     * Pages the grab-clip lists kept by MyGrabManager, keyed only by type.
     */
    private class GrabClipTask extends BaseAsyncTask<Void, Integer, GrabClipResult> {

        String type;
        boolean refresh;
        boolean clearCache;
        GrabClipCallback callback;

        @Override
        protected GrabClipResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(GrabClipResult result) {
            deliverResult(result);
        }

        public GrabClipTask(String type, boolean refresh, boolean clearCache) {
            this.type = type;
            this.refresh = refresh;
            this.clearCache = clearCache;
        }

        public GrabClipTask withCallback(GrabClipCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(GrabClipResult result) {
            // Calls the base hook directly, since the overridden onPostExecute leads back here.
            super.onPostExecute(result);
            if (callback != null) {
                callback.onResult(result.error, result.grabClips, result.count);
            }
        }

        protected GrabClipResult loadResult(Void... params) {
            GrabClipResult result = new GrabClipResult();
            try {
                if (refresh) {
                    if (clearCache) {
                        // Clears only when the call is a refresh and clearCache is set, then
                        // reloads the first page for the same type.
                        zhiyueModel.getMyGrabManager().clearGrabClip(type);
                    }
                    result.grabClips = zhiyueModel.getMyGrabManager().loadGrabClipNew(type);
                    result.count = result.grabClips != null ? result.grabClips.size() : 0;
                } else {
                    // Unlike the other paged tasks, the next page takes only the type and no
                    // caller-held list. The full list is then read back for that type.
                    result.count = zhiyueModel.getMyGrabManager().loadGrabClipMore(type);
                    result.grabClips = zhiyueModel.getMyGrabManager().getGrabClipMetas(type);
                }
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * status is null when e is set. Otherwise it is whatever loadStatus returned.
     */
    public interface StatusCallback {
        void onResult(Exception e, OrderStatusManager.Status status);
        void onBegin();
    }

    class StatusResult {
        Exception error;
        OrderStatusManager.Status status;
    }

    /**
     * The same lifecycle, carrying an OrderStatusManager.Status. Subclasses implement only
     * loadStatus.
     */
    abstract class StatusQueryTask extends BaseAsyncTask<Void, Integer, StatusResult> {

        StatusCallback callback;

        @Override
        protected StatusResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(StatusResult result) {
            deliverResult(result);
        }

        public StatusQueryTask withCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(StatusResult result) {
            // Calls the base hook directly, since the overridden onPostExecute leads back here.
            super.onPostExecute(result);
            if (callback != null) {
                callback.onResult(result.error, result.status);
            }
        }

        protected StatusResult loadResult(Void... params) {
            StatusResult result = new StatusResult();
            try {
                // A thrown exception leaves status null and becomes result.error.
                result.status = loadStatus();
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        protected abstract OrderStatusManager.Status loadStatus() throws Exception;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    /**
     * Returns "" without uploading when there is no draft or the draft has no path. Otherwise it
     * uploads through an ImageUploader rooted at the app's images directory, using a
     * ZhiyueModelUploader built on this model, and returns the action message text that
     * uploadImages stores as the image path.
     */
    final String uploadImage(ImageDraftImpl draft, SystemManagers systemManagers) throws IOException {
        if (draft == null || draft.getPath() == null)
            return "";
        ImageUploader uploader = new ImageUploader(systemManagers.getImagesDirectory().getAbsolutePath(), new ZhiyueModelUploader(zhiyueModel));
        ImagePostResult result = uploader.upload(draft).imagePostResult;
        // Code 0 is the only success. Any other code, or no result at all, ends in an IOException
        // that carries the server's message, or a null message when nothing came back.
        if (result != null && result.getActionMessage().getCode() == 0) {
            return result.getActionMessage().getMessage();
        } else {
            throw new IOException(result != null ? result.getActionMessage().getMessage() : null);
        }
    }

    // Uploads local images and joins all image paths with ';'
    final String uploadImages(List<ImageDraftImpl> imageDrafts) throws IOException {
        // A null or empty list returns "". For example, a local draft that uploads to p1 followed
        // by a remote draft with path p2 builds "p1;p2;", and the separator after the last entry
        // is then removed. A local draft without a path adds an empty entry. A failed upload
        // throws and ends the whole join, but earlier uploads stay done.
        if (imageDrafts != null && imageDrafts.size() > 0) {
            String result = "";
            for (ImageDraftImpl drafts : imageDrafts) {
                if (drafts.isLocal()) {
                    String newUpload = uploadImage(drafts, zhiyueModel.getSystemManagers());
                    result += newUpload;
                } else {
                    result += drafts.getPath();
                }
                result += ";";
            }
            if (result.length() > 0) {
                // Removes only the separator added after the last entry, so a single image gives
                // its path with no ';'.
                result = result.substring(0, result.length() - 1);
            }
            return result;
        }
        return "";
    }

    /**
     * Set once in the constructor. Inner tasks reach it through the enclosing instance, and the
     * outside tasks get it by being handed this object.
     */
    final ZhiyueModel zhiyueModel;

    public OrderTasks(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    /** Likes (cancel 0) or unlikes (1) a comment as the signed-in user; the result is a LikeCommentMeta. */
    public void loadIntPage(final String commentId, final int cancel, AsyncQueryTask.LoadCallback callback) {
        // An anonymous AsyncQueryTask whose query only fills result.result. The user id is read
        // from the model when the query runs, not when this method is called.
        new AsyncQueryTask<LikeCommentMeta>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = zhiyueModel.likeComment(commentId, cancel, zhiyueModel.getUserId());
            }
        }.setCallback(callback).execute();
    }

    /** The same for a comment shown in an area of the app (areaId). */
    public void loadTypedPage(final String commentId, final int cancel, final String areaId,
                              AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<LikeCommentMeta>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // Passes areaId where loadIntPage passes the signed-in user's id.
                result.result = zhiyueModel.likeCommentInArea(commentId, cancel, areaId);
            }
        }.setCallback(callback).execute();
    }

    public void loadDefaults(OrderDefaultsCallback callback) {
        // Has no paging and no refresh option, so every call reloads the defaults.
        new OrderDefaultsTask().withCallback(callback).execute();
    }

    /**
     * Always loads a first page. The refresh argument only decides whether the cached list is
     * cleared before that page is fetched.
     */
    public void loadDefinedList(OrderItemsCallback callback, boolean refresh) {
        new OrderDefinedListTask(null, true, refresh).withCallback(callback).execute();
    }

    public void loadMoreDefinedList(OrderItemMetas metas, OrderItemsCallback callback) {
        // Appends a page after metas and never clears the cache. metas should be the list the
        // caller currently shows.
        new OrderDefinedListTask(metas, false, false).withCallback(callback).execute();
    }

    public void loadShopItems(String clipId, String tagId, boolean refresh, OrderItemsCallback callback) {
        // A first-page load for one clip and tag pair. refresh decides only whether that pair's
        // cache is cleared first.
        new OrderShopsTask(clipId, tagId, null, true, refresh).withCallback(callback).execute();
    }

    public void loadMoreShopItems(String clipId, String tagId, OrderItemMetas metas, OrderItemsCallback callback) {
        // Appends after metas for the same clip and tag pair, without clearing.
        new OrderShopsTask(clipId, tagId, metas, false, false).withCallback(callback).execute();
    }

    public void loadOrderStatus(final String productId, StatusCallback callback) {
        // Hands this instance to OrderStatusTask. The callback receives an
        // OrderStatusManager.Status or the error.
        new OrderStatusTask(this, productId).withCallback(callback).execute();
    }

    public void loadItemsByIds(final List<String> productIds, MapTask.MapCallback callback) {
        // Uses the same MapCallback type as loadItemsByIdList, but goes through OrderStatusMapTask
        // instead of OrderMemberStatusQueryTask.
        new OrderStatusMapTask(this, productIds).setCallback(callback).execute();
    }

    public void loadOrderDetail(final String orderId, final AsyncQueryTask.LoadCallback<OrderOrderMeta> callback) {
        new PreviewOrderTask(this, orderId)
                .setCallback(callback).execute();
    }

    public void loadMemberStatus(final String productId, MemberStatusCallback callback) {
        // The callback gets onBegin and then onResult with an OrderMemberStatusManager.Status.
        new OrderMemberStatusTask(this, productId).withCallback(callback).execute();
    }

    public void loadSpItem(String clipId, final AsyncQueryTask.LoadCallback<SpItem> callback) {
        new SpShopInfoLoadTask(this, clipId)
                .setCallback(callback).execute();
    }

    public void loadItemsByIdList(List<String> productIds, MapTask.MapCallback callback) {
        // Uses the member-status query task for a list of product ids, and delivers through
        // MapTask.MapCallback rather than MemberStatusCallback.
        new OrderMemberStatusQueryTask(this, productIds)
                .setCallback(callback).execute();
    }

    public void loadActionA(String productId, ActionTask.ActionCallback callback) {
        // Starts OrderLikeTask for the product. loadActionB starts the matching OrderUnlikeTask
        // with the same arguments.
        new OrderLikeTask(this, productId).setCallback(callback).execute();
    }

    public void loadActionB(String productId, ActionTask.ActionCallback callback) {
        new OrderUnlikeTask(this, productId).setCallback(callback).execute();
    }

    /**
     * Follows the same paging as OrderDefinedListTask, but on the like manager. After loadMore,
     * the list is read back with getData() rather than getItems().
     */
    private class OrderLikeItemsTask extends BaseAsyncTask<Void, Integer, OrderItemsResult> {

        OrderItemMetas metas;
        boolean refresh;
        boolean clearCache;
        OrderItemsCallback callback;

        @Override
        protected OrderItemsResult doInBackground(Void... params) throws HttpException, ApiException {
            return loadResult(params);
        }

        @Override
        protected void onPostExecute(OrderItemsResult result) {
            deliverResult(result);
        }

        private OrderLikeItemsTask(OrderItemMetas metas, boolean refresh, boolean clearCache) {
            this.metas = metas;
            this.refresh = refresh;
            this.clearCache = clearCache;
        }

        public OrderLikeItemsTask withCallback(OrderItemsCallback callback) {
            this.callback = callback;
            return this;
        }

        protected void deliverResult(OrderItemsResult result) {
            // Calls the base hook directly, since the overridden onPostExecute leads back here.
            super.onPostExecute(result);
            if (callback != null) {
                // Uses the same has-more rule: a positive next cursor, or a full page of 20 when
                // no list came back.
                boolean has = result.items != null ? result.items.getLongNext() > 0 : result.count >= 20;
                callback.onResult(result.error, result.items, result.count, has);
            }
        }

        protected OrderItemsResult loadResult(Void... params) {
            OrderItemsResult result = new OrderItemsResult();
            try {
                if (refresh) {
                    if (clearCache) {
                        // Clearing happens only on a refresh with clearCache set, before the first
                        // page is reloaded.
                        zhiyueModel.getOrderManagers().getOrderLikeManager().clear();
                    }
                    result.items = zhiyueModel.getOrderManagers().getOrderLikeManager().loadNew(PAGE_SIZE);
                    result.count = result.items != null ? result.items.size() : 0;
                } else {
                    // loadMore returns the added count, and the manager's whole list is fetched
                    // afterwards.
                    result.count = zhiyueModel.getOrderManagers().getOrderLikeManager().loadMore(metas, PAGE_SIZE);
                    result.items = zhiyueModel.getOrderManagers().getOrderLikeManager().getData();
                }
            } catch (Exception e) {
                result.error = e;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (callback != null) {
                callback.onBegin();
            }
        }
    }

    public void loadOrderList(OrderItemsCallback callback, boolean refresh) {
        // Always a first-page load of the like list. refresh decides only whether its cache is
        // cleared first.
        new OrderLikeItemsTask(null, true, refresh).withCallback(callback).execute();
    }

    public void loadMoreOrderList(OrderItemMetas metas, OrderItemsCallback callback) {
        // Appends after metas without clearing.
        new OrderLikeItemsTask(metas, false, false).withCallback(callback).execute();
    }

    public void loadOrderPlaced(String type, String status, OrderPlacedCallback callback) {
        // Always fetches the first page of placed orders for this type and status pair.
        new OrderPlacedQueryTask(type, status, null, true).withCallback(callback).execute();
    }

    public void loadMoreOrderPlaced(String type, String status, OrderOrderMetas metas, OrderPlacedCallback callback) {
        // metas must be the list currently shown, because the number of new orders is worked out
        // from its size.
        new OrderPlacedQueryTask(type, status, metas, false).withCallback(callback).execute();
    }

    public void loadItemList(String productId, boolean refresh, OrderItemCallback callback) {
        // refresh is forwarded to GetOrderItemTask together with the product id.
        new GetOrderItemTask(this, refresh, productId).withCallback(callback).execute();
    }

    public void removeOrder(String productId, String orderId, AsyncQueryTask.LoadCallback<OrderRemoveMeta> callback) {
        // Both the product id and the order id go to OrderRemoveTask, and the result arrives as an
        // OrderRemoveMeta.
        new OrderRemoveTask(this, productId, orderId)
                .setCallback(callback).execute();
    }

    public void loadItemPair(String productId, String orderId, OrderItemCallback callback) {
        new OrderItemTask(this, productId, orderId).withCallback(callback).execute();
    }

    public void loadActionC(String productId, ActionTask.ActionCallback callback) {
        // Starts OrderJoinTask. loadActionD starts OrderRemoveMemberTask, and loadActionE starts
        // GroupNoticeTask, which also takes an info string.
        new OrderJoinTask(this, productId).setCallback(callback).execute();
    }

    public void loadActionD(String productId, ActionTask.ActionCallback callback) {
        new OrderRemoveMemberTask(this, productId).setCallback(callback).execute();
    }

    public void loadActionE(String productId, String info, ActionTask.ActionCallback callback) {
        new GroupNoticeTask(this, productId, info).setCallback(callback).execute();
    }

    public void postProduct(String clipId, String title, List<ImageDraftImpl> images, String description, String price,
            double lat, double lng, int count, int limit, String address, int type, int category, int status,
            String contact, String phone, String extra, int mode, String tags, int flags, OrderProductCallback callback) {
        // The images go to CreateProductTask as drafts. The task receives all the listing fields
        // at once, and the callback gets the created OrderProductMeta or the error.
        new CreateProductTask(this, clipId, title, images, description, price, lat, lng, count, limit, address, category,
                type, status, contact, phone, extra, mode, tags, flags).withCallback(callback).execute();
    }

    public void updateOrder(String orderId, String value, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new OrderUpdateTask(this, orderId, value).setCallback(callback).execute();
    }

    public void submitOrderForm(Map<String, String> params, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        // The whole form is passed as one string map, and the result is an ActionMessage.
        new OrderFormSubmitTask(this, params).setCallback(callback).execute();
    }

    public void setOrderState(String orderId, String state, boolean enabled,
            AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new OrderStateTask(this, orderId, state, enabled).setCallback(callback).execute();
    }

    public void saveProduct(Map<String, String> params, boolean isNew, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        // isNew is forwarded together with the parameter map to ProductSaveTask. saveShop below
        // does the same with ShopSaveTask.
        new ProductSaveTask(this, params, isNew).setCallback(callback).execute();
    }

    public void saveShop(Map<String, String> params, boolean isNew, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new ShopSaveTask(this, params, isNew).setCallback(callback).execute();
    }

    public void loadProductListClips(String clipId, boolean refresh,
            AsyncQueryTask.LoadCallback<ProductListClipsMeta> callback) {
        // refresh is forwarded to ProductListClipsTask along with the clip id.
        new ProductListClipsTask(this, clipId, refresh).setCallback(callback).execute();
    }

    public void updateProducts(List<String> productIds, List<String> removedIds,
            AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new ProductsUpdateTask(this, removedIds, productIds).setCallback(callback).execute();
    }

    public void loadProduct(String productId, AsyncQueryTask.LoadCallback<OrderProductMeta> callback) {
        // Returns the product as an OrderProductMeta through an AsyncQueryTask callback, rather
        // than through OrderProductCallback.
        new ProductInfoTask(this, productId).setCallback(callback).execute();
    }

    public void loadProductSettings(String productId, AsyncQueryTask.LoadCallback<Map<String, String>> callback) {
        // The settings arrive as a plain string map.
        new CommitmentInfoTask(this, productId).setCallback(callback).execute();
    }

    public void loadShareInfo(String productId, AsyncQueryTask.LoadCallback<ShareInfoMeta> callback) {
        new ShareInfoTask(this, productId).setCallback(callback).execute();
    }

    public void setProductStatus(String productId, int status, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new ProductStatusTask(this, productId, status).setCallback(callback).execute();
    }

    public void deleteProduct(String productId, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new ProductDeleteTask(this, productId).setCallback(callback).execute();
    }

    public void loadProducts(String clipId, boolean refresh, boolean clearCache, boolean onlyOnSale, String tagId,
            String keyword, String sort, String next, AsyncQueryTask.LoadCallback<OrderProductMetas> callback) {
        // The caller holds the next cursor and passes it in. refresh and clearCache are forwarded
        // as well, so paging state stays with the caller and the task.
        new OrderProductListTask(this, refresh, clearCache, clipId, onlyOnSale, keyword, sort, tagId, next)
                .setCallback(callback).execute();
    }

    public void loadGrabArticles(String type, boolean refresh, boolean clearCache,
            AsyncQueryTask.LoadCallback<GrabArticleMetas> callback) {
        // Returns GrabArticleMetas through a LoadCallback. loadGrabClips below pages the same
        // manager through GrabClipTask instead.
        new MyGrabTask(this, refresh, clearCache, type).setCallback(callback).execute();
    }

    public void createShop(String clipId, String name, String phone, String address, String description, String notice,
            List<OrderFieldMeta> fields, String lat, String lng, ImageDraftImpl logo, String startTime, String endTime,
            String deliveryFee, String minPrice, boolean delivery, List<ImageDraftImpl> images, String category,
            String tags, OrderItemCallback callback) {
        // The logo and the images are drafts here, so the new shop's pictures come from local or
        // existing images. The callback gets the created OrderItemMeta.
        new SubmitNewItemTask(this, fields, clipId, name, phone, address, description, notice, lat, lng, logo, startTime,
                endTime, deliveryFee, minPrice, delivery, images, category, tags).withCallback(callback).execute();
    }

    public void updateShop(String itemId, String name, String phone, String address, String description, String notice,
            List<OrderFieldMeta> fields, String lat, String lng, String logoUrl, String startTime, String endTime,
            String deliveryFee, String minPrice, String clipId, boolean delivery, List<ImageDraftImpl> images,
            String category, String tags, OrderItemCallback callback) {
        // This overload takes the logo as an already stored logoUrl string. The next overload
        // takes it as an ImageDraftImpl, which is what lets Java tell them apart.
        new UpdateSimpleItemTask(this, fields, itemId, name, phone, address, description, notice, lat, lng, logoUrl,
                startTime, endTime, deliveryFee, minPrice, clipId, delivery, images, category, tags)
                .withCallback(callback).execute();
    }

    public void updateShop(String itemId, String name, String phone, String address, String description, String notice,
            List<OrderFieldMeta> fields, String lat, String lng, String clipId, ImageDraftImpl logo, String startTime,
            String endTime, String deliveryFee, String minPrice, boolean delivery, List<ImageDraftImpl> images,
            String category, String tags, OrderItemCallback callback) {
        // Takes the logo as a draft and passes clipId before it, unlike the logoUrl overload
        // above.
        new UpdateItemWithImageTask(this, fields, itemId, name, phone, address, description, notice, lat, lng, clipId,
                logo, startTime, endTime, deliveryFee, minPrice, delivery, images, category, tags)
                .withCallback(callback).execute();
    }

    public void loadOrder(String orderId, OrderOrderCallback callback) {
        // The callback receives the order as an OrderOrderMeta, or the error.
        new GetOrderTask(this, orderId).withCallback(callback).execute();
    }

    public void placeOrder(String itemId, String addressId, Map<String, String> fields,
            Map<String, PlaceProductData> products, String remark, String couponId, OrderOrderCallback callback) {
        // products maps keys to PlaceProductData. fields, remark and couponId go to PlaceOrderTask
        // together with the item and address ids.
        new PlaceOrderTask(this, products, itemId, addressId, fields, remark, couponId).withCallback(callback)
                .execute();
    }

    public void confirmOrder(String orderId, OrderOrderCallback callback) {
        // The callback gets the confirmed order's OrderOrderMeta, or the error.
        new OrderConfirmTask(this, orderId).withCallback(callback).execute();
    }

    public void cancelOrder(String orderId, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        // Passes "" for both extra arguments of OrderCancelTask, so this call sends no further
        // cancel details.
        new OrderCancelTask(this, orderId, "", "").setCallback(callback).execute();
    }

    public void acceptOrder(String orderId, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new OrderAcceptTask(this, orderId).setCallback(callback).execute();
    }

    public void deliverOrder(String orderId, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new OrderDeliverTask(this, orderId).setCallback(callback).execute();
    }

    public void completeOrder(String orderId, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new OrderFinishTask(this, orderId).setCallback(callback).execute();
    }

    public void rejectOrder(String orderId, String reason, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        // The reason is forwarded as given. refundOrder below also forwards an amount.
        new OrderRejectTask(this, orderId, reason).setCallback(callback).execute();
    }

    public void refundOrder(String orderId, String amount, String reason,
            AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new OrderRefundTask(this, orderId, amount, reason).setCallback(callback).execute();
    }

    /**
     * The signature declares throws Exception, so callers must handle it even though the task is
     * only built and started here.
     */
    public void loadCategories(AsyncQueryTask.LoadCallback<List<String>> callback) throws Exception {
        new CategoriesTask(this).setCallback(callback).execute();
    }

    public void loadReviews(String productId, boolean refresh, ProductReviewMetas reviews, boolean flag,
            ProductReviewCallback callback) {
        // refresh chooses between the first page and the next page after reviews. flag is passed
        // through unchanged.
        new ProductReviewTask(productId, reviews, refresh, flag).withCallback(callback).execute();
    }

    public void postReview(String orderId, String productId, String content, List images, int score,
            AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        // images is a raw List, so its element type is not checked here. score is passed to
        // AddReviewTask as is.
        new AddReviewTask(this, productId, orderId, content, images, score).setCallback(callback).execute();
    }

    public void replyReview(String reviewId, String content, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new ReviewReplyTask(this, reviewId, content).setCallback(callback).execute();
    }

    public void loadIncome(String shopId, AsyncQueryTask.LoadCallback callback) {
        new IncomeTask(this, shopId).setCallback(callback).execute();
    }

    public void loadAccountInfo(String shopId, AsyncQueryTask.LoadCallback callback) {
        new AccountInfoLoadTask(this, shopId).setCallback(callback).execute();
    }

    public void loadAccountInfo(AsyncQueryTask.LoadCallback callback) {
        // Delegates with "" as the shop id.
        loadAccountInfo("", callback);
    }

    public void withdraw(String shopId, String account, Float amount, String password,
            AsyncQueryTask.LoadCallback callback) {
        // The amount is a boxed Float and is passed to WithdrawApplyTask unchanged, together with
        // the account and password.
        new WithdrawApplyTask(this, shopId, account, amount, password).setCallback(callback).execute();
    }

    public void loadWithdrawAccount(AsyncQueryTask.LoadCallback callback) {
        new WithdrawBanksLoadTask(this).setCallback(callback).execute();
    }

    public void loadIncomeList(String shopId, boolean refresh, AsyncQueryTask.LoadCallback callback) {
        new IncomeListTask(this, shopId, refresh).setCallback(callback).execute();
    }

    public void loadSettleList(String shopId, boolean refresh, AsyncQueryTask.LoadCallback callback) {
        new SettleListTask(this, shopId, refresh).setCallback(callback).execute();
    }

    public void loadSettleDetail(String id, AsyncQueryTask.LoadCallback callback) {
        new SettleDetailTask(this, id).setCallback(callback).execute();
    }

    public void loadWithdrawList(String shopId, boolean refresh, AsyncQueryTask.LoadCallback<OrderWithdrawMetas> callback) {
        // Results arrive as OrderWithdrawMetas, and refresh is forwarded to
        // WithdrawRecordsLoadTask.
        new WithdrawRecordsLoadTask(this, refresh, shopId).setCallback(callback).execute();
    }

    public void bindWithdrawAccount(String name, String account, String bank, String branch, String phone,
            String code, String type, AsyncQueryTask.LoadCallback callback) {
        // Passes all seven account fields, including the code, to AccountSetTask in the order
        // given.
        new AccountSetTask(this, name, account, bank, branch, phone, code, type).setCallback(callback).execute();
    }

    public void sendVerifyCode(String phone, AsyncQueryTask.LoadCallback callback) {
        new AccountSmsTask(this, phone).setCallback(callback).execute();
    }

    public void loadProductClips(String clipId, String tagId, String keyword, boolean refresh, boolean clearCache,
            String next, ProductClipMetas metas, AsyncQueryTask.LoadCallback<ProductClipMetas> callback) {
        // The caller supplies the next cursor and the current metas. refresh and clearCache are
        // forwarded to ProductClipLoadTask.
        new ProductClipLoadTask(this, refresh, clearCache, clipId, tagId, keyword, next, metas).setCallback(callback)
                .execute();
    }

    public void loadShopProductClips(String shopId, String tagId, boolean refresh, boolean clearCache,
            AsyncQueryTask.LoadCallback<ProductClipMetas> callback) {
        // Pages a shop's product clips by shop and tag, with no cursor passed from the caller.
        new ProductClipGroupLoadTask(this, refresh, clearCache, shopId, tagId).setCallback(callback).execute();
    }

    public void loadGrabClips(String type, boolean refresh, boolean clearCache, GrabClipCallback callback) {
        // The callback gets the grab clip list and the count from GrabClipTask, without a has-more
        // flag.
        new GrabClipTask(type, refresh, clearCache).withCallback(callback).execute();
    }

    /** Sends a push trace log (type, log line, extra). */
    public void collectPushArticle(String type, String data, String extra, AsyncQueryTask.LoadCallback callback) {
        new CollectPushLogTask(this, type, data, extra).setCallback(callback).execute();
    }

    /** Sends a pay trace log. */
    public void collectPayLog(String type, String data, AsyncQueryTask.LoadCallback callback) {
        new CollectPayLogTask(this, type, data).setCallback(callback).execute();
    }

    /** Sends a traced operation. */
    public void collectTraceLog(String type, String data, AsyncQueryTask.LoadCallback callback) {
        new TraceOpTask(this, type, data).setCallback(callback).execute();
    }

    public void loadGrabWinners(String articleId, AsyncQueryTask.LoadCallback<GrabWinnerMetas> callback) {
        // Returns the winners for one article as GrabWinnerMetas.
        new GrabWinnersLoadTask(this, articleId).setCallback(callback).execute();
    }

    public void loadStreets(String cityId, String keyword, boolean refresh, boolean clearCache,
            OrderQueryTypes.StreetType streetType, boolean useCache, AsyncQueryTask.LoadCallback<StreetMeta> callback) {
        new StreetLoadTask(this, refresh, clearCache, cityId, keyword, null, useCache).setCallback(callback)
                .execute();
    }

    public void saveShopSetting(String shopId, String value, AsyncQueryTask.LoadCallback callback) {
        new ShopSettingTask(this, shopId, value).setCallback(callback).execute();
    }

    public void setDeliveryMode(String shopId, int mode, String value, AsyncQueryTask.LoadCallback callback) {
        // mode and value are forwarded together to DeliveryModeTask.
        new DeliveryModeTask(this, shopId, mode, value).setCallback(callback).execute();
    }

    public void setShopState(String shopId, int state, AsyncQueryTask.LoadCallback callback) {
        new ShopStateTask(this, shopId, state).setCallback(callback).execute();
    }

    public void loadList(OrderQueryTypes.ListType listType, String id, AsyncQueryTask.LoadCallback callback) {
        // listType selects the kind of list, and id is forwarded with it to TypedListTask.
        new TypedListTask(this, listType, id).setCallback(callback).execute();
    }

    public void saveDelivery(String shopId, OrderDeliveryMeta delivery, AsyncQueryTask.LoadCallback callback) {
        // The delivery settings travel as one OrderDeliveryMeta.
        new SetOrderDeliveryTask(this, shopId, delivery).setCallback(callback).execute();
    }

    public void addShopTag(String shopId, String tag, AsyncQueryTask.LoadCallback callback) {
        new ShopTagAddTask(this, shopId, tag).setCallback(callback).execute();
    }

    public void renameShopTag(String shopId, String tagId, String name, AsyncQueryTask.LoadCallback callback) {
        // Renames the tag found by tagId within shopId. removeShopTag below uses the same id pair.
        new ShopTagRenameTask(this, shopId, tagId, name).setCallback(callback).execute();
    }

    public void removeShopTag(String shopId, String tagId, AsyncQueryTask.LoadCallback callback) {
        new ShopTagRemoveTask(this, shopId, tagId).setCallback(callback).execute();
    }

    public void sortShopTags(String shopId, String tagIds, AsyncQueryTask.LoadCallback callback) {
        // The tag order is given as a single tagIds string.
        new ShopTagSortTask(this, shopId, tagIds).setCallback(callback).execute();
    }

    public void checkShop(String shopId, TaskCallback listener) {
        // The listener goes to the AccountHistoryTask constructor, and no setCallback is chained
        // here.
        new AccountHistoryTask(this, listener, shopId).execute();
    }

    public void setOrderDeliveryTime(String orderId, String time, int type, AsyncQueryTask.LoadCallback callback) {
        // type is forwarded with the time string to DeliveryTimeTask.
        new DeliveryTimeTask(this, orderId, time, type).setCallback(callback).execute();
    }

    public void loadDeliveryInfo(String orderId, AsyncQueryTask.LoadCallback callback) {
        // Uses the REMOTE_FIRST load policy of CachedLoader for the delivery lookup.
        new OrderDeliveryQueryTask(this, CachedLoader.LoadPolicy.REMOTE_FIRST, orderId).setCallback(callback).execute();
    }

    public void searchOrders(String shopId, String keyword, AsyncQueryTask.LoadCallback<OrderOrderMetas> callback) {
        // Searches one shop's orders by keyword. The results arrive as OrderOrderMetas.
        new OrderSearchTask(this, shopId, keyword).setCallback(callback).execute();
    }

}

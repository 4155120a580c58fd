package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryMetas;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * The local service requests: providers near a position, the service categories, a provider's
 * products and the count of calls made to a provider. Each call runs in the background and ends
 * in its AsyncQueryTask.LoadCallback.
 */
public class ProviderService {

    static final int PAGE_SIZE = 20;

    /** Providers already loaded in the nearby list; loadMoreProviders asks for those after them. */
    static int providersLoaded;

    final ZhiyueApplication application;
    final ZhiyueApiClient apiClient;

    public ProviderService(ZhiyueApplication application) {
        this.application = application;
        this.apiClient = application.getZhiyueApiClient();
    }

    /** The first page of providers (ProviderMetas); refresh starts the list again from its top. */
    public void loadProviders(String lat, String lng, boolean refresh, String sort, int desc, String categoryIds,
                              String filterId, AsyncQueryTask.LoadCallback callback) {
        if (refresh) {
            providersLoaded = 0;
        }
        queryProviders(lat, lng, 0, sort, desc, categoryIds, filterId, callback);
    }

    public void loadMoreProviders(String lat, String lng, String sort, int desc, String categoryIds, String filterId,
                                  AsyncQueryTask.LoadCallback callback) {
        queryProviders(lat, lng, providersLoaded, sort, desc, categoryIds, filterId, callback);
    }

    void queryProviders(final String lat, final String lng, final int offset, final String sort, final int desc,
                        final String categoryIds, final String filterId, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ProviderMetas>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = apiClient.listProviders(application.getAppId(), categoryIds, filterId, PAGE_SIZE,
                        offset, sort, desc, lat, lng);
                int size = result.result == null || result.result.getData() == null ? 0 : result.result.getData().size();
                providersLoaded = offset + size;
                result.count = size;
            }
        }.setCallback(callback).execute();
    }

    /** The categories under parentId, down to level (ServiceCategoryMetas). */
    public void loadServiceCategories(final String parentId, final int level, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ServiceCategoryMetas>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = apiClient.listCategories(parentId, level, application.getAppId());
            }
        }.setCallback(callback).execute();
    }

    /** Counts one call to the provider; the result is the server's answer text. */
    public void addCallCount(final String providerId, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<String>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = apiClient.getShareUrl(providerId, application.getAppId());
            }
        }.setCallback(callback).execute();
    }

    /** A message to the provider (ActionMessage): sent as a review of the provider, with no order. */
    public void postReview(final String providerId, boolean anonymous, final String content, final String imageIds,
                           final int type, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = apiClient.addReview(providerId, content, imageIds, "", type, anonymous ? "1" : "");
            }
        }.setCallback(callback).execute();
    }

    /** Products matching the keywords (ProductMetas): of one provider when providerId is given, else of the app. */
    public void search(final String keywords, final String providerId, final int offset,
                       AsyncQueryTask.LoadCallback<ProductMetas> callback) {
        new AsyncQueryTask<ProductMetas>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                if (StringUtils.isBlank(providerId)) {
                    result.result = apiClient.listProductsByFilter(application.getAppId(), keywords, PAGE_SIZE, offset,
                            null, 0, null);
                } else {
                    result.result = apiClient.listProductsByShop(providerId, application.getAppId(),
                            offset / PAGE_SIZE + 1, PAGE_SIZE, null, 0);
                }
            }
        }.setCallback(callback).execute();
    }
}

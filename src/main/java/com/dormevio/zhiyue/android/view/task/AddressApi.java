/*
 * Wraps the service account's server calls (address areas, the default and deleted address, the
 * provider profile, products and categories) in background AsyncQueryTask instances, each built,
 * given the caller's LoadCallback and executed at once. Each query body makes one apiClient call
 * and stores the reply in result.result for the callback; the product saves upload their title and
 * detail images first. The only state shared between calls is productOffset: queryProducts reads
 * it when the task is created and writes it back after each page, so successive nextPage calls
 * walk forward through the user's products.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressAreaMetas;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.CreateProductRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.ProductModifyMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderPatchMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryRespMeta;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * The service account's requests: the address areas (province, city, district), the user's
 * addresses, the provider profile and its products. Each call runs in the background and ends in
 * its AsyncQueryTask.LoadCallback.
 */
public class AddressApi {

    /** The parent id of the top level of areas (the provinces). */
    static final String ROOT_AREA_ID = "0";

    /**
     * Products asked for per page by queryProducts; it is also the divisor that turns
     * productOffset into a 1-based page number.
     */
    static final int PAGE_SIZE = 20;

    final ZhiyueApplication application;
    /**
     * Taken once from the application at construction; every request in this class goes through
     * this client.
     */
    final ZhiyueApiClient apiClient;
    /** Products already loaded by queryProducts; the next page starts here. */
    int productOffset;

    public AddressApi(ZhiyueApplication application) {
        this.application = application;
        this.apiClient = application.getZhiyueApiClient();
    }

    /**
     * The provinces are the areas whose parent is ROOT_AREA_ID, so the callback gets the same list
     * shape as from requestAreas.
     */
    public void requestProvinces(AsyncQueryTask.LoadCallback callback) {
        requestAreas(ROOT_AREA_ID, callback);
    }

    /** The areas under parentId, as an ArrayList of IdNameMeta (empty when the server sends none). */
    public void requestAreas(final String parentId, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ArrayList<IdNameMeta>>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // Runs on the background thread; a null reply or null data leaves an empty list
                // rather than null, so the callback never gets a null result from this task.
                AddressAreaMetas areas = apiClient.listAddressAreas(parentId);
                result.result = new ArrayList<IdNameMeta>();
                if (areas != null && areas.getData() != null) {
                    result.result.addAll(areas.getData());
                }
                // count is the number of areas, 0 when none came back.
                result.count = result.result.size();
            }
        }.setCallback(callback).execute();
    }

    /**
     * Marks addressId as the user's default address; the callback gets the server's ActionMessage.
     */
    public void setDefaultAddress(final String addressId, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = apiClient.setDefaultAddress(addressId);
            }
        }.setCallback(callback).execute();
    }

    /**
     * Unlike most calls here, the callback is typed to ActionMessage, the server's reply to the
     * delete.
     */
    public void deleteAddress(final String addressId, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = apiClient.deleteAddress(addressId);
            }
        }.setCallback(callback).execute();
    }

    /** The user's provider profile (ProviderRespMeta). */
    public void queryProvider(AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ProviderRespMeta>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // The provider is looked up by the application's app id, not by a caller-given id.
                result.result = apiClient.getProvider(application.getAppId());
            }
        }.setCallback(callback).execute();
    }

    /** Sends the changed provider fields as JSON to the account's provider. */
    public void updateProvider(final ProviderPatchMeta patch, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // The patch is turned into JSON on the background thread and sent through
                // confirmOrder; the reply is an ActionMessage.
                result.result = apiClient.confirmOrder(JsonWriter.toJson(patch));
            }
        }.setCallback(callback).execute();
    }

    /** Uploads the local images, then creates the product with them (CreateProductRespMeta). */
    public void createProduct(final ProductMeta product, final List<ImageDraftImpl> titleImages,
                              final List<ImageDraftImpl> detailImages, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<CreateProductRespMeta>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // Title images go to product_images and detail images to description_images, each
                // set from what uploadImagesForJson returns. Both uploads run before
                // createProduct, so if an upload throws, query stops and no product is created.
                product.setProduct_images(uploadImagesForJson(titleImages));
                product.setDescription_images(uploadImagesForJson(detailImages));
                result.result = apiClient.createProduct(JsonWriter.toJson(product));
            }
        }.setCallback(callback).execute();
    }

    /** Uploads the local images, then saves the product under productId (ActionMessage). */
    public void updateProduct(final String productId, final ProductMeta product, final List<ImageDraftImpl> titleImages,
                              final List<ImageDraftImpl> detailImages, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // Same image steps as createProduct, but the product is then saved under the
                // existing productId.
                product.setProduct_images(uploadImagesForJson(titleImages));
                product.setDescription_images(uploadImagesForJson(detailImages));
                result.result = apiClient.submitProductAction(productId, JsonWriter.toJson(product));
            }
        }.setCallback(callback).execute();
    }

    /** One product (ProductRespMeta). */
    public void queryProduct(final String productId, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductRespMeta>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = apiClient.getProduct(productId);
            }
        }.setCallback(callback).execute();
    }

    /** Changes part of a product, e.g. suspends or resumes it (ActionMessage). */
    public void modifyProduct(final String productId, final ProductModifyMeta modify, AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // Only the ProductModifyMeta is sent, as JSON, so the rest of the product is left
                // as the server has it.
                result.result = apiClient.submitProductUpdateAction(productId, JsonWriter.toJson(modify));
            }
        }.setCallback(callback).execute();
    }

    public void deleteProduct(final String productId, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // The server's ActionMessage reply goes to the typed callback.
                result.result = apiClient.deleteServiceProduct(productId);
            }
        }.setCallback(callback).execute();
    }

    /** The user's own products, a page at a time: nextPage continues after the last page, else from the start. */
    public void queryProducts(final boolean nextPage, AsyncQueryTask.LoadCallback<ProductMetas> callback) {
        // The offset is fixed here, on the calling thread, so a refresh (nextPage false) always
        // asks for page 1 whatever productOffset holds.
        final int offset = nextPage ? productOffset : 0;
        new AsyncQueryTask<ProductMetas>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // Server pages are 1-based and found by integer division: offset 0 gives page 1,
                // offset 40 gives 40 / 20 + 1 = 3.
                result.result = apiClient.listOwnProducts(offset / PAGE_SIZE + 1, PAGE_SIZE);
                // size is the number of products returned, 0 when the reply or its data is null.
                int size = result.result == null || result.result.getData() == null ? 0 : result.result.getData().size();
                // The next offset is this one plus what arrived, e.g. 40 + 20 = 60, which the
                // following nextPage call turns into page 4.
                productOffset = offset + size;
                // The callback gets the page's size as its count.
                result.count = size;
            }
        }.setCallback(callback).execute();
    }

    /** The service categories of the account's app (ServiceCategoryRespMeta). */
    public void queryCategories(AsyncQueryTask.LoadCallback callback) {
        new AsyncQueryTask<ServiceCategoryRespMeta>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                // Like queryProvider, the categories are looked up by the application's app id.
                result.result = apiClient.getCategory(application.getAppId());
            }
        }.setCallback(callback).execute();
    }
}

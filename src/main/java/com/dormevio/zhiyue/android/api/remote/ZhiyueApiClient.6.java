package com.dormevio.zhiyue.android.api.remote;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.TalkPostData;
import com.dormevio.zhiyue.android.api.model.meta.WalletMeta;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.api.remote.exception.ApiException2;
import com.dormevio.zhiyue.android.model.meta.order.OrderPayParams;
import com.dormevio.zhiyue.android.model.meta.pay.PayInfoMeta;
import com.dormevio.zhiyue.android.model.meta.pay.PayReportRespMeta;
import com.dormevio.zhiyue.android.model.meta.second_hand.SecondHandPortalData;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandTypeMeta;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandsListItems;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AccountMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressAreaMetas;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMetas;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.CanFavorMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.CanLikeMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.CreateOrderRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.CreateProductRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.OrderDetailMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.OrderDetailMetas;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.TokenMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ReviewMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ThemeApp;
import com.dormevio.zhiyue.android.model.meta.sp.SpCallHomeHeader;
import com.dormevio.zhiyue.android.model.meta.sp.SpCallHomeSpecial;
import com.dormevio.zhiyue.android.model.meta.sp.SpCallHomeTopic;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.http.ApiClient;
import java.util.List;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;

/**
 * Thin wrapper over the remote API. Every method follows the same steps: build the URL with
 * ApiUrls, build parameters with ApiParams, send the request through httpClient, then turn the
 * response text into a model with MetaParser. HttpException and ApiException2 are never caught
 * here, so callers must handle both. Most methods return null when the response is null, empty or
 * whitespace. The exceptions are noted on each method.
 */
public class ZhiyueApiClient {

    /** The http client. */
    ApiClient httpClient;

    /** The response parser. */
    MetaParser responseParser = new MetaParser(requestContext);

    /**
     * Asks for the payment info of an order under the given pay type. Only a null response is
     * screened out. An empty or whitespace body is still passed to parsePayInfoMeta, so its result
     * decides the outcome.
     */
    public PayInfoMeta payPayInfo(String orderId, String payType) throws HttpException, ApiException2 {
        String url = ApiUrls.payInfoRequest();
        List<NameValuePair> paramList = ApiParams.orderTypeParams(orderId, payType);
        String responseString = httpClient.requestDefault(url, paramList);
        if (responseString != null) {
            PayInfoMeta payInfoMeta = responseParser.parsePayInfoMeta(responseString);
            return payInfoMeta;
        }
        return null;
    }

    /**
     * Requests the parameters needed to start a payment. priceTotal goes out as a string, while
     * order and amount go out as floats. All are passed to orderAmountParams unchanged, so any
     * rounding is up to that method. Only a null response returns null here; an empty body still
     * reaches the parser.
     */
    public OrderPayParams payPay(String orderId, String payType, String priceTotal, float order, float amount) throws HttpException, ApiException2 {
        String url = ApiUrls.payRequest();
        List<NameValuePair> paramList = ApiParams.orderAmountParams(orderId, payType, priceTotal, order, amount);
        String responseString = httpClient.requestDefault(url, paramList);
        if (responseString != null) {
            OrderPayParams respMeta = responseParser.parseOrderPayParams(responseString);
            return respMeta;
        }
        return null;
    }

    /**
     * Reports the client-side payment result to the server. result is passed through as given. As
     * with the other pay calls, only a null response is screened out before parsing.
     */
    public PayReportRespMeta payReportPayResult(String orderId, String payType, String priceTotal, String result) throws HttpException, ApiException2 {
        String url = ApiUrls.reportPayResultRequest();
        List<NameValuePair> paramList = ApiParams.orderClientResultParams(orderId, payType, priceTotal, result);
        String responseString = httpClient.requestDefault(url, paramList);
        if (responseString != null) {
            PayReportRespMeta respMeta = responseParser.parsePayReportRespMeta(responseString);
            return respMeta;
        }
        return null;
    }

    /**
     * Lists the category tree starting at rootCategoryId, down to maxLevel levels. isEndLevel is a
     * string, not a boolean, and is forwarded as is.
     */
    public ServiceCategoryMetas listCategories(String rootCategoryId, int maxLevel, String isEndLevel) throws HttpException, ApiException2 {
        String url = ApiUrls.categoriesRequest();
        List<NameValuePair> paramList = ApiParams.parentLevelParams(rootCategoryId, maxLevel, isEndLevel);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseServiceCategoryMetas(responseString);
    }

    /**
     * Passes a null parameter list, so the only input is appId, which is built into the URL path.
     */
    public ServiceCategoryRespMeta getCategory(String appId) throws HttpException, ApiException2 {
        String url = ApiUrls.categoryRequest(appId);
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseServiceCategoryRespMeta(responseString);
    }

    /**
     * Two-argument overload. It reads a provider through the provider-app URL built from both ids.
     * The one-argument getProvider(appId) calls a different endpoint, the account provider URL.
     */
    public ProviderRespMeta getProvider(String appId, String providerId) throws HttpException, ApiException2 {

        String url = ApiUrls.providerAppRequest(appId, providerId);
        String responseString = httpClient.requestSigned(url, null, false);

        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProviderRespMeta(responseString);
    }

    public ServiceCategoryMetas listProviderCategories(String providerId, String appId) throws HttpException, ApiException2 {

        String url = ApiUrls.providerCategoriesRequest(providerId);
        List<NameValuePair> paramList = ApiParams.appIdOnlyParams(appId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseServiceCategoryMetas(responseString);
    }

    /**
     * Paging is done by limit and offset. ascend is an int flag forwarded unchanged, so its
     * allowed values are set by ApiParams and the server.
     */
    public ProductMetas listProductsByShop(String providerId, String appId, int limit, int offset, String orderBy, int ascend) throws HttpException,
            ApiException2 {
        String url = ApiUrls.providerProductsRequest(providerId);
        List<NameValuePair> paramList = ApiParams.appPageParams(appId, limit, offset, orderBy, ascend);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductMetas(responseString);
    }

    /**
     * lbsLat and lbsLng are strings and are forwarded without any check. A blank response returns
     * null rather than an empty list.
     */
    public ProviderMetas listProviders(String appId, String categoryId, String localId, int limit, int offset, String orderBy, int ascend, String lbsLat,
                                       String lbsLng) throws HttpException, ApiException2 {

        String url = ApiUrls.providersRequest();
        List<NameValuePair> paramList = ApiParams.locationPageParams(appId, categoryId, localId, limit, offset, orderBy, ascend, lbsLat, lbsLng);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProviderMetas(responseString);
    }

    /**
     * Two-argument overload. It uses productRequest and adds fromProviderId as a parameter.
     * getProduct(productId) uses productDetailRequest with no parameters instead.
     */
    public ProductRespMeta getProduct(String productId, String fromProviderId) throws HttpException, ApiException2 {
        String url = ApiUrls.productRequest(productId);
        List<NameValuePair> paramList = ApiParams.attributeParams(fromProviderId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductRespMeta(responseString);
    }

    public ProductMetas listProductsByFilter(String appId, String keyword, int limit, int offset, String orderBy, int ascend, String localId) throws HttpException,
            ApiException2 {
        String url = ApiUrls.productsRequest();
        List<NameValuePair> paramList = ApiParams.productPageParams(appId, keyword, limit, offset, orderBy, ascend, localId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductMetas(responseString);
    }

    /**
     * appId is placed in the URL path. The paging and filter values go in the parameter list.
     */
    public ReviewMetas listReviews(String appId, int limit, int offset, String orderBy, int ascend, String localId) throws HttpException, ApiException2 {
        String url = ApiUrls.productReviewsRequestById(appId);
        List<NameValuePair> paramList = ApiParams.pageFilterParams(limit, offset, orderBy, ascend, localId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseReviewMetas(responseString);
    }

    public ReviewMetas listReviewsByFilter(String appId, String keyword, int limit, int offset, String orderBy, int ascend, String productId) throws HttpException,
            ApiException2 {
        String url = ApiUrls.reviewsRequest();
        List<NameValuePair> paramList = ApiParams.filterProviderPageParams(appId, keyword, limit, offset, orderBy, ascend, productId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseReviewMetas(responseString);
    }

    public OrderDetailMeta getOrder(String orderId) throws HttpException, ApiException2 {

        String url = ApiUrls.accountServiceOrderRequest(orderId);
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseOrderDetailMeta(responseString);
    }

    /**
     * data is sent as the raw request body with the flag set to true. submitInOrderAction,
     * submitProductAction and the address update use the same pattern.
     */
    public ActionMessage submitOrderAction(String orderId, String data) throws HttpException, ApiException2 {
        String url = ApiUrls.accountOrdersRequest(orderId);
        String responseString = httpClient.requestRaw(url, data, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    /**
     * One-argument overload. It reads from accountProviderRequest, which is also the URL that
     * cancelOrder and confirmOrder post to.
     */
    public ProviderRespMeta getProvider(String appId) throws HttpException, ApiException2 {
        String url = ApiUrls.accountProviderRequest();
        List<NameValuePair> paramList = ApiParams.appIdOnlyParams(appId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProviderRespMeta(responseString);
    }

    /**
     * Posts to the same account-provider URL as confirmOrder. The two differ only in the
     * requestRaw flag (true here) and in the data body. The body is what tells the server which
     * action is meant.
     */
    public ActionMessage cancelOrder(String data) throws HttpException, ApiException2 {

        String url = ApiUrls.accountProviderRequest();
        String responseString = httpClient.requestRaw(url, data, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    /**
     * Same URL and pattern as cancelOrder, but the requestRaw flag is false.
     */
    public ActionMessage confirmOrder(String data) throws HttpException, ApiException2 {

        String url = ApiUrls.accountProviderRequest();
        String responseString = httpClient.requestRaw(url, data, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public AccountMeta getAccount() throws HttpException, ApiException2 {

        String url = ApiUrls.accountRequest();
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseAccountMeta(responseString);
    }

    public ActionMessage updateProviderCategory(String data) throws HttpException, ApiException2 {

        String url = ApiUrls.accountCategoriesRequest();
        String responseString = httpClient.requestRaw(url, data, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    /**
     * Deletions here use requestUnsigned with no parameters. The target is identified only by the
     * id in the URL.
     */
    public ActionMessage deleteProviderCategory(String appId) throws HttpException, ApiException2 {

        String url = ApiUrls.accountCategoryAppRequest(appId);
        String responseString = httpClient.requestUnsigned(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    /**
     * The product description is the raw body. The response is parsed as CreateProductRespMeta,
     * not as ActionMessage.
     */
    public CreateProductRespMeta createProduct(String data) throws HttpException, ApiException2 {
        String url = ApiUrls.serviceProductsRequest();
        String responseString = httpClient.requestRaw(url, data, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseCreateProductRespMeta(responseString);
    }

    public ProductMetas listOwnProducts(int limit, int offset) throws HttpException, ApiException2 {

        String url = ApiUrls.accountProductsRequest();
        List<NameValuePair> paramList = ApiParams.pageOnlyParams(limit, offset);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductMetas(responseString);
    }

    /**
     * Reads from the account favors URL, not from a products URL.
     */
    public ProductMetas listRecentProducts(int limit, int offset) throws HttpException, ApiException2 {
        String url = ApiUrls.accountFavorsRequest();
        List<NameValuePair> paramList = ApiParams.pageOnlyParams(limit, offset);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductMetas(responseString);
    }

    /**
     * Reads from providerInOrdersRequest. listInOrders reads a different URL,
     * accountServiceOrdersRequest.
     */
    public OrderDetailMetas listOrders(String appId, String status, int limit, int offset) throws HttpException, ApiException2 {
        String url = ApiUrls.providerInOrdersRequest();
        List<NameValuePair> paramList = ApiParams.productOrderOffsetParams(appId, status, limit, offset);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseOrderDetailMetas(responseString);
    }

    public OrderDetailMeta getInOrder(String orderId) throws HttpException, ApiException2 {
        String url = ApiUrls.providerInOrderRequest(orderId);
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseOrderDetailMeta(responseString);
    }

    public ActionMessage submitInOrderAction(String orderId, String action) throws HttpException, ApiException2 {
        String url = ApiUrls.providerInOrderRequest(orderId);
        String responseString = httpClient.requestRaw(url, action, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    /**
     * This URL is the same one createOrder posts to. Reads use requestSigned with parameters;
     * createOrder uses requestRaw with a body.
     */
    public OrderDetailMetas listInOrders(String appId, int limit, int offset, String status) throws HttpException, ApiException2 {

        String url = ApiUrls.accountServiceOrdersRequest();
        List<NameValuePair> paramList = ApiParams.clipOrderParams(appId, limit, offset, status);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseOrderDetailMetas(responseString);
    }

    public CreateOrderRespMeta createOrder(String data) throws HttpException, ApiException2 {

        String url = ApiUrls.accountServiceOrdersRequest();
        String responseString = httpClient.requestRaw(url, data, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseCreateOrderRespMeta(responseString);
    }

    /**
     * Uses requestSigned with the flag set to true and no parameters. The order id travels only in
     * the URL path.
     */
    public ActionMessage cancelServiceOrder(String orderId) throws HttpException, ApiException2 {

        String url = ApiUrls.accountServiceOrderCancelRequest(orderId);
        String responseString = httpClient.requestSigned(url, null, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ProductRespMeta getProduct(String productId) throws HttpException, ApiException2 {

        String url = ApiUrls.productDetailRequest(productId);
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductRespMeta(responseString);
    }

    /**
     * Does the same as submitProductUpdateAction: the same URL, requestRaw with true, and a raw
     * body. The two differ only in name. deleteServiceProduct uses this URL too, but sends an
     * unsigned request.
     */
    public ActionMessage submitProductAction(String productId, String data) throws HttpException, ApiException2 {

        String url = ApiUrls.serviceProductRequest(productId);
        String responseString = httpClient.requestRaw(url, data, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage deleteServiceProduct(String productId) throws HttpException, ApiException2 {

        String url = ApiUrls.serviceProductRequest(productId);
        String responseString = httpClient.requestUnsigned(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage submitProductUpdateAction(String productId, String info) throws HttpException, ApiException2 {

        String url = ApiUrls.serviceProductRequest(productId);
        String responseString = httpClient.requestRaw(url, info, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public CanLikeMeta productsCanLike(String productId) throws HttpException, ApiException2 {
        String url = ApiUrls.productCanLikeRequest(productId);

        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseCanLikeMeta(responseString);
    }

    /**
     * Liking and favoring are state-changing calls, yet they use requestSigned with false, the
     * same as the read calls.
     */
    public ActionMessage productsDoLike(String productId) throws HttpException, ApiException2 {
        String url = ApiUrls.productDoLikeRequest(productId);

        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    /**
     * The reviewId argument is sent as the raw body to the account reviews URL. listOwnReviews
     * reads from that same URL.
     */
    public ActionMessage deleteProduct(String reviewId) throws HttpException, ApiException2 {
        String url = ApiUrls.accountReviewsRequest();

        String responseString = httpClient.requestRaw(url, reviewId, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ReviewMetas listOwnReviews(int limit, int offset) throws HttpException, ApiException2 {
        String url = ApiUrls.accountReviewsRequest();

        List<NameValuePair> paramList = ApiParams.pageOnlyParams(limit, offset);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseReviewMetas(responseString);
    }

    public ActionMessage deleteReview(String reviewId) throws HttpException, ApiException2 {
        String url = ApiUrls.accountReviewRequest(reviewId);

        String responseString = httpClient.requestUnsigned(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    /**
     * Uses requestDefault with no parameters. Both ids are carried only in the URL.
     */
    public ActionMessage acceptInOrder(String orderId, String productId) throws HttpException, ApiException2 {
        String url = ApiUrls.providerOrderAcceptRequest(orderId, productId);

        String responseString = httpClient.requestDefault(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    /**
     * The address id is in the URL path. requestSigned is called with true and no parameters.
     */
    public ActionMessage setDefaultAddress(String addressId) throws HttpException, ApiException2 {
        String url = ApiUrls.accountAddressDefaultRequest(addressId);

        String responseString = httpClient.requestSigned(url, null, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public AddressDetailMetas listAddress() throws HttpException, ApiException2 {
        String url = ApiUrls.accountAddressesRequest();

        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseAddressDetailMetas(responseString);
    }

    /**
     * Creates an address by posting the raw action body to the address collection URL. Changes to
     * an existing address go to that address's own URL instead, through submitAddressAction.
     */
    public ActionMessage saveAddress(String action) throws HttpException, ApiException2 {
        String url = ApiUrls.accountAddressesRequest();

        String responseString = httpClient.requestRaw(url, action, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage submitAddressAction(String addressId, String action) throws HttpException, ApiException2 {
        String url = ApiUrls.accountAddressRequest(addressId);

        String responseString = httpClient.requestRaw(url, action, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage deleteAddress(String addressId) throws HttpException, ApiException2 {
        String url = ApiUrls.accountAddressRequest(addressId);

        String responseString = httpClient.requestUnsigned(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    /**
     * The device id comes from the auth handler of httpClient. That handler must therefore be set
     * before this call, or the parameters cannot be built.
     */
    public TokenMeta getTokenInShop() throws HttpException, ApiException2 {
        String url = ApiUrls.appTokenRequest();

        List<NameValuePair> paramList = ApiParams.deviceIdParams(httpClient.getAuthHandler().getDevice());
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseTokenMeta(responseString);
    }

    public AddressAreaMetas listAddressAreas(String countryId) throws HttpException, ApiException2 {
        String url = ApiUrls.addressAreasRequest();

        List<NameValuePair> paramList = ApiParams.countryIdParams(countryId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseAddressAreaMetas(responseString);
    }

    public CanFavorMeta productsCanFavor(String productId) throws HttpException, ApiException2 {
        String url = ApiUrls.productCanFavorRequest(productId);

        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseCanFavorMeta(responseString);
    }

    public ActionMessage productsDoFavor(String productId) throws HttpException, ApiException2 {
        String url = ApiUrls.productDoFavorRequest(productId);

        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage productsUndoFavor(String productId) throws HttpException, ApiException2 {
        String url = ApiUrls.productUndoFavorRequest(productId);

        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage accountFavorsInvalid() throws HttpException, ApiException2 {
        String url = ApiUrls.accountFavorsInvalidRequest();

        String responseString = httpClient.requestUnsigned(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    /**
     * Only null is screened out. An empty or whitespace body still goes to
     * parseSecondHandPortalData.
     */
    public SecondHandPortalData getSecondHandPortal(String clipId) throws HttpException, ApiException2 {
        String url = ApiUrls.secondHandPortalDataRequest();
        List<NameValuePair> paramsList = ApiParams.clipIdOnlyParams(clipId);
        String responseString = httpClient.requestDefault(url, paramsList);
        if (responseString != null) {
            SecondHandPortalData infos = responseParser.parseSecondHandPortalData(responseString);
            return infos;
        }
        return null;
    }

    /**
     * Uses clipIdParams, while getSecondHandPortal uses clipIdOnlyParams. The two can build
     * different parameter lists for the same clipId.
     */
    public List<SecondHandTypeMeta> getAllSecondHandTypes(String clipId) throws HttpException, ApiException2 {
        List<NameValuePair> paramList = ApiParams.clipIdParams(clipId);
        String url = ApiUrls.secondHandTypesRequest();
        String responseString = httpClient.requestDefault(url, paramList);

        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseSecondHandTypeMetaList(responseString);
    }

    /**
     * Eleven filter values are packed into one parameter list. The order of arguments here differs
     * from searchSecondHands, so check positions when calling either one.
     */
    public SecondHandsListItems getSecondHands(String platFormId, String clipId, String editorId, int tradeType, String takeStatus, int productType, int bidType,
                                               int status, int requestType, int total, int recommend) throws HttpException, ApiException2 {
        List<NameValuePair> paramList = ApiParams.clipTradeParams(platFormId, clipId, editorId, tradeType, takeStatus, productType, bidType, status,
                requestType, total, recommend);
        String url = ApiUrls.secondHandsRequest();
        String responseString = httpClient.requestSigned(url, paramList, false);

        if (StringUtils.isBlank(responseString)) {
            return null;
        }
        // The parser may return null. In that case nothing is attached and null is returned.
        SecondHandsListItems items = responseParser.parseSecondHandsListItems(responseString);
        if (items != null) {
            // The parameter list that produced this result is kept on the result itself, so later
            // code can see which filters were used.
            items.setParams(paramList);
        }
        return items;
    }

    /**
     * clipId comes before platFormId here, the reverse of getSecondHands. The extra priceOrder and
     * typeOrder ints control sorting and are forwarded unchanged.
     */
    public SecondHandsListItems searchSecondHands(String clipId, String platFormId, String desc, String editorId, int requestType, String takeStatus, int tradeType,
                                                  int productType, int bidType, int status, int priceOrder, int typeOrder) throws HttpException, ApiException2 {
        String url = ApiUrls.searchSecondHandsRequest();
        List<NameValuePair> nameValuePairs = ApiParams.keywordTradeParams(clipId, platFormId, desc, editorId, requestType, takeStatus, tradeType, productType, bidType, status, priceOrder, typeOrder);
        String responseString = httpClient.requestSigned(url, nameValuePairs, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }
        SecondHandsListItems items = responseParser.parseSecondHandsListItems(responseString);
        if (items != null) {
            // Like getSecondHands, this keeps the request parameters on a non-null result.
            items.setParams(nameValuePairs);
        }
        return items;
    }

    public ThemeApp getTheme(String appId) throws HttpException, ApiException2 {
        String url = ApiUrls.themeRequest();
        List<NameValuePair> paramsList = ApiParams.appIdOnlyParams(appId);
        String responseString = httpClient.requestSigned(url, paramsList, false);

        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseThemeApp(responseString);
    }

    /**
     * fromProviderId is sent through appIdOnlyParams, so the server receives it under the app id
     * parameter. The response text from requestUpload is returned unparsed, with no blank check,
     * so the caller gets whatever came back, including null or an empty string.
     */
    public String getShareUrl(String id, String fromProviderId) throws HttpException, ApiException2 {
        String url = ApiUrls.providerCallsRequest(id);
        List<NameValuePair> paramList = ApiParams.appIdOnlyParams(fromProviderId);
        return httpClient.requestUpload(url, paramList);
    }

    /**
     * There is no blank check here. A null or empty response goes straight to
     * parseSpCallHomeHeader, and its result is returned as is. The same applies to
     * getCallHomeSpecial and getCallHomeTopic.
     */
    public SpCallHomeHeader getCallHomeHeader(String clipId) throws HttpException, ApiException2 {
        String url = ApiUrls.homeHeaderRequest(clipId);
        String responseString = httpClient.requestSigned(url, null, false);
        SpCallHomeHeader meta = responseParser.parseSpCallHomeHeader(responseString);
        return meta;
    }

    public SpCallHomeSpecial getCallHomeSpecial(String clipId) throws HttpException, ApiException2 {
        String url = ApiUrls.homeSpecialRequest(clipId);
        String responseString = httpClient.requestSigned(url, null, false);
        SpCallHomeSpecial meta = responseParser.parseSpCallHomeSpecial(responseString);
        return meta;
    }

    /**
     * limit and offset are built into the URL rather than sent as parameters, and no parameter
     * list is passed.
     */
    public SpCallHomeTopic getCallHomeTopic(String clipId, int limit, int offset) throws HttpException, ApiException2 {
        String url = ApiUrls.homeTopicRequest(clipId, limit, offset);
        String responseString = httpClient.requestSigned(url, null, false);
        SpCallHomeTopic meta = responseParser.parseSpCallHomeTopic(responseString);
        return meta;
    }

    public ProductMetas listRecommendedProducts(String clipId, String location, String providerId) throws HttpException, ApiException2 {
        String url = ApiUrls.providerProductRecommendRequest(providerId);
        List<NameValuePair> paramList = ApiParams.locationParams(clipId, location);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductMetas(responseString);
    }

    /**
     * Uses requestUrl with no parameters, unlike every other call in this class. A blank response
     * returns null.
     */
    public WalletMeta myWallet() throws HttpException, ApiException2 {
        String url = ApiUrls.myWalletUrl();
        String responseString = httpClient.requestUrl(url, null);
        if(StringUtils.isBlank(responseString)){
            return null;
        }

        return responseParser.parseWalletMeta(responseString);
    }

    /**
     * talkId and feedId are each sent twice: once built into the URL and once in the parameter
     * list.
     */
    public TalkPostData getTalkPost(String talkId, String feedId) throws HttpException, ApiException2 {
        String url = ApiUrls.mpTalkAboutRequest(talkId, feedId);
        List<NameValuePair> paramList = ApiParams.talkWithParams(talkId, feedId);
        String responseString = httpClient.requestDefault(url, paramList);

        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseTalkPostData(responseString);
    }

}

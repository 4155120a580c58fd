package com.dormevio.zhiyue.android.api.remote;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.api.model.meta.VoSendSmsResult;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.api.remote.error.ApiException2;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.order.AccountInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.BankInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.DiscountMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderMemberMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderWithdrawMetas;
import com.dormevio.zhiyue.android.model.meta.order.ProductListClipsMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMetas;
import com.dormevio.zhiyue.android.model.meta.order.ShareInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.ShareStatMeta;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.http.ApiClient;
import com.okhttplib.a_2;
import com.okhttplib.b_2;
import com.okhttplib.a.e_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;

public class ZhiyueApiClient {
    ApiClient httpClient;

    /**
     * Evaluated once while the instance is constructed, in declaration order with the other field
     * initializers, so the parser keeps whatever requestContext holds at that moment.
     */
    MetaParser responseParser = new MetaParser(this.requestContext);

    /**
     * Never returns null. A null response yields an empty OrderProductMeta, which still gets its
     * client times refreshed like a parsed one.
     */
    private OrderProductMeta parseProductMeta(String text) throws ApiException2 {
        OrderProductMeta meta;
        if (text != null) {
            meta = this.responseParser.parseOrderProductMeta(text);
        } else {
            meta = new OrderProductMeta();
        }

        // Both client times are refreshed on every product this method returns. Code reading them
        // afterwards can rely on this for the top-level meta and its direct related products.
        meta.reFreshClientStartTime();
        meta.reFreshClientEndTime();
        // Only one level of related products is refreshed. Products nested inside a related
        // product keep their times as parsed.
        if (meta.getRelatedProducts() != null && meta.getRelatedProducts().size() > 0) {
            Iterator relatedIterator = meta.getRelatedProducts().iterator();

            while (relatedIterator.hasNext()) {
                OrderProductMeta related = (OrderProductMeta) relatedIterator.next();
                related.reFreshClientStartTime();
                related.reFreshClientEndTime();
            }
        }

        return meta;
    }

    /**
     * Applies the same client-time refresh as parseProductMeta, but to every item in the list and
     * to each item's direct related products.
     */
    private OrderProductMetas parseProductMetas(String text) throws ApiException2 {
        OrderProductMetas metas;
        if (text != null) {
            metas = this.responseParser.parseOrderProductMetas(text);
        } else {
            metas = null;
        }

        List items = metas.getItems();
        // An empty or null item list skips the loop, and the parsed container is returned
        // unchanged.
        if (items != null && items.size() > 0) {
            Iterator itemIterator = items.iterator();

            while (itemIterator.hasNext()) {
                OrderProductMeta item = (OrderProductMeta) itemIterator.next();
                item.reFreshClientStartTime();
                item.reFreshClientEndTime();
                if (item.getRelatedProducts() != null && item.getRelatedProducts().size() > 0) {
                    Iterator relatedIterator = item.getRelatedProducts().iterator();

                    while (relatedIterator.hasNext()) {
                        OrderProductMeta related = (OrderProductMeta) relatedIterator.next();
                        related.reFreshClientStartTime();
                        related.reFreshClientEndTime();
                    }
                }
            }
        }

        return metas;
    }

    /**
     * Sends to the same endpoint as postOrderAction; only the parameter builder differs
     * (productDetailParams here, productKeyParams there).
     */
    public ActionMessage postProductAction(String productKey) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productDetailParams(productKey);
        String text = this.httpClient.requestDefault(ApiUrls.productRemoveRequest(), params);
        // A null response becomes a default ActionMessage, not a null return, so callers always
        // get an object to inspect.
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage postOrderAction(String id) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productKeyParams(id);
        String text = this.httpClient.requestDefault(ApiUrls.productRemoveRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage setOrderFlagOne(String productId, boolean flag) throws HttpException, ApiException2 {
        // The boolean goes over the wire as "1" for true and "0" for false.
        List<NameValuePair> params = ApiParams.productPinParams(productId, flag ? "1" : "0");
        String text = this.httpClient.requestDefault(ApiUrls.productPinRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    /**
     * Builds exactly the same request as setOrderFlagOne.
     */
    public ActionMessage setOrderFlagTwo(String productId, boolean flag) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productPinParams(productId, flag ? "1" : "0");
        String text = this.httpClient.requestDefault(ApiUrls.productPinRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage setOrderFlagThree(String productId, boolean flag) throws HttpException, ApiException2 {
        // Uses the same "1"/"0" encoding as the pin calls, but goes through productOffParams and
        // the offline endpoint.
        List<NameValuePair> params = ApiParams.productOffParams(productId, flag ? "1" : "0");
        String text = this.httpClient.requestDefault(ApiUrls.productOfflineRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    /**
     * The result comes from parseProductMetas, so every returned item already has its client times
     * refreshed.
     */
    public OrderProductMetas queryProductMetas(String shopId, String orderKey, boolean filter, String type, String param1, String param2, String param3, String param4, String param5) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productListParams(shopId, orderKey, filter, type, param1, param2, param3, param4, param5);
        String text = this.httpClient.requestDefault(ApiUrls.productListRequest(), params);
        return this.parseProductMetas(text);
    }

    public ProductListClipsMeta productListClips(String shopId, boolean filter) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productAllParams(shopId, filter);
        String text = this.httpClient.requestDefault(ApiUrls.productListClipsRequest(), params);
        // Returns null on an empty response rather than an empty meta, so callers must check.
        return text != null ? this.responseParser.parseProductListClipsMeta(text) : null;
    }

    public ActionMessage productApplyClip(String productId, String clipId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productClipParams(productId, clipId);
        String text = this.httpClient.requestDefault(ApiUrls.productApplyClipRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public List<ClipMeta> loadProductClips() throws HttpException, ApiException2 {
        // Sends null as the parameter list, unlike contactGet, which sends an empty list.
        String text = this.httpClient.requestDefault(ApiUrls.productClipsRequest(), null);
        // A fresh, empty, mutable list is returned on each empty response, so callers may add to
        // it.
        return text != null ? this.responseParser.parseClipMetaList(text) : new ArrayList(0);
    }

    public OrderProductMeta productInfo(String shopId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productShopParams(shopId);
        String text = this.httpClient.requestDefault(ApiUrls.productInfoRequest(), params);
        // Never null: an empty response gives an empty, time-refreshed OrderProductMeta.
        return this.parseProductMeta(text);
    }

    public Map<String, String> getCommitmentInfo(String productId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.commitmentParams(productId);
        String text = this.httpClient.requestDefault(ApiUrls.productCommitmentInfoRequest(), params);
        // Empty responses give a new empty HashMap. The two status lookups below use an empty
        // TreeMap instead.
        return text != null ? this.responseParser.parseStringMap(text) : new HashMap();
    }

    public ShareInfoMeta getShareInfo(String productId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productInfoParams(productId);
        String text = this.httpClient.requestDefault(ApiUrls.productShareInfoRequest(), params);
        return text != null ? this.responseParser.parseShareInfoMeta(text) : new ShareInfoMeta();
    }

    public ActionMessage productRequestNotice(String productId, int state) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productActionParams(productId, state);
        String text = this.httpClient.requestDefault(ApiUrls.productRequestNoticeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage productReceiveNotice(String productId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productDetailParams(productId);
        String text = this.httpClient.requestDefault(ApiUrls.productReceiveNoticeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    /**
     * Sends an explicit empty parameter list; fetchContactRaw hits the same endpoint but returns
     * the unparsed body.
     */
    public Contact contactGet() throws HttpException, ApiException2 {
        ArrayList params = new ArrayList();
        String text = this.httpClient.requestDefault(ApiUrls.userContactRequest(), (List<NameValuePair>) params);
        return text != null ? this.responseParser.parseContact(text) : new Contact();
    }

    public String fetchContactRaw() throws HttpException {
        // The raw body is returned as-is and may be null; no parsing or ApiException2 happens
        // here.
        return this.httpClient.requestDefault(ApiUrls.userContactRequest(), new ArrayList());
    }

    public Contact contactUpdate(String name, String province, String city) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.addressParams(name, province, city);
        String result = this.httpClient.requestDefault(ApiUrls.userSaveContactRequest(), params);
        // A null response yields an empty Contact, the same fallback as contactGet.
        return result != null ? this.responseParser.parseContact(result) : new Contact();
    }

    public OrderItemMetas queryOrderItems(String aid, String alid, String userName, String assetGroupId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.clipTagPageParams(aid, alid, userName, assetGroupId);
        String text = this.httpClient.requestDefault(ApiUrls.orderShopsRequest(), params);
        return text != null ? this.responseParser.parseOrderItemMetas(text) : new OrderItemMetas();
    }

    public ActionMessage orderLike(String itemId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.itemIdParams(itemId);
        String text = this.httpClient.requestDefault(ApiUrls.orderLikeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage orderUnlike(String itemId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.itemIdParams(itemId);
        String text = this.httpClient.requestDefault(ApiUrls.orderUnlikeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    /**
     * offset and size are passed through as strings, with no range or format check here.
     */
    public OrderItemMetas queryOrderItemsByPair(String offset, String size) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.offsetSizeEntryParams(offset, size);
        String text = this.httpClient.requestDefault(ApiUrls.orderLikedRequest(), params);
        return text != null ? this.responseParser.parseOrderItemMetas(text) : new OrderItemMetas();
    }

    public Map<String, String> fetchOrderStatuses(List<String> productIds) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.stringListParams(productIds);
        String text = this.httpClient.requestDefault(ApiUrls.orderStatusRequest(), params);
        // An empty response gives an empty TreeMap, so iterating the fallback is always safe and
        // ordered.
        return text != null ? this.responseParser.parseStringMap(text) : new TreeMap();
    }

    public OrderItemMeta orderOpenMember(String shopId, String itemId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.sendReceiveParams(shopId, itemId);
        String text = this.httpClient.requestDefault(ApiUrls.orderOpenMemberRequest(), params);
        return text != null ? this.responseParser.parseOrderItemMeta(text) : new OrderItemMeta();
    }

    public ActionMessage orderJoinMember(String itemId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.itemIdParams(itemId);
        String text = this.httpClient.requestDefault(ApiUrls.orderJoinMemberRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage orderRemoveMember(String itemId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.itemIdParams(itemId);
        String text = this.httpClient.requestDefault(ApiUrls.orderRemoveMemberRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public OrderMemberMetas orderMembers(String offset, String size) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.itemOffsetParams(offset, size);
        String text = this.httpClient.requestDefault(ApiUrls.orderMembersRequest(), params);
        // The fallback is built with a null argument; whether its list is empty or null depends on
        // OrderMemberMetas.
        return text != null ? this.responseParser.parseOrderMemberMetas(text) : new OrderMemberMetas(null);
    }

    public VoSendSmsResult smsCheck(String orderId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.phoneParams(orderId);
        String text = this.httpClient.requestDefault(ApiUrls.smsCheckRequest(), params);
        // Returns null on an empty response; callers must handle the missing result.
        return text != null ? this.responseParser.parseVoSendSmsResult(text) : null;
    }

    public Map<String, String> fetchValuesByJoinedKeys(List<String> shippingLeads) throws HttpException, ApiException2 {
        // The keys are joined into one ";"-separated value. For example, ["a", "b", "c"] is sent
        // as "a;b;c", so keys must not contain ';' themselves.
        List<NameValuePair> params = ApiParams.idsParams(StringUtils.join(shippingLeads, ";"));
        String text = this.httpClient.requestDefault(ApiUrls.orderMemberStatusRequest(), params);
        return text != null ? this.responseParser.parseStringMap(text) : new TreeMap();
    }

    public String fetchRawPairData(String offset, String size) throws HttpException {
        List<NameValuePair> params = ApiParams.offsetSizeEntryParams(offset, size);
        // Raw passthrough: the body is not parsed, and null comes back unchanged.
        return this.httpClient.requestDefault(ApiUrls.myMembersRequest(), params);
    }

    public ActionMessage memberGroupNotice(String itemId, String message) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.textItemParams(itemId, message);
        String text = this.httpClient.requestDefault(ApiUrls.orderMessageRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage refundApply(String name) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.orderIdParams(name);
        String text = this.httpClient.requestDefault(ApiUrls.refundApplyRequest(), params);
        // The refund, cancel and review calls fall back to ActionMessage(-1, "") instead of a
        // default ActionMessage, so callers can tell an empty response apart by the -1 code.
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage refundConfirm(String orderId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.orderIdParams(orderId);
        String text = this.httpClient.requestDefault(ApiUrls.refundConfirmRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage refundDeny(String name) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.orderIdParams(name);
        String text = this.httpClient.requestDefault(ApiUrls.refundDenyRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage refundComplain(String itemId, String reason) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.orderReasonParams(itemId, reason);
        String text = this.httpClient.requestDefault(ApiUrls.refundComplainRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage orderCancel(String itemId, String remark, String reason) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.orderRefundParams(itemId, remark, reason);
        String text = this.httpClient.requestDefault(ApiUrls.orderCancelRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage addReview(String itemId, String content, String images, String orderId, int type) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.reviewParams(itemId, content, images, orderId, type);
        String text = this.httpClient.requestDefault(ApiUrls.productAddReviewRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage removeReview(String itemId, String reviewId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.reviewIdParams(itemId, reviewId);
        String text = this.httpClient.requestDefault(ApiUrls.productRemoveReviewRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public List<String> getCancelReasons() throws HttpException, ApiException2 {
        String text = this.httpClient.requestDefault(ApiUrls.orderReasonsRequest(), null);
        // An empty response yields an empty list rather than null.
        return text != null ? this.responseParser.parseStringArray(text) : new ArrayList();
    }

    public ProductReviewMetas getReviews(String shopId, String orderKey, boolean filter) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productOrderOffsetParams(shopId, orderKey, filter);
        String text = this.httpClient.requestDefault(ApiUrls.productReviewsRequest(), params);
        // As with orderMembers, the fallback wraps null, not a list.
        return text != null ? this.responseParser.parseProductReviewMetas(text) : new ProductReviewMetas(null);
    }

    public AccountInfoMeta accountInfo(String id) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.itemIdParams(id);
        String text = this.httpClient.requestDefault(ApiUrls.accountInfoRequest(), params);
        // The account and withdraw calls return null on an empty response, not a default meta.
        return text != null ? this.responseParser.parseAccountInfoMeta(text) : null;
    }

    public AccountInfoMeta accountSet(String bank, String account, String amount, String code, String type, String processId, String sn) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.bankAccountParams(bank, account, amount, code, type, processId, sn);
        String text = this.httpClient.requestDefault(ApiUrls.accountSetRequest(), params);
        return text != null ? this.responseParser.parseAccountInfoMeta(text) : null;
    }

    /**
     * Unlike the other methods, this neither blocks nor throws HttpException. The outcome reaches
     * the caller only through callback, and tag is passed along with the request.
     */
    public void accountRemoveBankCard(Object tag, String id, e_2<VoActionResult> callback) {
        // The id is sent under the parameter name "itemId".
        b_2.aX(tag).a(a_2.baV().wL(ApiUrls.accountRemoveBankCardRequest().getUrl()).dr("itemId", id).bbb(), callback);
    }

    public VoSendSmsResult accountSms(String type) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.timeoutParams(type);
        String text = this.httpClient.requestDefault(ApiUrls.accountSmsRequest(), params);
        return text != null ? this.responseParser.parseVoSendSmsResult(text) : null;
    }

    /**
     * amount is a boxed Float and is handed to the parameter builder unchanged, including null.
     */
    public AccountInfoMeta withdrawApply(String account, String table, Float amount, String sms) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.identifyAmountParams(account, table, amount, sms);
        String text = this.httpClient.requestDefault(ApiUrls.withdrawApplyRequest(), params);
        return text != null ? this.responseParser.parseAccountInfoMeta(text) : null;
    }

    /**
     * size is an int here, while the other paging calls take size as a String.
     */
    public OrderWithdrawMetas queryWithdrawals(String offset, int size, String status, String type) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.itemStatusPageParams(offset, size, status, type);
        String text = this.httpClient.requestDefault(ApiUrls.withdrawListRequest(), params);
        return text != null ? this.responseParser.parseOrderWithdrawMetas(text) : null;
    }

    public List<BankInfoMeta> withdrawBanks() throws HttpException, ApiException2 {
        String text = this.httpClient.requestDefault(ApiUrls.withdrawBanksRequest(), null);
        // A fresh empty list comes back on an empty response, never null.
        return text != null ? this.responseParser.parseBankInfoMetaList(text) : new ArrayList();
    }

    public ActionMessage orderSetOnlinePay(String itemId, boolean closeOnNoData) throws HttpException, ApiException2 {
        // closeOnNoData is passed straight to itemEnableParams. Online and cash pay share the same
        // parameters and differ only by endpoint.
        List<NameValuePair> params = ApiParams.itemEnableParams(itemId, closeOnNoData);
        String text = this.httpClient.requestDefault(ApiUrls.orderSetOnlinePayRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage orderSetCashPay(String itemId, boolean closeOnNoData) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.itemEnableParams(itemId, closeOnNoData);
        String text = this.httpClient.requestDefault(ApiUrls.orderSetCashPayRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    /**
     * Returns the raw VoActionResult instead of wrapping it in an ActionMessage.
     */
    public VoActionResult grabSubscribe(String processId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.blankParams(processId);
        String text = this.httpClient.requestDefault(ApiUrls.grabSubscribeRequest(), params);
        // Unlike its neighbours, this does not check for null text first. The result on an empty
        // response depends entirely on parseVoActionResult.
        return this.responseParser.parseVoActionResult(text);
    }

    /**
     * amount is sent as an int; returns null when the response is empty.
     */
    public DiscountMeta orderGetDiscount(String bankCode, String itemId, int amount) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productCodeParams(bankCode, itemId, amount);
        String text = this.httpClient.requestDefault(ApiUrls.productGetDiscountRequest(), params);
        return text != null ? this.responseParser.parseDiscountMeta(text) : null;
    }

    public ShareStatMeta orderGetShareStat(String productId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.productDetailParams(productId);
        String text = this.httpClient.requestDefault(ApiUrls.productGetShareStatRequest(), params);
        return text != null ? this.responseParser.parseShareStatMeta(text) : null;
    }

    public String fetchRawDefault() throws HttpException {
        // Raw passthrough with an empty parameter list; the body may be null.
        return this.httpClient.requestDefault(ApiUrls.spCatsRequest(), new ArrayList());
    }

    public String fetchRawTriple(String aid, String alid, String userName) throws HttpException {
        List<NameValuePair> params = ApiParams.spListParams(aid, alid, userName);
        return this.httpClient.requestDefault(ApiUrls.spListRequest(), params);
    }

    /**
     * This call and orderRemindAction both send only the processId through blankParams. They
     * differ only in endpoint.
     */
    public ActionMessage confirmOrderReceipt(String processId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.blankParams(processId);
        String text = this.httpClient.requestDefault(ApiUrls.spLikeRequest(), params);
        // These two fall back to a default ActionMessage, not the -1 form used by the refund
        // calls.
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage orderRemindAction(String processId) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.blankParams(processId);
        String text = this.httpClient.requestDefault(ApiUrls.spUnlikeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public String fetchRawPairInfo(String offset, String size) throws HttpException {
        List<NameValuePair> params = ApiParams.offsetSizeEntryParams(offset, size);
        return this.httpClient.requestDefault(ApiUrls.spLikedRequest(), params);
    }

    /**
     * The id list goes through stringListParams, like fetchOrderStatuses, but the body is returned
     * unparsed.
     */
    public String fetchRawList(List<String> productIds) throws HttpException {
        List<NameValuePair> params = ApiParams.stringListParams(productIds);
        return this.httpClient.requestDefault(ApiUrls.spStatusRequest(), params);
    }

    public PortalRegions queryPortalRegions(String portalId, String type, String direct, String remark, String name) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.appDeviceParams(portalId, type, direct, remark, name);
        String text = this.httpClient.requestDefault(ApiUrls.portalRegionsRequest(), params);
        return text != null ? this.responseParser.parsePortalRegions(text) : new PortalRegions();
    }

    /**
     * Goes through requestUrl with a full URL, rather than requestDefault like every other call
     * here.
     */
    public PortalRegions queryPortalRegionsByCode(String portalId, String deviceId, String keyword, String num, String addr, String region) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.keywordAppParams(portalId, deviceId, keyword, num, addr, region);
        String text = this.httpClient.requestUrl(ApiUrls.portalSearchUrl(), params);
        // Both region queries return an empty PortalRegions on an empty response, never null.
        return text != null ? this.responseParser.parsePortalRegions(text) : new PortalRegions();
    }

    public PortalRegion portalSetRegion(String id) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.regionParams(id);
        String text = this.httpClient.requestDefault(ApiUrls.portalSetRegionRequest(), params);
        // A null response yields an empty PortalRegion, so callers always receive an object.
        return text != null ? this.responseParser.parsePortalRegion(text) : new PortalRegion();
    }
}

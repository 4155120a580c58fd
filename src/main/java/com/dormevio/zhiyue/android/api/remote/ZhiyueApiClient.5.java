package com.dormevio.zhiyue.android.api.remote;

import android.text.TextUtils;

import cn.zenbedex.android.shell.FMAgent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.AppDistrict;
import com.dormevio.zhiyue.android.api.model.meta.ScoreMallRecommend;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.api.remote.exception.ApiException2;
import com.dormevio.zhiyue.android.model.meta.AccountHistory;
import com.dormevio.zhiyue.android.model.meta.ad.AdItemMetas;
import com.dormevio.zhiyue.android.model.meta.article.ArticleIssue;
import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponClipMetas;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMetas;
import com.dormevio.zhiyue.android.model.meta.grab.GrabActionMessage;
import com.dormevio.zhiyue.android.model.meta.grab.GrabApplyResultMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabResultMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabSettingsMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinBoardMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinDetailMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerFloorMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMetas;
import com.dormevio.zhiyue.android.model.meta.image.QiniuMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderDeliveryMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderPayParams;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductClipMetas;
import com.dormevio.zhiyue.android.model.meta.order.ProductRecommendMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReferMeta;
import com.dormevio.zhiyue.android.model.meta.region.PortalStartup;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.http.ApiHttpClient;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBeans;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;

/**
 * Thin wrapper over the remote API: each public method builds a URL and a parameter list, sends
 * them through client, and turns the response body into a model object. Methods differ in what
 * they return when the body is null: most return an empty model, some return null, and a few hand
 * the body to the parser as it is, so check each method before relying on a non-null result.
 */
public class ZhiyueApiClient {

	/**
	 * Every request goes through client. It must hold an instance before any method below runs, or
	 * the call fails with a NullPointerException.
	 */
	ApiHttpClient client;
	MetaParser responseParser = new MetaParser(jsonParser);

	/**
	 * A null body yields an empty PortalStartup rather than null, so callers can read it without a
	 * null check.
	 */
	public PortalStartup portalStartup(String channelId)
			throws HttpException, ApiException2 {
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.portalStartupRequest();
		params = ApiParams.dataOnlyParams(channelId);

		responseBody = client.requestDefault(requestUrl, params);
		if (responseBody != null) {
			return responseParser.parsePortalStartup(responseBody);
		} else {
			return new PortalStartup();
		}
	}

	/**
	 * Both refresh calls run on every item returned, including the empty item made when the body
	 * is null. Callers therefore get an item that has been through the same client-side time
	 * refresh whichever branch produced it. Moving the refresh into the non-null branch would
	 * change that.
	 */
	private CouponItemMeta parseCouponItem(String String)
			throws ApiException2 {
		CouponItemMeta CouponItemMeta = null;
		if (String != null) {
			CouponItemMeta = responseParser.parseCouponItemMeta(String);
		} else {
			CouponItemMeta = new CouponItemMeta();
		}
		CouponItemMeta.reFreshClientStartTime();
		CouponItemMeta.reFreshClientEndTime();
		return CouponItemMeta;
	}
	
	/**
	 * A null body becomes a CouponItemMetas built with null, so getItems() may be null; the loop
	 * guards against a null or empty list before refreshing each item's client start and end
	 * times.
	 */
	private CouponItemMetas parseCouponItems(String String)
			throws ApiException2 {
		CouponItemMetas couponItemMetas = null;
		if (String != null) {
			couponItemMetas = responseParser.parseCouponItemMetas(String);
		} else {
			couponItemMetas = new CouponItemMetas(null);
		}
		List<CouponItemMeta> items = couponItemMetas.getItems();
		if (items != null && items.size() > 0) {
			for (CouponItemMeta CouponItemMeta : items) {
				CouponItemMeta.reFreshClientStartTime();
				CouponItemMeta.reFreshClientEndTime();
			}
		}
		return couponItemMetas;
	}

	/**
	 * Same rule as parseCouponItems, applied to clip results: every item that is returned gets
	 * both refresh calls, and a null body gives an empty wrapper rather than null.
	 */
	private CouponClipMetas parseCouponClips(String String)
			throws ApiException2 {
		CouponClipMetas CouponClipMetasData = null;
		if (String != null) {
			CouponClipMetasData = responseParser.parseCouponClipMetas(String);
		} else {
			CouponClipMetasData = new CouponClipMetas(null);
		}

		List<CouponItemMeta> items = CouponClipMetasData.getItems();
		if (items != null && items.size() > 0) {
			for (CouponItemMeta CouponItemMeta : items) {
				CouponItemMeta.reFreshClientStartTime();
				CouponItemMeta.reFreshClientEndTime();
			}
		}
		return CouponClipMetasData;
	}

	public CouponItemMeta fetchCoupon(String token, String name,
			String mobile, String appId, String couponUsers,
			String appPassword, int freeze, String remark)
			throws HttpException, ApiException2 {
		CouponItemMeta meta;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponAddRequest();
		params = ApiParams.itemTotalParams(token, name, mobile, appId,
				couponUsers, appPassword, freeze, remark);

		responseBody = client.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}
	
	public CouponItemMeta fetchCouponByType(String name,
			String itemId, String requestNumber, String voucherValue,
			String remark, String couponId, int isValue)
			throws HttpException, ApiException2 {
		CouponItemMeta meta;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponEditRequest();
		params = ApiParams.couponTotalParams(name, itemId, requestNumber, voucherValue, remark, couponId, isValue);

		responseBody = client.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}

	public ActionMessage submitAction(String requestNum)
			throws HttpException, ApiException2 {
		ActionMessage actionMessage;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponRemoveRequest();
		params = ApiParams.couponIdParams(requestNum);

		responseBody = client.requestDefault(requestUrl, params);
		if (responseBody != null) {
			// The parsed result is wrapped in a new ActionMessage; a null body gives a default
			// ActionMessage instead.
			actionMessage = new ActionMessage(
					responseParser.parseVoActionResult(responseBody));
		} else {
			actionMessage = new ActionMessage();
		}

		return actionMessage;
	}

	public CouponItemMetas getCouponList(String requestNumber,
			int isAllCurrentUser) throws HttpException, ApiException2 {
		CouponItemMetas CouponItemMetas;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponShopRequest();
		params = ApiParams.itemStatusParams(requestNumber,isAllCurrentUser);

		responseBody = client.requestDefault(requestUrl, params);

		CouponItemMetas = parseCouponItems(responseBody);

		return CouponItemMetas;
	}
	public CouponItemMetas getCouponUsers(String requestNumber, String pageNo, String pageSize)
			throws HttpException, ApiException2 {
		CouponItemMetas CouponItemMetas;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponUsersRequest();
		params = ApiParams.couponPageParams(requestNumber, pageNo, pageSize);

		responseBody = client.requestDefault(requestUrl, params);

		CouponItemMetas = parseCouponItems(responseBody);

		return CouponItemMetas;
	}
	/**
	 * Returns the raw body unparsed; null is passed through to the caller.
	 */
	public String fetchRawString(int freeze,String remark) throws HttpException {
		String requestUrl;
		List<NameValuePair> params;

		requestUrl = ApiUrls.couponMyRequest();
		params = ApiParams.statusOffsetParams(freeze, remark);

		return client.requestDefault(requestUrl, params);
	}

	public CouponItemMeta getCouponForCustomer(String orgId,
			String name, String requestNumber) throws HttpException,
			ApiException2 {
		CouponItemMeta meta;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponGetRequest();
		// The fraud token is fetched while the params are built, before the request is sent.
		params = ApiParams.couponSecParams(orgId, name, requestNumber,
				getFraudToken());

		responseBody = client.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);
		return meta;
	}

	public CouponItemMeta getCouponDetail(String remark)
			throws HttpException, ApiException2 {
		CouponItemMeta meta;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponRemoveInstRequest();
		params = ApiParams.numParams(remark);

		responseBody = client.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}

	public CouponItemMeta previewCoupon(String requestNumber)
			throws HttpException, ApiException2 {
		CouponItemMeta meta;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponInstRequest();
		params = ApiParams.numParams(requestNumber);

		responseBody = client.requestDefault(requestUrl, params);
		meta = parseCouponItem(responseBody);
		return meta;
	}

	public OrderOrderMeta previewOrder(String isExchange)
			throws HttpException, ApiException2 {
		OrderOrderMeta meta;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.orderUseRequest();
		// Uses the same parameter builder as verifyCoupon, with a fraud token attached.
		params = ApiParams.numSecParams(isExchange, getFraudToken());

		responseBody = client.requestDefault(requestUrl, params);
		if (responseBody != null) {
			meta = responseParser.parseOrderOrderMeta(responseBody);
		} else {
			meta = new OrderOrderMeta();
		}

		return meta;

	}

	public SpItem getSpShopInfo(String spId)
			throws HttpException, ApiException2 {
		SpItem spItem;

		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.spInfoRequest();
		params = ApiParams.blankKeyParams(spId);

		responseBody = client.requestDefault(requestUrl, params);

		if (responseBody != null) {
			spItem = responseParser.parseSpItem(responseBody);
		} else {
			spItem = new SpItem();
		}
		return spItem;
	}

	public CouponItemMeta verifyCoupon(String requestNumber)
			throws HttpException, ApiException2 {
		CouponItemMeta meta;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponUseRequest();
		params = ApiParams.numSecParams(requestNumber, getFraudToken());

		responseBody = client.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}

	public CouponClipMetas getCouponClips(String itemId, String p,
			String pageSize, String ts) throws HttpException, ApiException2 {
		CouponClipMetas CouponClipMetas;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponClipRequest();
		params = ApiParams.clipTagPageParams(itemId, p, pageSize, ts);

		responseBody = client.requestDefault(requestUrl, params);

		CouponClipMetas = parseCouponClips(responseBody);

		return CouponClipMetas;
	}

	public CouponItemMeta getCouponInfo(String requestNumber)
			throws HttpException, ApiException2 {
		CouponItemMeta meta;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponInfoRequest();
		params = ApiParams.blankParams(requestNumber);

		responseBody = client.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}

	public CouponItemMeta updateCouponParam(String couponRemark,
			String couponUsage, String couponId) throws HttpException,
			ApiException2 {
		CouponItemMeta meta;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponUpdateParamRequest();
		params = ApiParams.couponValueParams(couponRemark, couponUsage,
				couponId);

		responseBody = client.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}

	public QiniuMeta getQiniuInfo() throws HttpException,
			ApiException2 {
		QiniuMeta qiniuMeta;
		String requestUrl;
		String responseBody;
		List<NameValuePair> params;
		requestUrl = ApiUrls.uploadQiniuRequest();
		// The no-argument overload sends an empty parameter list; the overload below adds zpType
		// to the same endpoint.
		params = new ArrayList<NameValuePair>();
		responseBody = client.requestDefault(requestUrl, params);
		if (responseBody != null) {
			qiniuMeta = responseParser.parseQiniuMeta(responseBody);
		} else {
			qiniuMeta = new QiniuMeta();
		}
		return qiniuMeta;
	}
	
	public QiniuMeta getQiniuInfo(String zpType) throws HttpException,
			ApiException2 {
		QiniuMeta qiniuMeta;
		String requestUrl;
		String responseBody;
		List<NameValuePair> params;
		requestUrl = ApiUrls.uploadQiniuRequest();
		params = ApiParams.typeOnlyParams(zpType);
		responseBody = client.requestDefault(requestUrl, params);
		if (responseBody != null) {
			qiniuMeta = responseParser.parseQiniuMeta(responseBody);
		} else {
			qiniuMeta = new QiniuMeta();
		}
		return qiniuMeta;
	}

	public ActionMessage submitRecord(String userId, String action,
			String recordId) throws HttpException, ApiException2 {

		ActionMessage actionMessage;
		String requestUrl;
		List<NameValuePair> params;
		String responseBody;

		requestUrl = ApiUrls.uploadRotateRequest();
		params = ApiParams.rotateParams(userId, action, recordId);

		responseBody = client.requestDefault(requestUrl, params);
		if (responseBody != null) {
			actionMessage = new ActionMessage(
					responseParser.parseVoActionResult(responseBody));
		} else {
			actionMessage = new ActionMessage();
		}
		return actionMessage;
	}

	public String getDefaultConfig() throws HttpException {

		String responseBody;

		String requestUrl;
		List<NameValuePair> params;
		requestUrl = ApiUrls.scoreRulesRequest();
		params = new ArrayList<NameValuePair>();
		responseBody = client.requestDefault(requestUrl, params);

		return responseBody;
	}

	public AdItemMetas getAd() throws HttpException, ApiException2 {
		AdItemMetas adItemMetas;

		String responseBody;

		String requestUrl;
		List<NameValuePair> params;
		requestUrl = ApiUrls.adRequest();
		params = new ArrayList<NameValuePair>();
		responseBody = client.requestDefault(requestUrl, params);
		if (responseBody != null) {
			adItemMetas = responseParser.parseAdItemMetas(responseBody);
		} else {
			adItemMetas = new AdItemMetas();
		}
		return adItemMetas;
	}

	public ArticleIssue getIssue(String issueId)
			throws HttpException, ApiException2 {
		ArticleIssue articleIssue;
		String requestUrl;
		List<NameValuePair> params;
		String responseBody;

		requestUrl = ApiUrls.issueRequest();
		params = ApiParams.itemIdParams(issueId);

		responseBody = client.requestDefault(requestUrl, params);
		if (responseBody != null) {
			articleIssue = responseParser.parseArticleIssue(responseBody);
		} else {
			articleIssue = new ArticleIssue();
		}
		return articleIssue;
	}

	public OrderPayParams getPayParams(String phoneOs, String exchangeId,
			String num) throws HttpException, ApiException2 {

		OrderPayParams result;

		List<NameValuePair> params;

		String responseBody;

		params = ApiParams.orderPayParams(phoneOs, exchangeId, num);

		responseBody = client.requestDefault(
				ApiUrls.orderGetPayParamsRequest(), params);
		if (responseBody != null) {
			result = responseParser.parseOrderPayParams(responseBody);
		} else {
			result = new OrderPayParams();
		}

		return result;
	}

	public ActionMessage orderPayResult(String exchangeId, String status,
			String cancelReason) throws HttpException, ApiException2 {

		ActionMessage result;

		List<NameValuePair> params;

		String responseBody;

		params = ApiParams.orderPayResultParams(exchangeId, status,
				cancelReason);

		responseBody = client.requestDefault(
				ApiUrls.orderPayResultRequest(), params);
		if (responseBody != null) {
			// This method uses parseActionMessage directly, whereas submitAction, submitRecord and
			// setOrderDelivery wrap parseVoActionResult in a new ActionMessage.
			result = responseParser.parseActionMessage(responseBody);
		} else {
			result = new ActionMessage();
		}

		return result;
	}

	public OrderPayParams getGrabPayParams(String phoneOs, String tpId)
			throws HttpException, ApiException2 {
		OrderPayParams result;

		List<NameValuePair> params;

		String responseBody;

		params = ApiParams.payMethodParams(phoneOs, tpId);

		responseBody = client.requestDefault(
				ApiUrls.grabGetPayParamsRequest(), params);
		// Same parser as getPayParams, against the grab pay endpoint.
		if (responseBody != null) {
			result = responseParser.parseOrderPayParams(responseBody);
		} else {
			result = new OrderPayParams();
		}

		return result;

	}

	public GrabActionMessage grabPayResult(String tpId, String status)
			throws HttpException, ApiException2 {
		GrabActionMessage result;

		List<NameValuePair> params;

		String responseBody;

		params = ApiParams.payMethodResultParams(tpId, status);

		responseBody = client.requestDefault(
				ApiUrls.grabPayResultRequest(), params);
		if (responseBody != null) {
			// A null body gives a default GrabActionMessage, so callers always get an object back.
			result = responseParser.parseGrabActionMessage(responseBody);
		} else {
			result = new GrabActionMessage();
		}

		return result;
	}

	public GrabWinDetailMeta grabWinDetail(String grabId, String foundId)
			throws HttpException, ApiException2 {

		GrabWinDetailMeta result;
		List<NameValuePair> params;
		String responseBody;

		params = ApiParams.itemParams(grabId, foundId);
		responseBody = client.requestDefault(
				ApiUrls.grabResultRequest(), params);
		// A null body gives null here, not an empty GrabWinDetailMeta as most methods in this
		// class return.
		if (responseBody != null) {
			result = responseParser.parseGrabWinDetailMeta(responseBody);
		} else {
			result = null;
		}
		return result;
	}

	public List<GrabWinnerFloorMeta> getGrabWinnerFloorMetaList(
			String foundId) throws HttpException, ApiException2 {

		List<GrabWinnerFloorMeta> result;

		List<NameValuePair> params;

		String responseBody;

		params = ApiParams.blankParams(foundId);
		responseBody = client.requestDefault(ApiUrls.grabRulesRequest(),
				params);
		// A null body gives a null list, not an empty one.
		if (responseBody != null) {
			result = responseParser.parseGrabWinnerFloorMetaList(responseBody);
		} else {
			result = null;
		}
		return result;
	}

	public ActionMessage doLikeToGrabWinner(String userIds,
			String foundId, String likeWinnerType, String type)
			throws HttpException, ApiException2 {
		ActionMessage result;
		List<NameValuePair> params;
		String responseBody;
		params = ApiParams.typeUserActionParams(userIds, foundId,
				likeWinnerType, type);
		responseBody = client.requestDefault(
				ApiUrls.grabAgreeRequest(), params);
		if (responseBody != null) {
			result = responseParser.parseActionMessage(responseBody);
		} else {
			result = new ActionMessage();
		}

		return result;
	}

	public GrabWinBoardMeta loadMoreGrabResultListData(String foundId,
			String grabId, String ts, String tp) throws HttpException, ApiException2 {
		GrabWinBoardMeta result;
		List<NameValuePair> params;
		String responseBody;
		params = ApiParams.typeOffsetSizeParams(foundId, grabId, ts, tp);
		responseBody = client.requestDefault(
				ApiUrls.grabUsersRequest(), params);
		// A null body gives an empty GrabWinBoardMeta.
		if (responseBody != null) {
			result = responseParser.parseGrabWinBoardMeta(responseBody);
		} else {
			result = new GrabWinBoardMeta();
		}

		return result;
	}

	/**
	 * Refreshes client times on each product and on its related products, one level deep only.
	 * Related products of related products are not touched. A null body yields a ProductClipMetas
	 * built with null, and the null/size checks cover that case.
	 */
	private ProductClipMetas parseProductClips(String String)
			throws ApiException2 {
		ProductClipMetas ProductClipMetas = null;
		if (String != null) {
			ProductClipMetas = responseParser.parseProductClipMetas(String);
		} else {
			ProductClipMetas = new ProductClipMetas(null);
		}

		List<OrderProductMeta> items = ProductClipMetas.getItems();
		if (items != null && items.size() > 0) {
			for (OrderProductMeta productMeta : items) {
				productMeta.reFreshClientStartTime();
				productMeta.reFreshClientEndTime();
				
				if (productMeta.getRelatedProducts() != null && productMeta.getRelatedProducts().size() > 0) {
					for (OrderProductMeta product2 : productMeta.getRelatedProducts()) {
						product2.reFreshClientStartTime();
						product2.reFreshClientEndTime();
					}
				}
			}
		}
		return ProductClipMetas;
	}

	public ProductClipMetas getProductClipsByParams(String itemId,
			String p, String pageSize, String orderId, String ts,
			         String keywords, String activityId)
			throws HttpException, ApiException2 {
		ProductClipMetas productClipMetas;
		String requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.productClipRequest();
		// The seven filters are forwarded in this order to clipOrderParams; the parsed clips then
		// get their client times refreshed by parseProductClips.
		params = ApiParams.clipOrderParams(itemId, p, pageSize, orderId, ts,
				keywords, activityId);

		responseBody = client.requestDefault(requestUrl, params);

		productClipMetas = parseProductClips(responseBody);

		return productClipMetas;
	}

	public TopicListBeans loadTopicListData(String streamId, String offset,
			String offsetId) throws HttpException, ApiException2 {
		String responseBody;
		List<NameValuePair> params;
		params = ApiParams.clipPageParams(streamId, offset, offsetId);
		responseBody = client.requestDefault(
				ApiUrls.subjectListRequest(), params);
		return responseParser.parseTopicListBeans(responseBody);
	}

	/**
	 * 专题搜索
	 * 
	 * @throws HttpException
	 * @throws ApiException2 
	 */
	public TopicListBeans searchSubjectData(String sectionId, String cataId,
			String offset, String offsetId) throws HttpException, ApiException2 {
		List<NameValuePair> params;
		String responseBody;
		String requestUrl;
		requestUrl = ApiUrls.subjectSearchRequest();
		params = ApiParams.keywordClipPageParams(sectionId, cataId, offset,
				offsetId);
		responseBody = client.requestDefault(requestUrl, params);
		return responseParser.parseTopicListBeans(responseBody);
	}

	public ProductClipMetas getProductClips(String tagId,
			String offset, String offsetId, String ts)
			throws HttpException, ApiException2 {
		ProductClipMetas productClipMetas;
		String requestUrl;

		List<NameValuePair> params;
		String responseBody;
		requestUrl = ApiUrls.productGroupbuyClipRequest();
		// Same parsing path as getProductClipsByParams, against the group-buy clip endpoint.
		params = ApiParams.clipStatusPageParams(tagId, offset, offsetId, ts);

		responseBody = client.requestDefault(requestUrl, params);

		productClipMetas = parseProductClips(responseBody);
		return productClipMetas;
	}

	public GrabResultMeta getGrabResult(String foundId, String action,
			String status) throws HttpException, ApiException2 {
		GrabResultMeta result;
		String responseBody;
		String requestUrl;
		List<NameValuePair> params;
		requestUrl = ApiUrls.grabListRequest();
		params = ApiParams.typePageListParams(foundId, action, status);
		responseBody = client.requestDefault(requestUrl, params);
		result = responseParser.parseGrabResultMeta(responseBody);
		return result;
	}

	public GrabWinnerMetas getGrabWinners(String foundId)
			throws HttpException, ApiException2 {
		GrabWinnerMetas result;
		String responseBody;
		String requestUrl;
		List<NameValuePair> params;
		requestUrl = ApiUrls.grabWinnersRequest();
		params = ApiParams.blankParams(foundId);
		responseBody = client.requestDefault(requestUrl, params);
		result = responseParser.parseGrabWinnerMetas(responseBody);
		return result;
	}

	public ProductRecommendMeta getProductRecommend(String id, String offset) throws HttpException, ApiException2 {
		ProductRecommendMeta result;
		List<NameValuePair> params;
		String responseBody;
		params = ApiParams.wordsProductParams(id, offset);
		responseBody = client.requestDefault(ApiUrls.productRecommendRequest(), params);
		// A null body gives an empty ProductRecommendMeta.
		if (responseBody != null) {
			result = responseParser.parseProductRecommendMeta(responseBody);
		} else {
			result = new ProductRecommendMeta();
		}
		return result;
	}
	/**
	 * Raw search body returned as is; parsing and null handling are left to the caller.
	 */
	public String fetchString(String columnId, String q, String pageSize, String version, boolean needImageSize)
			throws HttpException {
		String requestUrl;
		List<NameValuePair> params;

		requestUrl = ApiUrls.searchRequest();
		params = ApiParams.typeStatusCountsParams(columnId, q, pageSize, version, needImageSize);

		return client.requestDefault(requestUrl, params);
	}
	
	public LikeCommentMeta likeComment(String commentId, int type, String userId) 
			throws HttpException, ApiException2 {
		LikeCommentMeta meta;
		String requestUrl;
		List<NameValuePair> params;
		String responseBody;

		requestUrl = ApiUrls.articleLikeCommentRequest();
		params = ApiParams.commentActionParams(commentId, type, userId);

		responseBody = client.requestDefault(requestUrl, params);
		// A null body gives an empty LikeCommentMeta.
		if (responseBody != null) {
			meta = responseParser.parseLikeCommentMeta(responseBody);
		} else {
			meta = new LikeCommentMeta();
		}
		return meta;
	}
	public OrderDeliveryMeta getOrderDelivery(String orderId) throws HttpException, ApiException2 {
		OrderDeliveryMeta orderDeliveryMeta;
		String requestUrl;
		List<NameValuePair> params;
		String responseBody;
		
		requestUrl = ApiUrls.orderGetDeliveryRequest();
		params = ApiParams.itemOnlyParams(orderId);
		responseBody = client.requestDefault(requestUrl, params);
		if (responseBody != null) {
			orderDeliveryMeta = responseParser.parseOrderDeliveryMeta(responseBody);
		} else {
			orderDeliveryMeta = new OrderDeliveryMeta();
		}
		return orderDeliveryMeta;
	}

	/**
	 * Hits the same endpoint with the same params as getOrderDelivery, but returns the raw body
	 * (possibly null) for the caller to parse.
	 */
	public String fetchOrderDeliveryRaw(String orderId) throws HttpException {
		String requestUrl;
		List<NameValuePair> params;

		requestUrl = ApiUrls.orderGetDeliveryRequest();
		params = ApiParams.itemOnlyParams(orderId);

		return client.requestDefault(requestUrl, params);
	}

	public ActionMessage setOrderDelivery(String orderId, OrderDeliveryMeta deliveryMeta)
			throws HttpException,
			ApiException2 {

		ActionMessage actionMessage;
		String requestUrl;
		List<NameValuePair> params;
		String responseBody;
		
		requestUrl = ApiUrls.orderSetDeliveryRequest();
		params = ApiParams.deliveryParams(orderId, deliveryMeta);

		responseBody = client.requestDefault(requestUrl, params);
		// A null body gives a default ActionMessage.
		if (responseBody != null) {
			actionMessage = new ActionMessage(responseParser.parseVoActionResult(responseBody));
		} else {
			actionMessage = new ActionMessage();
		}
		return actionMessage;
	}

	/**
	 * Asks FMAgent for a fresh token on every call, using the application context. The token goes
	 * into the params of getCouponForCustomer, previewOrder and verifyCoupon only, so those
	 * requests each trigger one FMAgent.onEvent call before the request is sent.
	 */
	private String getFraudToken() {
		return FMAgent.onEvent(ZhiyueApplication.getAppContext());
	}

	public ProductReferMeta getProductRefer(String newlyEventCategory, String topicId) throws HttpException, ApiException2 {
		ProductReferMeta productMeta;
		List<NameValuePair> params;
		String responseBody;
		params = ApiParams.productStartParams(newlyEventCategory, topicId);
		responseBody = client.requestDefault(ApiUrls.productReferRequest(), params);
		// A null body gives an empty ProductReferMeta.
		if (responseBody != null) {
			productMeta = responseParser.parseProductReferMeta(responseBody);
		} else {
			productMeta = new ProductReferMeta();
		}
		return productMeta;
	}

	public AccountHistory getAccountHistory(String accountId, String offset)
			throws HttpException, ApiException2 {
		String requestUrl;
		String responseBody;
		List<NameValuePair> params;
		requestUrl = ApiUrls.accountHistoryRequest();
		params = ApiParams.offsetSizeOnlyParams(accountId, offset);
		responseBody = client.requestDefault(requestUrl, params);
		// A null body gives an empty AccountHistory.
		return responseBody != null ? responseParser.parseAccountHistory(responseBody)
				: new AccountHistory();
	}

	/**
	 * 推送日志
	 *
	 * @param TYPE_
	 * @param data
	 * @param content
	 * @throws ApiException2 
	 * **/
	public void collectPushLog(String TYPE_, String data, String content) throws HttpException, ApiException2 {
		String responseBody;
		List<NameValuePair> params;
		params = ApiParams.typeDataPushParams(TYPE_, data, content);
		responseBody = client.requestDefault(ApiUrls.logTracePushRequest(),
				params);
		// The response body is written to the debug log under the "content" label; the content
		// argument itself is sent but not logged.
		Logger.debug("zhiyueService", "collectPushLog " + " TYPE_ " + TYPE_
				+ "--data--" + data + "content " + responseBody);
	}

	/**
	 * 商品日志
	 * 
	 * @param TYPE_
	 * @param data
	 * @throws ApiException2 
	 */
	public void traceOp(String TYPE_, String data) throws HttpException, ApiException2 {
		String responseBody;
		List<NameValuePair> params;

		params = ApiParams.typeDataParams(TYPE_, data);

		responseBody = client.requestDefault(
				ApiUrls.logTraceOpRequest(), params);
		// The response is fetched but not inspected; the log line only records the type and data
		// that were sent. The label reads collectGoodsLog although the method is traceOp.
		Logger.debug("zhiyueService", "collectGoodsLog  " + " TYPE_ " + TYPE_
				+ "--data--" + data);
	}

	/**
	 * 支付行为日志
	 * 
	 * @param type
	 * @param data
	 * @throws ApiException2 
	 */
	public void collectPayLog(String type, String data) throws HttpException, ApiException2 {
		String responseBody;
		List<NameValuePair> params;
		params = ApiParams.typeDataParams(type, data);
		responseBody = client.requestDefault(ApiUrls.logTracePayRequest(),
				params);
		// Fire-and-record: the response body is not used.
		Logger.debug("zhiyueService", "collectPayLog  " + " TYPE_ " + type
				+ "--data--" + data);
	}

	public void traceAction(String data) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.dataParams(data);
		// Goes through requestSigned with true rather than requestDefault, and the response is
		// discarded. Failures reach the caller only as thrown exceptions.
		client.requestSigned(
				ApiUrls.logTraceActionRequest(), params, true);

	}

	/**
	 * 设备上传坐标
	 **/
	public void traceLbs(String token, int lat, int ln, String dT) throws HttpException, ApiException2 {

		List<NameValuePair> params = ApiParams.enabledAuthParams(token, lat, ln, dT);
		// Same as traceAction: a signed request whose response is ignored. lat and ln are passed
		// on as ints, unchanged.
		client.requestSigned(
				ApiUrls.lbsTraceRequest(), params, true);
	}

	public GrabResultMeta applyGrabResult(String foundId, String status,
			String useNumber) throws HttpException, ApiException2 {
		List<NameValuePair> params;
		String responseString;
		params = ApiParams.grabStatusParams(foundId, status, useNumber);
		responseString = client.requestDefault(ApiUrls.grabMyRequest(),
				params);
		// A null body gives an empty GrabResultMeta, unlike getGrabResult, which passes the body
		// to the parser as it is.
		return responseString != null ? responseParser.parseGrabResultMeta(responseString)
				: new GrabResultMeta();
	}

	public GrabActionMessage grabCancel(String foundId) throws HttpException, ApiException2 {
		List<NameValuePair> params = null;
		params = ApiParams.blankParams(foundId);
		String responseBody = client.requestDefault(ApiUrls.grabCancelRequest(),
				params);
		// A null body gives a default GrabActionMessage.
		return responseBody != null ? responseParser.parseGrabActionMessage(responseBody)
				: new GrabActionMessage();
	}

	public GrabSettingsMeta getGrabSettings() throws HttpException, ApiException2 {
		String requestUrl = null;
		String responseBody = null;
		requestUrl = ApiUrls.grabSettingsRequest();
		// No parameter list is sent for this request; null is passed as the params argument.
		responseBody = client.requestDefault(requestUrl, null);
		// isEmpty treats both a null body and an empty string as "no settings", and returns a
		// default GrabSettingsMeta instead of parsing "".
		if (TextUtils.isEmpty(responseBody))
			return new GrabSettingsMeta();
		return responseParser.parseGrabSettingsMeta(responseBody);
	}

	public GrabApplyResultMeta applyGrab(String foundId, String phone,
			String detailAddress, String itemName, String itemImageUrl,
			String price, String totalNumPerUser, String grabType,
			String nowStartTime, String takeBeginTime, String takeEndTime,
			int plateform, int indexgetGrabResult) throws HttpException, ApiException2 {
		String requestUrl = null;
		String responseBody = null;
		requestUrl = ApiUrls.grabApplyRequest();

		List<NameValuePair> params = ApiParams.ownerParams(foundId, phone, detailAddress, itemName, itemImageUrl, price,
				totalNumPerUser, grabType, nowStartTime, takeBeginTime, takeEndTime, plateform + "", indexgetGrabResult + "");

		responseBody = client.requestDefault(requestUrl, params);

		return responseParser.parseGrabApplyResultMeta(responseBody);
	}

	public ScoreMallRecommend getScoreMallRecommend(String productUrl, int needCount, String recommendType)
			throws HttpException, ApiException2 {
		String url = ApiUrls.recommendProductsUrl(productUrl, needCount, recommendType);
		// Unlike the other methods, this goes through requestInternal with a full URL built from
		// productUrl, needCount and recommendType, and with no parameter list. A null body gives a
		// null result, not an empty ScoreMallRecommend.
		String json = client.requestInternal(url, null, false);
		return json != null ? responseParser.parseScoreMallRecommend(json)
				: null;
	}

	public List<String> getHotKeywords(String columnId, String version)
			throws HttpException, ApiException2 {
		String json = client.requestDefault(ApiUrls.searchHotKeywordRequest(),
				ApiParams.actionOnlyParams(columnId, version));
		// Null and empty bodies both return null here, not an empty list, so callers must
		// null-check the result.
		if (TextUtils.isEmpty(json))
			return null;
		return responseParser.parseStringListItems(json);
	}
	
	/**
	 * Returns the raw response body; nothing is parsed.
	 */
	public String adView(String columnId, String adId) throws HttpException, ApiException2 {
		return client.requestDefault(ApiUrls.articleAdViewRequest(), ApiParams.adViewParams(columnId, adId));
	}
	
	/**
	 * Returns the raw response body; nothing is parsed.
	 */
	public String feedView(String feedId, String pageIdx, String columnId, String userId, String createTime, String extra) throws HttpException, ApiException2 {
		return client.requestDefault(ApiUrls.articleFeedViewRequest(), ApiParams.feedActionParams(feedId, pageIdx, columnId, userId, createTime, extra));
	}
	
	public AppDistrict appAppDistrictInfo() throws HttpException, ApiException2 {
		// A null body gives null rather than an empty AppDistrict.
		final String json = client.requestDefault(ApiUrls.appDistrictInfoRequest(), null);
		return json != null ? responseParser.parseAppDistrict(json) : null;
	}
}

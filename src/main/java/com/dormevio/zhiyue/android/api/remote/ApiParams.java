/*
 * Builds the form parameter lists sent by the app's remote API calls, with one static builder per
 * request shape, each returning a List of Apache HttpClient NameValuePair objects. Many builders
 * pass alternating names and values to the private toParams, which hands each pair to addPair.
 * addPair drops any pair whose value is null or empty, so an argument left null or blank is absent
 * from the request rather than sent empty. Some builders fill the list directly with addPair or
 * BasicNameValuePair, and a few return null instead of a list. The key each value is sent under is
 * fixed by its position in the call, not by the Java parameter name, and in many builders the two
 * differ.
 */
package com.dormevio.zhiyue.android.api.remote;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.model.meta.chatting.Sticker;
import com.dormevio.zhiyue.android.model.meta.order.OrderDeliveryMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ApiParams {
	static String TAG = "";

	/**
	 * Sends type, offset and size in that order. Because empty values drop out,
	 * typePageParams("hot", null, "20") yields only type=hot and size=20, so a null offset leaves
	 * the offset key out of the request entirely.
	 */
	public static List<NameValuePair> typePageParams(String type, String offset, String size) {
		return toParams("type", type, "offset", offset, "size", size);
	}

	public static List<NameValuePair> itemIdParams(String itemId) {
		return toParams("itemId", itemId);
	}

	/**
	 * Differs from payMethodParams by sending the order id as orderId and adding a type pair. Only
	 * the two ...ResultParams variants add result, and they always send it as the constant "1".
	 */
	public static List<NameValuePair> payMethodParams2(String orderId, String payMethodId, String type) {
		return toParams("orderId", orderId, "payMethodId", payMethodId, "type", type);
	}

	public static List<NameValuePair> payMethodResultParams2(String orderId, String payMethodId, String type) {
		return toParams("orderId", orderId, "payMethodId", payMethodId, "result", "1", "type", type);
	}

	/**
	 * The order id is sent under an empty name, since neither toParams nor addPair checks names. A
	 * null or empty orderId drops that pair and leaves only payMethodId.
	 */
	public static List<NameValuePair> payMethodParams(String orderId, String payMethodId) {
		return toParams("", orderId, "payMethodId", payMethodId);
	}

	public static List<NameValuePair> payMethodResultParams(String orderId, String payMethodId) {
		return toParams("", orderId, "payMethodId", payMethodId, "result", "1");
	}

	public static List<NameValuePair> itemOffsetParams(String itemId, String offset) {
		return toParams("itemId", itemId, "offset", offset);
	}

	public static List<NameValuePair> couponPageParams(String couponId, String offset, String size) {
		return toParams("couponId", couponId, "offset", offset, "size", size);
	}

	/**
	 * Sends nine pairs in a fixed order. finalPid goes under an empty name, productsNums as
	 * amounts, images as codes, amount as pay and valid_days as sec, so callers must line values
	 * up by position rather than by parameter name.
	 */
	public static List<NameValuePair> itemPaymentParams(String itemId, String finalPid, String final_data, String pids,
			String productsNums, String types, String images, String amount, String valid_days) {

		return toParams("itemId", itemId, "", finalPid, "data", final_data, "pids", pids, "amounts", productsNums,
				"types", types, "codes", images, "pay", amount, "sec", valid_days);
	}

	public static List<NameValuePair> orderIdParams(String id) {
		return toParams("orderId", id);
	}

	/**
	 * numText is sent under the key sec.
	 */
	public static List<NameValuePair> orderSecParams(String id, String numText) {
		return toParams("orderId", id, "sec", numText);
	}

	public static List<NameValuePair> orderStatusParams(String id, String type) {
		return toParams("orderId", id, "status", type);
	}

	public static List<NameValuePair> orderReasonParams(String id, String reason) {
		return toParams("orderId", id, "reason", reason);
	}

	/**
	 * The images argument is sent under the key remark, not images.
	 */
	public static List<NameValuePair> orderRefundParams(String orderId, String reason, String images) {
		return toParams("orderId", orderId, "reason", reason, "remark", images);
	}

	/**
	 * rate can never drop out, because Integer.valueOf(rate).toString() always gives a non-empty
	 * string: rate 0 is sent as rate=0. A null or empty images, anonymous or reviewText simply
	 * vanishes from the request.
	 */
	public static List<NameValuePair> reviewParams(String productId, String orderId, String reviewText, String images,
			int rate, String anonymous) {
		return toParams("productId", productId, "orderId", orderId, "review", reviewText, "images", images, "rate",
				Integer.valueOf(rate).toString(), "anonymous", anonymous);
	}

	public static List<NameValuePair> reviewIdParams(String productId, String reviewId) {
		return toParams("productId", productId, "reviewId", reviewId);
	}

	/**
	 * The boolean picks the key for the same id. isProduct true sends productId=<id>, false sends
	 * orderId=<id>, and offset follows in both cases. A four-argument overload further down shares
	 * this name, and Java tells the two apart by argument types.
	 */
	public static List<NameValuePair> productOrderOffsetParams(String productId, String offset, boolean isProduct) {
		return toParams(isProduct ? "productId" : "orderId", productId, "offset", offset);
	}

	/**
	 * contact is sent under the key name.
	 */
	public static List<NameValuePair> addressParams(String contact, String address, String phone) {
		return toParams("name", contact, "address", address, "phone", phone);
	}

	/**
	 * Each list element becomes its own pair under the empty name, in list order, so the request
	 * carries repeated same-named fields. Null or empty elements are skipped by addPair. ids must
	 * be non-null because size() is called before anything else.
	 */
	public static List<NameValuePair> stringListParams(List<String> ids) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(ids.size());
		for (int i = 0; i < ids.size(); i++)
			addPair(params, "", ids.get(i));
		return params;
	}

	/**
	 * The enable argument is sent under the key off.
	 */
	public static List<NameValuePair> productOffParams(String productId, String enable) {
		return toParams("productId", productId, "off", enable);
	}

	public static List<NameValuePair> productKeyParams(String productId) {
		return toParams("productId", productId);
	}

	/**
	 * groupMaxAmount, groupMinAmount and groupLimit are clamped to the text "0" when zero or
	 * negative, so a groupLimit of -3 is sent as groupLimit=0. stock and type are concatenated as
	 * they are and keep a minus sign. Every int-derived value is non-empty, so those pairs are
	 * always present, and only the String arguments can drop out.
	 */
	public static List<NameValuePair> productInfoParams2(String productId, String itemId, String imageId, String name,
														 String desc, String price, String regularPrice,
														 int stock, int type, String groupPrice, int groupMaxAmount,
														 int groupMinAmount, int groupLimit, String groupStartTime, String groupCloseTime,
														 String groupNotice, int deliveryTime, String deliveryArea, int overrideShop) {
		return toParams("productId", productId, "itemId", itemId, "imageId", imageId, "name", name, "desc", desc,
				"price", price, "regularPrice", regularPrice, "stock", stock+"", "type", type+"", "groupPrice", groupPrice,
				"groupMaxAmount", (groupMaxAmount>0 ?""+groupMaxAmount:"0"), "groupMinAmount", (groupMinAmount>0 ?""+groupMinAmount:"0"), "groupLimit", (groupLimit>0 ?""+groupLimit:"0"),
				"groupStartTime", groupStartTime, "groupCloseTime", groupCloseTime, "groupNotice", groupNotice, "deliveryTime", String.valueOf(deliveryTime),
				"deliveryArea", deliveryArea, "overrideShop", String.valueOf(overrideShop));
	}

	public static List<NameValuePair> productDetailParams(String productId) {
		return toParams("productId", productId);
	}

	public static List<NameValuePair> productPinParams(String productId, String action) {
		return toParams("productId", productId, "pin", action);
	}

	public static List<NameValuePair> productClipParams(String productId, String clipId) {
		return toParams("productId", productId, "clipId", clipId);
	}

	public static List<NameValuePair> clipIdParams(String clipId) {
		return toParams("clipId", clipId);
	}

	public static List<NameValuePair> productShopParams(String productId) {
		return toParams("productId", productId, "shop", "1");
	}

	public static List<NameValuePair> commitmentParams(String commitment) {
		return toParams("commitment", commitment);
	}

	public static List<NameValuePair> productInfoParams(String productId) {
		return toParams("productId", productId);
	}

	public static List<NameValuePair> productActionParams(String productId, int type) {
		return toParams("productId", productId, "action", "" + type);
	}

	public static List<NameValuePair> commentIdParams(String commentId) {
		return toParams("commentId", commentId);
	}

	public static List<NameValuePair> typeParams(String type) {
		return toParams("type", type);
	}

	public static List<NameValuePair> itemIntroParams(String itemId, String intro) {
		return toParams("itemId", itemId, "intro", intro);
	}

	public static List<NameValuePair> typeTargetParams(String type, String target) {
		return toParams("type", type, "targetId", target);
	}

	/**
	 * Pairs go out with password before nick, which is not the parameter order, and target is sent
	 * as targetId. registerAvatarParams differs only in sending avatar in that last-but-one slot.
	 */
	public static List<NameValuePair> registerParams(String phone, String nick, String password, String code,
			String target, String sec) {
		return toParams("phone", phone, "password", password, "nick", nick, "code", code, "targetId", target, "sec",
				sec);
	}

	public static List<NameValuePair> registerAvatarParams(String phone, String nick, String password, String code,
			String avatar, String sec) {
		return toParams("phone", phone, "password", password, "nick", nick, "code", code, "avatar", avatar, "sec",
				sec);
	}

	public static List<NameValuePair> nickRegisterParams(String nick, String password, String code, String avatar,
			String sec) {
		return toParams("password", password, "nick", nick, "code", code, "avatar", avatar, "sec", sec);
	}

	public static List<NameValuePair> codeParams(String code) {
		return toParams("code", code);
	}

	/**
	 * The current password goes under old and the new one under password.
	 */
	public static List<NameValuePair> passwordChangeParams(String password, String newPassword) {
		return toParams("old", password, "password", newPassword);
	}

	/**
	 * code is placed first, ahead of phone, and new_pass_word is sent under the key password.
	 */
	public static List<NameValuePair> phonePasswordParams(String phone, String code, String new_pass_word) {
		return toParams("code", code, "phone", phone, "password", new_pass_word);
	}

	public static List<NameValuePair> phoneSecParams(String phone, String code, String sec) {
		return toParams("code", code, "phone", phone, "sec", sec);
	}

	public static List<NameValuePair> phoneCodeTargetParams(String phone, String code, String target, String sec) {
		return toParams("code", code, "phone", phone, "targetId", target, "sec", sec);
	}

	/**
	 * The int voiceCodeType is always sent, as type. The String argument named type is sent under
	 * send, so the two similarly named inputs land on different keys.
	 */
	public static List<NameValuePair> voiceCodeParams(int voiceCodeType, String phone, String type, String voiceCode) {
		return toParams("type", "" + voiceCodeType, "phone", phone, "send", type, "voiceCode", voiceCode);
	}

	public static List<NameValuePair> thirdPartyLoginParams(String phone, String code, String sec, String openId,
			String target, String unionId, String loginType) {
		return toParams("phone", phone, "code", code, "sec", sec, "openId", openId, "targetId", target,
				"unionId", unionId, "loginType", loginType);
	}

	/**
	 * user is sent first under an empty name and type second. When user is null or empty, only the
	 * type pair remains.
	 */
	public static List<NameValuePair> typeUserParams(String type, String user) {
		return toParams("", user, "type", type);
	}

	public static List<NameValuePair> tokenProviderParams(String provider, String user, String openId, String token,
			String expireTime, String oldId) {
		return toParams("provider", provider, "user", user, "openId", openId, "token", token, "expireTime", expireTime,
				"oldId", oldId);
	}

	/**
	 * The union id is sent under the all-lowercase key unionid, whereas thirdPartyLoginParams and
	 * tokenLoginParams use unionId.
	 */
	public static List<NameValuePair> thirdPartyProfileParams(String provider, String openId, String name,
			String avatar, String unionId, String token) {
		return toParams("provider", provider, "openId", openId, "name", name, "avatar", avatar, "unionid", unionId,
				"token", token);
	}

	public static List<NameValuePair> wechatTokenParams(String appid, String secret, String code, String grant_type) {
		return toParams("appid", appid, "secret", secret, "code", code, "grant_type", grant_type);
	}

	/**
	 * userOpenId is sent under the lowercase key openid.
	 */
	public static List<NameValuePair> wechatUserParams(String access_token, String userOpenId) {
		return toParams("access_token", access_token, "openid", userOpenId);
	}

	/**
	 * areaId is sent under entry. The other five arguments use their own names as keys.
	 */
	public static List<NameValuePair> feedActionParams(String type, String num, String articleId, String imageId,
			String clipId, String areaId) {
		return toParams("type", type, "num", num, "articleId", articleId, "imageId", imageId, "clipId", clipId,
				"entry", areaId);
	}

	/**
	 * areaIdText goes under an empty name between type and entry. A four-String overload near the
	 * end sends a different key set (type, subType, refType, id), and the argument count selects
	 * which one runs.
	 */
	public static List<NameValuePair> categoryEntryParams(String type, String areaIdText, String areaId) {
		return toParams("type", type, "", areaIdText, "entry", areaId);
	}

	/**
	 * subscribe is sent as clipId and subscribeId as show. talkEntryParams2 replaces those two
	 * pairs with a single categoryId.
	 */
	public static List<NameValuePair> talkEntryParams(String type, String value, String entry, String subscribe,
			String subscribeId) {
		return toParams("type", type, "num", value, "entry", entry, "clipId", subscribe, "show", subscribeId);
	}

	public static List<NameValuePair> talkEntryParams2(String type, String value, String entry,
			String categoryId) {
		return toParams("type", type, "num", value, "entry", entry, "categoryId", categoryId);
	}

	/**
	 * reason is sent under the key act.
	 */
	public static List<NameValuePair> processStepParams(String process, String step, String num, String reason) {
		return toParams("process", process, "step", step, "num", num, "act", reason);
	}

	/**
	 * Lets the caller choose the key. A null or empty value yields an empty list rather than a
	 * pair with no value.
	 */
	public static List<NameValuePair> pairParams(String name, String value) {
		return toParams(name, value);
	}

	public static List<NameValuePair> tokenTypeParams(String token, String type) {
		return toParams("token", token, "type", type);
	}

	public static List<NameValuePair> dataParams(String data) {
		return toParams("data", data);
	}

	/**
	 * Delegates to typeOffsetUserParams with size placed in the sort slot and an empty userType.
	 * The size argument therefore goes under an empty name, the size key is always the fixed "20",
	 * and no userType pair appears. For example, ("hot", "40", "10") gives type=hot, offset=40, an
	 * empty-named 10, ignoreListType=1 and size=20.
	 */
	public static List<NameValuePair> typePageIgnoreParams(String type, String offset, String size) {
		return typeOffsetUserParams(type, offset, size, "");
	}

	/**
	 * ignoreListType=1 and size=20 are constants, so they are always present. sort goes under an
	 * empty name between offset and those constants.
	 */
	public static List<NameValuePair> typeOffsetUserParams(String type, String offset, String sort, String userType) {
		return toParams("type", type, "offset", offset, "", sort,
				"ignoreListType", "1", "size", "20", "userType", userType);
	}

	public static List<NameValuePair> groupPageParams(String groupId, String offset, String num) {
		return toParams("groupId", groupId, "offset", offset, "size", num);
	}

	/**
	 * typeEnable is sent as type and num as size, with ignoreListType fixed at 1. A four-String
	 * overload near the end sends tagId, offset, offsetId and ts instead.
	 */
	public static List<NameValuePair> clipStatusPageParams(String typeEnable, String offset, String num) {
		return toParams("type", typeEnable, "offset", offset, "size", num, "ignoreListType", "1");
	}

	public static List<NameValuePair> sizeParams(String num) {
		return toParams("size", num);
	}

	public static List<NameValuePair> userIdParams(String userId) {
		return toParams("userId", userId);
	}

	/**
	 * articleContent is sent as articleId and defaultType as type. The last argument, offset, goes
	 * under an empty name, so no offset key is produced.
	 */
	public static List<NameValuePair> userContentParams(String userId, String clipId, String itemId,
			String articleContent, String defaultType, String offset) {
		return toParams("userId", userId, "clipId", clipId, "itemId", itemId, "articleId", articleContent, "type",
				defaultType, "", offset);
	}

	/**
	 * extra is sent under an empty name after userId.
	 */
	public static List<NameValuePair> userOnlyParams(String userId, String extra) {
		return toParams("userId", userId, "", extra);
	}

	/**
	 * Two values, id first and extra seventh, are both sent under the empty name. This builder is
	 * unrelated to the seven-argument bankAccountParams further down, which sends bank, account
	 * and amount.
	 */
	public static List<NameValuePair> bankAccountParams2(String id, String name, String shortName, String logo,
			String desc, String address, String extra, String telephone, String companyId) {
		return toParams("", id, "name", name, "shortName", shortName, "logo", logo, "desc", desc, "address",
				address, "", extra, "telephone", telephone, "companyId", companyId);
	}

	/**
	 * Values shift one key along: sort is sent as followMe, the String type as offset, and the int
	 * offset as size. For example, ("u1", "1", "0", 20) gives userId=u1, followMe=1, offset=0 and
	 * size=20. size is always present because an int always converts to non-empty digits.
	 */
	public static List<NameValuePair> followParams(String userId, String sort, String type, int offset) {
		return toParams("userId", userId, "followMe", sort, "offset", type, "size", "" + offset);
	}

	/**
	 * Bypasses addPair, so an empty desc is still sent as desc with an empty value. Only a null
	 * desc yields an empty list. Both branches add the same pair for the input they see.
	 */
	public static List<NameValuePair> descParams(String desc) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		if (desc != null) {
			if (StringUtils.equals(desc, "")) {
				params.add(new BasicNameValuePair("desc", ""));
			} else {
				params.add(new BasicNameValuePair("desc", desc));
			}
		}
		return params;
	}

	public static List<NameValuePair> wordsProductParams(String words, String productId) {
		return toParams("words", words, "productId", productId);
	}

	public static List<NameValuePair> addrParams(String addr) {
		return toParams("addr", addr);
	}

	/**
	 * param1 is sent as offset, param2 as size and param3 as entry.
	 */
	public static List<NameValuePair> userPageParams(String userId, String param1, String param2, String param3) {
		return toParams("userId", userId, "offset", param1, "size", param2, "entry", param3);
	}

	public static List<NameValuePair> appIdParams(String appId) {
		return toParams("appId", appId);
	}

	/**
	 * A null offset becomes "0" and is therefore always sent. An empty offset passes through
	 * unchanged and is dropped. entry is always the constant 1013.
	 */
	public static List<NameValuePair> offsetSizeEntryParams(String offset, String size) {
		return toParams("offset", (offset == null ? "0" : offset), "size", size, "entry", "1013");
	}

	/**
	 * type goes under an empty name, and a null offset becomes "0".
	 */
	public static List<NameValuePair> typeOffsetSizeParams2(String type, String offset, String size) {
		return toParams("", type, "offset", (offset == null ? "0" : offset), "size", size);
	}

	/**
	 * Mapping a null offset to "" has the same effect as passing null: addPair drops it, and only
	 * size is sent.
	 */
	public static List<NameValuePair> offsetSizeParams2(String offset, String size) {
		return toParams("offset", (offset == null ? "" : offset), "size", size);
	}

	/**
	 * after is included only when StringUtils.hasContent(reference) is true. Otherwise the list is
	 * text then task. The two branches differ only by that inserted pair.
	 */
	public static List<NameValuePair> textTaskParams(String content, String reference, String taskId) {
		if (StringUtils.hasContent(reference)) {
			return toParams("text", content, "after", reference, "task", taskId);
		} else {
			return toParams("text", content, "task", taskId);
		}
	}

	/**
	 * sticker must be non-null because its getters are called in both branches. Its id goes under
	 * the empty name and its icon as icon. In the reference branch, after and task come before the
	 * sticker pairs.
	 */
	public static List<NameValuePair> stickerParams(Sticker sticker, String reference, String taskId) {
		if (StringUtils.hasContent(reference)) {
			return toParams("after", reference, "task", taskId, "", sticker.getId(), "icon", sticker.getIcon());
		} else {
			return toParams("task", taskId, "", sticker.getId(), "icon", sticker.getIcon());
		}
	}

	/**
	 * seconds is always sent as len, because "" + seconds is never empty: 0 becomes len=0.
	 */
	public static List<NameValuePair> fileParams(String content, int seconds, String reference, String taskId) {
		if (StringUtils.hasContent(reference)) {
			return toParams("file", content, "len", "" + seconds, "after", reference, "task", taskId);
		} else {
			return toParams("file", content, "len", "" + seconds, "task", taskId);
		}
	}

	/**
	 * Built with addPair directly, so before precedes after in the output even though the
	 * arguments come in the other order. The size pair is always present because "" + num is never
	 * empty. The initial capacity of 3 only sizes the first allocation, and the list grows to hold
	 * the fourth pair.
	 */
	public static List<NameValuePair> timedParams(String after, String before, int num, String taskId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(3);
		addPair(params, "before", before);
		addPair(params, "after", after);
		addPair(params, "size", "" + num);
		addPair(params, "task", taskId);
		return params;
	}

	/**
	 * content is sent under an empty name after taskId.
	 */
	public static List<NameValuePair> taskParams(String taskId, String content) {
		return toParams("taskId", taskId, "", content);
	}

	/**
	 * Only a null target selects the two-pair form. An empty target takes the second branch, where
	 * addPair drops it, so both inputs produce the same username and password pairs. A non-empty
	 * target is sent first, under an empty name.
	 */
	public static List<NameValuePair> loginParams(String username, String password, String target) {
		if (target == null) {
			return toParams("username", username, "password", password);
		} else {
			return toParams("", target, "username", username, "password", password);
		}
	}

	/**
	 * Keys do not follow the parameter names. provider is sent as token, token as _tmp, uid as
	 * openId, openid as targetId and token2 as loginType; only unionId keeps its own name.
	 */
	public static List<NameValuePair> tokenLoginParams(String provider, String token, String uid, String openid,
			String unionId, String token2) {
		return toParams("token", provider, "_tmp", token, "openId", uid, "targetId", openid, "unionId", unionId,
				"loginType", token2);
	}

	/**
	 * Returns null rather than a list when ids is null, so callers must check the result. An empty
	 * ids still returns an empty list from toParams.
	 */
	public static List<NameValuePair> idsParams2(String ids) {
		if (ids == null)
			return null;
		return toParams("", ids);
	}

	/**
	 * A null articleId returns null rather than a list. Otherwise articleId goes under an empty
	 * name, area is sent as check, and areaIdText as areaId.
	 */
	public static List<NameValuePair> checkAreaParams(String articleId, String area, String areaIdText) {
		if (articleId == null)
			return null;
		return toParams("", articleId, "check", area, "areaId", areaIdText);
	}

	/**
	 * Like idsParams2, returns null for null data and sends a non-empty value under an empty name.
	 */
	public static List<NameValuePair> dataOnlyParams(String data) {
		if (data == null)
			return null;
		return toParams("", data);
	}

	/**
	 * full adds a leading full=1 pair. note=1 is always sent, and image is 1 or 0 from the
	 * boolean. A null offset becomes "" and is dropped. For example, (null, false, true, null,
	 * "7") gives note=1, image=1 and areaId=7. A six-String overload near the end sends an
	 * unrelated key set.
	 */
	public static List<NameValuePair> articleParams(String offset, boolean full, boolean image, String inform,
			String areaId) {
		String offsetStr = offset == null ? "" : offset;
		String imageStr = image ? "1" : "0";
		if (full) {
			return toParams("full", "1", "offset", offsetStr, "note", "1", "image", imageStr, "inform", inform,
					"areaId", areaId);
		} else {
			return toParams("offset", offsetStr, "note", "1", "image", imageStr, "inform", inform, "areaId", areaId);
		}
	}

	/**
	 * Pairs are added as type, len, articleId, data, commentId, text, areaId and entry, regardless
	 * of argument order, and each is dropped if null or empty. The capacity of 6 is only a
	 * starting size; the list grows to fit up to eight pairs.
	 */
	public static List<NameValuePair> articleCommentParams(String data, String type, String len,
			String articleId, String commentId, String text, String areaId, String entry) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(6);
		addPair(params, "type", type);
		addPair(params, "len", len);
		addPair(params, "articleId", articleId);
		addPair(params, "data", data);
		addPair(params, "commentId", commentId);
		addPair(params, "text", text);
		addPair(params, "areaId", areaId);
		addPair(params, "entry", entry);
		return params;
	}

	/**
	 * entry is sent as key and type as token.
	 */
	public static List<NameValuePair> fileKeyParams(String id, String entry, String type) {
		return toParams("file", id, "key", entry, "token", type);
	}

	public static List<NameValuePair> taskIdParams(String taskId) {
		return toParams("taskId", taskId);
	}

	/**
	 * The type argument is sent as taskId and data as type.
	 */
	public static List<NameValuePair> taskTypeParams(String type, String data) {
		return toParams("taskId", type, "type", data);
	}

	public static List<NameValuePair> groupIdParams(String groupId) {
		return toParams("groupId", groupId);
	}

	/**
	 * articleId is sent as imageId, areaId as after and areaIdText as task.
	 */
	public static List<NameValuePair> imageTaskParams(String articleId, String areaId, String areaIdText) {
		return toParams("imageId", articleId, "after", areaId, "task", areaIdText);
	}

	/**
	 * message is added only when TextUtils.isEmpty(value) is false. key goes under an empty name,
	 * and the int type is always present.
	 */
	public static List<NameValuePair> typeMessageParams(String key, int type, String value) {
		if (TextUtils.isEmpty(value))
			return toParams("", key, "type", "" + type);
		else
			return toParams("", key, "type", "" + type, "message", value);
	}

	/**
	 * host is sent as offset, imageId as tagId and areaId as sort.
	 */
	public static List<NameValuePair> clipTagSortParams(String clipId, String host, String imageId, String areaId) {
		return toParams("clipId", clipId, "offset", host, "tagId", imageId, "sort", areaId);
	}

	/**
	 * Every value shifts one key along: type is sent as clipId, clipId as tagId, tagId as offset
	 * and offset as size.
	 */
	public static List<NameValuePair> clipTagPageParams(String type, String clipId, String tagId, String offset) {
		return toParams("clipId", type, "tagId", clipId, "offset", tagId, "size", offset);
	}

	/**
	 * Forwards to clipFullParams with an empty count and an empty areaId, so no inform or tags
	 * pair is ever produced. userId lands in the source slot and is sent as sort.
	 */
	public static List<NameValuePair> clipParams(String clipId, String type, boolean full, boolean showContent,
			String offset, String userId) {
		return clipFullParams(clipId, type, full, showContent, offset, "", userId, "");
	}

	/**
	 * type, defaulting to "0" when null, is sent as offset. The offset argument is sent as tagId,
	 * count as inform and source as sort, and image is 1 when showContent is true. The full branch
	 * adds full=1 after clipId and never sends tags; only the non-full branch sends areaId as
	 * tags. For example, ("c", null, false, true, null, null, null, "5") gives clipId=c, offset=0,
	 * note=1, image=1 and tags=5.
	 */
	public static List<NameValuePair> clipFullParams(String clipId, String type, boolean full, boolean showContent,
			String offset, String count, String source, String areaId) {
		String countStr = type == null ? "0" : type;
		String imageStr = showContent ? "1" : "0";
		if (full) {
			return toParams("clipId", clipId, "full", "1", "offset", countStr, "note", "1", "image", imageStr, "tagId",
					offset, "inform", count, "sort", source);
		} else {
			return toParams("clipId", clipId, "offset", countStr, "note", "1", "image", imageStr, "tagId", offset,
					"inform", count, "sort", source, "tags", areaId);
		}
	}

	/**
	 * A null host becomes "0" and is sent as offset. imageId is sent as tagId, areaId as tags and
	 * areaIdText as inform.
	 */
	public static List<NameValuePair> clipTagsParams(String clipId, String host, String imageId, String areaId,
			String areaIdText) {
		return toParams("clipId", clipId, "offset", host == null ? "0" : host, "tagId", imageId, "tags", areaId,
				"inform", areaIdText);
	}

	/**
	 * A null host is first turned into "", so offsetParams' own null-to-"0" default never applies
	 * here and the empty offset is dropped. For example, (null, false) returns an empty list and
	 * (null, true) returns just full=1.
	 */
	public static List<NameValuePair> offsetFullParams(String host, boolean showImages) {
		if (host == null)
			host = "";
		return showImages ? toParams("offset", host, "full", "1") : offsetParams(host);
	}

	/**
	 * Routes on action. true delegates to articleActionShareParams with share fixed to "1", and
	 * false to articleActionParams. The id argument is sent as action in both cases; share appears
	 * only in the first.
	 */
	public static List<NameValuePair> articleShareParams(String articleId, String id, boolean action) {
		return action ? articleActionShareParams(articleId, id, "1") : articleActionParams(articleId, id);
	}

	public static List<NameValuePair> articleActionShareParams(String articleId, String id, String action) {
		return toParams("articleId", articleId, "action", id, "share", action);
	}

	public static List<NameValuePair> articleActionParams(String articleId, String id) {
		return toParams("articleId", articleId, "action", id);
	}

	public static List<NameValuePair> articleItemActionParams(String articleId, String itemId, String action,
			String areaId) {
		return toParams("articleId", articleId, "itemId", itemId, "action", action, "areaId", areaId);
	}

	public static List<NameValuePair> userItemActionParams(String userId, int action) {
		return toParams("userId", userId, "action", "" + action);
	}

	/**
	 * page is sent as offset, and the int size is always present.
	 */
	public static List<NameValuePair> userDirectionParams(String userId, String direction, String page, int size) {
		return toParams("userId", userId, "direction", direction, "offset", page, "size", "" + size);
	}

	/**
	 * offset is sent as maxId and defaults to "0" when null. areaId is sent as author and the int
	 * areaType as entityType. helper is "1" when showContent is true and empty otherwise, so it is
	 * omitted rather than sent as 0. atCommentId is always present because String.valueOf on a
	 * long never gives an empty string: 0 is sent as atCommentId=0.
	 */
	public static List<NameValuePair> commentListParams(String articleId, String offset, int type, String areaId,
			int sort, int areaType, boolean showContent, long commentId) {
		return toParams("articleId", articleId, "maxId", (offset == null ? "0" : offset), "type", "" + type, "author",
				areaId, "sort", "" + sort, "entityType", "" + areaType, "helper", (showContent ? "1" : ""),
				"atCommentId", (String.valueOf(commentId)));
	}

	public static List<NameValuePair> articleTypeParams(String articleId, String type) {
		return toParams("articleId", articleId, "type", type);
	}

	public static List<NameValuePair> clipDaysParams(String clipId, int days) {
		return toParams("clipId", clipId, "days", String.valueOf(days));
	}

	public static List<NameValuePair> articleShareFlagParams(String id, boolean share) {
		return (share ? toParams("articleId", id, "share", "1") : toParams("articleId", id));
	}

	public static List<NameValuePair> articleIdParams(String articleId) {
		return toParams("articleId", articleId);
	}

	/**
	 * true sends action=close and false sends action=open.
	 */
	public static List<NameValuePair> itemActionParams(String id, boolean action) {
		return toParams("itemId", id, "action", action ? "close" : "open");
	}

	/**
	 * Only null defaults to "0". An empty host is dropped, leaving an empty list.
	 */
	public static List<NameValuePair> offsetParams(String host) {
		return toParams("offset", host == null ? "0" : host);
	}

	/**
	 * Each null argument is replaced by a default before filtering (offset 0, size 20, type 0,
	 * sort 0, filter 0), so a call with all nulls still sends five pairs. Empty strings are not
	 * defaulted and are dropped. page is sent as offset and count as type.
	 */
	public static List<NameValuePair> listFilterParams(String page, String size, String count, String sort,
			String filter) {
		return toParams("offset", page == null ? "0" : page, "size", size == null ? "20" : size, "type",
				count == null ? "0" : count, "sort", sort == null ? "0" : sort, "filter", filter == null ? "0" : filter);
	}

	/**
	 * text is added directly without the empty check, so the text pair is always first, even when
	 * text is null or empty. The length checks on the other three follow addPair's rule.
	 * categoryId goes under the empty name and logo as targets.
	 */
	public static List<NameValuePair> textImageParams(String text, String images, String categoryId, String logo) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(3);
		params.add(new BasicNameValuePair("text", text));
		if (images != null && images.length() > 0)
			params.add(new BasicNameValuePair("image", images));
		if (categoryId != null && categoryId.length() > 0)
			params.add(new BasicNameValuePair("", categoryId));
		if (logo != null && logo.length() > 0)
			params.add(new BasicNameValuePair("targets", logo));

		return params;
	}

	/**
	 * Works like textImageParams with an extra leading categoryId1 under the empty name. When
	 * present, both category ids share that empty name, one before text and one after.
	 */
	public static List<NameValuePair> textImageTargetsParams(String categoryId1, String text, String images,
			String categoryId2, String logo) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(5);
		if (categoryId1 != null && categoryId1.length() > 0)
			params.add(new BasicNameValuePair("", categoryId1));
		params.add(new BasicNameValuePair("text", text));
		if (images != null && images.length() > 0)
			params.add(new BasicNameValuePair("image", images));
		if (categoryId2 != null && categoryId2.length() > 0)
			params.add(new BasicNameValuePair("", categoryId2));
		if (logo != null && logo.length() > 0)
			params.add(new BasicNameValuePair("targets", logo));

		return params;
	}

	/**
	 * Behaves like offsetSizeEntryParams without size and with a constant full=1: a null offset is
	 * sent as "0".
	 */
	public static List<NameValuePair> offsetFullDefaultEntryParams(String offset) {
		return toParams("offset", offset == null ? "0" : offset, "full", "1", "entry", "1013");
	}

	public static List<NameValuePair> idsParams(String ids) {
		return toParams("ids", ids);
	}

	public static List<NameValuePair> blankParams(String key) {
		return toParams("", key);
	}

	/**
	 * prefix goes under the empty name, ahead of itemId.
	 */
	public static List<NameValuePair> itemIdOnlyParams(String prefix, String id) {
		return toParams("", prefix, "itemId", id);
	}

	public static List<NameValuePair> productOnlyParams(String prefix, String productId) {
		return toParams("", prefix, "productId", productId);
	}

	/**
	 * Two values go under the empty name: logo first, and the int type third, which is always
	 * present. intro is sent as productId, product as detail, productId as areaId and params as
	 * task.
	 */
	public static List<NameValuePair> productParams(String logo, String intro, int type, int templateId,
			String product, String productId, String params) {
		return toParams("", logo, "productId", intro, "", "" + type, "template", "" + templateId, "detail", product,
				"areaId", productId, "task", params);
	}

	/**
	 * entry and packageName both go under the empty name. The ints num, day, packageId and value
	 * are sent as type, sub, hpos and showOrder and are always present. token is sent as other.
	 */
	public static List<NameValuePair> inletTypeParams(String entry, int num, int day, int packageId, int value,
			String packageName, String token) {
		return toParams("", entry, "type", "" + num, "sub", "" + day, "hpos", "" + packageId, "showOrder",
				"" + value, "", packageName, "other", token);
	}

	public static List<NameValuePair> clientParams(String token) {
		return toParams("client", token);
	}

	public static List<NameValuePair> targetLogoutParams(String target) {
		return toParams("target", target, "logout", "0");
	}

	public static List<NameValuePair> signActionParams(String action) {
		return toParams("type", "sign", "action", action);
	}

	public static List<NameValuePair> daysParams(String days) {
		return toParams("days", days);
	}

	public static List<NameValuePair> monthParams(String month) {
		return toParams("month", month);
	}

	public static List<NameValuePair> autoDaysParams(boolean auto, String days, String day) {
		return toParams("auto", auto ? "1" : "0", "days", days, "day", day);
	}

	/**
	 * The two branches differ only in the commentId pair, which is placed after itemId when
	 * StringUtils.isBlank(commentId) is false. share is always sent as 1 or 0, and areaIdText is
	 * sent as areaId.
	 */
	public static List<NameValuePair> commentSendParams(String content, String articleId, String itemId,
			String commentId, boolean share, String imgs, String type, String areaIdText, String entry,
			String atUserIds, String msgType, String videoIds) {
		if (!StringUtils.isBlank(commentId))
			return toParams("text", content, "articleId", articleId, "itemId", itemId, "commentId", commentId,
					"share", (share ? "1" : "0"), "images", imgs, "type", type, "areaId", areaIdText, "entry", entry,"atUserIds",atUserIds,"msgType",msgType,"videoIds",videoIds);
		else
			return toParams("text", content, "articleId", articleId, "itemId", itemId, "share", (share ? "1" : "0"),
					"images", imgs, "type", type, "areaId", areaIdText, "entry", entry,"atUserIds",atUserIds,"msgType",msgType,"videoIds",videoIds);
	}

	public static List<NameValuePair> blankDataParams(String data) {
		return toParams("", data);
	}

	public static List<NameValuePair> blankPayloadParams(String payload) {
		return toParams("", payload);
	}

	/**
	 * uid goes under the empty name, and id is sent as userId.
	 */
	public static List<NameValuePair> typeUserActionParams(String uid, String type, String id, String action) {
		return toParams("", uid, "type", type, "userId", id, "action", action);
	}

	/**
	 * uid goes under the empty name, ahead of type, offset and size.
	 */
	public static List<NameValuePair> typeOffsetSizeParams(String uid, String type, String offset, String size) {
		return toParams("", uid, "type", type, "offset", offset, "size", size);
	}

	/**
	 * Null textEnable and imageId are mapped to "", which addPair drops exactly as it would drop
	 * null. The int imageWidth is always sent, as type. imageHeight is sent as areaId and
	 * textEnable as entry.
	 */
	public static List<NameValuePair> articleTextParams(String articleId, String itemId, String target, String text,
			String imageId, int imageWidth, String imageHeight, String textEnable) {
		if (textEnable == null)
			textEnable = "";
		return toParams("articleId", articleId, "itemId", itemId, "target", target, "text", text, "imageId",
				(imageId == null ? "" : imageId), "type", "" + imageWidth, "areaId", imageHeight, "entry", textEnable);
	}

	/**
	 * The int barcode is always sent, as type, and a null imageId ends up dropped.
	 */
	public static List<NameValuePair> couponTextParams(String couponId, String target, String text, String imageId,
			int barcode) {
		return toParams("couponId", couponId, "target", target, "text", text, "imageId", (imageId == null ? ""
				: imageId), "type", "" + barcode);
	}

	public static List<NameValuePair> targetUserTextParams(String text, String userId, String imageId, String targets) {
		return toParams("text", text, "userId", userId, "imageId", (imageId == null ? "" : imageId), "targets", targets);
	}

	/**
	 * value is sent as name and activity as val.
	 */
	public static List<NameValuePair> couponValueParams(String couponId, String value, String activity) {
		return toParams("couponId", couponId, "name", value, "val", activity);
	}

	public static List<NameValuePair> keywordParams(String name, String newName) {
		return toParams("keyword", name);
	}

	/**
	 * clipId is sent as offset, with null becoming "0", and offset is sent as clipId. full=1 and
	 * type=article are constants.
	 */
	public static List<NameValuePair> keywordClipParams(String name, String clipId, String offset) {
		return toParams("keyword", name, "offset", (clipId == null ? "0" : clipId), "full", "1", "type", "article",
				"clipId", offset);
	}

	public static List<NameValuePair> contentParams(String content) {
		return toParams("content", content);
	}

	// Builds name/value pairs from alternating names and values; pairs with empty values are skipped
	private static List<NameValuePair> toParams(String... params) {
		int mod = params.length;
		List<NameValuePair> result = new ArrayList<NameValuePair>();
		// No arguments or an odd count returns an empty, modifiable list. A single missing value
		// in a caller's list therefore discards every pair rather than failing, so names and
		// values must stay strictly alternating when a call is edited.
		if (((params == null) || (mod == 0)) || (mod % 2 != 0)) {
			return result;
		} else {
			// Walks the array two at a time, even index as name and odd index as value, so the
			// output keeps the caller's order. For example, ("a", "1", "b", null) gives just a=1.
			for (int i = 0; i < mod; i += 2) {
				addPair(result, params[i], params[i + 1]);
			}
			return result;
		}
	}

	/**
	 * Shared filter for the builders: a pair is appended only when its value has at least one
	 * character, so null and "" both mean absent, while whitespace such as " " is kept. The name
	 * is not checked, which is what lets many builders send values under the empty name. The list
	 * is changed in place, so it must be modifiable.
	 */
	private static void addPair(List<NameValuePair> params, String name, String value) {
		if (value == null || value.length() <= 0) {
			return;
		} else {
			params.add(new BasicNameValuePair(name, value));
		}
	}

	public static List<NameValuePair> textTargetsParams(String text, String targets) {
		return toParams("text", text, "targets", targets);
	}

	/**
	 * Pairs go out as contribId, clipId, title, text, note (from commentText) and finally tagId
	 * (from imageId). The explicit length check before tagId applies the same rule addPair already
	 * applies.
	 */
	public static List<NameValuePair> contributionParams(String contributionId, String clipId, String title,
			String text, String commentText, String imageId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(6);
		addPair(params, "contribId", contributionId);
		addPair(params, "clipId", clipId);
		addPair(params, "title", title);
		addPair(params, "text", text);
		addPair(params, "note", commentText);
		if (imageId != null && imageId.length() > 0) {
			addPair(params, "tagId", imageId);
		}
		return params;
	}

	/**
	 * Appends up to twenty-one pairs in a fixed order that differs from the argument order:
	 * imageId, text, title, note, clipId, extra under the empty name, target, card, entry,
	 * issueId, address, linkUrl, sortId, locSelect, videoType, voteUrl, anonymous, atUserIds,
	 * identify, tagId and finally tagInfoId. locSelect is always present because
	 * String.valueOf(int) is never empty; every other pair drops out when its value is null or
	 * empty.
	 */
	public static List<NameValuePair> articleParams2(String text, String imageId, String clipId, String title,
			String note, String extra, String target, String card, String tagId, String entry,
			String issueId, String address, String tagInfoId, String linkUrl, String sortId, int locSelect,
			String videoType, String atUserIds, String voteUrl, String anonymous, String identify) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(9);
		addPair(params, "imageId", imageId);
		addPair(params, "text", text);
		addPair(params, "title", title);
		addPair(params, "note", note);
		addPair(params, "clipId", clipId);
		addPair(params, "", extra);
		addPair(params, "target", target);
		addPair(params, "card", card);
		addPair(params, "entry", entry);
		addPair(params, "issueId", issueId);
		addPair(params, "address", address);
		addPair(params, "linkUrl", linkUrl);
		addPair(params, "sortId", sortId);
		addPair(params, "locSelect", String.valueOf(locSelect));
		if (!TextUtils.isEmpty(videoType)) {
			addPair(params, "videoType", videoType);
		}

		if (!TextUtils.isEmpty(voteUrl)) {
			addPair(params, "voteUrl", voteUrl);
		}

		if (!TextUtils.isEmpty(anonymous)) {
			addPair(params, "anonymous", anonymous);
		}

		addPair(params, "atUserIds", atUserIds);
		addPair(params, "identify", identify);

		if (tagId != null && tagId.length() > 0)
			addPair(params, "tagId", tagId);

		if (StringUtils.hasContent(tagInfoId)) {
			addPair(params, "tagInfoId", tagInfoId);
		}
		return params;
	}

	/**
	 * Built through toParams and then extended with videoType and atUserIds, which relies on
	 * toParams returning a modifiable ArrayList. extra goes under the empty name, and locSelect is
	 * always present. If the toParams argument count ever became odd, the base list would come
	 * back empty and only the two appended pairs could remain.
	 */
	public static List<NameValuePair> articleParams3(String text, String imageId, String clipId, String title,
			String note, String extra, String target, String card, String tagId, String entry, String issueId,
			String typeId, String tradeType, String salePrice, String oldPrice, String qualityLevel, int locSelect,
			String address, String videoType, String atUserIds) {
		List<NameValuePair> result = toParams("imageId", imageId, "text", text, "title", title, "note", note,
				"clipId", clipId, "", extra, "target", target, "card", card, "entry", entry,
				"issueId", issueId, "tagId", tagId, "typeId", typeId, "tradeType", tradeType, "salePrice", salePrice,
				"oldPrice", oldPrice, "qualityLevel", qualityLevel, "locSelect", String.valueOf(locSelect), "address",
				address);
		if (result != null && !TextUtils.isEmpty(videoType)) {
			addPair(result, "videoType", videoType);
		}

		addPair(result, "atUserIds", atUserIds);
		return result;
	}

	public static List<NameValuePair> itemIdListParams(String itemId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		addPair(params, "itemId", itemId);
		return params;
	}

	/**
	 * Keys do not follow the parameter names. cityCode is sent as text, category as linkUrl,
	 * typeId as name, tradeType as address, cateId as phone, the int maxId as locSelect (always
	 * present), status as atUserIds and sec as identify. A two-String overload near the end sends
	 * grabId and foundId instead.
	 */
	public static List<NameValuePair> itemParams(String id, String title, String cityCode, String category,
			String typeId, String tradeType, String cateId, int maxId, String status, String sec) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(6);
		addPair(params, "itemId", id);
		addPair(params, "title", title);
		addPair(params, "text", cityCode);
		addPair(params, "linkUrl", category);
		addPair(params, "name", typeId);
		addPair(params, "address", tradeType);
		addPair(params, "phone", cateId);
		addPair(params, "locSelect", String.valueOf(maxId));
		addPair(params, "atUserIds", status);
		addPair(params, "identify", sec);
		return params;
	}

	public static List<NameValuePair> contribIdParams(String contributionId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		addPair(params, "contribId", contributionId);
		return params;
	}

	/**
	 * host is sent as offset and offset as size, with entry fixed at 1013 as in
	 * offsetSizeEntryParams. Unlike there, a null host is dropped rather than defaulted.
	 */
	public static List<NameValuePair> offsetSizeEntryListParams(String host, String offset) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		addPair(params, "offset", host);
		addPair(params, "size", offset);
		addPair(params, "entry", "1013");
		return params;
	}

	/**
	 * host is sent as page, offset as size and areaId as entry, and userId comes third. The
	 * capacity of 2 grows to fit four pairs.
	 */
	public static List<NameValuePair> userPageParams2(String userId, String host, String offset, String areaId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		addPair(params, "page", host);
		addPair(params, "size", offset);
		addPair(params, "userId", userId);
		addPair(params, "entry", areaId);
		return params;
	}

	/**
	 * Each pair is added only when StringUtils.hasContent holds for its value, and areaIdText is
	 * sent as avatar.
	 */
	public static List<NameValuePair> nameAvatarParams(String name, String areaIdText) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		if (StringUtils.hasContent(name)) {
			addPair(params, "name", name);
		}
		if (StringUtils.hasContent(areaIdText)) {
			addPair(params, "avatar", areaIdText);
		}
		return params;
	}

	/**
	 * type is sent as avatar, content as gender and resolution as birth. profileRegionParams adds
	 * region after these four.
	 */
	public static List<NameValuePair> profileParams(String host, String type, String content, String resolution) {
		return toParams("name", host, "avatar", type, "gender", content, "birth", resolution);
	}

	public static List<NameValuePair> profileRegionParams(String host, String type, String content, String resolution,
			String region) {
		return toParams("name", host, "avatar", type, "gender", content, "birth", resolution, "region", region);
	}

	/**
	 * newFlag is sent as new before since, reversing the argument order.
	 */
	public static List<NameValuePair> sinceParams(String offset, String size, String since, String newFlag) {
		return toParams("offset", offset, "size", size, "new", newFlag, "since", since);
	}

	public static List<NameValuePair> uidParams(String uid) {
		return toParams("uid", uid);
	}

	/**
	 * Falls back to user=1 when StringUtils.hasContent(user) is false, so the list always holds
	 * exactly one user pair.
	 */
	public static List<NameValuePair> userFlagParams(String user) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		if (StringUtils.hasContent(user)) {
			addPair(params, "user", user);
		} else {
			addPair(params, "user", "1");
		}
		return params;
	}

	/**
	 * Three pairs use the empty name: extra in second place and a constant 2 near the end, right
	 * after the constant type=2. Those two constant pairs mean the list is never empty.
	 */
	public static List<NameValuePair> profileFullParams(String name, String extra, String qq, String email,
			String address, String memo, String fieldNames, String title, String desc, String itemId, String imageId,
			String clipId, String tagId, String openTime, String closeTime, String msg, String pics, String lat,
			String lng, String area) {
		return toParams("name", name, "", extra, "qq", qq, "email", email, "address", address, "memo", memo,
				"fieldNames", fieldNames, "title", title, "desc", desc, "itemId", itemId, "imageId", imageId, "clipId",
				clipId, "tagId", tagId, "openTime", openTime, "closeTime", closeTime, "msg", msg, "pics", pics, "lat",
				lat, "lng", lng, "type", "2", "", "2", "area", area);
	}

	/**
	 * version is sent as appId, terminalId as deviceId, cityId under the empty name, host as
	 * offset and isTest as size. keywordAppParams adds a leading keyword pair.
	 */
	public static List<NameValuePair> appPageParams2(String version, String terminalId, String cityId, String host,
			String isTest) {
		return toParams("appId", version, "deviceId", terminalId, "", cityId, "offset", host, "size", isTest);
	}

	public static List<NameValuePair> keywordAppParams(String name, String version, String terminalId, String cityId,
			String host, String isTest) {
		return toParams("keyword", name, "appId", version, "deviceId", terminalId, "", cityId, "offset", host, "size",
				isTest);
	}

	public static List<NameValuePair> regionParams(String region) {
		return toParams("region", region);
	}

	public static List<NameValuePair> statusOffsetParams(int statusId, String status) {
		return toParams("status", "" + statusId, "offset", status);
	}

	/**
	 * barcode is sent as from, name2 under the empty name, the int count as total (always present)
	 * and name3 as startTime. couponTotalParams is the same without startTime and with couponId in
	 * place of itemId.
	 */
	public static List<NameValuePair> itemTotalParams(String id, String name, String image, String text,
			String barcode, String name2, int count, String name3) {
		return toParams("itemId", id, "title", name, "images", image, "desc", text, "from", barcode, "", name2,
				"total", "" + count, "startTime", name3);
	}

	public static List<NameValuePair> couponTotalParams(String id, String name, String image, String text,
			String barcode, String name2, int count) {
		return toParams("couponId", id, "title", name, "images", image, "desc", text, "from", barcode, "", name2,
				"total", "" + count);
	}

	/**
	 * The empty-named middle pair is token and value joined by a comma: token "t9" and value "3"
	 * give t9,3. It is sent only when StringUtils.hasContent holds for both; otherwise null is
	 * passed and addPair drops it.
	 */
	public static List<NameValuePair> couponSecParams(String id, String value, String token, String sec) {
		return toParams("couponId", id, "", StringUtils.hasContent(value) && StringUtils.hasContent(token) ? token + ","
				+ value : null, "sec", sec);
	}

	public static List<NameValuePair> couponIdParams(String id) {
		return toParams("couponId", id);
	}

	public static List<NameValuePair> itemStatusParams(String id, int type) {
		return toParams("itemId", id, "status", "" + type);
	}

	public static List<NameValuePair> numParams(String num) {
		return toParams("num", num);
	}

	public static List<NameValuePair> numSecParams(String num, String sec) {
		return toParams("num", num, "sec", sec);
	}

	public static List<NameValuePair> blankKeyParams(String key) {
		return toParams("", key);
	}

	public static List<NameValuePair> textItemParams(String text, String userId) {
		return toParams("text", text, "itemId", userId);
	}

	/**
	 * token goes under the empty name, key is sent as degree and degree as newId.
	 */
	public static List<NameValuePair> degreeParams(String token, String key, String degree) {
		return toParams("", token, "degree", key, "newId", degree);
	}

	public static List<NameValuePair> phoneParams(String phone) {
		return toParams("phone", phone);
	}

	/**
	 * cityCode is sent as account, token as certId, idcard as bankName, logo as branchName and
	 * cityName as code.
	 */
	public static List<NameValuePair> bankParams(String itemId, String cityCode, String name, String token,
			String idcard, String logo, String cityName) {
		return toParams("itemId", itemId, "account", cityCode, "name", name, "certId", token, "bankName", idcard,
				"branchName", logo, "code", cityName);
	}

	public static List<NameValuePair> timeoutParams(String date) {
		return toParams("timeout", date);
	}

	/**
	 * amount is a boxed Float passed to Float.toString(float), so a null amount throws
	 * NullPointerException on unboxing. Otherwise it is always sent: 12.5f becomes amount=12.5.
	 * sec is sent as password.
	 */
	public static List<NameValuePair> identifyAmountParams(String identify, String itemId, Float amount, String sec) {
		return toParams("identify", identify, "itemId", itemId, "amount", Float.toString(amount), "password", sec);
	}

	/**
	 * offset is sent as itemId, host as offset and imageId as size, and the int type is always
	 * present as status.
	 */
	public static List<NameValuePair> itemStatusPageParams(String offset, int type, String host, String imageId) {
		return toParams("itemId", offset, "status", "" + type, "offset", host, "size", imageId);
	}

	public static List<NameValuePair> itemEnableParams(String id, boolean action) {
		return toParams("itemId", id, "enable", action ? "1" : "0");
	}

	/**
	 * clipId is sent as type, count as status, order as offset and areaId as size.
	 */
	public static List<NameValuePair> typeStatusPageParams(String clipId, String count, String order, String areaId) {
		return toParams("type", clipId, "status", count, "offset", order, "size", areaId);
	}

	/**
	 * order is placed after size, and extra goes under the empty name. An (String, int, int,
	 * String) overload near the end sends app_id, limit, offset and status instead.
	 */
	public static List<NameValuePair> clipOrderParams(String clipId, String order, String extra, String offset,
			String size, String type, String nextStatus) {
		return toParams("clipId", clipId, "offset", offset, "size", size, "order", order, "", extra, "type",
				type, "nextStatus", nextStatus);
	}

	public static List<NameValuePair> clipPageParams(String clipId, String offset, String areaId) {
		return toParams("clipId", clipId, "offset", offset, "size", areaId);
	}

	public static List<NameValuePair> keywordClipPageParams(String keyword, String clipId, String host, String areaId) {
		return toParams("keyword", keyword, "clipId", clipId, "offset", host, "size", areaId);
	}

	public static List<NameValuePair> clipStatusPageParams2(String clipId, String status, String offset, String size) {
		return toParams("clipId", clipId, "offset", offset, "size", size, "status", status);
	}

	public static List<NameValuePair> typePageListParams(String type, String status, String result) {
		return toParams("type", type, "offset", status, "size", result);
	}

	/**
	 * deleted=1 is sent only when showDeleted is true, since the false case passes null. status is
	 * sent as order, imgWidth under the empty name, entry as type and areaId as status.
	 */
	public static List<NameValuePair> userTradeParams2(String userId, String itemId, boolean showDeleted, String host,
			String count, String status, String imgWidth, String entry, String areaId) {
		return toParams("userId", userId, "itemId", itemId, "deleted", (showDeleted ? "1" : null), "offset", host,
				"size", count, "order", status, "", imgWidth, "type", entry, "status", areaId);
	}

	public static List<NameValuePair> commentActionAreaParams(String id, int type, String areaId) {
		return toParams("commentId", id, "action", "" + type, "areaId", areaId);
	}

	/**
	 * authorizedId selects status=2 when true and status=1 when false, and counts=1 is constant.
	 * imgWidth is sent as offset, entry as size and authState under the empty name.
	 */
	public static List<NameValuePair> typeStatusCountsParams(String type, String imgWidth, String entry,
			String authState, boolean authorizedId) {
		return toParams("type", type, "offset", imgWidth, "size", entry, "", authState, "status",
				(authorizedId ? "2" : "1"), "counts", "1");
	}

	public static List<NameValuePair> itemIdSingleParams2(String itemId) {
		return toParams("itemId", itemId);
	}

	/**
	 * delivery must be non-null. Each of its five getters feeds one pair, and a null or empty
	 * getter result omits that key.
	 */
	public static List<NameValuePair> deliveryParams(String itemId, OrderDeliveryMeta delivery) {
		return toParams("itemId", itemId, "self", delivery.getSelf(), "address", delivery.getAddress(), "toHome",
				delivery.getToHome(), "minAmount", delivery.getMinAmount(), "area", delivery.getArea());
	}

	public static List<NameValuePair> withdrawParams(String itemId, String amount) {
		return toParams("itemId", itemId, "withdraw", amount);
	}

	/**
	 * name is sent as code and the int type as amount, while the key type is the constant 1.
	 */
	public static List<NameValuePair> productCodeParams(String productId, String name, int type) {
		return toParams("productId", productId, "code", name, "amount", "" + type, "type", "1");
	}

	/**
	 * true sends all=6 and false sends all=4.
	 */
	public static List<NameValuePair> productAllParams(String productId, boolean enable) {
		return toParams("productId", productId, "all", enable ? "6" : "4");
	}

	public static List<NameValuePair> productStartParams(String productId, String time) {
		return toParams("productId", productId, "startTime", time);
	}

	public static List<NameValuePair> offsetSizeOnlyParams(String behavior, String pageSize) {
		return toParams("offset", behavior, "size", pageSize);
	}

	public static List<NameValuePair> typeDataParams(String type, String value) {
		return toParams("type", type, "data", value);
	}

	public static List<NameValuePair> typeDataPushParams(String type, String data, String pushType) {
		return toParams("type", type, "data", data, "pushType", pushType);
	}

	public static List<NameValuePair> typePageOnlyParams(String entry, String areaId, String areaIdText) {
		return toParams("type", entry, "offset", areaId, "size", areaIdText);
	}

	/**
	 * Only type keeps its own name. name goes as owner, sec as title, reviewMode as prefix,
	 * entityIds as cmtWords, sourceType as phone, sourceId as memo, sourceQuery as imageIds,
	 * cityName as desc, dataSet as startTime, entityName as endTime, host as amount, and phone
	 * under the empty name.
	 */
	public static List<NameValuePair> ownerParams(String name, String type, String sec, String reviewMode,
			String entityIds, String sourceType, String sourceId, String sourceQuery, String cityName, String dataSet,
			String entityName, String host, String phone) {
		return toParams("owner", name, "type", type, "title", sec, "prefix", reviewMode, "cmtWords", entityIds,
				"phone", sourceType, "memo", sourceId, "imageIds", sourceQuery, "desc", cityName, "startTime", dataSet,
				"endTime", entityName, "amount", host, "", phone);
	}

	/**
	 * name goes under the empty name, entry is sent as offset and areaId as size.
	 * subjectPageParams sends the same layout with subjectId as the first key.
	 */
	public static List<NameValuePair> blankPageParams(String name, String entry, String areaId) {
		return toParams("", name, "offset", entry, "size", areaId);
	}

	public static List<NameValuePair> subjectPageParams(String subjectId, String entry, String areaId) {
		return toParams("subjectId", subjectId, "offset", entry, "size", areaId);
	}

	/**
	 * activtiyId is sent under partnerId.
	 */
	public static List<NameValuePair> partnerClipParams(String activtiyId, String clipId) {
		return toParams("partnerId", activtiyId, "clipId", clipId);
	}

	/**
	 * action goes under the empty name, and the offset argument is sent as action.
	 */
	public static List<NameValuePair> actionOnlyParams(String action, String offset) {
		return toParams("", action, "action", offset);
	}

	/**
	 * clipId is sent as feedId, itemId as position, articleId as type, key under the empty name,
	 * areaId as action and areaIdText as entry.
	 */
	public static List<NameValuePair> feedParams(String clipId, String itemId, String articleId, String key,
			String areaId, String areaIdText) {
		return toParams("feedId", clipId, "position", itemId, "type", articleId, "", key, "action", areaId, "entry",
				areaIdText);
	}

	/**
	 * The int clipPage is always sent as level, and status is sent as app_id.
	 */
	public static List<NameValuePair> parentLevelParams(String cityId, int clipPage, String status) {
		return toParams("parent", cityId, "level", "" + clipPage, "app_id", status);
	}

	/**
	 * Uses snake_case keys: cityId as app_id, page as cur_page, the int sort as per_page, key as
	 * sort_order and the int count as desc. The three ints are always present.
	 */
	public static List<NameValuePair> appPageParams(String cityId, int page, int sort, String key, int count) {
		return toParams("app_id", cityId, "cur_page", "" + page, "per_page", "" + sort, "sort_order", key, "desc",
				"" + count);
	}

	public static List<NameValuePair> productTemplateParams(String cityId, String typeId, int page, int sort,
			String key, int count, String status) {
		return toParams("app_id", cityId, "product_type", typeId, "cur_page", "" + page, "per_page", "" + sort,
				"sort_order", key, "desc", "" + count, "filter", status);
	}

	/**
	 * latitude and longitude lead as location_latitude and location_longitude, followed by the
	 * same paging keys as appPageParams. type is sent as filter_category and imgWidth as
	 * filter_name. A seven-argument overload further down sends a different snake_case set.
	 */
	public static List<NameValuePair> productPageParams(String latitude, String longitude, String cityId, int page,
			int sort, String key, int count, String type, String imgWidth) {
		return toParams("location_latitude", latitude, "location_longitude", longitude, "app_id", cityId, "cur_page",
				"" + page, "per_page", "" + sort, "sort_order", key, "desc", "" + count, "filter_category", type,
				"filter_name", imgWidth);
	}

	public static List<NameValuePair> pageFilterParams(int page, int sort, String key, int count, String status) {
		return toParams("cur_page", "" + page, "per_page", "" + sort, "sort_order", key, "desc", "" + count,
				"filter", status);
	}

	public static List<NameValuePair> filterProviderPageParams(String providerId, String productId, int page, int sort,
			String key, int count, String status) {
		return toParams("filter_provider_id", providerId, "product_id", productId, "cur_page", "" + page, "per_page",
				"" + sort, "sort_order", key, "desc", "" + count, "filter", status);
	}

	public static List<NameValuePair> popupIdParams(String popupId) {
		return toParams("popupId", popupId);
	}

	public static List<NameValuePair> popTypeParams(String popType) {
		return toParams("popType", popType);
	}

	public static List<NameValuePair> deviceIdParams(String deviceId) {
		return toParams("device_id", deviceId);
	}

	public static List<NameValuePair> countryIdParams(String countryId) {
		return toParams("country_id", countryId);
	}

	/**
	 * cityId is sent as filter_status and key as app_id; page and sort are always present.
	 */
	public static List<NameValuePair> appFilterPageParams(String cityId, int page, int sort, String key) {
		return toParams("filter_status", cityId, "cur_page", "" + page, "per_page", "" + sort, "app_id", key);
	}

	public static List<NameValuePair> appIdOnlyParams(String cityId) {
		return toParams("app_id", cityId);
	}

	public static List<NameValuePair> attributeParams(String value) {
		return toParams("attribute", value);
	}

	public static List<NameValuePair> pageOnlyParams(int page, int sort) {
		return toParams("cur_page", "" + page, "per_page", "" + sort);
	}

	/**
	 * clipId and areaId are Strings, so "" + clipId turns a null into the text "null", which is
	 * non-empty and is sent rather than dropped. issueId and image pass through and drop out when
	 * empty. The ints go as imageId to tradeType, onlyNew, havePrice, lowestPrice, highestPrice,
	 * tradeType to per_page and key to offset, all always present. A four-String overload near the
	 * end sends subject_id, page_id, page_size and wh.
	 */
	public static List<NameValuePair> clipAreaParams(String clipId, String areaId, String issueId, int imageId,
			String image, int onlyNew, int havePrice, int lowestPrice, int highestPrice, int tradeType, int key) {
		return toParams("clipId", "" + clipId, "typeId", "" + areaId, "areaId", issueId, "tradeType", "" + imageId,
				"orderType", image, "onlyNew", "" + onlyNew, "havePrice", "" + havePrice, "lowestPrice",
				"" + lowestPrice, "highestPrice", "" + highestPrice, "per_page", "" + tradeType, "offset", "" + key);
	}

	/**
	 * Uses the same mapping as the eleven-argument clipAreaParams with keyword inserted after
	 * clipId. A null clipId or areaId is again sent as the text "null".
	 */
	public static List<NameValuePair> keywordTradeParams(String keyword, String clipId, String areaId, String issueId,
			int imageId, String image, int onlyNew, int havePrice, int lowestPrice, int highestPrice, int tradeType,
			int key) {
		return toParams("clipId", "" + clipId, "keyword", keyword, "typeId", "" + areaId, "areaId", issueId,
				"tradeType", "" + imageId, "orderType", image, "onlyNew", "" + onlyNew, "havePrice", "" + havePrice,
				"lowestPrice", "" + lowestPrice, "highestPrice", "" + highestPrice, "per_page", "" + tradeType,
				"offset", "" + key);
	}

	/**
	 * type is sent as app_id and status as filter_status, and both ints are always present.
	 */
	public static List<NameValuePair> statusPageAppParams(String type, String status, int page, int sort) {
		return toParams("app_id", type, "filter_status", status, "cur_page", "" + page, "per_page", "" + sort);
	}

	public static List<NameValuePair> phoneOnlyParams(String phone) {
		return toParams("phone", phone);
	}

	public static List<NameValuePair> orderTypeParams(String orderId, String result) {
		return toParams("orderId", orderId, "type", result);
	}

	/**
	 * null_value is sent as payMethodId. The two floats go through Float.toString and are always
	 * present: 0f is sent as 0.0.
	 */
	public static List<NameValuePair> orderAmountParams(String orderId, String result, String null_value, float amount,
			float minorAmount) {
		return toParams("orderId", orderId, "type", result, "payMethodId", null_value, "accountAmount",
				Float.toString(amount), "payAmount", Float.toString(minorAmount));
	}

	public static List<NameValuePair> orderClientResultParams(String orderId, String type, String payMethodId,
			String result) {
		return toParams("orderId", orderId, "type", type, "payMethodId", payMethodId, "clientResult", result);
	}

	public static List<NameValuePair> clipIdOnlyParams(String clipId) {
		return toParams("clipId", clipId);
	}

	public static List<NameValuePair> locationParams(String latitude, String longtitude) {
		return toParams("location_latitude", latitude, "location_longitude", longtitude);
	}

	public static List<NameValuePair> talkParams(String userId, String userId2, String data, String type) {
		return toParams("userId", userId, "talkWith", userId2, "talkAboutId", data, "talkAboutType", type);
	}

	public static List<NameValuePair> talkWithParams(String userId, String userId2) {
		return toParams("userId", userId, "talkWith", userId2);
	}

	/**
	 * type is sent as tradeType, userId2 as offset and the int offset as size.
	 */
	public static List<NameValuePair> userTypeParams2(String userId, String type, String userId2, int offset) {
		return toParams("userId", userId, "tradeType", type, "offset", userId2, "size", "" + offset);
	}

	public static List<NameValuePair> phoneCodeSecParams(String phone, String code, String sec) {
		return toParams("phone", phone, "code", code, "sec", sec);
	}

	public static List<NameValuePair> userOnlyParams2(String userId) {
		return toParams("user", userId);
	}

	public static List<NameValuePair> clipOnlyParams(String clipId) {
		return toParams("clipId", clipId);
	}

	public static List<NameValuePair> subjectClipParams(String clipId, String subjectId, String offset,
			String helpOffset, int size, String inform, String sort, String full, String areaType) {
		return toParams("clipId", clipId, "subjectId", subjectId, "offset", offset, "helpOffset", helpOffset, "size",
				String.valueOf(size), "inform", inform, "sort", sort, "full", full, "areaType", areaType);
	}

	/**
	 * imageId is sent as offset, the int clipId as size (always present), name as areaId, issueId
	 * as keyword, role as clipId, typeId as creatorId, phone as inletVideoUrl and image as
	 * inletItemId.
	 */
	public static List<NameValuePair> inletParams(String imageId, int clipId, String name, String issueId,
			String role, String typeId, String phone, String image) {
		return toParams("offset", imageId, "size", String.valueOf(clipId), "areaId", name, "keyword", issueId,
				"clipId", role, "creatorId", typeId, "inletVideoUrl", phone, "inletItemId", image);
	}

	public static List<NameValuePair> getVideoRuleDefineList(String entityId) {
		return toParams("clipId", entityId);
	}

	/**
	 * The int type is sent as offset and the int offset as size, so both are always present.
	 */
	public static List<NameValuePair> userOffsetParams(String userId, int type, int offset) {
		return toParams("userId", userId, "offset", String.valueOf(type), "size", String.valueOf(offset));
	}

	/**
	 * id is sent as type, the int offset as offset, the int type as size and code as clipId.
	 */
	public static List<NameValuePair> typeOffsetClipParams(String id, int offset, int type, String code) {
		return toParams("type", id, "offset", String.valueOf(offset), "size", String.valueOf(type), "clipId", code);
	}

	/**
	 * token is sent as subjectId, key as entry and the int type as positions.
	 */
	public static List<NameValuePair> subjectEntryParams(String token, String key, int type) {
		return toParams("subjectId", token, "entry", key, "positions", String.valueOf(type));
	}

	public static List<NameValuePair> userTypePageParams(String userId, String type, String host, String imageId) {
		return toParams("userId", userId, "type", type, "offset", host, "size", imageId);
	}

	public static List<NameValuePair> resnewParams() {
		return toParams("resnew", "1");
	}

	/**
	 * key goes under the empty name. The ints name and password are always sent, as enabled and
	 * authorization, and token is sent as type.
	 */
	public static List<NameValuePair> enabledAuthParams(String key, int name, int password, String token) {
		return toParams("", key, "enabled", String.valueOf(name), "authorization", String.valueOf(password), "type",
				token);
	}

	public static List<NameValuePair> subjectIdParams(String address) {
		return toParams("subjectId", address);
	}

	/**
	 * host is sent as userId, address as offset, name as entry and type as createTime.
	 */
	public static List<NameValuePair> userTimeParams(String host, String address, String name, String type) {
		return toParams("userId", host, "offset", address, "entry", name, "createTime", type);
	}

	/**
	 * Sends the current System.currentTimeMillis() value as decimal text under the empty name, so
	 * the list always holds exactly one pair.
	 */
	public static List<NameValuePair> timestampParams() {
		return toParams("", new StringBuilder().append(System.currentTimeMillis()).toString());
	}

	/**
	 * offset goes through StringBuilder.append, which turns a null offset into the text "null" and
	 * sends it. count is always present as size, and key goes under the empty name.
	 */
	public static List<NameValuePair> offsetNoteParams2(String key, String offset, int count) {
		return toParams("", key, "offset", new StringBuilder().append(offset).toString(), "size", "" + count);
	}

	/**
	 * imageUrl is sent as title, text as content, title as phone, sec as image, the int shareType
	 * as urlType and shareUrl as url.
	 */
	public static List<NameValuePair> articleShareParams2(String imageUrl, String text, String title, String sec,
			int shareType, String shareUrl) {
		return toParams("title", imageUrl, "content", text, "phone", title, "image", sec, "urlType",
				String.valueOf(shareType), "url", shareUrl);
	}

	public static List<NameValuePair> userIdOnlyParams(String id) {
		return toParams("userId", id);
	}

	public static List<NameValuePair> tabloidIdParams(String tabloidId) {
		return toParams("tabloidId", tabloidId);
	}

	/**
	 * areaIdText is sent as entry, areaId as entryId and status as task.
	 */
	public static List<NameValuePair> talkStatusParams(String userId, String talkWith, String areaIdText,
			String areaId, String status) {
		return toParams("userId", userId, "talkWith", talkWith, "entry", areaIdText, "entryId", areaId, "task", status);
	}

	public static List<NameValuePair> tabloidItemParams(String tabloidItemId) {
		return toParams("tabloidItemId", tabloidItemId);
	}

	public static List<NameValuePair> pageOffsetParams(String host, String offset) {
		return toParams("offset", host, "size", offset);
	}

	/**
	 * articleId is sent as commentId, host as offset and areaId as size.
	 */
	public static List<NameValuePair> commentPageParams(String articleId, String host, String areaId) {
		return toParams("commentId", articleId, "offset", host, "size", areaId);
	}

	public static List<NameValuePair> optionIdParams(String optionId) {
		return toParams("optionId", optionId);
	}

	public static List<NameValuePair> typeOnlyParams(String entry) {
		return toParams("type", entry);
	}

	/**
	 * All three values go under the empty name in argument order, so the server sees up to three
	 * same-named fields. Any that is null or empty is dropped, and the rest keep their relative
	 * order.
	 */
	public static List<NameValuePair> orderSecParams2(String orderId, String result, String key) {
		return toParams("", orderId, "", result, "", key);
	}

	/**
	 * offset is sent first under the empty name, and appId second.
	 */
	public static List<NameValuePair> appIdSwapParams(String appId, String offset) {
		return toParams("", offset, "appId", appId);
	}

	/**
	 * cityId goes under the empty name, and the int clipId is sent as tabId.
	 */
	public static List<NameValuePair> typeAppIdParams(int type, String cityId, int clipId) {
		return toParams("type", String.valueOf(type), "", cityId, "tabId", String.valueOf(clipId));
	}

	/**
	 * The ints status, offset and host are sent as tagId, homePage and sortType. result is a
	 * String wrapped in String.valueOf, so a null result is sent as the text "null" under offset.
	 * cityId goes under the empty name.
	 */
	public static List<NameValuePair> addressTagParams(String cityId, String selectedCity, int status, int offset,
			int host, String result) {
		return toParams("", cityId, "address", selectedCity, "tagId", String.valueOf(status), "homePage",
				String.valueOf(offset), "sortType", String.valueOf(host), "offset", String.valueOf(result));
	}

	/**
	 * String.valueOf on a String argument turns null into the text "null", so all three pairs are
	 * sent even for null input, while an empty string stays empty and is dropped. status is sent
	 * as subjectId and result as offset. The two flashTicket builders below treat their arguments
	 * the same way.
	 */
	public static List<NameValuePair> flashSaleParams(String id, String status, String result) {
		return toParams("flashSaleId", String.valueOf(id), "subjectId", String.valueOf(status), "offset",
				String.valueOf(result));
	}

	public static List<NameValuePair> flashTicketParams(String id, String ticketId) {
		return toParams("flashSaleId", String.valueOf(id), "ticketId", String.valueOf(ticketId));
	}

	public static List<NameValuePair> flashTicketTypeParams(String id, String ticketId, String data) {
		return toParams("flashSaleId", String.valueOf(id), "ticketId", String.valueOf(ticketId), "type",
				String.valueOf(data));
	}

	public static List<NameValuePair> ticketIdParams(long ticketId) {
		return toParams("ticketId", String.valueOf(ticketId));
	}

	public static List<NameValuePair> ticketStatusParams(long ticketId, int status) {
		return toParams("ticketId", String.valueOf(ticketId), "status", String.valueOf(status));
	}

	/**
	 * id is sent as title, text as slogan, regularPrice as rawPrice, category as introduce,
	 * displayOrder as images, userId as shopName, cityName as address, sec under the empty name
	 * and phone as telephone. The long, the two floats and the int status (sent as canBuy) are
	 * always present.
	 */
	public static List<NameValuePair> ticketDetailParams(long ticketId, String id, String text, float regularPrice,
			float price, String category, String displayOrder, String userId, String cityName, String sec,
			String phone, int status) {
		return toParams("ticketId", String.valueOf(ticketId), "title", id, "slogan", text, "rawPrice",
				String.valueOf(regularPrice), "price", String.valueOf(price), "introduce", category, "images",
				displayOrder, "shopName", userId, "address", cityName, "", sec, "telephone", phone, "canBuy",
				String.valueOf(status));
	}

	/**
	 * id goes under the empty name, text is sent as shopName, price as address and category as
	 * telephone.
	 */
	public static List<NameValuePair> ticketShopParams(long ticketId, String id, String text, String price,
			String category) {
		return toParams("ticketId", String.valueOf(ticketId), "", id, "shopName", text, "address", price, "telephone",
				category);
	}

	/**
	 * id is sent as offset, the int authState as size and the int cityId as status.
	 */
	public static List<NameValuePair> ticketPageParams(long ticketId, String id, int authState, int cityId) {
		return toParams("ticketId", String.valueOf(ticketId), "offset", id, "size", String.valueOf(authState),
				"status", String.valueOf(cityId));
	}

	/**
	 * The long status is sent as offset, authState as size and cityId as status; all three are
	 * always present.
	 */
	public static List<NameValuePair> statusPageLongParams(long status, int authState, int cityId) {
		return toParams("offset", String.valueOf(status), "size", String.valueOf(authState), "status",
				String.valueOf(cityId));
	}

	public static List<NameValuePair> nameTelephoneParams(String id, String category) {
		return toParams("name", id, "telephone", category);
	}

	public static List<NameValuePair> phoneSingleParams(String categoryId) {
		return toParams("phone", categoryId);
	}

	public static List<NameValuePair> blankSingleParams(String name) {
		return toParams("", name);
	}

	public static List<NameValuePair> ticketBlankParams(long ticketId, String id) {
		return toParams("ticketId", String.valueOf(ticketId), "", id);
	}

	public static List<NameValuePair> clerkParams(long userId) {
		return toParams("clerkUserid", String.valueOf(userId));
	}

	/**
	 * The long type is sent as offset, the int name as size and from as userId.
	 */
	public static List<NameValuePair> userPageLongParams(long type, int name, String from) {
		return toParams("offset", String.valueOf(type), "size", String.valueOf(name), "userId", from);
	}

	/**
	 * key is sent as clipId and clipId as areaId. user goes through String.valueOf, so a null user
	 * is sent as the text "null" under offset. entry is sent as sort.
	 */
	public static List<NameValuePair> commentPageParams2(String key, String clipId, String user, String entry) {
		return toParams("clipId", key, "areaId", clipId, "offset", String.valueOf(user), "sort", entry);
	}

	/**
	 * String.valueOf turns a null content into the text "null", so unlike contentParams this
	 * always sends a content pair unless content is empty.
	 */
	public static List<NameValuePair> contentStrParams(String content) {
		return toParams("content", String.valueOf(content));
	}

	/**
	 * status is sent as battery, and the long time is always present under the empty name.
	 */
	public static List<NameValuePair> batteryParams(String keyId, String status, long time) {
		return toParams("keyId", keyId, "battery", status, "", String.valueOf(time));
	}

	/**
	 * offset is placed before sort, reversing the argument order.
	 */
	public static List<NameValuePair> sortOffsetParams(String sort, String offset) {
		return toParams("offset", offset, "sort", sort);
	}

	/**
	 * extra goes under the empty name, between type and cateId.
	 */
	public static List<NameValuePair> typeSortParams(String sort, String type, String offset, String extra,
			String cateId) {
		return toParams("offset", offset, "sort", sort, "type", type, "", extra, "cateId", cateId);
	}

	public static List<NameValuePair> typeSingleParams(String entry) {
		return toParams("type", entry);
	}

	/**
	 * job must be non-null. displayName and workTitle come from the creator info when it exists,
	 * with null fields turned into "", which toParams then drops, so with no creator info neither
	 * pair is sent. lbs goes under the empty name.
	 */
	public static List<NameValuePair> jobParams(JobBvo job) {
		String name = "";
		String data = "";
		if (job.getCreatorInfo() != null) {
			name = job.getCreatorInfo().getDisplayName() == null ? "" : job.getCreatorInfo()
					.getDisplayName();
			data = job.getCreatorInfo().getWorkTitle() == null ? "" : job.getCreatorInfo()
					.getWorkTitle();
		}

		return toParams("jobId", "" + job.getJobId(), "type", "" + job.getType(), "title", job.getTitle(), "categoryId",
				"" + job.getCategoryId(), "desc", job.getDesc(), "salary", job.getSalary(), "status",
				"" + job.getStatus(), "benefits", job.getBenefits(), "age", job.getAge(), "education",
				job.getEducation(), "contact", job.getContact(), "flag", "" + job.getFlag(), "address",
				job.getAddress(), "", job.getLbs(), "entry", job.getEntry(), "unit", job.getUnit(), "displayName", name,
				"workTitle", data);
	}

	/**
	 * sex is sent as jobId and host as status.
	 */
	public static List<NameValuePair> jobStatusParams(String sex, String host) {
		return toParams("jobId", sex, "status", host);
	}

	public static List<NameValuePair> jobIdParams(String address) {
		return toParams("jobId", address);
	}

	/**
	 * address is sent as type, inletPkgId as categoryId and inletPkgName as offset.
	 * jobOffsetParams uses the same layout with jobId in the middle.
	 */
	public static List<NameValuePair> categoryOffsetParams(String address, String inletPkgId, String inletPkgName) {
		return toParams("type", address, "categoryId", inletPkgId, "offset", inletPkgName);
	}

	public static List<NameValuePair> jobOffsetParams(String address, String inletPkgId, String inletPkgName) {
		return toParams("type", address, "jobId", inletPkgId, "offset", inletPkgName);
	}

	/**
	 * The offset argument is sent as type.
	 */
	public static List<NameValuePair> userTypeParams(String key, String offset) {
		return toParams("userId", key, "type", offset);
	}

	public static List<NameValuePair> typeOnlyListParams(String offset) {
		return toParams("type", offset);
	}

	public static List<NameValuePair> talkOnlyParams(String address) {
		return toParams("talk", address);
	}

	public static List<NameValuePair> itemSingleParams(String address) {
		return toParams("itemId", address);
	}

	/**
	 * address goes under the empty name, and targetId is sent as status.
	 */
	public static List<NameValuePair> statusParams(String address, String targetId) {
		return toParams("", address, "status", targetId);
	}

	/**
	 * host is sent as targetUserId, userId as type, inletPkgId as offset, inletPkgName as size,
	 * address as lat and clipId as lon.
	 */
	public static List<NameValuePair> targetLocationParams(String host, String userId, String inletPkgId,
			String inletPkgName, String address, String clipId) {
		return toParams("targetUserId", host, "type", userId, "offset", inletPkgId, "size", inletPkgName, "lat",
				address, "lon", clipId);
	}

	public static List<NameValuePair> typeOffsetSizeListParams(String address, String inletPkgId, String inletPkgName) {
		return toParams("type", address, "offset", inletPkgId, "size", inletPkgName);
	}

	public static List<NameValuePair> jsonParams(String address) {
		return toParams("json", address);
	}

	/**
	 * The full value is passed through as given, unlike the builders that force full to 1.
	 */
	public static List<NameValuePair> offsetFullEntryParams(String address, String inletPkgId, String inletPkgName) {
		return toParams("offset", address, "full", inletPkgId, "entry", inletPkgName);
	}

	public static List<NameValuePair> itemIdSingleParams(String address) {
		return toParams("itemId", address);
	}

	/**
	 * url is sent under the key type.
	 */
	public static List<NameValuePair> diversionClickParams(String url) {
		return toParams("type", url);
	}

	public static List<NameValuePair> blankTypeParams(String address, String inletPkgId) {
		return toParams("", address, "type", inletPkgId);
	}

	public static List<NameValuePair> blankStatusParams(String address, String inletPkgId) {
		return toParams("", address, "status", inletPkgId);
	}

	/**
	 * address goes under the empty name, inletPkgId is sent as status, inletPkgName as name,
	 * address11 as phone and activtiyId as code. A three-String overload near the end sends
	 * longitude, latitude and portal.
	 */
	public static List<NameValuePair> blankTripleParams(String address, String inletPkgId, String inletPkgName,
			String address11, String activtiyId) {
		return toParams("", address, "status", inletPkgId, "name", inletPkgName, "phone", address11, "code",
				activtiyId);
	}

	public static List<NameValuePair> phoneSingleParams2(String address) {
		return toParams("phone", address);
	}

	/**
	 * sendAward is sent as sendPhone. A two-String overload near the end sends shopId and itemId.
	 */
	public static List<NameValuePair> sendReceiveParams(String sendAward, String receivePhone, String type) {
		return toParams("sendPhone", sendAward, "receivePhone", receivePhone, "type", type);
	}

	public static List<NameValuePair> infoParams(String phone) {
		return toParams("info", phone);
	}

	public static List<NameValuePair> userIdsParams(String userIds) {
		return toParams("userIds", userIds);
	}

	/**
	 * userId is sent under the key step.
	 */
	public static List<NameValuePair> stepJobParams(String userId, String jobId) {
		return toParams("step", userId, "jobId", jobId);
	}

	/**
	 * regionId is sent under the key categoryIds.
	 */
	public static List<NameValuePair> categoryIdsParams(String regionId) {
		return toParams("categoryIds", regionId);
	}

	/**
	 * The long userId is always present under the empty name, and clerkId is sent as shopId.
	 */
	public static List<NameValuePair> shopIdParams(long userId, long clerkId) {
		return toParams("", "" + userId, "shopId", "" + clerkId);
	}

	public static List<NameValuePair> telSendSmsParams(String phone) {
		return toParams("phone", phone);
	}

	public static List<NameValuePair> phoneCodeParams(String phone, String code) {
		return toParams("phone", phone, "code", code);
	}

	/**
	 * userId goes under the empty name, and the int storeId is sent as status; both are always
	 * present.
	 */
	public static List<NameValuePair> statusLongParams(long userId, int storeId) {
		return toParams("", "" + userId, "status", "" + storeId);
	}

	/**
	 * page is sent as offset, count as size and size as type; all three are always present.
	 */
	public static List<NameValuePair> typeOffsetSizeParams3(int page, int count, int size) {
		return toParams("offset", "" + page, "size", "" + count, "type", "" + size);
	}

	public static List<NameValuePair> targetUserParams(String userId) {
		return toParams("targetUserId", userId);
	}

	public static List<NameValuePair> itemTargetUserParams(String itemId, String targetUserId) {
		return toParams("itemId", itemId, "targetUserId", targetUserId);
	}

	public static List<NameValuePair> targetLatLonParams(String targetUserId, String lat, String lon) {
		return toParams("targetUserId", targetUserId, "lat", lat, "lon", lon);
	}

	public static List<NameValuePair> jsonParams2(String json) {
		return toParams("json", json);
	}

	public static List<NameValuePair> articleBodyListParams(String articleLongIds) {
		return toParams("articleLongIds", articleLongIds);
	}

	public static List<NameValuePair> articleGrabParams(String grabId) {
		return toParams("grabId", grabId);
	}

	public static List<NameValuePair> informCommentParams(String id, int type, String remark) {
		return toParams("id", id, "type", String.valueOf(type), "remark", remark);
	}

	public static List<NameValuePair> postCommentParams(String groupId, String articleId, String snapshotId, String finalCommentId, String topCommentId, String contentId, String contentOfReq, String contentType) {
		return toParams("groupId", groupId, "articleId", articleId, "snapshotId", snapshotId, "finalCommentId", finalCommentId, "topCommentId", topCommentId, "contentId", contentId, "contentOfReq", contentOfReq, "contentType", contentType);
	}

	public static List<NameValuePair> qiniuUploadParams(String fileKey, String fileType, String bizName) {
		return toParams("fileKey", fileKey, "fileType", fileType, "bizName", bizName);
	}

	public static List<NameValuePair> platformParams(String uid, String token, String platform, String appid) {
		return toParams("uid", uid, "token", token, "platform", platform, "appid", appid);
	}

	/**
	 * children and topic are always sent as 1 or 0. extendedFlagParams adds topicId and mixType
	 * around channelId.
	 */
	public static List<NameValuePair> flagParams(String clipId, String offset, boolean children, boolean topic,
			String categoryId, String channelId) {
		return toParams("clipId", clipId, "offset", offset, "children", (children ? "1" : "0"), "topic",
				(topic ? "1" : "0"), "categoryId", categoryId, "channelId", channelId);
	}

	public static List<NameValuePair> extendedFlagParams(String clipId, String offset, boolean children,
			boolean topic, String categoryId, String topicId, String channelId, String mixType) {
		return toParams("clipId", clipId, "offset", offset, "children", (children ? "1" : "0"), "topic",
				(topic ? "1" : "0"), "categoryId", categoryId, "topicId", topicId, "channelId", channelId, "mixType",
				mixType);
	}

	public static List<NameValuePair> uiTextParams(String clipId, String offset, String categoryId, String mixType,
			String topicId) {
		return toParams("clipId", clipId, "offset", offset, "categoryId", categoryId, "mixType", mixType, "topicId",
				topicId);
	}

	public static List<NameValuePair> toggleParams(String offset, boolean full) {
		return toParams("offset", offset, "full", (full ? "1" : "0"));
	}

	public static List<NameValuePair> userDeviceParams(String userId, String token, String clientOs, String clientDevice, String uid) {
		return toParams("userId", userId, "token", token, "clientOs", clientOs, "clientDevice", clientDevice, "uid", uid);
	}

	public static List<NameValuePair> appCountsParams(String groupIds) {
		return toParams("groupIds", groupIds);
	}

	public static List<NameValuePair> actionParams(String request, String sessionKey, String packageContent, String packageSign) {
		return toParams("request", request, "sessionKey", sessionKey, "packageContent", packageContent, "packageSign", packageSign);
	}

	public static List<NameValuePair> extendedActionParams(String userId, String action, String p1, String p2, String p3) {
		return toParams("userId", userId, "action", action, "p1", p1, "p2", p2, "p3", p3);
	}

	public static List<NameValuePair> performActionParams(String eventId, String p1) {
		return toParams("eventId", eventId, "p1", p1);
	}

	public static List<NameValuePair> textByIdParams(String p1) {
		return toParams("p1", p1);
	}

	public static List<NameValuePair> likeParams(String articleId, String likeAction, String p1, String p2) {
		return toParams("articleId", articleId, "likeAction", likeAction, "p1", p1, "p2", p2);
	}

	public static List<NameValuePair> likeToggleParams(String articleId, String likeFlag, boolean isLiked) {
		return toParams("articleId", articleId, "likeFlag", likeFlag, "isLiked", (isLiked ? "1" : "0"));
	}

	public static List<NameValuePair> agreeUsersParams(String articleId, String p1, String p2) {
		return toParams("articleId", articleId, "p1", p1, "p2", p2);
	}

	public static List<NameValuePair> agreeUsersByTimeParams(String referId, String clientRequestId, String sessionKey) {
		return toParams("referId", referId, "clientRequestId", clientRequestId, "sessionKey", sessionKey);
	}

	public static List<NameValuePair> articleLikeParams(String articleId, String like) {
		return toParams("articleId", articleId, "like", like);
	}

	public static List<NameValuePair> hotArticlesParams(String flag, int p1) {
		return toParams("flag", flag, "p1", String.valueOf(p1));
	}

	public static List<NameValuePair> likeWithFlagParams(String articleId, boolean isLike) {
		return toParams("articleId", articleId, "isLike", (isLike ? "1" : "0"));
	}

	public static List<NameValuePair> articleBvoParams(String articleId, boolean isJSSDK) {
		return toParams("articleId", articleId, "isJSSDK", (isJSSDK ? "1" : "0"));
	}

	public static List<NameValuePair> signRemindParams(String remindTypes) {
		return toParams("remindTypes", remindTypes);
	}

	public static List<NameValuePair> signLogParams(String buDate) {
		return toParams("buDate", buDate);
	}

	public static List<NameValuePair> supplementSignParams(boolean cache, String type, String supSign) {
		return toParams("cache", (cache ? "1" : "0"), "type", type, "supSign", supSign);
	}

	/**
	 * pos is always present because it comes from String.valueOf(int).
	 */
	public static List<NameValuePair> shareArticleParams(String type, String url, String cmt, String appId, String feedId, int pos, String anonymous, String to_user_ids) {
		return toParams("type", type, "url", url, "cmt", cmt, "appId", appId, "feedId", feedId, "pos", String.valueOf(pos), "anonymous", anonymous, "to_user_ids", to_user_ids);
	}

	public static List<NameValuePair> voteArticleParams(String opnerId, String aid, String type, String fullUrl, int bid) {
		return toParams("opnerId", opnerId, "aid", aid, "type", type, "fullUrl", fullUrl, "bid", String.valueOf(bid));
	}

	public static List<NameValuePair> voteCommentParams(String userId, String commentId, String articleId, String action) {
		return toParams("userId", userId, "commentId", commentId, "articleId", articleId, "action", action);
	}

	public static List<NameValuePair> articleViewParams(String viewId, String itemId, int position, int index, String type, String cts, String uuid) {
		return toParams("viewId", viewId, "itemId", itemId, "position", String.valueOf(position), "index", String.valueOf(index), "type", type, "cts", cts, "uuid", uuid);
	}

	public static List<NameValuePair> clipViewParams(String userId, int bid, int articleId, int pos, int index, String cts, String uuid) {
		return toParams("userId", userId, "bid", String.valueOf(bid), "articleId", String.valueOf(articleId), "pos", String.valueOf(pos), "index", String.valueOf(index), "cts", cts, "uuid", uuid);
	}

	public static List<NameValuePair> productViewParams(String viewId, String item) {
		return toParams("viewId", viewId, "item", item);
	}

	/**
	 * One-argument overload of the four-argument platformParams above; Java picks the overload by
	 * argument count.
	 */
	public static List<NameValuePair> platformParams(String platform) {
		return toParams("platform", platform);
	}

	public static List<NameValuePair> startupParams(String deviceid, String version, String imsi) {
		return toParams("deviceid", deviceid, "version", version, "imsi", imsi);
	}

	/**
	 * hasToken and priv are always sent as 1 or 0.
	 */
	public static List<NameValuePair> settingsParams(String storeId, boolean hasToken, boolean priv, String deviceid, String version) {
		return toParams("storeId", storeId, "hasToken", (hasToken ? "1" : "0"), "priv", (priv ? "1" : "0"), "deviceid", deviceid, "version", version);
	}

	public static List<NameValuePair> loginCheckParams(String token, String password, String deviceid) {
		return toParams("token", token, "password", password, "deviceid", deviceid);
	}

	public static List<NameValuePair> flashLoginParams(String username, String password, String type, String deviceid, String src, String version) {
		return toParams("username", username, "password", password, "type", type, "deviceid", deviceid, "src", src, "version", version);
	}

	public static List<NameValuePair> mpDeleteParams(String groupId, String msgId) {
		return toParams("groupId", groupId, "msgId", msgId);
	}

	public static List<NameValuePair> mpListParams(String groupId, String cts, int step, String info) {
		return toParams("groupId", groupId, "cts", cts, "step", String.valueOf(step), "info", info);
	}

	public static List<NameValuePair> mpPushUrlParams(String content, String target) {
		return toParams("content", content, "target", target);
	}

	public static List<NameValuePair> mpTextParams(String user, String cts, String index) {
		return toParams("user", user, "cts", cts, "index", index);
	}

	public static List<NameValuePair> mpImageParams(String userId, String content, String type) {
		return toParams("userId", userId, "content", content, "type", type);
	}

	public static List<NameValuePair> clickMsgParams(String mpId, String mpType) {
		return toParams("mpId", mpId, "mpType", mpType);
	}

	public static List<NameValuePair> changeServiceParams(String storeId, String priv) {
		return toParams("storeId", storeId, "priv", priv);
	}

	public static List<NameValuePair> applyServiceParams(String storeId, String priv, String userName, String userPwd, String phoneCode) {
		return toParams("storeId", storeId, "priv", priv, "userName", userName, "userPwd", userPwd, "phoneCode", phoneCode);
	}

	public static List<NameValuePair> sendSmsParams(String storeId) {
		return toParams("storeId", storeId);
	}

	public static List<NameValuePair> mpAudioParams(String mp, int selected, String userId, String token) {
		return toParams("mp", mp, "selected", String.valueOf(selected), "userId", userId, "token", token);
	}

	public static List<NameValuePair> confirmContribParams(String contribId, String author, String type, String contribType, String userId, String confirmed) {
		return toParams("contribId", contribId, "author", author, "type", type, "contribType", contribType, "userId", userId, "confirmed", confirmed);
	}

	public static List<NameValuePair> destroyContribParams(String contribId) {
		return toParams("contribId", contribId);
	}

	public static List<NameValuePair> portalAppsParams(String userId, String lastNode) {
		return toParams("userId", userId, "lastNode", lastNode);
	}

	/**
	 * toParams with no arguments takes the zero-length branch and returns a new empty list, so
	 * this request carries no form pairs.
	 */
	public static List<NameValuePair> appResParams() {
		return toParams();
	}

	public static List<NameValuePair> appSearchParams(String token, String storeId) {
		return toParams("token", token, "storeId", storeId);
	}

	public static List<NameValuePair> toMeParams(String userId, String cts) {
		return toParams("userId", userId, "cts", cts);
	}

	public static List<NameValuePair> userUpdateParams(String deviceid, String token) {
		return toParams("deviceid", deviceid, "token", token);
	}

	public static List<NameValuePair> userUpdateStandbyParams(String deviceid, String token, String standby, String appId) {
		return toParams("deviceid", deviceid, "token", token, "standby", standby, "appId", appId);
	}

	public static List<NameValuePair> userUpdateNameParams(String deviceid, String token, String standby, String appId, String uname) {
		return toParams("deviceid", deviceid, "token", token, "standby", standby, "appId", appId, "uname", uname);
	}

	public static List<NameValuePair> contribActivityParams(String token, String role_id, String token_id, String application_id) {
		return toParams("token", token, "role_id", role_id, "token_id", token_id, "application_id", application_id);
	}

	public static List<NameValuePair> blockParams(String ouserId) {
		return toParams("ouserId", ouserId);
	}

	public static List<NameValuePair> listBlockParams(String userName, String pageNo) {
		return toParams("userName", userName, "pageNo", pageNo);
	}

	public static List<NameValuePair> userDescParams(String desc) {
		return toParams("desc", desc);
	}

	public static List<NameValuePair> corporateProfileParams(String token, String phone) {
		return toParams("token", token, "phone", phone);
	}

	public static List<NameValuePair> corporateUpdateParams(String token, String authCode, String company, String phone, String email, String address, String continuous, String description, String scope) {
		return toParams("token", token, "authCode", authCode, "company", company, "phone", phone, "email", email, "address", address, "continuous", continuous, "description", description, "scope", scope);
	}

	public static List<NameValuePair> userExtParams(String userId, String channelId, String dimensionId, String articleId, String type, String feedId) {
		return toParams("userId", userId, "channelId", channelId, "dimensionId", dimensionId, "articleId", articleId, "type", type, "feedId", feedId);
	}

	public static List<NameValuePair> userListParams(String token, String appType, String ouid, String cts) {
		return toParams("token", token, "appType", appType, "ouid", ouid, "cts", cts);
	}

	public static List<NameValuePair> userActivityParams(String token, String tag, String type, String cts) {
		return toParams("token", token, "tag", tag, "type", type, "cts", cts);
	}

	public static List<NameValuePair> searchParams(String token, String userId, String keyword) {
		return toParams("token", token, "userId", userId, "keyword", keyword);
	}

	public static List<NameValuePair> postArticleParams(String userId, String contribId, String title, String content, String articleType, String autoSynWeibo, String imageHash, String useMpId, String postWaterMark, String topic, String topicUid, String contributor, String tag, String hdUrl, String allowComment, int secret, String phone, String address, String lng, String lat, String activityInfo) {
		return toParams("userId", userId, "contribId", contribId, "title", title, "content", content, "articleType", articleType, "autoSynWeibo", autoSynWeibo, "imageHash", imageHash, "useMpId", useMpId, "postWaterMark", postWaterMark, "topic", topic, "topicUid", topicUid, "contributor", contributor, "tag", tag, "hdUrl", hdUrl, "allowComment", allowComment, "secret", String.valueOf(secret), "phone", phone, "address", address, "lng", lng, "lat", lat, "activityInfo", activityInfo);
	}

	/**
	 * Sends the same keys as postArticleParams minus activityInfo, with phone placed before secret
	 * to follow this method's argument order. secret is always present.
	 */
	public static List<NameValuePair> postSecondHandParams(String userId, String contribId, String title, String content, String articleType, String autoSynWeibo, String imageHash, String useMpId, String postWaterMark, String topic, String topicUid, String contributor, String tag, String hdUrl, String allowComment, String phone, int secret, String address, String lng, String lat) {
		return toParams("userId", userId, "contribId", contribId, "title", title, "content", content, "articleType", articleType, "autoSynWeibo", autoSynWeibo, "imageHash", imageHash, "useMpId", useMpId, "postWaterMark", postWaterMark, "topic", topic, "topicUid", topicUid, "contributor", contributor, "tag", tag, "hdUrl", hdUrl, "allowComment", allowComment, "phone", phone, "secret", String.valueOf(secret), "address", address, "lng", lng, "lat", lat);
	}

	public static List<NameValuePair> editTextParams(String id) {
		return toParams("id", id);
	}

	public static List<NameValuePair> updateArticleParams(String articleId, String title, String content, String userId, String userName, String privacy, String autoDeclare, int useMpId, String postWaterMark, String tag) {
		return toParams("articleId", articleId, "title", title, "content", content, "userId", userId, "userName", userName, "privacy", privacy, "autoDeclare", autoDeclare, "useMpId", String.valueOf(useMpId), "postWaterMark", postWaterMark, "tag", tag);
	}

	public static List<NameValuePair> userCommentsParams(String uid, String ouid, String cts, String token) {
		return toParams("uid", uid, "ouid", ouid, "cts", cts, "token", token);
	}

	public static List<NameValuePair> tokenCommitParams(String uid, String token) {
		return toParams("uid", uid, "token", token);
	}

	public static List<NameValuePair> tokenDataParams(String token) {
		return toParams("token", token);
	}

	public static List<NameValuePair> discoverUsersParams(String term, String cts, String ouid) {
		return toParams("term", term, "cts", cts, "ouid", ouid);
	}

	public static List<NameValuePair> defaultListParams(String sex, String x, String y) {
		return toParams("sex", sex, "x", x, "y", y);
	}

	public static List<NameValuePair> entryParams(String type, String subType, String id) {
		return toParams("type", type, "subType", subType, "id", id);
	}

	public static List<NameValuePair> clipShowParams(String type, String subType, String id, String version_id, String logType) {
		return toParams("type", type, "subType", subType, "id", id, "version_id", version_id, "logType", logType);
	}

	public static List<NameValuePair> bindParams(String id, String openId, String unionId, String sex, String nick, String avatar) {
		return toParams("id", id, "openId", openId, "unionId", unionId, "sex", sex, "nick", nick, "avatar", avatar);
	}

	public static List<NameValuePair> shareParams(String json, String vid, String image, String video, int type, String remark) {
		return toParams("json", json, "vid", vid, "image", image, "video", video, "type", String.valueOf(type), "remark", remark);
	}

	public static List<NameValuePair> userActionParams(String id, int agree) {
		return toParams("id", id, "agree", String.valueOf(agree));
	}

	/**
	 * The seven int arguments (price, total, expressFee, fetchFee, sendFee, validity and maxCount)
	 * are always sent, even when 0, while each String drops out when null or empty. The Map
	 * overload further down builds an unrelated list from arbitrary fields.
	 */
	public static List<NameValuePair> productSaveParams(String productId, String name, String desc, String detail, String expire, String shelf, String unshelf, int price, int total, String remote, int expressFee, int fetchFee, int sendFee, String type, String denominated, String minimal, int validity, String memo, int maxCount) {
		return toParams("productId", productId, "name", name, "desc", desc, "detail", detail, "expire", expire, "shelf", shelf, "unshelf", unshelf, "price", String.valueOf(price), "total", String.valueOf(total), "remote", remote, "expressFee", String.valueOf(expressFee), "fetchFee", String.valueOf(fetchFee), "sendFee", String.valueOf(sendFee), "type", type, "denominated", denominated, "minimal", minimal, "validity", String.valueOf(validity), "memo", memo, "maxCount", String.valueOf(maxCount));
	}

	public static List<NameValuePair> productListParams(String shopId, String orderKey, boolean filter, String type, String param1, String param2, String param3, String param4, String param5) {
		return toParams("shopId", shopId, "orderKey", orderKey, "filter", (filter ? "1" : "0"), "type", type, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5);
	}

	public static List<NameValuePair> bankAccountParams(String bank, String account, String amount, String code, String type, String processId, String sn) {
		return toParams("bank", bank, "account", account, "amount", amount, "code", code, "type", type, "processId", processId, "sn", sn);
	}

	public static List<NameValuePair> spListParams(String aid, String alid, String userName) {
		return toParams("aid", aid, "alid", alid, "userName", userName);
	}

	public static List<NameValuePair> appDeviceParams(String portalId, String type, String direct, String remark, String name) {
		return toParams("portalId", portalId, "type", type, "direct", direct, "remark", remark, "name", name);
	}

	public static List<NameValuePair> rotateParams(String userId, String action, String recordId) {
		return toParams("userId", userId, "action", action, "recordId", recordId);
	}

	public static List<NameValuePair> orderPayParams(String phoneOs, String exchangeId, String num) {
		return toParams("phoneOs", phoneOs, "exchangeId", exchangeId, "num", num);
	}

	public static List<NameValuePair> orderPayResultParams(String exchangeId, String status, String cancelReason) {
		return toParams("exchangeId", exchangeId, "status", status, "cancelReason", cancelReason);
	}

	public static List<NameValuePair> commentActionParams(String commentId, int type, String userId) {
		return toParams("commentId", commentId, "type", String.valueOf(type), "userId", userId);
	}

	public static List<NameValuePair> grabStatusParams(String foundId, String status, String useNumber) {
		return toParams("foundId", foundId, "status", status, "useNumber", useNumber);
	}

	public static List<NameValuePair> adViewParams(String columnId, String adId) {
		return toParams("columnId", columnId, "adId", adId);
	}

	public static List<NameValuePair> locationPageParams(String appId, String categoryId, String localId, int limit, int offset, String orderBy, int ascend, String lbsLat, String lbsLng) {
		return toParams("appId", appId, "categoryId", categoryId, "localId", localId, "limit", String.valueOf(limit), "offset", String.valueOf(offset), "orderBy", orderBy, "ascend", String.valueOf(ascend), "lbsLat", lbsLat, "lbsLng", lbsLng);
	}

	/**
	 * Every int argument is converted with String.valueOf and is therefore always sent.
	 */
	public static List<NameValuePair> clipTradeParams(String platFormId, String clipId, String editorId, int tradeType, String takeStatus, int productType, int bidType, int status, int requestType, int total, int recommend) {
		return toParams("platFormId", platFormId, "clipId", clipId, "editorId", editorId, "tradeType", String.valueOf(tradeType), "takeStatus", takeStatus, "productType", String.valueOf(productType), "bidType", String.valueOf(bidType), "status", String.valueOf(status), "requestType", String.valueOf(requestType), "total", String.valueOf(total), "recommend", String.valueOf(recommend));
	}

	public static List<NameValuePair> userTradeParams(String id, String last_id, String count, int channel) {
		return toParams("id", id, "last_id", last_id, "count", count, "channel", String.valueOf(channel));
	}

	public static List<NameValuePair> offsetPageParams(String user_id, String page_size, int page) {
		return toParams("user_id", user_id, "page_size", page_size, "page", String.valueOf(page));
	}

	public static List<NameValuePair> tabParams(int type, String tag, int page) {
		return toParams("type", String.valueOf(type), "tag", tag, "page", String.valueOf(page));
	}

	public static List<NameValuePair> typePageSizeParams(String type, String offset, String size) {
		return toParams("type", type, "offset", offset, "size", size);
	}

	public static List<NameValuePair> pageFullEntryParams(String offset, String sortId, String clipId) {
		return toParams("offset", offset, "sortId", sortId, "clipId", clipId);
	}

	public static List<NameValuePair> typePageIntParams(int type, int pageSize, int currentMpId) {
		return toParams("type", String.valueOf(type), "pageSize", String.valueOf(pageSize), "currentMpId", String.valueOf(currentMpId));
	}

	/**
	 * Unrelated to the five-argument articleParams near the top; Java picks between them by
	 * argument count. Keys match clipShowParams, except that position comes before logType.
	 */
	public static List<NameValuePair> articleParams(String type, String subType, String id, String version_id,
			String position, String logType) {
		return toParams("type", type, "subType", subType, "id", id, "version_id", version_id, "position", position,
				"logType", logType);
	}

	public static List<NameValuePair> categoryEntryParams(String type, String subType, String refType, String id) {
		return toParams("type", type, "subType", subType, "refType", refType, "id", id);
	}

	public static List<NameValuePair> sendReceiveParams(String shopId, String itemId) {
		return toParams("shopId", shopId, "itemId", itemId);
	}

	public static List<NameValuePair> itemParams(String grabId, String foundId) {
		return toParams("grabId", grabId, "foundId", foundId);
	}

	public static List<NameValuePair> clipStatusPageParams(String tagId, String offset, String offsetId, String ts) {
		return toParams("tagId", tagId, "offset", offset, "offsetId", offsetId, "ts", ts);
	}

	/**
	 * limit, offset and ascend are always present as digits. The nine-argument productPageParams
	 * above uses location and filter keys instead.
	 */
	public static List<NameValuePair> productPageParams(String appId, String keyword, int limit, int offset,
			String orderBy, int ascend, String localId) {
		return toParams("app_id", appId, "keyword", keyword, "limit", "" + limit, "offset", "" + offset, "order_by",
				orderBy, "ascend", "" + ascend, "local_id", localId);
	}

	/**
	 * Shares its name with the three-argument version above, whose last argument is a boolean.
	 * This one sends app_id and status, with the int limit and offset always present.
	 */
	public static List<NameValuePair> productOrderOffsetParams(String appId, String status, int limit, int offset) {
		return toParams("app_id", appId, "status", status, "limit", "" + limit, "offset", "" + offset);
	}

	/**
	 * Overload of the seven-String clipOrderParams above, told apart by its int arguments. limit
	 * and offset are always sent.
	 */
	public static List<NameValuePair> clipOrderParams(String appId, int limit, int offset, String status) {
		return toParams("app_id", appId, "limit", "" + limit, "offset", "" + offset, "status", status);
	}

	public static List<NameValuePair> blankTripleParams(String longitude, String latitude, String portal) {
		return toParams("longitude", longitude, "latitude", latitude, "portal", portal);
	}

	/**
	 * Despite sharing a name with the eleven-argument clipAreaParams, this sends only the four
	 * given values under snake_case keys, each dropped when null or empty.
	 */
	public static List<NameValuePair> clipAreaParams(String subject_id, String page_id, String page_size, String wh) {
		return toParams("subject_id", subject_id, "page_id", page_id, "page_size", page_size, "wh", wh);
	}

	public static List<NameValuePair> privacyPolicyUploadParams(String version) {
		return toParams("version", version);
	}

	/**
	 * starred and notifyOwner are always sent as 1 or 0.
	 */
	public static List<NameValuePair> starArtcleParams(String articleId, String itemId, boolean starred, boolean notifyOwner) {
		return toParams("articleId", articleId, "itemId", itemId, "starred", (starred ? "1" : "0"), "notifyOwner", (notifyOwner ? "1" : "0"));
	}

	public static List<NameValuePair> agreeArticleParams(String articleId, String itemId, boolean agreed, String areaId) {
		return toParams("articleId", articleId, "itemId", itemId, "agreed", (agreed ? "1" : "0"), "areaId", areaId);
	}

	public static List<NameValuePair> likeArticleParams(String articleId, String itemId, boolean share) {
		return toParams("articleId", articleId, "itemId", itemId, "share", (share ? "1" : "0"));
	}

	public static List<NameValuePair> resetArticleParams(String articleId, String itemId) {
		return toParams("articleId", articleId, "itemId", itemId);
	}

	public static List<NameValuePair> shareArticleRequestParams(String target) {
		return toParams("target", target);
	}

	public static List<NameValuePair> shareUserParams(String text, String userId, String imageId, String target) {
		return toParams("text", text, "userId", userId, "imageId", imageId, "target", target);
	}

	/**
	 * path is sent under the key file, and encrypt is always sent as 1 or 0.
	 */
	public static List<NameValuePair> uploadImageParams(String path, boolean encrypt) {
		return toParams("file", path, "encrypt", (encrypt ? "1" : "0"));
	}

	public static List<NameValuePair> uploadTextParams(String text, String type) {
		return toParams("text", text, "type", type);
	}

	public static List<NameValuePair> commitProductRecommendParams(String productId, String text) {
		return toParams("productId", productId, "text", text);
	}

	public static List<NameValuePair> onNotifyCommitParams(String type, String action, String source) {
		return toParams("type", type, "action", action, "source", source);
	}

	public static List<NameValuePair> ticketConfirmParams(String sellId, String code) {
		return toParams("sellId", sellId, "code", code);
	}

	public static List<NameValuePair> ticketRefundParams(String sellId, String ticketId) {
		return toParams("sellId", sellId, "ticketId", ticketId);
	}

	/**
	 * Sends up to twenty pairs whose keys match the argument names, in argument order, each
	 * dropped when null or empty.
	 */
	public static List<NameValuePair> submitUpdateSimpleItemParams(String name, String categoryName, String subtitle, String unit, String price, String stock, String fields, String title, String description, String itemId, String image, String extra1, String extra2, String extra3, String extra4, String visible, String images, String extra5, String extra6, String extra7) {
		return toParams("name", name, "categoryName", categoryName, "subtitle", subtitle, "unit", unit, "price", price, "stock", stock, "fields", fields, "title", title, "description", description, "itemId", itemId, "image", image, "extra1", extra1, "extra2", extra2, "extra3", extra3, "extra4", extra4, "visible", visible, "images", images, "extra5", extra5, "extra6", extra6, "extra7", extra7);
	}

	public static List<NameValuePair> getGrabClipParams(String type, String offset) {
		return toParams("type", type, "offset", offset);
	}

	public static List<NameValuePair> fetchContribsParams(String offset, String clipId, String areaId, String type, String size) {
		return toParams("offset", offset, "clipId", clipId, "areaId", areaId, "type", type, "size", size);
	}

	public static List<NameValuePair> fetchChangedContribsParams(String offset, String clipId, String areaId, String size) {
		return toParams("offset", offset, "clipId", clipId, "areaId", areaId, "size", size);
	}

	public static List<NameValuePair> fetchTcTextParams(String offset) {
		return toParams("offset", offset);
	}

	public static List<NameValuePair> fetchTzTextParams(String clipId, String offset, String categoryId, String channelId) {
		return toParams("clipId", clipId, "offset", offset, "categoryId", categoryId, "channelId", channelId);
	}

	public static List<NameValuePair> shopSetDeliveryModeParams(String shopId, int mode, String value) {
		return toParams("shopId", shopId, "mode", String.valueOf(mode), "value", value);
	}

	public static List<NameValuePair> orderSetDeliveryTimeParams(String orderId, String time, int type) {
		return toParams("orderId", orderId, "time", time, "type", String.valueOf(type));
	}

	public static List<NameValuePair> shopIncomeParams(String shopId) {
		return toParams("shopId", shopId);
	}

	/**
	 * Copies each map entry into a pair in the map's own iteration order, so the request order is
	 * stable only for a map with a defined order such as LinkedHashMap. Entries with a null or
	 * empty value are skipped, and keys are used exactly as given. fields must be non-null.
	 */
	public static List<NameValuePair> orderFormSubmitParams(Map<String, String> fields) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(fields.size());
		for (Map.Entry<String, String> entry : fields.entrySet())
			addPair(params, entry.getKey(), entry.getValue());
		return params;
	}

	public static List<NameValuePair> orderSearchParams(String shopId, String keyword) {
		return toParams("shopId", shopId, "keyword", keyword);
	}

	public static List<NameValuePair> orderSetStateParams(String orderId, String state, boolean enabled) {
		return toParams("orderId", orderId, "state", state, "enabled", (enabled ? "1" : "0"));
	}

	public static List<NameValuePair> orderUpdateParams(String orderId, String value) {
		return toParams("orderId", orderId, "value", value);
	}

	/**
	 * Starts from the isNew pair, always present as 1 or 0, and appends each map entry through
	 * addPair. This relies on toParams returning a modifiable ArrayList, and the map's iteration
	 * order decides the order of the remaining pairs.
	 */
	public static List<NameValuePair> productSaveParams(Map<String, String> fields, boolean isNew) {
		List<NameValuePair> params = toParams("isNew", (isNew ? "1" : "0"));
		for (Map.Entry<String, String> entry : fields.entrySet())
			addPair(params, entry.getKey(), entry.getValue());
		return params;
	}

	public static List<NameValuePair> productSetStatusParams(String productId, int status) {
		return toParams("productId", productId, "status", String.valueOf(status));
	}

	/**
	 * Each id list is flattened into one comma-separated value through StringUtils.join, so the
	 * server gets two pairs in total rather than one per id as stringListParams would send.
	 */
	public static List<NameValuePair> productsUpdateParams(List<String> removedIds, List<String> productIds) {
		return toParams("removedIds", StringUtils.join(removedIds, ","), "productIds", StringUtils.join(productIds, ","));
	}

	public static List<NameValuePair> reviewReplyParams(String reviewId, String content) {
		return toParams("reviewId", reviewId, "content", content);
	}

	public static List<NameValuePair> shopSettleListParams(String shopId, boolean refresh) {
		return toParams("shopId", shopId, "refresh", (refresh ? "1" : "0"));
	}

	public static List<NameValuePair> shopSettingParams(String shopId, String value) {
		return toParams("shopId", shopId, "value", value);
	}

	public static List<NameValuePair> shopSetStateParams(String shopId, int state) {
		return toParams("shopId", shopId, "state", String.valueOf(state));
	}

	public static List<NameValuePair> shopTagAddParams(String shopId, String tag) {
		return toParams("shopId", shopId, "tag", tag);
	}

	public static List<NameValuePair> shopTagRemoveParams(String shopId, String tagId) {
		return toParams("shopId", shopId, "tagId", tagId);
	}

	public static List<NameValuePair> shopTagRenameParams(String shopId, String tagId, String name) {
		return toParams("shopId", shopId, "tagId", tagId, "name", name);
	}

	public static List<NameValuePair> shopTagSortParams(String shopId, String tagIds) {
		return toParams("shopId", shopId, "tagIds", tagIds);
	}

	public static List<NameValuePair> orderTypedListParams(String listType, String id) {
		return toParams("listType", listType, "id", id);
	}
}

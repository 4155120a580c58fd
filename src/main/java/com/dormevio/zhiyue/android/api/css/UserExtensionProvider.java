/*
 * Serves a user's coupon lists and order lists. Each get method applies the offset rule, where an
 * offset other than null or "0" forces REMOTE_ONLY, then builds a loader bound to this provider
 * and casts its load result. Both loaders read and write the one CouponStorage created here, whose
 * folder comes from UserCacheConfig. saveCouponList lets callers write an already-parsed list into
 * the same status slot that CouponListLoader reads.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.CouponStorage;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * 获取用户扩展数据(优惠券 订单等)
 */
public class UserExtensionProvider {
    ZhiyueApiClient remoteApi;
    /**
     * Shared by CouponListLoader and MemberCardLoader, which reach it through this package field.
     */
    final CouponStorage store;
    private final SystemManagers systemManagers;

    public UserExtensionProvider(final SystemManagers systemManagers,
                                 final ZhiyueApiClient remoteApi) {
        this.systemManagers = systemManagers;
        this.remoteApi = remoteApi;

        store = new CouponStorage(new UserCacheConfig(this, systemManagers));
    }

    public CouponItemMetas getCouponList(LoadPolicy policy, int status, String offset)
            throws ApiException, HttpException, ApiResponseException, IOException {
        Logger.debug("UserExtensionProvider", "getMyCouponList " + policy);
        LoadPolicy realPolicy = policy;
        // Example: offset "20" fetches that page from the server only, while offset "0" or null
        // honours the caller's policy.
        if (offset != null && !offset.equals("0")) {
            realPolicy = LoadPolicy.REMOTE_ONLY;
        }
        final CachedLoader loader = new CouponListLoader(this, systemManagers, status, offset);
        return (CouponItemMetas) loader.load(realPolicy);
    }

    // 保存到缓存
    public void saveCouponList(int status, CouponItemMetas metas) {
        try {
            // Any exception from serializing or saving is caught, so the caller sees no failure;
            // clear(status) runs instead.
            String json = JsonWriter.toJson(metas);
            store.saveCoupon(status, json);
        } catch (Exception e) {
            clear(status);
        }
    }

    public void clear(int status) {

    }

    public OrderItemMetas getOrderList(LoadPolicy policy, String offset)
            throws ApiException, HttpException, ApiResponseException, IOException {
        Logger.debug("UserExtensionProvider", "getMyCouponList " + policy);
        LoadPolicy realPolicy = policy;
        // Same rule as getCouponList. Only the first page may come from the member-card slot.
        if (offset != null && !offset.equals("0")) {
            realPolicy = LoadPolicy.REMOTE_ONLY;
        }
        final CachedLoader loader = new MemberCardLoader(this, systemManagers, offset);
        return (OrderItemMetas) loader.load(realPolicy);
    }
}

/*
 * Loads one page of coupons of a given status through the CachedLoader hooks and parses the text
 * into CouponItemMetas. The network request takes both status and offset, but store reads and
 * writes take the status only, so every page of one status goes through a single stored entry.
 * UserExtensionProvider forces REMOTE_ONLY for offsets other than null or "0", which keeps later
 * pages away from the cache read. Each hook logs under the "UserExtensionProvider" tag.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMetas;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

//  优惠券信息
class CouponListLoader extends CachedLoader {
    final UserExtensionProvider provider;
    /**
     * Coupon status. It selects both the remote list and the storage slot.
     */
    final int status;
    final String offset;

    CouponListLoader(final UserExtensionProvider provider,
                     final SystemManagers systemManagers, final int status, String offset) {
        super(systemManagers);
        this.provider = provider;
        this.status = status;
        this.offset = offset;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseCouponList(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        Logger.debug("UserExtensionProvider", "getContentFromInternet");
        // Status and offset together select the page. Example: status 1 with offset "20" asks for
        // the page of status-1 coupons after that offset.
        return provider.remoteApi.fetchRawString(status, offset);
    }

    protected CouponItemMetas parseCouponList(String content)
            throws ApiException {
        Logger.debug("UserExtensionProvider", "parseContent");
        return provider.remoteApi.getJsonParser()
                .parseCouponItemMetas(content);

    }

    @Override
    protected void storeContent(String content) throws IOException {
        Logger.debug("UserExtensionProvider", "storeContent");
        // The offset is not passed, so all pages of one status are written through the same slot.
        provider.store.saveCoupon(status, content);
    }

    @Override
    protected String readFromStore() throws IOException {
        Logger.debug("UserExtensionProvider", "readContentFromStore");
        return provider.store.loadCoupon(status);
    }

    @Override
    protected String getStoreKey() {
        // One fixed key for every status and offset.
        return "my-coupon";
    }

}

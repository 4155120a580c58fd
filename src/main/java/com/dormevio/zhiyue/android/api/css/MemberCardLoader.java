/*
 * Loads a page of orders through the CachedLoader hooks. The text from fetchRawPairData is parsed
 * into OrderItemMetas and cached in CouponStorage's member-card slot.
 * UserExtensionProvider.getOrderList builds this loader, and each hook logs under the
 * "UserExtensionProvider" tag.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

// 订单列表
class MemberCardLoader extends CachedLoader {
    final UserExtensionProvider provider;
    /**
     * Page offset sent with the request. It plays no part in storage.
     */
    final String offset;

    MemberCardLoader(final UserExtensionProvider provider,
                     final SystemManagers systemManagers, String offset) {
        super(systemManagers);
        this.provider = provider;
        this.offset = offset;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseOrderList(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        Logger.debug("UserExtensionProvider", "getContentFromInternet");
        // Only the offset varies; the second argument is always null here.
        return provider.remoteApi.fetchRawPairData(offset, null);
    }

    protected OrderItemMetas parseOrderList(String content)
            throws ApiException {
        Logger.debug("UserExtensionProvider", "parseContent");
        return provider.remoteApi.getJsonParser()
                .parseOrderItemMetas(content);

    }

    @Override
    protected void storeContent(String content) throws IOException {
        Logger.debug("UserExtensionProvider", "storeContent");
        // The offset is not passed, so every page shares one slot. getOrderList forces REMOTE_ONLY
        // past the first page, which keeps later pages from being read back from it.
        provider.store.saveMemberCard(content);
    }

    @Override
    protected String readFromStore() throws IOException {
        Logger.debug("UserExtensionProvider", "readContentFromStore");
        return provider.store.loadMemberCard();
    }

    @Override
    protected String getStoreKey() {
        // One fixed key for every offset.
        return "my-member-card";
    }

}

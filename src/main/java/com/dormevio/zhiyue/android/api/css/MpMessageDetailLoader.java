/*
 * Fetches the detail of a message thread for MpMessageProvider by overriding CachedLoader's hooks.
 * The API client fetches the JSON, and its JSON parser builds an MpMessageBvo. No copy is kept:
 * readFromStore and getStoreKey give null, and storeContent ignores its input. MpMessageProvider
 * runs this loader only with REMOTE_ONLY.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

class MpMessageDetailLoader extends CachedLoader {

    final MpMessageProvider owner;
    /**
     * Filled from the provider's terminal argument.
     */
    final String type;
    final int page;
    final String next;
    final String mpId;

    MpMessageDetailLoader(MpMessageProvider owner, SystemManagers managers, String type, int page, String next, String mpId) {
        super(managers);
        this.owner = owner;
        this.type = type;
        this.page = page;
        this.next = next;
        this.mpId = mpId;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseMpMessage(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        // All four request values go straight to the request, and none of them reaches a cache.
        return owner.apiClient.fetchMpTemplate(type, page, next, mpId);
    }

    protected MpMessageBvo parseMpMessage(String content) throws ApiException {
        return owner.apiClient.getJsonParser().parseMpMessageBvo(content);
    }

    @Override
    protected String readFromStore() throws IOException {
        // Gives null because this loader keeps nothing on disk.
        return null;
    }

    @Override
    protected String getStoreKey() {
        return null;
    }

    @Override
    protected void storeContent(String content) throws IOException {

    }
}

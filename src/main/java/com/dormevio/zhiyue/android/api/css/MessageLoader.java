/*
 * Loads one page of messages of a given type by overriding CachedLoader's hooks. The API client
 * fetches the raw JSON, and its JSON parser builds Messages. Cached text is saved and read by uid
 * and type, and type also serves as the store key. The type field therefore links the request, the
 * cache entry and the key.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.message.Messages;

import java.io.IOException;

import org.apache.http.HttpException;

class MessageLoader extends CachedLoader {

    final MessageProvider owner;
    final String type;
    final String offset;
    final String mark;
    /**
     * Used only for the cache calls and never sent in the request.
     */
    final String uid;

    MessageLoader(MessageProvider owner, SystemManagers managers, String type, String offset, String mark,
                         String uid) {
        super(managers);
        this.owner = owner;
        this.type = type;
        this.offset = offset;
        this.mark = mark;
        this.uid = uid;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseMessages(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        // offset and mark shape only the request. The cache calls pass just uid and type, so any
        // page of one type is stored under the same arguments.
        return owner.apiClient.fetchRawOrderJson(type, offset, mark);
    }

    protected Messages parseMessages(String content) throws ApiException {
        return owner.apiClient.getJsonParser().parseMessages(content);
    }

    @Override
    protected void storeContent(String content) throws IOException {
        owner.messageCache.saveMessage(uid, type, content);
    }

    @Override
    protected String readFromStore() throws IOException {
        return owner.messageCache.getMessage(uid, type);
    }

    @Override
    protected String getStoreKey() {
        // The key changes with the message type, so a fresh loader is needed for each type.
        return type;
    }

}

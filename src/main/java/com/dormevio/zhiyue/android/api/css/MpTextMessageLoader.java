/*
 * Sends a text message in a thread by overriding CachedLoader's hooks. The API client posts the
 * text with next and mpId, and the reply is parsed into an MpMessageBvo. No copy is kept:
 * readFromStore and getStoreKey give null, and storeContent ignores its input. MpMessageProvider
 * runs this loader only with REMOTE_ONLY, so every call reaches the network.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

class MpTextMessageLoader extends CachedLoader {

    final MpMessageProvider owner;
    final String text;
    final String next;
    final String mpId;

    MpTextMessageLoader(MpMessageProvider owner, SystemManagers managers, String text, String next, String mpId) {
        super(managers);
        this.owner = owner;
        this.text = text;
        this.next = next;
        this.mpId = mpId;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseMpMessage(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        // The text is passed straight to the API client with next and mpId.
        return owner.apiClient.fetchMpNotice(text, next, mpId);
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

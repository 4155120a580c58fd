/*
 * Sends a sticker in a thread by overriding CachedLoader's hooks. The API client sends the sticker
 * with next and mpId, and the reply is parsed into an MpMessageBvo. No copy is kept: readFromStore
 * and getStoreKey give null, and storeContent ignores its input. MpMessageProvider runs this
 * loader only with REMOTE_ONLY, so each send reaches the network.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.chatting.Sticker;

import java.io.IOException;

import org.apache.http.HttpException;

class StickerMessageLoader extends CachedLoader {

    final MpMessageProvider owner;
    final String next;
    final String mpId;
    /**
     * Passed as an object to the API client, which builds the request from it.
     */
    final Sticker sticker;

    StickerMessageLoader(MpMessageProvider owner, SystemManagers managers, String next, String mpId, Sticker sticker) {
        super(managers);
        this.owner = owner;
        this.next = next;
        this.mpId = mpId;
        this.sticker = sticker;
    }

    @Override
    protected Object parse(String content) throws ApiException {
        return parseMpMessage(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        // The reply to the send is the content that parse turns into an MpMessageBvo.
        return owner.apiClient.fetchStickerUrl(next, mpId, sticker);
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

/*
 * Entry point for message lists. It holds the API client and a PrivateMessageCache rooted by
 * MessageCacheConfig. Each getMessages call builds a fresh MessageLoader that carries that
 * request's parameters and the shared cache, then runs it with the caller's load policy.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.PrivateMessageCache;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.message.Messages;

import java.io.IOException;

import org.apache.http.HttpException;

public class MessageProvider {

    final SystemManagers systemManagers;
    ZhiyueApiClient apiClient;
    final PrivateMessageCache messageCache;

    public MessageProvider(SystemManagers systemManagers, ZhiyueApiClient apiClient) {
        this.systemManagers = systemManagers;
        this.apiClient = apiClient;
        // The cache config receives this provider while the constructor is still running, so
        // apiClient and systemManagers are assigned first.
        messageCache = new PrivateMessageCache(new MessageCacheConfig(this, systemManagers));
    }

    public Messages getMessages(CachedLoader.LoadPolicy policy, String uid, String type, String offset, String mark)
            throws HttpException, ApiResponseException, ApiException, IOException {
        // The argument order changes here: uid comes first for this method but last for the
        // loader. The cast holds because MessageLoader.parse returns the result of parseMessages.
        return (Messages) new MessageLoader(this, systemManagers, type, offset, mark, uid).load(policy);
    }

}

/*
 * Template for loading one JSON-backed value from the network or a local store: subclasses supply
 * how to fetch, parse, store and read raw text, and load picks the order from a LoadPolicy. Remote
 * paths check network availability first and parse before storing, so text that fails to parse is
 * never written. Store write failures are non-fatal and only reported to analytics. The fallback
 * policies swallow failures of the first source and try the other. The single-source policies let
 * errors reach the caller, and local reads may return null.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.http.HttpException;

public abstract class CachedLoader<T> {
    private static final String TAG = "com.dormevio.zhiyue.android.api.c.x";
    private SystemManagers systemManagers;

    /**
     * MEMORY has no branch of its own in load and is served like LOCAL.
     */
    public enum LoadPolicy {
        LOCAL,
        REMOTE,
        LOCAL_FIRST,
        REMOTE_FIRST,
        REMOTE_ONLY,
        MEMORY
    }

    protected abstract String fetchFromNetwork() throws HttpException;

    protected abstract String getStoreKey();

    protected abstract T parse(String str) throws ApiException;

    protected abstract String readFromStore() throws IOException;

    protected abstract void storeContent(String str) throws IOException;

    /**
     * Flags only ever turn on: setPolicy never clears them, so REMOTE followed by LOCAL leaves
     * both true, and MEMORY sets neither.
     */
    public static class LoadOptions {
        public LoadPolicy policy;
        public boolean useLocal = false;
        public boolean useRemote = false;

        public void setPolicy(LoadPolicy policy) {
            this.policy = policy;
            switch (policy) {
                case REMOTE:
                case REMOTE_FIRST:
                case REMOTE_ONLY:
                    this.useRemote = true;
                    return;
                case LOCAL:
                case LOCAL_FIRST:
                    this.useLocal = true;
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Starts with remote allowed and policy left null until setPolicy is called.
     */
    public static LoadOptions newLoadOptions() {
        LoadOptions options = new LoadOptions();
        options.useRemote = true;
        return options;
    }

    public CachedLoader(SystemManagers systemManagers) {
        this.systemManagers = systemManagers;
    }

    /**
     * REMOTE_ONLY fetches and parses without storing, REMOTE also stores, the two FIRST policies
     * fall back to the other source, and anything else reads the store.
     */
    public T load(LoadPolicy policy) throws ApiException, HttpException, IOException, ApiResponseException {
        switch (policy) {
            case LOCAL_FIRST:
                return loadLocalWithRemoteFallback();
            case REMOTE_FIRST:
                return loadRemoteWithLocalFallback();
            case REMOTE_ONLY:
                return loadRemoteOnly();
            case REMOTE:
                return loadRemoteAndStore();
            default:
                return loadLocal();
        }
    }

    public T loadRemoteFirst() throws ApiException, HttpException, IOException, ApiResponseException {
        return load(LoadPolicy.REMOTE_FIRST);
    }

    /**
     * Receives the parsed value too, so an overriding subclass can store something derived from
     * it; the base version writes the raw text only.
     */
    protected void store(String content, T obj) throws IOException {
        storeContent(content);
    }

    private T loadRemoteOnly() throws ApiException, HttpException, ApiResponseException {
        // Checked before fetching, so an offline device fails with ApiResponseException instead of
        // an HTTP error.
        if (!this.systemManagers.isNetworkAvailable()) {
            throw new ApiResponseException("Network unuseable!");
        }
        String content = fetchFromNetwork();
        // A null or empty response becomes an HttpException with a user-facing message rather than
        // being parsed.
        if (StringUtils.hasContent(content)) {
            return parse(content);
        }
        throw new HttpException("加载失败，请稍后再试。");
    }

    private T loadLocal() throws ApiException, IOException {
        String content = readFromStore();
        // Empty store content yields null rather than an exception; the fallback methods rely on
        // that null.
        if (StringUtils.hasContent(content)) {
            return parse(content);
        }
        return null;
    }

    private T loadRemoteAndStore() throws HttpException, ApiException, ApiResponseException, IOException {
        if (!this.systemManagers.isNetworkAvailable()) {
            throw new ApiResponseException("Network unuseable!");
        }
        String content = fetchFromNetwork();
        if (!StringUtils.hasContent(content)) {
            throw new HttpException("加载失败，请稍后再试。");
        }
        // Parsing comes before storing, so a response that fails to parse throws ApiException and
        // leaves the previously stored copy untouched.
        T val = parse(content);
        try {
            store(content, val);
        } catch (IOException e) {
            AnalyticsReporter.logWriteProviderIoException(getStoreKey());
        }
        return val;
    }

    /**
     * Network, parse and response errors from the remote attempt are logged and the stored copy is
     * read instead. Errors from that read propagate, and it returns null when nothing is stored.
     */
    private T loadRemoteWithLocalFallback() throws ApiException, IOException {
        T val = null;
        try {
            val = loadRemoteAndStore();
            // A null parse result also falls through to the stored copy.
            if (val != null) {
                return val;
            }
        } catch (HttpException e) {
            Logger.error(TAG, e);
        } catch (ApiException e2) {
            Logger.error(TAG, e2);
        } catch (ApiResponseException e3) {
            ApiResponseException e32 = e3;
            Logger.error(TAG, e32);
        }
        return loadLocal();
    }

    /**
     * An empty store or any local read or parse problem leads to a remote fetch that is then
     * stored; errors from that fetch are thrown to the caller.
     */
    private T loadLocalWithRemoteFallback() throws ApiException, HttpException, ApiResponseException, IOException {
        try {
            T val = loadLocal();
            if (val != null) {
                Logger.debug(TAG, "get local data");
                return val;
            }
            Logger.debug(TAG, "get local data failed");
        } catch (ApiException e) {
            Logger.debug(TAG, e.toString());
        } catch (FileNotFoundException e2) {
            Logger.debug(TAG, e2.toString());
        } catch (IOException e3) {
            Logger.debug(TAG, e3.toString());
            AnalyticsReporter.logReadProviderIoException(getStoreKey());
        }
        return loadRemoteAndStore();
    }
}

/*
 * Implements each key-server request as a form POST through one shared helper. Each public method
 * builds its form and a Gson Type for the expected Resp, then calls post, which appends the path
 * to the base URL and enqueues the call on a shared OkHttpClient. The answer body is parsed with a
 * Gson instance that maps snake_case JSON names onto the models' camelCase fields. Outcomes reach
 * the HttpCallback off the calling thread, and a null callback drops them.
 */
package com.brarolia.library.http;

import com.brarolia.library.http.callback.HttpCallback;
import com.brarolia.library.http.model.BindDeviceModel;
import com.brarolia.library.http.model.CardIdModel;
import com.brarolia.library.http.model.CardReaderModeModel;
import com.brarolia.library.http.model.OperationKeyModel;
import com.brarolia.library.http.model.Resp;
import com.brarolia.library.http.model.Unique;
import com.brarolia.library.module.LocalKey;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts forms to the key server and parses its JSON answers. The server's address is the
 * system property "brarolia.server".
 */
public class HttpClientImpl implements HttpClient {
    private final String baseUrl = System.getProperty("brarolia.server", "https://lock-server.invalid/");
    /**
     * One client is shared by every request, so all calls reuse its connection pool and thread
     * pool.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * The naming policy maps JSON "card_id" to cardId, "res_key" to resKey and "unique_id" to
     * uniqueId; a field like aeskey with no capitals maps to "aeskey" unchanged.
     */
    private final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    @Override
    public void syncUserKeys(String userId, String userName, String userPhone, HttpCallback<Resp<List<LocalKey>>> callback) {
        post("key/sync", new FormBody.Builder()
                .add("user_id", userId)
                .add("user_name", userName)
                .add("user_phone", userPhone), new TypeToken<Resp<List<LocalKey>>>() {}.getType(), callback);
    }

    @Override
    public void recordOperation(String userId, String token, String lockId, String keyId, long time) {
        // Passes a null callback, so post discards both failures and the server's answer for this
        // request.
        post("operation/record", new FormBody.Builder()
                .add("user_id", userId)
                .add("token", token)
                .add("lock_id", lockId)
                .add("key_id", String.valueOf(keyId))
                .add("time", String.valueOf(time)), new TypeToken<Resp<Object>>() {}.getType(), null);
    }

    @Override
    public void fetchCardReaderPublicKey(String managerId, String cipherId, HttpCallback<Resp<OperationKeyModel>> callback) {
        post("card/reader_key", new FormBody.Builder()
                .add("manager_id", managerId)
                .add("cipher_id", cipherId), new TypeToken<Resp<OperationKeyModel>>() {}.getType(), callback);
    }

    @Override
    public void fetchCardReaderModeKey(String userId, String cipherId, String original, HttpCallback<Resp<CardReaderModeModel>> callback) {
        post("card/mode_key", new FormBody.Builder()
                .add("user_id", userId)
                .add("cipher_id", cipherId)
                .add("original", original), new TypeToken<Resp<CardReaderModeModel>>() {}.getType(), callback);
    }

    @Override
    public void initCard(String managerId, HttpCallback<Resp<CardIdModel>> callback) {
        post("card/init", new FormBody.Builder()
                .add("manager_id", managerId), new TypeToken<Resp<CardIdModel>>() {}.getType(), callback);
    }

    @Override
    public void addCards(String managerId, String cipherId, String targetRooms, HttpCallback<Resp<List<Unique>>> callback) {
        post("card/add", new FormBody.Builder()
                .add("manager_id", managerId)
                .add("cipher_id", cipherId)
                .add("target_rooms", targetRooms), new TypeToken<Resp<List<Unique>>>() {}.getType(), callback);
    }

    @Override
    public void bindDevice(String managerName, String cipherId, String managerId, String mac, int keyType, String room,
                           int rssi, long validEnd, String ikey, int firmwareVersion, String name, int protocolVersion,
                           HttpCallback<Resp<BindDeviceModel>> callback) {
        // name goes through String.valueOf, so a null name is sent as the text "null"; the other
        // String fields are added as given.
        post("device/bind", new FormBody.Builder()
                .add("manager_name", managerName)
                .add("cipher_id", cipherId)
                .add("manager_id", managerId)
                .add("mac", mac)
                .add("key_type", String.valueOf(keyType))
                .add("room", room)
                .add("rssi", String.valueOf(rssi))
                .add("valid_end", String.valueOf(validEnd))
                .add("ikey", ikey)
                .add("firmware_version", String.valueOf(firmwareVersion))
                .add("name", String.valueOf(name))
                .add("protocol_version", String.valueOf(protocolVersion)), new TypeToken<Resp<BindDeviceModel>>() {}.getType(), callback);
    }

    /**
     * Builds a POST to baseUrl plus path and enqueues it; OkHttp runs the callbacks on its own
     * worker thread, so callers must switch threads before touching UI.
     */
    private <T> void post(String path, FormBody.Builder form, final Type type, final HttpCallback<T> callback) {
        Request request = new Request.Builder().url(baseUrl + path).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection or a timeout arrive here as an
                // IOException and go to onError.
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                T data;
                // Any HTTP status reaches this point, including 4xx and 5xx, so the body is parsed
                // regardless and Resp's code is what carries the outcome.
                try {
                    // Gson returns null for an empty body, which then reaches onSuccess as null
                    // data; malformed JSON or a body read error throws and goes to onError
                    // instead.
                    data = gson.fromJson(response.body().string(), type);
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    return;
                } finally {
                    // Closing in finally releases the connection on both the error return and the
                    // success path, before any callback code runs.
                    response.close();
                }
                // onSuccess runs outside the try, so an exception thrown by the callback itself is
                // not turned into onError.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }
}

/*
 * Declares the requests the library sends to the lock key server. Every method except
 * recordOperation hands its answer to an HttpCallback wrapping a Resp of the expected data type,
 * so results and failures arrive asynchronously rather than as return values.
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

import java.util.List;

/**
 * Requests to the lock key server.
 */
public interface HttpClient {
    /**
     * On success the callback gets a Resp whose data is the user's LocalKey list.
     */
    void syncUserKeys(String userId, String userName, String userPhone, HttpCallback<Resp<List<LocalKey>>> callback);

    /**
     * 上传开锁记录，不关心结果
     */
    void recordOperation(String userId, String token, String lockId, String keyId, long time);

    void fetchCardReaderPublicKey(String managerId, String cipherId, HttpCallback<Resp<OperationKeyModel>> callback);

    void fetchCardReaderModeKey(String userId, String cipherId, String original, HttpCallback<Resp<CardReaderModeModel>> callback);

    void initCard(String managerId, HttpCallback<Resp<CardIdModel>> callback);

    void addCards(String managerId, String cipherId, String targetRooms, HttpCallback<Resp<List<Unique>>> callback);

    /**
     * Takes twelve form values plus the callback; the ints and the long are sent as decimal
     * strings.
     */
    void bindDevice(String managerName, String cipherId, String managerId, String mac, int keyType, String room,
                    int rssi, long validEnd, String ikey, int firmwareVersion, String name, int protocolVersion,
                    HttpCallback<Resp<BindDeviceModel>> callback);
}

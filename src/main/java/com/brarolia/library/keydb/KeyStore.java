/*
 * Contract for persisting LocalKey records: bulk save, read all, lookup by mac, and delete
 * everything.
 */
package com.brarolia.library.keydb;

import com.brarolia.library.module.LocalKey;

import java.util.ArrayList;
import java.util.List;

public interface KeyStore {
    int deleteAll();

    void saveAll(List<LocalKey> keys);

    ArrayList<LocalKey> getAll();

    LocalKey findByMac(String mac);
}

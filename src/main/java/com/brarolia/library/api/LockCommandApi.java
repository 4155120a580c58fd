/*
 * Declares the lock protocol commands that one connection implementation offers. setGatt hands
 * that implementation the BluetoothGatt to work with, and parseResponse takes each incoming
 * characteristic value. Most commands take the caller's randomBytes and a callback from the middle
 * package for their single result. setFingerprintNotify and setCardNotify register listeners
 * instead, and setGatt, parseResponse and resetAuthentication take no callback. Every method
 * returns void, so results never come back as return values, only through the callbacks.
 */
package com.brarolia.library.api;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.brarolia.library.middle.AddCardCallback;
import com.brarolia.library.middle.AddCardModeCallback;
import com.brarolia.library.middle.AddFingerprintModeCallback;
import com.brarolia.library.middle.AddPasswordCallback;
import com.brarolia.library.middle.AntiLockAlarmCallback;
import com.brarolia.library.middle.CalibrateTimeCallback;
import com.brarolia.library.middle.CardNotify;
import com.brarolia.library.middle.CardStatusCallback;
import com.brarolia.library.middle.ChangePasswordCallback;
import com.brarolia.library.middle.ClearCardCallback;
import com.brarolia.library.middle.CommonResultCallback;
import com.brarolia.library.middle.DeleteKeyCallback;
import com.brarolia.library.middle.DeleteKeyResultCallback;
import com.brarolia.library.middle.ElectronicReverseLockCallback;
import com.brarolia.library.middle.EntryCardCallback;
import com.brarolia.library.middle.FingerprintNotify;
import com.brarolia.library.middle.KeyCountCallback;
import com.brarolia.library.middle.KeyInfoCallback;
import com.brarolia.library.middle.LockInfoCallback;
import com.brarolia.library.middle.LockLogCallback;
import com.brarolia.library.middle.LockLogOverviewCallback;
import com.brarolia.library.middle.LockUseStateCallback;
import com.brarolia.library.middle.MessageConfirmCallback;
import com.brarolia.library.middle.NormalOpenSetCallback;
import com.brarolia.library.middle.OpenLockCallback;
import com.brarolia.library.middle.OpenToneCallback;
import com.brarolia.library.middle.RespondEntryCallback;
import com.brarolia.library.middle.RestoreFactoryCallback;
import com.brarolia.library.middle.UpdateTimeCallback;

/**
 * Commands of the lock protocol over one GATT connection; each answer arrives through parseResponse.
 */
public interface LockCommandApi {
    void setGatt(BluetoothGatt gatt);

    void addAdmin(boolean adminFlag, String deviceMac, byte[] randomBytes, CommonResultCallback resultListener);

    void normalUserOpen(byte[] randomBytes, DeleteKeyCallback unlockListener);

    void calibrateTime(byte[] randomBytes, CalibrateTimeCallback listener);

    /**
     * Overload without randomBytes; it reports through the same CalibrateTimeCallback as the form
     * above.
     */
    void calibrateTime(CalibrateTimeCallback listener);

    void requestEntryCard(byte[] randomBytes, EntryCardCallback listener);

    void respondEntryCard(byte[] randomBytes, RespondEntryCallback listener);

    /**
     * Two fixed-duration commands; updateConnectTime takes its time as an int instead, and all
     * three answer through UpdateTimeCallback.
     */
    void updateTime10S(byte[] randomBytes, UpdateTimeCallback callback);

    void updateTime240S(byte[] randomBytes, UpdateTimeCallback callback);

    void addCard(byte[] addCardCode, byte[] randomBytes, AddCardCallback listener);

    void clearCard(byte[] randomBytes, ClearCardCallback listener);

    /**
     * The answer through CardStatusCallback carries a total, a noRegisteredCount and two id byte
     * arrays.
     */
    void cardStatus(byte[] randomBytes, CardStatusCallback listener);

    void initCard(int cardIndex, byte[] randomBytes, OpenLockCallback listener);

    /**
     * Same command with an extra partIndex; both initCard forms report through OpenLockCallback.
     */
    void initCard(int cardIndex, byte[] randomBytes, int partIndex, OpenLockCallback listener);

    void getLockInfo(byte[] randomBytes, LockInfoCallback listener);

    void changeNormalOpen(boolean flag, byte[] randomBytes, NormalOpenSetCallback listener);

    void changeElectronicReverseLock(boolean flag, byte[] randomBytes, ElectronicReverseLockCallback listener);

    void changeOpenTone(boolean flag, byte[] randomBytes, OpenToneCallback listener);

    void changeLockUseState(int state, byte[] randomBytes, LockUseStateCallback listener);

    void changeAntiLockAlarm(boolean flag, byte[] randomBytes, AntiLockAlarmCallback listener);

    /**
     * The three flags and the password go in one command; AddPasswordCallback hands back the new
     * passwordId along with the code.
     */
    void addLockPassword(boolean flag1, boolean flag2, boolean flag3, String password, byte[] randomBytes, AddPasswordCallback listener);

    void changeAddCardMode(boolean flag1, boolean flag2, boolean flag3, boolean flag4, byte[] randomBytes, AddCardModeCallback listener);

    /**
     * Takes four flags, like changeAddCardMode; AddFingerprintModeCallback adds a passage value to
     * the code and message.
     */
    void changeAddFingerprintManagement(boolean flag1, boolean flag2, boolean flag3, boolean flag4, byte[] randomBytes, AddFingerprintModeCallback listener);

    /**
     * type and index pick the key; the result comes through DeleteKeyResultCallback, not the
     * DeleteKeyCallback that normalUserOpen uses.
     */
    void deleteKey(int type, int index, byte[] randomBytes, DeleteKeyResultCallback listener);

    void getKeyCount(byte[] randomBytes, KeyCountCallback listener);

    void getKeyInfo(int keyIndex, int keyAttribute, int attrLength, byte[] randomBytes, KeyInfoCallback listener);

    void restoreFactorySetting(byte[] randomBytes, RestoreFactoryCallback listener);

    void changePassword(int type, String oldPassword, String newPassword, byte[] randomBytes, ChangePasswordCallback listener);

    void setFingerprintNotify(FingerprintNotify notify);

    /**
     * Registers a listener rather than a one-off command: no randomBytes, and CardNotify reports a
     * code, a message and a times count.
     */
    void setCardNotify(CardNotify notify);

    void messageConfirm(byte[] randomBytes, MessageConfirmCallback listener);

    void updateConnectTime(int time, byte[] randomBytes, UpdateTimeCallback listener);

    void getLockLogOverview(byte[] randomBytes, LockLogOverviewCallback listener);

    void getLockLog(long lockTime, byte[] randomBytes, LockLogCallback listener);

    /**
     * Takes the received value as its own argument, beside the characteristic it arrived on.
     */
    void parseResponse(BluetoothGattCharacteristic characteristic, byte[] value);

    void resetAuthentication();
}

/*
 * Holds ready-made 15-byte command messages for PacketBuilder.encrypt, which pads each one into
 * its 16-byte AES block and adds the CRC byte. Also holds the standard client characteristic
 * configuration descriptor UUID and a 16-byte default key.
 */
package com.brarolia.library.protocol;

import java.util.UUID;

/**
 * Fixed commands of the lock protocol (15 bytes each, the codec adds the check byte) and the
 * default key of a lock that has no admin yet.
 */
public class LockCommands {
    // 通知特征值的配置描述符
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // 出厂密钥
    public static final byte[] DEFAULT_KEY = new byte[16];

    public static final byte[] CMD_NORMAL_USER_OPEN = command(0x01, 0x01);
    public static final byte[] CMD_GET_BATTERY = command(0x01, 0x04);
    public static final byte[] CMD_ADD_ADMIN = command(0x02, 0x01);
    public static final byte[] CMD_BIND_REQUEST = command(0x05, 0x01);
    public static final byte[] CMD_SESSION_KEY = command(0x05, 0x02);
    /**
     * The third byte is an argument: 10 here and 240 below, which the byte cast stores as 0xF0.
     */
    public static final byte[] CMD_UPDATE_TIME_10S = command(0x07, 0x04, 10);
    public static final byte[] CMD_UPDATE_TIME_240S = command(0x07, 0x04, 240);
    public static final byte[] CMD_RESET = command(0x07, 0x0B);
    public static final byte[] CMD_ENTRY_CARD = command(0x08, 0x02);
    public static final byte[] CMD_CLEAR_CARD = command(0x08, 0x06);
    public static final byte[] CMD_GET_LOCK_INFO = command(0xF5, 0x01);
    public static final byte[] CMD_GET_LOCK_STATE = command(0xF5, 0x02);
    public static final byte[] CMD_GET_KEY_COUNT = command(0xF5, 0x0B);
    public static final byte[] CMD_GET_LOG_OVERVIEW = command(0xF7, 0x00);

    /**
     * Copies each head value into the leading bytes of a zeroed 15-byte array, keeping only each
     * int's low byte; more than 15 values throw ArrayIndexOutOfBoundsException.
     */
    private static byte[] command(int... head) {
        byte[] command = new byte[15];
        for (int i = 0; i < head.length; i++) {
            command[i] = (byte) head[i];
        }
        return command;
    }
}

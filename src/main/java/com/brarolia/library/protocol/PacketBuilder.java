package com.brarolia.library.protocol;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Codec of the lock protocol. A packet is 20 bytes, or longer when the lock sends extended data:
 * bytes 0-15 are one AES/ECB block with the first 16 message bytes, the bytes after it carry the
 * rest of the message in plain, and the last byte is a CRC-8 of the whole message (the message
 * verification code). A message fills a 20-byte packet up to 19 bytes; commands use 15.
 * Authentication: buildAuthPacket sends the connect type and a random challenge under the given
 * key; the lock answers under the same key with a status and the session key for later commands.
 */
public class PacketBuilder {
    private static final int BLOCK = 16;
    private static final int PACKET = 20;
    private static final byte[] AUTH = {0x00, 0x01}; // 身份验证

    private final SecureRandom random = new SecureRandom();
    // 最近一次身份验证用的密钥
    private byte[] authKey;

    public byte[] buildAuthPacket(byte[] key, byte connectType) {
        authKey = key;
        byte[] message = new byte[15];
        message[0] = AUTH[0];
        message[1] = AUTH[1];
        message[2] = connectType;
        byte[] challenge = new byte[12];
        random.nextBytes(challenge);
        System.arraycopy(challenge, 0, message, 3, 12);
        return encrypt(message, key);
    }

    /**
     * 0 when the lock accepted the key, -11 when the answer fails its check, otherwise -10 minus
     * the lock's status byte (-12 key invalid, -16 out of its valid time, ...).
     */
    public int getAuthResult(byte[] raw) {
        if (raw.length < PACKET) {
            return -11;
        }
        byte[] value = decrypt(raw, authKey);
        if (!verify(raw, value) || value[0] != AUTH[0] || value[1] != AUTH[1]) {
            return -11;
        }
        return value[2] == 0 ? 0 : -10 - (value[2] & 0xFF);
    }

    public byte[] getSessionKey(byte[] raw) {
        return getPayload(raw, decrypt(raw, authKey));
    }

    public byte[] encrypt(byte[] message, byte[] key) {
        byte[] packet = new byte[Math.max(PACKET, message.length + 1)];
        byte[] block = Arrays.copyOf(message, BLOCK);
        if (message.length > BLOCK) {
            System.arraycopy(message, BLOCK, packet, BLOCK, message.length - BLOCK);
        }
        packet[packet.length - 1] = crc(block, packet);
        System.arraycopy(aes(Cipher.ENCRYPT_MODE, key, block), 0, packet, 0, BLOCK);
        return packet;
    }

    /**
     * Decrypts the block of a packet: the first 16 message bytes.
     */
    public byte[] decrypt(byte[] raw, byte[] key) {
        return aes(Cipher.DECRYPT_MODE, key, Arrays.copyOfRange(raw, 0, BLOCK));
    }

    public boolean verify(byte[] raw, byte[] value) {
        return raw.length >= PACKET && value.length == BLOCK && raw[raw.length - 1] == crc(value, raw);
    }

    /**
     * The 16 message bytes after command, sub-command and status.
     */
    public byte[] getPayload(byte[] raw, byte[] value) {
        return merge(Arrays.copyOfRange(value, 3, BLOCK), Arrays.copyOfRange(raw, BLOCK, PACKET - 1));
    }

    /**
     * Like getPayload, with all the extended data of a longer packet.
     */
    public byte[] getExtendedPayload(byte[] raw, byte[] value) {
        return merge(Arrays.copyOfRange(value, 3, BLOCK), Arrays.copyOfRange(raw, BLOCK, raw.length - 1));
    }

    public byte[] merge(byte[] first, byte[] second) {
        byte[] merged = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    // CRC-8 (x^8+x^2+x+1) of the block and the plain bytes of the packet before its last byte
    private static byte crc(byte[] block, byte[] packet) {
        int crc = 0;
        for (int i = 0; i < packet.length - 1; i++) {
            crc ^= (i < BLOCK ? block[i] : packet[i]) & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xFF : crc << 1 & 0xFF;
            }
        }
        return (byte) crc;
    }

    private static byte[] aes(int mode, byte[] key, byte[] block) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

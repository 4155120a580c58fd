/*
 * Packs bit positions and '0'/'1' strings into bytes, tests array containment, and converts longs
 * and 16-byte arrays; indicesToBytes feeds binaryStringToBytes, and no method keeps state.
 */
package com.brarolia.library.keydb;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public class ByteUtils {
    public static byte[] indicesToBytes(int[] indices) {
        // Each index sets one character of a 64-character string to '1' (char 49), most
        // significant bit first, so indices {0, 9} give bytes 0x80 and 0x40 followed by six zero
        // bytes. An index outside 0..63 throws, while duplicates and an empty array are harmless.
        char[] binaries = new char[64];
        Arrays.fill(binaries, '0');
        int[] array = indices;
        int length = indices.length;

        for(int i = 0; i < length; ++i) {
            int indice = array[i];
            binaries[indice] = 49;
        }

        return binaryStringToBytes(String.valueOf(binaries));
    }

    public static byte[] binaryStringToBytes(String str) {
        StringBuilder binaries = new StringBuilder(str);
        // Short input is right-padded with '0' to a whole byte, so "101" becomes "10100000" = 160,
        // which is stored as (byte)-96.
        int remainder = binaries.length() % 8;
        int i;
        if(remainder > 0) {
            for(i = 0; i < 8 - remainder; ++i) {
                binaries.append("0");
            }
        }

        byte[] bytes = new byte[binaries.length() / 8];

        for(i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)Integer.parseInt(binaries.substring(i * 8, i * 8 + 8), 2);
        }

        return bytes;
    }

    public static boolean containsAll(int[] array1, int[] array2) {
        boolean result = false;
        int count = 0;
        int i;
        // True only if every element of array2 occurs in array1. The length check alone rejects
        // array1 {1} with array2 {1, 1}, and an empty array2 gives true.
        if(array1.length >= array2.length) {
            for(i = 0; i < array2.length; ++i) {
                for(int j = 0; j < array1.length; ++j) {
                    if(array2[i] == array1[j]) {
                        ++count;
                        break;
                    }
                }
            }

            if(count == array2.length) {
                result = true;
            }
        }

        return result;
    }

    public static byte[] longToBytes(long x) {
        // The bytes come out big-endian, which is ByteBuffer's default order.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(x);
        return buffer.array();
    }

    public static UUID bytesToUuid(byte[] bytes) {
        if(bytes.length != 16) {
            throw new IllegalArgumentException("Invalid UUID byte[]");
        } else {
            long mostSigBits = 0L;
            long leastSigBits = 0L;
            for(int i = 0; i < 8; ++i) {
                // Masking with 255 stops a negative byte from sign-extending over the bits already
                // shifted in.
                mostSigBits = mostSigBits << 8 | (long)(bytes[i] & 255);
            }
            for(int i = 8; i < 16; ++i) {
                leastSigBits = leastSigBits << 8 | (long)(bytes[i] & 255);
            }

            return new UUID(mostSigBits, leastSigBits);
        }
    }

}

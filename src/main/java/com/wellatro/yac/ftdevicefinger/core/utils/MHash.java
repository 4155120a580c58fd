/*
 * Computes a 64-bit hash of a string or byte range using the MurmurHash64A mixing steps. Full
 * 8-byte blocks are read little-endian, scrambled and folded into the running hash, then up to
 * seven tail bytes are folded in, and a final avalanche is applied. The string overload encodes
 * with the platform default charset and delegates to the byte overload. Null or empty input yields
 * 0.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

public class MHash {

    public static long hash64(String str) {
        if (str == null || str.length() == 0) {
            return 0;
        }

        byte[] data = str.getBytes();
        return hash64(data, data.length);
    }

    /**
     * Hashes the first length bytes; length must not exceed data.length or the reads throw
     * ArrayIndexOutOfBoundsException.
     */
    public static long hash64(byte[] data, int length) {
        if (data == null || data.length == 0 || length == 0) {
            return 0;
        }
        long seed = 0xe17a1465L;
        long m = 0xc6a4a7935bd1e995L;
        int r = 47;
        long hash = seed ^ (length * m);
        // Rounds length down to a multiple of 8. For example, 13 gives 8: one full block, then a
        // 5-byte tail starting at index 8, which the switch handles from case 5 down to case 1.
        int lengthDown = length & 0xfffffff8;

        for (int i = 0; i < lengthDown; i += 8) {
            long k =
                    ((((long) data[i + 7]) << 56)
                                    + (((long) (data[i + 6] & 0xff)) << 48)
                                    + (((long) (data[i + 5] & 0xff)) << 40)
                                    + (((long) (data[i + 4] & 0xff)) << 32)
                                    + (((long) (data[i + 3] & 0xff)) << 24)
                                    + ((data[i + 2] & 0xff) << 16)
                                    + ((data[i + 1] & 0xff) << 8)
                                    + ((data[i] & 0xff)))
                            * m;
            k ^= k >>> r;
            k *= m;
            hash ^= k;
            hash *= m;
        }

        // Mix in the remaining 1..7 tail bytes (intentional fall-through)
        switch (length & 7) {
            case 0x7:
                hash ^= ((long) (data[lengthDown + 6] & 0xff) << 48L);
            case 0x6:
                hash ^= ((long) (data[lengthDown + 5] & 0xff) << 40L);
            case 0x5:
                hash ^= ((long) (data[lengthDown + 4] & 0xff) << 32L);
            case 0x4:
                hash ^= ((long) (data[lengthDown + 3] & 0xff) << 24L);
            case 0x3:
                hash ^= ((int) ((long) (data[lengthDown + 2] & 0xff) << 16L));
            case 0x2:
                hash ^= ((int) ((long) (data[lengthDown + 1] & 0xff) << 8L));
            case 0x1:
                hash ^= (long) (data[lengthDown] & 0xff);
                hash *= m;
                break;
        }
        hash ^= hash >>> r;
        hash *= m;
        hash ^= (hash >>> r);

        return hash;
    }
}

package com.brarolia.library.http.convert;

/**
 * Byte conversions of the lock protocol and the key server: hex strings, big-endian numbers,
 * BCD digits and bit strings.
 */
public class ByteUtil {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Big-endian, unsigned: {0x01, 0x02} gives 258.
     */
    public static int toInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = value << 8 | (b & 0xFF);
        }
        return value;
    }

    /**
     * Big-endian, unsigned: {0xFF, 0xFF, 0xFF, 0xFF} gives 4294967295.
     */
    public static long toLong(byte[] bytes) {
        long value = 0L;
        for (byte b : bytes) {
            value = value << 8 | (b & 0xFF);
        }
        return value;
    }

    /**
     * "0aFF" gives {0x0A, 0xFF}. null, an odd length or a non-hex character gives null.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    /**
     * Upper case, two characters a byte: {0x0A, 0xFF} gives "0AFF".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * BCD: each half byte is one digit, so {0x20, 0x01} gives "2001".
     */
    public static String toDigitString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append((b >> 4) & 0x0F).append(b & 0x0F);
        }
        return builder.toString();
    }

    /**
     * Each value is one bit, first to last: (1, 0, 1) gives "101".
     */
    public static String toBitString(int... bits) {
        StringBuilder builder = new StringBuilder();
        for (int bit : bits) {
            builder.append(bit);
        }
        return builder.toString();
    }

    /**
     * Eight '0'/'1' characters, highest bit first: "00000101" gives 0x05.
     */
    public static byte bitsToByte(String bits) {
        return (byte) Integer.parseInt(bits, 2);
    }
}

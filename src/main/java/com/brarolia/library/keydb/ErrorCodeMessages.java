/*
 * Maps integer result codes to fixed message strings and returns a fallback text for any code it
 * does not hold. The table is filled once by the static block when the class is loaded and is only
 * read afterwards, through getErrorMessage. The keys form blocks with gaps between them, so a code
 * that falls inside a gap, such as -20 or -60, is treated like any other unknown code.
 */
package com.brarolia.library.keydb;

import java.util.HashMap;

public class ErrorCodeMessages {

    /**
     * Must stay declared above the static block: static initializers run in source order, so a
     * block placed first would have its entries wiped when this initializer then assigned a new
     * map.
     */
    private static HashMap<Integer, String> messages = new HashMap();

    public ErrorCodeMessages() {
    }

    /**
     * 根据错误码，获取错误信息
     */
    public static String getErrorMessage(int errorCode) {
        // Every stored value is a non-null literal, so a null lookup means the code is absent. For
        // example, -200 is not a key, so the result is the fixed unknown prefix followed by
        // "(-200)".
        return messages.get(errorCode) != null ? messages.get(errorCode) : "未知错误(" + errorCode + ")";
    }

    static {
        // Code 0 is the only key that is not negative.
        messages.put(0, "\u6210\u529f");
        messages.put(-1, "SDK\u521d\u59cb\u5316\u5931\u8d25");
        messages.put(-2, "\u53c2\u6570Device\u4e3a\u7a7a");
        messages.put(-3, "\u5f53\u524d\u6ca1\u6709\u5df2\u8fde\u63a5\u7684\u8bbe\u5907");
        messages.put(-4, "\u5f53\u524d\u8fde\u63a5\u8bbe\u5907\u4e0e\u8981\u64cd\u4f5c\u7684\u8bbe\u5907\u4e0d\u5339\u914d");
        messages.put(-5, "\u8bbe\u5907\u4e0d\u652f\u6301\u6b64\u529f\u80fd");
        // Codes -11 to -18 are also keys in CardErrorMessages, with different text there, so the
        // class the caller asks decides which message a code gets.
        messages.put(-11, "CRC\u6548\u9a8c\u5931\u8d25");
        messages.put(-12, "\u94a5\u5319\u65e0\u6548");
        messages.put(-13, "\u9501\u4e3a\u5904\u4e8e\u8bbe\u7f6e\u6a21\u5f0f");
        messages.put(-14, "\u83b7\u53d6AES\u79d8\u94a5\u5931\u8d25");
        messages.put(-15, "\u7ba1\u7406\u5458\u6821\u9a8c\u5931\u8d25(\u5bc6\u7801\u4e0d\u6b63\u786e)");
        messages.put(-16, "\u7528\u6237\u4e0d\u5728\u6709\u6548\u65f6\u95f4\u5185");
        messages.put(-17, "\u5f00\u9501\u5931\u8d25");
        messages.put(-18, "\u7535\u91cf\u4e0d\u8db3");
        // Nothing is stored from -19 to -29; the next blocks run from -30 to -34 and from -40 to
        // -48.
        messages.put(-30, "\u7ba1\u7406\u5458\u5df2\u5b58\u5728,\u65e0\u6cd5\u518d\u6b21\u6dfb\u52a0");
        messages.put(-31, "\u5bc6\u7801\u683c\u5f0f\u9519\u8bef");
        messages.put(-32, "RSA\u52a0\u5bc6\u5931\u8d25");
        messages.put(-33, "\u6ca1\u6709\u8fdb\u5165\u6dfb\u52a0\u6a21\u5f0f");
        messages.put(-34, "\u6570\u636e\u957f\u5ea6\u4e3a20\u5b57\u8282\u4e0d\u7b26\u5408\u8981\u6c42");
        messages.put(-40, "\u65e5\u671f\u683c\u5f0f\u9519\u8bef");
        messages.put(-41, "\u8be5\u94a5\u5319\u5df2\u8fc7\u671f");
        messages.put(-42, "\u8be5\u94a5\u5319\u8fd8\u672a\u751f\u6548");
        messages.put(-43, "\u6570\u636e\u957f\u5ea6\u4e0d\u5bf9");
        messages.put(-44, "SM3\u5bc6\u7801\u9519\u8bef");
        messages.put(-45, "\u5bc6\u7801\u8fc7\u671f");
        messages.put(-46, "\u7528\u6237\u5f00\u9501\u529f\u80fd\u5173\u95ed");
        messages.put(-47, "\u7528\u6237\u672a\u9a8c\u8bc1\u5bc6\u7801");
        messages.put(-48, "RSA\u9519\u8bef");
        // The block from -87 to -94 follows a gap after -48.
        messages.put(-87, "\u8fde\u63a5\u8bbe\u5907\u5931\u8d25");
        messages.put(-88, "\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
        messages.put(-89, "\u672c\u5730\u5b58\u5728\u8be5\u94a5\u5319");
        messages.put(-90, "\u4e0d\u662f\u7ba1\u7406\u5458");
        messages.put(-91, "\u7ba1\u7406\u5458\u5931\u6548");
        messages.put(-92, "\u666e\u901a\u7528\u6237\u5931\u6548");
        messages.put(-93, "\u624b\u673a\u4e2d\u5df2\u5b58\u5728\u6b64\u623f\u95f4\u7684\u94a5\u5319,\u8bf7\u5220\u9664\u540e\u518d\u5c1d\u8bd5\u4e0b\u8f7d");
        messages.put(-94, "\u94a5\u5319\u5931\u6548\uff0c\u65e0\u6cd5\u8fde\u63a5");
        // From -100 to -137, every code is present with no gap.
        messages.put(-100, "\u6ca1\u6709\u64cd\u4f5c\u6743\u9650");
        messages.put(-101, "\u4e0d\u652f\u6301\u6b64\u6307\u4ee4");
        messages.put(-102, "\u7528\u6237Pin\u7801\u9519\u8bef");
        messages.put(-103, "\u53c2\u6570\u5df2\u5b58\u5728\uff0c\u65e0\u6cd5\u91cd\u65b0\u5199\u5165");
        messages.put(-104, "\u65f6\u6548\u9519\u8bef");
        messages.put(-105, "\u65e5\u5fd7\u6570\u91cf\u9519\u8bef");
        messages.put(-106, "\u6ca1\u6709\u521d\u59cb\u5316");
        messages.put(-107, "\u6821\u51c6\u65f6\u5dee\u8fc7\u5927");
        messages.put(-108, "\u672a\u77e5\u547d\u4ee4");
        messages.put(-109, "\u5bc6\u7801\u9519\u8bef");
        messages.put(-110, "\u94a5\u5319TL\u9519\u8bef");
        messages.put(-111, "\u6ca1\u6709\u8fdb\u5165\u8bbe\u7f6e\u6a21\u5f0f");
        messages.put(-112, "\u94a5\u5319\u7c7b\u578b\u9519\u8bef");
        messages.put(-113, "challenge\u5931\u8d25");
        // This entry holds the same string as -112, so the two codes cannot be told apart by their
        // message alone.
        messages.put(-114, "\u94a5\u5319\u7c7b\u578b\u9519\u8bef");
        messages.put(-115, "\u6821\u9a8c\u5931\u8d25");
        messages.put(-116, "\u672a\u77e5\u7684\u9519\u8bef\u7801");
        messages.put(-117, "\u547d\u4ee4\u987a\u5e8f\u9519\u8bef");
        messages.put(-118, "\u8bf7\u6362\u5361\u91cd\u8bd5");
        messages.put(-119, "\u670d\u52a1\u5668\u6570\u636e\u9a8c\u8bc1\u9519\u8bef");
        messages.put(-120, "\u6ca1\u6709\u8fdb\u5165\u53d1\u5361\u6a21\u5f0f");
        messages.put(-121, "\u5361/\u5bc6\u7801/\u6307\u7eb9\u5df2\u5199\u6ee1");
        messages.put(-122, "\u5361\u4e2d\u65e0\u6b64\u94a5\u5319");
        messages.put(-123, "\u5361\u4e2d\u65e0\u66f4\u591a\u94a5\u5319");
        messages.put(-124, "\u53c2\u6570\u9519\u8bef");
        messages.put(-125, "key\u7c7b\u578b\u9519\u8bef");
        messages.put(-126, "\u84dd\u7259\u5df2\u88ab\u9501\u5b9a");
        messages.put(-127, "\u672a\u77e5\u9519\u8bef");
        messages.put(-128, "\u6bd4\u5bf9\u5931\u8d25");
        messages.put(-129, "\u8d85\u65f6");
        messages.put(-130, "\u7f16\u53f7\u5df2\u5b58\u5728");
        messages.put(-131, "\u4e0d\u5b58\u5728");
        messages.put(-132, "\u5bc6\u7801/\u5361/\u6307\u7eb9\u91cd\u590d");
        messages.put(-133, "\u9996\u4e2a\u7528\u6237\u5fc5\u987b\u662f\u7ba1\u7406\u5458");
        messages.put(-134, "\u8bbe\u5907\u672a\u6ce8\u518c");
        messages.put(-135, "\u8bbe\u5907\u5fd9");
        messages.put(-136, "\u5df2\u7535\u5b50\u9501\u5b9a");
        // This is the lowest key; anything below -137 falls back to the unknown text.
        messages.put(-137, "\u5df2\u53cd\u9501");
    }
}

/*
 * Static string helpers used across the app: HTML and JSON escaping, null-tolerant comparison and
 * blank checks, number, price and count formatting, masking and grouping of card and phone
 * numbers, a Luhn card check, distance text from two coordinates, and clipboard reading. The
 * methods are independent except that many rely on isBlank and hasContent, which treat
 * whitespace-only text as blank. The masking helpers rely on maskMiddle, and the card check relies
 * on isDigitsOnly. Many helpers return an empty string, null or a default value for blank input,
 * and several catch any exception and log it instead of throwing.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 字符替换记录
     */
    private static HashMap<Character, String> charEscapeMap = new HashMap<>(6);

    static {
        charEscapeMap.put(new Character('&'), "&amp;");
        charEscapeMap.put(new Character('<'), "&lt");
        charEscapeMap.put(new Character('>'), "&gt");
    }

    /**
     * 将字符串中的 & 和尖括号转义
     *
     * @param str
     * @return
     */
    public static String escapeHtml(String str) {
        if (null != str && str.length() > 0) {
            // The builder is created only at the first match, so text with nothing to escape is
            // returned as the same instance.
            StringBuilder sb = null;
            int lastPos = 0;
            char c;
            for (int i = 0; i < str.length(); i++) {
                c = str.charAt(i);
                String escapeObj = charEscapeMap.get(new Character(c));
                if (null == escapeObj) {
                    continue;
                }
                if (sb == null) {
                    sb = new StringBuilder(str.length() + 20);
                }
                // Copies the unchanged run since the previous match, then the replacement.
                sb.append(str.substring(lastPos, i));
                sb.append(escapeObj);
                lastPos = i + 1;
            }

            // lastPos stays 0 only when nothing matched, since each match sets it to at least 1.
            if (lastPos != 0) {
                if (lastPos < str.length()) {
                    sb.append(str.substring(lastPos));
                }
                return sb.toString();
            }
        }
        return str;
    }

    /**
     * 检查两个字符串prefix是否相等
     *
     * @param one
     * @param two
     * @param suffixLen 要忽略的suffix长度
     * @return
     */
    public static boolean isPrefixEqual(String one, String two, int suffixLen) {

        if (one == null && two == null) {
            return true;
        } else if (one == null || two == null) {
            return false;
        }

        // Strings of different length never match; when the ignored suffix covers the whole length
        // they match whatever their content, e.g. "abc12" and "abc99" with suffixLen 2 compare
        // "abc" and are equal.
        if (one.length() != two.length()) {
            return false;
        } else if (one.length() <= suffixLen) {
            return true;
        } else {
            return one.substring(0, one.length() - suffixLen).equals(two.substring(0, one.length() - suffixLen));
        }
    }

    /**
     * 检查两个字符串是否相等
     *
     * @param one
     * @param two
     * @return
     */
    public static boolean equals(String one, String two) {
        if (one == null && two == null) {
            return true;
        } else if (one == null || two == null) {
            return false;
        }
        return one.equals(two);
    }

    public static boolean isBlank(String str) {
        // trim strips leading and trailing characters up to space, so whitespace-only text counts
        // as blank.
        return (str == null || str.trim().equals(""));
    }

    public static boolean hasContent(String str) {
        return (str != null && !str.trim().equals(""));
    }

    /**
     * 判断两个值是否都是0
     *
     * @param source1
     * @param source2 （两个字符串也可以计算） @return
     */
    public static boolean isBothZero(String source1, String source2) {

        // Blank or unparsable input counts as zero; a value counts as zero when it is within 0.01
        // of zero, so "0.005" and "-0.009" give true but "0.01" does not.
        if (isBlank(source1) || isBlank(source2)) {
            return true;
        }

        try {
            double s1 = Double.valueOf(source1);
            double s2 = Double.valueOf(source2);

            boolean isSouruce1Zero = (Math.abs(s1 - 0f) < 0.01);
            boolean isSouruce2Zero = (Math.abs(s2 - 0f) < 0.01);

            return isSouruce1Zero && isSouruce2Zero;
        } catch (Exception e) {
            return true;
        }
    }

    public static String formatPrice(double price) {
        // Uses the default locale's grouping and separators and keeps one or two fraction digits,
        // e.g. 1234.5 gives "1,234.5" in an English locale and 3 gives "3.0".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(1);
        return nf.format(price);
    }

    public static String truncateVersion(String version) {
        // Keeps text up to the second dot, e.g. "3.12.7" gives "3.12"; input with fewer than two
        // dots is returned unchanged.
        int pos1 = version.indexOf(".");
        if (pos1 == -1)
            return version;
        int pos2 = version.indexOf(".", pos1 + 1);
        if (pos2 == -1)
            return version;
        return version.substring(0, pos2);
    }

    public static boolean isPhoneNumber(String phone) {
        if (isBlank(phone))
            return false;
        try {
            // Exactly eleven digits, the first being 1.
            Pattern pattern = Pattern.compile("^1\\d{10}$");
            Matcher matcher = pattern.matcher(phone);
            return matcher.matches();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isDigitsOrDashes(String str) {
        if (isBlank(str))
            return false;
        // Requires at least three characters, each a digit, dash or space; blank text is rejected
        // first, so input of only spaces fails.
        if (str.length() < 3)
            return false;
        try {
            Pattern pattern = Pattern.compile("^(\\d|-| )+$");
            Matcher matcher = pattern.matcher(str);
            return matcher.matches();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 是否全部为数字,web正则：/^\d+$/
     * 通过查询ASCII表得知阿拉伯数字的Ascii码值为 48~57。
     *
     * @param str
     * @return
     */
    public static boolean isDigitsOnly(String str) {
        if (isBlank(str))
            return false;
        // Compares each char with '0' to '9', so only ASCII digits pass.
        for (int i = 0; i < str.length(); ++i) {
            char ch = str.charAt(i);
            if (ch < '0' || ch > '9')
                return false;
        }
        return true;
    }

    public static String join(List<String> args, String delimiter) {
        StringBuilder sb = new StringBuilder();
        // The delimiter is added after every element and the last one is cut off; a blank or
        // whitespace-only delimiter is not used, so ["a","b"] with " " gives "ab".
        for (String a : args) {
            sb.append(a);
            if (hasContent(delimiter))
                sb.append(delimiter);
        }
        if (hasContent(delimiter) && !args.isEmpty())
            sb.setLength(sb.length() - delimiter.length());
        return sb.toString();
    }

    public static String[] split(String text, String reg) {
        // Returns null instead of an empty array for blank text; reg is a regular expression, as
        // in String.split.
        if (!isBlank(text) && null != reg)
            return text.split(reg);
        return null;
    }

    public static String rotateString(String in, String secret) {
        if (isBlank(in) || isBlank(secret))
            return null;
        // The shift is 1 to 5, taken from the first secret character's code modulo 5, e.g. secret
        // "A" (65) gives 1, so "abcdef" becomes "bcdefa"; text shorter than the shift gives null.
        int len = 1 + (secret.charAt(0) % 5);
        if (len > in.length())
            return null;
        return in.substring(len) + in.substring(0, len);
    }

    public static boolean isGreaterThan(String lhs, String rhs, boolean defaultResult) {
        if (isBlank(lhs))
            return defaultResult;
        try {
            long lhsLong = Long.parseLong(lhs);
            long rhsLong = Long.parseLong(rhs);
            // Returns whether rhs is greater than lhs, e.g. ("3", "5") gives true; a blank lhs or
            // any parse failure, including a null rhs, gives defaultResult.
            return rhsLong > lhsLong;
        } catch (Exception e) {
            return defaultResult;
        }
    }

    /**
     * 获取字符串中间*
     *
     * @param txt
     * @param prefix 留用字符数
     * @param suffix 留用字符数
     * @return
     */
    public static String maskMiddle(String txt, int prefix, int suffix) {
        if (txt == null) return "";
        // Spaces are removed first, so prefix, suffix and mask length count only non-space
        // characters.
        txt = txt.replace(" ", "");
        int len = txt.length() - prefix - suffix;
        // Text no longer than prefix plus suffix gives an empty string, not the original text.
        if (len <= 0) {
            return "";
        }
        String s = "";
        for (int i = 0; i < len; ++i) {
            s += "*";
        }
        // E.g. "13812345678" with 3 and 4 gives "138****5678".
        return txt.substring(0, prefix) + s + txt.substring(prefix + len);
    }

    /**
     * 获取字符串中间*,前四后四
     *
     * @param txt
     * @return
     */
    public static String maskMiddle4x4(String txt) {
        return maskMiddle(txt, 4, 4);
    }

    /**
     * 获取字符串中间*,前3后4
     *
     * @param txt
     * @return
     */
    public static String maskMiddle3x4(String txt) {
        return maskMiddle(txt, 3, 4);
    }

    /**
     * 格式化保留两位
     *
     * @param number
     * @return
     */
    public static String formatFloat2(float number) {
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * @param number 保留两位小数
     * @return
     */
    public static String formatTwoDecimals(double number) {
        // Always two decimals with DecimalFormat's default half-even rounding and the default
        // locale's decimal symbol.
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * 去掉.00的小数
     *
     * @param number
     * @return
     */
    public static String formatNoTrailingZero(double number) {
        // Only an exact ".00" is removed, so 5.0 gives "5" but 5.5 stays "5.50".
        return formatTwoDecimals(number).replace(".00", "");
    }

    /**
     * 当小于一万时,取两位小数.
     * 大于一万 xxw
     * 大于一万xx ,底下取整
     * 限制两位小数
     *
     * @param number
     * @return
     */
    public static String formatWithWan(double number) {
        // Below 10000 the value is rounded half-even to at most two decimals and trailing zeros
        // are dropped; from 10000 up it is divided by 10000 and truncated, e.g. 123456 gives
        // "12.34万"; zero, negatives and NaN give "0.00".
        if (number > 0 && number < 10000) {
            return new DecimalFormat("##.##").format(number);
        } else if (number >= 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("##.##");//格式化小数
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            return decimalFormat.format(number / 10000) + "万"; //返回的是String类型
        }
        return "0.00";
    }

    /**
     * 获取字符串串最后4位
     *
     * @param src
     * @return
     */
    public static String lastFourDigits(String src) {
        // Text of four or fewer characters is returned whole.
        if (isBlank(src)) return "";
        int length = src.length();
        if (length > 4) {
            return src.substring(length - 4, length);
        } else {
            return src;
        }
    }

    /**
     * 收起显示(只显示最后四位)
     * **** **** **** 8888
     *
     * @param src
     * @return
     */
    public static String maskCardNumber(String src) {
        if (isBlank(src)) return "";
        int length = src.length();
        if (length > 4) {
            // Always shows three masked groups whatever the real length; input of up to four
            // characters is returned unmasked.
            return "**** **** **** " + src.substring(length - 4, length);
        } else {
            return src;
        }
    }

    /**
     * 四位空格格式化
     *
     * @param src
     * @return
     */
    public static String formatCardGroups(String src) {
        if (isBlank(src)) return "";

        src = src.replace(" ", "");
        int length = src.length();
        if (length > 4) {
            // E.g. 18 characters give four full groups and a tail of 2, so "123456789012345678"
            // becomes "1234 5678 9012 3456 78"; input of four or fewer characters after removing
            // spaces is returned as it is.
            int fullCount = length / 4;
            int tail = length % 4;
            String formatted = "";
            for (int i = 0; i < fullCount; i++) {
                if (i != 0) {
                    formatted += " ";
                }
                formatted += src.substring(i * 4, i * 4 + 4);

            }
            if (tail > 0) {
                formatted += " ";
                formatted += src.substring(length - tail, length);
            }
            return formatted;
        } else {
            return src;
        }
    }

    private static int[] toDigitArray(String str) {

        // Fills the array from the end, so index 0 holds the last digit and luhnCheck can double
        // the odd indexes, which are every second digit counting from the check digit.
        int pos = str.length();
        int[] arr = new int[str.length()];
        for (char ch : str.toCharArray()) arr[--pos] = ch - '0';
        return arr;
    }


    private static boolean luhnCheck(int[] digits) {

        // Only 16- or 19-digit numbers can pass.
        if (digits.length != 16 && digits.length != 19) {
            return false;
        }
        boolean passed = true;
        for (int idx = 1; idx < digits.length; idx += 2) {
            // Changes the array in place; doubling and then adding the tens and units digits turns
            // 7 into 14 and then 5, so each entry stays from 0 to 9.
            digits[idx] <<= 1;
            digits[idx] = digits[idx] / 10 + digits[idx] % 10;
        }
        int sum = 0;
        for (int idx = 0; idx < digits.length; idx++) sum += digits[idx];
        return sum % 10 == 0 && passed;

    }

    /**
     * 是否银行卡
     *
     * @param cardNo
     * @return
     */
    public static boolean isBankCard(String cardNo) {
        if (isBlank(cardNo)) return false;
        if (!isDigitsOnly(cardNo)) {
            return false;
        }
        // Blank and non-digit input is rejected before this, so toDigitArray sees only ASCII
        // digits, and it builds a new array each time for the doubling to change.
        return luhnCheck(toDigitArray(cardNo));
    }

    public static String formatIntPrice(int i) {
        return new DecimalFormat("0.00").format(i);
    }

    /**
     * * 去除商品价格末尾连续的为0的部分
     * 42.230 —>42.23
     *
     * @param str
     * @return
     */
    public static String formatTicketPrice(float str) {
        try {
            // The "#.##" pattern rounds half-even to at most two decimals and drops trailing zeros
            // itself, e.g. 42.230f gives "42.23" and 5.0f gives "5".
            String str_out = new DecimalFormat("#.##").format(str);
            if (null != str_out) {
                int i = str_out.length() - 1;
                int pos = 0;
                for (; i < str_out.length() && "0".equals(str_out.charAt(i)) && !".".equals(str_out.charAt(i)); i--) {
                    pos++;
                }
                if (pos > 0) {
                    str_out.substring(0, str_out.length() - pos);
                }

                if (str_out.endsWith(".")) {
                    str_out = str_out.substring(0, str_out.length() - 1);
                }
            }

            return str_out;

        } catch (Exception e) {
            Logger.errorWithThrowable("StringUtils", " formatTicketPrice error", e);
        }

        return String.valueOf(str);
    }

    /**
     * 是否含有特殊字符
     *
     * @param input
     * @return
     */
    public static boolean containsSpecialChars(String input) {

        // Removes runs of CJK ideographs from U+4E00 to U+9FA5, ASCII letters and digits, dashes,
        // underscores and whitespace, so any character left over counts as special, e.g. "ab-c_1"
        // gives false and "a@b" gives true.
        String regEx = "[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*";
        String replace = input.replaceAll(regEx, "");

        return replace.length() != 0;
    }

    /**
     * 获取距离
     *
     * @param lon1  取值-180~180，经度值
     * @param lat1  取值-90~90 ，纬度值
     * @param lon2  经度值
     * @param lat2  纬度值
     * @return
     */
    public static String distanceText(double lon1, double lat1, double lon2, double lat2) {
        // Haversine great-circle distance in metres on a sphere of radius 6378137 m, the WGS 84
        // equatorial radius.
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);

        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);

        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos
                (radLat2) * Math.pow(Math.sin(b / 2), 2))) * 6378137.0;
        // Math.round returns a long, and the integer division leaves whole metres, e.g. 1234.56
        // becomes 12345600 and then 1234.
        distance = Math.round(distance * 10000) / 10000;

        double distanceKM = distance / 1000;

        String distanceStr;
        // Under 1 km shows whole metres such as "850m", over 100 km shows ">100km", and anything
        // between shows one decimal, e.g. 1234 m gives "1.2km".
        if (distanceKM < 1) {
            distanceStr = (int) distance + "m";
        } else {
            if (distanceKM > 100) {
                distanceStr = ">100km";
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("#.0");//格式化小数
                String distanceKMStr = decimalFormat.format(distanceKM); //返回的是String类型
                distanceStr = distanceKMStr + "km";
            }
        }

        return distanceStr;

    }

    /**
     * 是否是URL
     *
     * @param href
     * @return
     */
    public static boolean isHttpUrl(String href) {
        return hasContent(href) && (href.contains("http://") || href.contains("https://"));
    }

    public static void addPriceWatcher(EditText editText) {
        // Each call adds one more watcher, and any watchers already on the field stay in place.
        editText.addTextChangedListener(new PriceInputWatcher());
    }

    /**
     * 格式化次数
     *
     * @param times
     * @return
     */
    public static String formatCount(int times) {

        try {
            // From 10000 up the count is shown in tenths of 万, truncated: 12345 gives 12,
            // formatted as "1.2", and since 345 is left over the result is "1.2w+", while 12000
            // gives "1.2万".
            if (times < 10000) {
                return String.valueOf(times);
            } else {
                int targetTimes = times / 1000;
                int otherTimes = times % 1000;
                DecimalFormat numberFormat = new DecimalFormat("#.#");
                String f = numberFormat.format(targetTimes / 10f);
                if (otherTimes > 0) {
                    return String.format("%1$sw+", f);
                } else {
                    return String.format("%1$s万", f);
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("StringUtils", "numberOfConversion error ", e);
        }
        return "0";
    }


    /**
     * 省略显示
     *
     * @param text
     * @param limited
     * @param omitText
     * @return
     */
    public static String ellipsize(String text, int limited, String omitText) {
        try {
            // omitText is added only when the text was cut; a null text or a negative limit throws
            // inside the try, and the error is logged and the text returned as given.
            return text.length() > limited ? text.substring(0, limited) + omitText : text;
        } catch (Exception e) {
            Logger.errorWithThrowable("StringUtils", "ellipsisText error ", e);
        }

        return text;
    }

    public static String removeTrailingSuffix(String s, String suffix) {
        if (isBlank(s))
            return "";
        // When the trimmed text ends with suffix, exactly one character is dropped from the
        // untrimmed string, e.g. "12," with "," gives "12".
        if (s.trim().endsWith(suffix))
            return s.substring(0, s.length() - 1);
        return s;
    }

    /**
     * 替换 常见写法
     *
     * @param value
     * @return
     */
    public static String escapeJson(String value) {
        try {
            if (isBlank(value)) return "";
            // The backslash is replaced first, so backslashes added by later replacements are not
            // doubled again; U+2028 and U+2029 become their escape sequences, and blank input
            // gives an empty string.
            return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n")
                    .replace("\r", "\\r").replace("\f", "\\f").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        } catch (Exception e) {
            Logger.errorWithThrowable("StringUtils", "JsonReplace error ", e);
        }

        return value;
    }


    /**
     * 获取系统剪切板指定的内容
     *
     * @return
     */
    public static String getClipboardText(Activity context) {
        try {
            // Reads only the first clip item and coerces it to text; a missing clipboard, an empty
            // clip, a null result or any exception gives an empty string.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (null != clipboard) {
                ClipData clip = clipboard.getPrimaryClip();
                if (null != clip && clip.getItemCount() > 0
                        && null != clip.getItemAt(0)) {
                    ClipData.Item clipItem = clip.getItemAt(0);
                    CharSequence cs = clipItem
                            .coerceToText(context);
                    if (null != cs) {
                        return cs.toString();
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("StringUtils", "getClipboardContent error ", e);
        }
        return "";
    }

}

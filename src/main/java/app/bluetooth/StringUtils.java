package app.bluetooth;

/**
 * 字符串工具类
 * <p>
 * 封装 StringBuilder 操作，替代直接的 StringBuilder 构造和链式调用。
 */
public abstract class StringUtils {

    /**
     * 拼接前缀和整数值
     *
     * @param value  整数值
     * @param prefix 前缀字符串
     * @return 拼接后的字符串
     */
    public static String concatIntToString(int value, String prefix) {
        // The prefix comes first despite the parameter order: (5, "rssi=") gives "rssi=5". A null
        // prefix throws.
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * 拼接两个字符串
     *
     * @param first  第一个字符串
     * @param second 第二个字符串
     * @return 拼接后的字符串
     */
    public static String concatStrings(String first, String second) {
        // A null first argument throws, while a null second argument appends "null".
        return new StringBuilder(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        return concatStrings(first, second);
    }
}

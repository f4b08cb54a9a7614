package org.telrolor;

/**
 * 字符串替换类
 */
public class StringHelper {

  /**
   * 替换字符串
   * @param original 原始字符串
   * @param pattern 替换规则
   * @param replace 替换为
   * @return 替换后的字符串
   */
  public static String replace(String original, String pattern, String replace) {
    // A negative max means no limit: the countdown below starts below zero and never reaches 0.
    return replace(original, pattern, replace, -1);
  }

  /**
   * 替换字符串
   * @param original 原始字符串
   * @param pattern 替换规则
   * @param replace 替换为
   * @param max 替换次数
   * @return 替换后的字符串
   */
  public static String replace(String original, String pattern, String replace, int max) {
    int DEFAULT_SIZE = 16;
    int MAX_SIZE = 64;
    int times = max;
    // An empty pattern returns the input unchanged. Without this check, indexOf("") would match at
    // every position.
    if (isEmpty(original)
        || (isEmpty(pattern))
        || replace == null
        || max == 0) {
      return original;
    }

    int start = 0;
    int end = original.indexOf(pattern, start);
    if (end == -1) {
      // With no match, the same instance is returned and nothing is copied.
      return original;
    }
    int plen = pattern.length();

    int increase = replace.length() - plen;
    // A replacement shorter than the pattern never grows the buffer, so the growth per match is
    // clamped at 0.
    increase = increase < 0 ? 0 : increase;

    // times only sizes the buffer, capped at 64 guesses. For example, "aXbXc" with X replaced by
    // YY gives a capacity of 5+16*1=21 and the result "aYYbYYc".
    if (times < 0) {
      times = DEFAULT_SIZE;
    } else if (times > MAX_SIZE) {
      times = MAX_SIZE;
    }

    StringBuilder buf = new StringBuilder(original.length() + times * increase);
    while (end != -1) {
      buf.append(original.substring(start, end)).append(replace);
      start = end + plen;

      // This counts the real max down, not times. So max=2 replaces exactly the first two matches
      // even if more exist.
      --max;
      if (max == 0) {
        break;
      }
      end = original.indexOf(pattern, start);
    }
    buf.append(original.substring(start));

    return buf.toString();
  }

  /**
   * 判断字符串是否为空
   * @param str 需要判断的字符串
   * @return 是否为空
   */
  public static boolean isEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }
}

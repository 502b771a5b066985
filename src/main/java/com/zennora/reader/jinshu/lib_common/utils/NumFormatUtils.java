package com.zennora.reader.jinshu.lib_common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Counts written for people: below 10,000 as they are, then in 万 (10^4) and 亿 (10^8) with one
 * decimal dropped when it is 0, followed by the unit. Example: (12345, "字") gives "1.2万字".
 */
public class NumFormatUtils {

    public static String formatNumber(long count, String unit) {
        String suffix = unit == null ? "" : unit;
        if (count < 10_000L) {
            return Math.max(count, 0) + suffix;
        }
        if (count < 100_000_000L) {
            return oneDecimal(count, 10_000L) + "万" + suffix;
        }
        return oneDecimal(count, 100_000_000L) + "亿" + suffix;
    }

    public static String formatCount(long count, String unit) {
        return formatNumber(count, unit);
    }

    public static String formatPeopleCount(long count, String unit) {
        return formatNumber(count, unit);
    }

    private static String oneDecimal(long count, long base) {
        BigDecimal value = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(base), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString();
    }
}

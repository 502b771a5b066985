/*
 * Formatting helpers for money held in fen (cents), counts shown in units of 万, decimal arithmetic
 * and clamping. Money methods first convert cents to yuan through centsToYuan and then apply one
 * of the shared DecimalFormat patterns. Count methods divide by 10000 and round half up to one
 * decimal place before formatting. The methods at the end delegate to the ones above.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UnitUtils {
    
    /**
     * Patterns built with "#" drop trailing zeros, while patterns built with "0" keep them. So 1.5
     * prints as "1.5" with "#.##" but as "1.50" with "0.00".
     */
    public static final DecimalFormat formatDecimal2 = new DecimalFormat("#.##");
    public static final DecimalFormat formatDecimal1 = new DecimalFormat("#.#");
    public static final DecimalFormat formatInteger = new DecimalFormat("#");
    public static final DecimalFormat formatMoney2 = new DecimalFormat("0.00");
    public static final DecimalFormat formatMoney1 = new DecimalFormat("0.0");
    public static final DecimalFormat formatMoneyInteger = new DecimalFormat("0");
    public static final DecimalFormat formatDecimalOne = new DecimalFormat("#.#");
    
    public static double addPrecise(double d1, double d2) {
        // Converting through Double.toString uses the short decimal text of each value. So 0.1 +
        // 0.2 gives 0.3 rather than the binary sum 0.30000000000000004.
        BigDecimal d1Bigdecimal = new BigDecimal(Double.toString(d1));
        BigDecimal d2Bigdecimal = new BigDecimal(Double.toString(d2));
        return d1Bigdecimal.add(d2Bigdecimal).doubleValue();
    }
    
    public static String formatDecimal(double value) {
        return formatDecimal2.format(value);
    }

    public static String formatDecimalOnePlace(double value) {
        return formatDecimal1.format(value);
    }
    
    public static String formatAsInteger(double value) {
        return formatInteger.format(value);
    }

    /**
     * 将分转换为元（四位小数）
     */
    public static double centsToYuan(long cents) {
        // Setting scale 4 never needs rounding, because a long has no fractional part.
        BigDecimal money = new BigDecimal(cents)
                .setScale(4, BigDecimal.ROUND_UNNECESSARY);
        // The int argument is the rounding mode, and the quotient keeps the dividend's scale of 4.
        // Dividing by 100 at that scale is always exact: for example, 12345 becomes 123.4500 and
        // is returned as 123.45.
        return money.divide(new BigDecimal(100), 4).doubleValue();
    }
    /**
     * 格式化为带两位小数的元
     */
    public static String formatCentsAsYuan(long cents) {
        return formatMoney2.format(centsToYuan(cents));
    }
    /**
     * 智能格式化，根据末两位是否为零智能去除小数
     * 规则：
     * - 末两位为 00：返回整数，如 100
     * - 末位为 0：返回一位小数，如 100.5
     * - 其他：返回两位小数，如 100.56
     *
     * @param cents 以"分"为单位的金额
     * @return 格式化后的金额字符串，如 100、100.5 或 100.56
     */
    public static String formatCentsSmart(long cents) {
        // The test reads the cents digits: 12300 gives "123", 12350 gives "123.5" and 12345 gives
        // "123.45". Negative amounts have zero remainders in the same cases, so -12350 gives
        // "-123.5".
        if (cents % 100 == 0) {
            // 末两位为 00，返回整数
            return formatMoneyInteger.format(centsToYuan(cents));
        } else if (cents % 10 == 0) {
            // 末位为 0，返回一位小数
            return formatMoney1.format(centsToYuan(cents));
        } else {
            // 其他情况，返回两位小数
            return formatCentsAsYuan(cents);
        }
    }

    /**
     * 格式化为通用金额显示（两位小数）
     * 规则：显示实际值，最多保留两位小数，去除末尾的零
     *
     * @param cents 以"分"为单位的金额
     * @return 格式化后的金额字符串，如 1234.41
     */
    public static String formatCentsDecimal(long cents) {
        return formatDecimal2.format(centsToYuan(cents));
    }

    /**
     * 将数字格式化为"万"单位面值，保留一位小数，超过 999万 显示 999万+
     * 例如：
     *  12000 → 1.2万
     *  1234567 → 123.5万
     */
    public static String formatCountWanCapped(double count) {
        // Below 10000 the raw count is shown with at most one decimal place and no unit.
        if (count < 10000) {
            return formatDecimalOne.format(count);
        }

        double wan = count / 10000;

        // The cap compares the unrounded value. So 9,990,000 shows "999万", while 9,990,001
        // (999.0001 万) shows "999万+".
        if (wan > 999) {
            return "999万+";
        }

        // The value is rounded half up to one decimal place before formatting, e.g. 1234567
        // becomes 123.4567 and then 123.5.
        BigDecimal bd = new BigDecimal(wan).setScale(1, BigDecimal.ROUND_HALF_UP);
        return formatDecimalOne.format(bd.doubleValue()) + "万";
    }

    public static String formatCountWan(double count) {
        if (count < 10000) {
            return formatDecimalOne.format(count);
        } else {
            // Same rounding as formatCountWanCapped but with no upper cap, e.g. 12000 becomes 1.2
            // and then "1.2万".
            BigDecimal wan = new BigDecimal(count / 10000)
                    .setScale(1, BigDecimal.ROUND_HALF_UP);
            return formatDecimalOne.format(wan.doubleValue()) + "万";
        }
    }

    public static String formatCountWanValue(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            // Returns only the number in ten-thousands, with no "万" suffix, e.g. 12000 gives
            // "1.2". Below 10000 the plain integer text is returned.
            BigDecimal wan = new BigDecimal((double) count / 10000)
                    .setScale(1, BigDecimal.ROUND_HALF_UP);
            return formatDecimalOne.format(wan.doubleValue());
        }
    }

    public static String formatCountWanInt(int count) {
        if (count < 10000) {
            // The "#.#" pattern prints an int with no decimal part, so 9999 gives "9999".
            return formatDecimalOne.format(count);
        } else {
            BigDecimal wan = new BigDecimal((double) count / 10000)
                    .setScale(1, BigDecimal.ROUND_HALF_UP);
            return formatDecimalOne.format(wan.doubleValue()) + "万";
        }
    }

    public static String formatCountWanFloat(float count) {
        if (count < 10000) {
            // String.valueOf on a float always shows a decimal part, so 500 prints as "500.0",
            // unlike the other count methods.
            return String.valueOf(count);
        } else {
            // The division is done in float before the result is widened to BigDecimal.
            BigDecimal wan = new BigDecimal(count / 10000f)
                    .setScale(1, BigDecimal.ROUND_HALF_UP);
            return formatDecimalOne.format(wan.doubleValue()) + "万";
        }
    }

    public static String formatCountWanCompact(int count) {
        if (count < 10000) {
            // Below 10000 the plain integer text is used. Above it, the output matches
            // formatCountWanInt.
            return String.valueOf(count);
        } else {
            BigDecimal wan = new BigDecimal((double) count / 10000)
                    .setScale(1, BigDecimal.ROUND_HALF_UP);
            return formatDecimalOne.format(wan.doubleValue()) + "万";
        }
    }

    public static String formatSeconds(String format, long seconds) {
        // The seconds are multiplied by 1000 as a long and formatted with Locale.CHINA in the
        // device time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        return formatter.format(new Date(seconds * 1000L));
    }
    
    /**
     * Limits the value to the range 0 to 1. NaN fails both comparisons and is returned unchanged.
     */
    public static float clampUnit(float value) {
        if (value > 1f) {
            value = 1f;
        } else if (value < 0f) {
            value = 0f;
        }
        return value;
    }
    
    /**
     * 提供精确的减法运算
     */
    public static double subtractPrecise(double d1, double d2) {
        // Uses the same string-based conversion as addPrecise, so 0.3 - 0.1 gives 0.2 rather than
        // 0.19999999999999998.
        BigDecimal d1Bigdecimal = new BigDecimal(Double.toString(d1));
        BigDecimal d2Bigdecimal = new BigDecimal(Double.toString(d2));
        return d1Bigdecimal.subtract(d2Bigdecimal).doubleValue();
    }
    /**
     * A time given in seconds, in the pattern.
     */
    public static String formatDate(String format, long seconds) {
        return formatSeconds(format, seconds);
    }

    /**
     * Same as formatDate: both delegate to formatSeconds and take seconds, not milliseconds.
     */
    public static String formatTime(String format, long seconds) {
        return formatSeconds(format, seconds);
    }

    /**
     * A price in fen, in yuan.
     */
    public static String formatPrice(long cents) {
        return formatCentsSmart(cents);
    }

    public static String formatAmount(long cents) {
        // The "#.##" pattern trims trailing zeros, e.g. 12350 gives "123.5" and 12300 gives "123".
        return formatCentsDecimal(cents);
    }

    public static String formatCount(double count) {
        // Both formatCount and formatWordCount use formatCountWan, so neither result is capped at
        // 999万.
        return formatCountWan(count);
    }

    public static String formatWordCount(double count) {
        return formatCountWan(count);
    }
}

/*
 * Formats a fraction as a default-locale percent with minimum decimals; 0.256 with 1 gives 25.6%
 * in English.
 */
package com.valdevan.common.utils;

import java.text.NumberFormat;

public class NumUtils {
    public static String getPercent(double num, int minimumFractionDigits) {
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMinimumFractionDigits(minimumFractionDigits);
        return nt.format(num);
    }
}

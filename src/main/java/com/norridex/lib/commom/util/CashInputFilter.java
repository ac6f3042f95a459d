package com.norridex.lib.commom.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount field a money value: digits and one decimal point, at most two digits after the
 * point and at most maxIntegerLength digits before it. An edit that would break this is refused
 * whole.
 */
public class CashInputFilter implements InputFilter {

    private static final int POINTER_LENGTH = 2;

    private final int maxIntegerLength;

    public CashInputFilter(int maxIntegerLength) {
        this.maxIntegerLength = maxIntegerLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d*)?") || result.startsWith(".")) {
            return "";
        }
        int point = result.indexOf('.');
        String integer = point < 0 ? result : result.substring(0, point);
        if (integer.length() > maxIntegerLength) {
            return "";
        }
        if (point >= 0 && result.length() - point - 1 > POINTER_LENGTH) {
            return "";
        }
        return null;
    }
}

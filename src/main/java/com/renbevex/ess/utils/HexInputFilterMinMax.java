/*
 * Android InputFilter that lets an edit through only when the text it would produce parses as a
 * number between min and max, in either order, and has at most maxCount characters other than '.'
 * and '-'. Returning null keeps the typed text and returning "" discards it. Every intermediate
 * state must itself be in range, so with min 10 a first keystroke "1" is rejected.
 */
package com.renbevex.ess.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 描述 范围约束
 *
 */
public class HexInputFilterMinMax implements InputFilter {
    private Double min;
    private Double max;
    private int maxCount;

    public HexInputFilterMinMax(Double min, Double max) {
        this.min = min;
        this.max = max;
        // Integer.MAX_VALUE leaves the digit count effectively unlimited for this constructor.
        this.maxCount = Integer.MAX_VALUE;
    }

    public HexInputFilterMinMax(String min, String max, String maxCount) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);

        this.maxCount = Integer.parseInt(maxCount);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        try {
            if(source.equals("-") & dest.toString().equals(""))
            {
                return "-";
            }
            // A minus typed into text that has none is tried as a prefix of the whole existing
            // text, wherever the cursor is.
            if (!dest.toString().contains("-") & source.toString().equals("-"))
            {
                String temp = source.toString() + dest.toString();
                // Dots and minus signs don't count toward maxCount: with maxCount 3, "-12.34"
                // counts 4 digits and is rejected.
                if(temp.replace(".", "").replace("-", "").length() > maxCount)
                {
                    return "";
                }
                Double input = Double.parseDouble(temp);
                if (isInRange(min, max, input))
                {
                    return null;
                }
            }
            else {

                // Deletions are let through so the field can still be edited or cleared.
                if (start == end)
                {
                    return null;
                }
                // The candidate is the text as it would be after the edit at dstart..dend.
                // An unparsable result such as "1.2." falls through to "".
                String temp = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString();
                if(temp.replace(".", "").replace("-", "").length() > maxCount)
                {
                    return "";
                }
                Double input = Double.parseDouble(temp);
                if (isInRange(min, max, input))
                {
                    return null;
                }

            }
        } catch (NumberFormatException nfe) {
        }
        // Reached when the value is out of range, too long, or doesn't parse.
        return "";
    }

    private boolean isInRange(Double min, Double max, Double c) {
        // Bounds may be given in either order; min 10 and max -5 accept -5 through 10 inclusive.
        return max > min ? c >= min && c <= max : c >= max && c <= min;
    }
}

/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): short labels for large values: 1500 -> 1.5k, 2000000 -> 2m. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {

    private static final String[] SUFFIX = new String[] {"", "k", "m", "b", "t"};
    private static final int MAX_LENGTH = 5;
    private final DecimalFormat mFormat = new DecimalFormat("###E00");

    public LargeValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return makePretty(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return makePretty(value);
    }

    private String makePretty(double number) {
        // Plain decimals below 1 and the cap at suffix t below are this stub's own; the library
        // does neither.
        if (Math.abs(number) < 1) {
            // below 1 the engineering form has a negative exponent and no suffix applies
            return new DecimalFormat("0.##").format(number);
        }
        String r = mFormat.format(number);
        int numericValue1 = Character.getNumericValue(r.charAt(r.length() - 1));
        int numericValue2 = Character.getNumericValue(r.charAt(r.length() - 2));
        int combined = Integer.valueOf(numericValue2 + "" + numericValue1);
        r = r.replaceAll("E[0-9][0-9]", SUFFIX[Math.min(combined / 3, SUFFIX.length - 1)]);
        while (r.length() > MAX_LENGTH || r.matches("[0-9]+\\.[a-z]")) {
            r = r.substring(0, r.length() - 2) + r.substring(r.length() - 1);
        }
        return r;
    }
}

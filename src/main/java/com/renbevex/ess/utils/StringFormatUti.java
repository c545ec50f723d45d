/*
 * Colors every occurrence of a keyword in a text. fillColor builds the spans and must run before
 * getResult to get colored text. After a null return, getResult on the same object still gives the
 * plain text.
 */
package com.renbevex.ess.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 把一段文字中的关键字着色（搜索结果高亮）
 */
public class StringFormatUti {

    private final Context context;
    private final String wholeStr;
    private final String highlightStr;
    private final int color;
    /**
     * Stays null until fillColor finds a match.
     */
    private SpannableStringBuilder spBuilder;

    /**
     * @param wholeStr     全部文字
     * @param highlightStr 要着色的关键字（区分大小写）
     * @param color        颜色资源 id
     */
    public StringFormatUti(Context context, String wholeStr, String highlightStr, int color) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.color = color;
    }

    /**
     * 给关键字的每一处出现着色。
     *
     * @return this；文字或关键字为空、或文字中没有关键字时返回 null
     */
    public StringFormatUti fillColor() {
        if (TextUtils.isEmpty(wholeStr) || TextUtils.isEmpty(highlightStr)) {
            return null;
        }
        int index = wholeStr.indexOf(highlightStr);
        if (index < 0) {
            return null;
        }
        // The color resource is resolved once; each span gets its own ForegroundColorSpan with
        // that value.
        int colorValue = ContextCompat.getColor(context, color);
        spBuilder = new SpannableStringBuilder(wholeStr);
        while (index >= 0) {
            int end = index + highlightStr.length();
            // Exclusive flags keep text inserted at either edge uncolored.
            spBuilder.setSpan(new ForegroundColorSpan(colorValue), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes at the end of the last match, so matches never overlap: "aaa"
            // with "aa" colors only 0–2.
            index = wholeStr.indexOf(highlightStr, end);
        }
        return this;
    }

    /**
     * 着色后的文字（fillColor 之前为原文字）
     */
    public CharSequence getResult() {
        return spBuilder != null ? spBuilder : wholeStr;
    }
}

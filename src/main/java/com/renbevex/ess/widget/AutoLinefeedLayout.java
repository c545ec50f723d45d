/*
 * Lays out visible children left to right in rows, starting a new row when the next child is wider
 * than the space left in the current one. onMeasure measures every child first. When the height is
 * not fixed, it runs the same row walk in getDesiredHeight to get a total height. onLayout then
 * places children from those measured sizes, so it relies on a measure pass having run. Each row
 * is as tall as its tallest child, and children get no margins or gaps.
 */
package com.renbevex.ess.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 描述:自动换行布局
 */

public class AutoLinefeedLayout extends ViewGroup{
    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutHorizontal();
    }

    private void layoutHorizontal() {
        int count = getChildCount();
        // Width available to children inside horizontal padding. Rows wrap against this, not the
        // full view width.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        // curentHeight is the y of the current row's top edge, and curentTop is the x where the
        // next child starts.
        int curentHeight = getPaddingTop();
        int curentTop = getPaddingLeft();
        int remainWidth = width;
        int maxChildHeight = 0;
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // Wrap when the child doesn't fit. Example: width 300 with children 120, 120, 100:
                // after two children remainWidth is 60, so the third goes to a new row at y +=
                // tallest of the first two. A child wider than the whole row on an empty first row
                // also wraps, but maxChildHeight is still 0, so no blank row appears.
                if( remainWidth < childWidth ){
                    //换行
                    remainWidth = width;
                    curentTop = getPaddingLeft();
                    curentHeight += maxChildHeight;
                    maxChildHeight = 0;
                }
                // 给孩子布局
                setChildFrame(child, curentTop, curentHeight, childWidth, childHeight);
                // Advance x and shrink the remaining space by exactly the child's width; there is
                // no spacing between children.
                curentTop += childWidth;
                remainWidth -= childWidth;
                maxChildHeight = Math.max(maxChildHeight, childHeight);
            }
        }
    }

    /**
     * Positions a child at its measured size with its top-left corner at (left, top).
     */
    private void setChildFrame(View child, int left, int top, int width, int height) {
        child.layout(left, top, left + width, top + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before getDesiredHeight runs, since it reads their measured
        // sizes.
        int count = getChildCount();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        // Only a wrap_content-style height (AT_MOST or UNSPECIFIED) is computed from the rows, and
        // the result is passed on as an EXACTLY spec. A fixed height is used as given, even if
        // rows overflow it.
        if( heightMode == MeasureSpec.AT_MOST ||
                heightMode == MeasureSpec.UNSPECIFIED){ //如果父view下wrap_contetn
            int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
            int  selfHeight = getDesiredHeight(selfWidth);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec( selfHeight, MeasureSpec.EXACTLY));
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Replays layoutHorizontal's wrap rule to sum row heights plus vertical padding, so the two
     * methods must keep the same rule. Example: content width 300, children 120x40, 120x50, 100x30
     * give rows of 50 and 30, so the height is 80 plus padding.
     */
    private  int getDesiredHeight(int selfWidth){
        int selfHeight = 0;
        int width = selfWidth - getPaddingLeft() - getPaddingRight();
        int childRemainWidth  = width;
        int childMaxHeight = 0;
        selfHeight += (getPaddingTop() + getPaddingBottom() );
        for( int i = 0; i < getChildCount(); i++){
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if( childRemainWidth < childWidth){ //换行
                selfHeight += childMaxHeight;
                childMaxHeight = 0;
                childRemainWidth = width;
            }
            childRemainWidth -= childWidth;
            childMaxHeight = Math.max(childHeight, childMaxHeight);
        }
        // Add the last row, which is never closed by a wrap inside the loop.
        selfHeight += childMaxHeight;
        return selfHeight;
    }

}

/*
 * ImageView that follows the finger inside its parent once a touch moves farther than the system
 * touch slop, and performs a click when the touch ends without such a move. Positions are tracked
 * in raw screen coordinates because the view itself moves during the drag.
 */
package com.renbevex.ess.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 可拖动的悬浮按钮：按住拖动可在父布局内移动，轻点则触发点击事件（setOnClickListener）。
 */
public class DragView extends ImageView {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragging;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = rawX;
                downRawY = lastRawY = rawY;
                dragging = false;
                setPressed(true);
                // Keeps a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 24 px, a move of (15, 20) from the down point is 25 px away and
                // starts the drag.
                if (!dragging && Math.hypot(rawX - downRawX, rawY - downRawY) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // Clamped to 0..parent width minus view width; if the view is wider than its
                    // parent, that bound is negative and x stays 0.
                    float x = Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + rawX - lastRawX));
                    float y = Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + rawY - lastRawY));
                    setX(x);
                    setY(y);
                }
                // Updated on every move, even before dragging starts, so the distance covered
                // inside the slop is not added as a jump.
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        return true;
    }
}

package com.renbevex.ess.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单列表：向左滑动一行露出它的菜单（如 tv_delete），向右滑动或 closeMenu() 收起。
 * A row can slide when its item view is a ViewGroup with at least two children, the second being
 * the menu laid out just past the right edge (e.g. a horizontal LinearLayout whose first child is
 * as wide as the list); the row slides by the menu's width. Rows without a menu don't slide.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int SNAP_VELOCITY = 600; // dp per second

    private final int touchSlop;
    private final int snapVelocity;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;

    /** The row being dragged, or the last row that slid (open or closing). */
    private ViewGroup flingView;
    private int menuWidth;
    private float firstX;
    private float firstY;
    private float lastX;
    private boolean isSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        snapVelocity = (int) (SNAP_VELOCITY * context.getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
        // A recycled row is shown again closed, e.g. after the list reloads following a delete.
        setRecyclerListener(new RecyclerListener() {
            @Override
            public void onViewRecycled(ViewHolder holder) {
                if (holder.itemView == flingView) {
                    scroller.abortAnimation();
                    flingView = null;
                }
                holder.itemView.scrollTo(0, 0);
            }
        });
    }

    /** Slides the open row (if any) back. */
    public void closeMenu() {
        if (flingView != null && flingView.getScrollX() != 0) {
            scroller.startScroll(flingView.getScrollX(), 0, -flingView.getScrollX(), 0, 300);
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            releaseVelocity();
        }
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    // Ends a running open/close at once, where it was heading.
                    if (flingView != null) {
                        flingView.scrollTo(scroller.getFinalX(), 0);
                    }
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                View touched = findChildViewUnder(x, y);
                if (flingView != null && flingView.getScrollX() != 0 && touched != flingView) {
                    // A touch on another row while a menu is open only closes that menu.
                    closeMenu();
                    return true;
                }
                if (touched instanceof ViewGroup && ((ViewGroup) touched).getChildCount() >= 2) {
                    flingView = (ViewGroup) touched;
                    menuWidth = flingView.getChildAt(1).getWidth();
                } else {
                    flingView = null;
                    menuWidth = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - firstX;
                float dy = y - firstY;
                if (flingView != null && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isSliding = true;
                    lastX = x;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isSliding || flingView == null) {
            if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                isSliding = false;
            }
            return super.onTouchEvent(e);
        }
        obtainVelocity(e);
        float x = e.getX();
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int target = (int) (flingView.getScrollX() + lastX - x);
                flingView.scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                int scrollX = flingView.getScrollX();
                boolean open;
                if (velocityX < -snapVelocity) {
                    open = true;
                } else if (velocityX > snapVelocity) {
                    open = false;
                } else {
                    open = scrollX >= menuWidth / 2;
                }
                int end = open ? menuWidth : 0;
                scroller.startScroll(scrollX, 0, end - scrollX, 0, 250);
                invalidate();
                isSliding = false;
                releaseVelocity();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset() && flingView != null) {
            flingView.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    private void obtainVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}

/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): base of the chart views. A real View that holds the data it is given, its description, legend and marker, the selected value and the animation phase, draws them with a plain Canvas renderer and selects the value nearest a tap. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected OnChartValueSelectedListener mSelectionListener;
    /** The selected value, or null. */
    protected Highlight mHighlight;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected IValueFormatter mDefaultValueFormatter = new DefaultValueFormatter(1);
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    /** Extra offsets in dp: left, top, right, bottom. */
    private final float[] mExtraOffsets = new float[4];

    protected float mDensity;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private int mTouchSlop;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** Sets the data to show (null shows the no-data text) and recomputes the bounds. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            setupDefaultFormatter(data.getYMin(), data.getYMax());
            for (IDataSet set : data.getDataSets()) {
                if (set.needsFormatter()) {
                    set.setValueFormatter(mDefaultValueFormatter);
                }
            }
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and the selection. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** Recomputes bounds and axes after the data changed. */
    public abstract void notifyDataSetChanged();

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
        if (marker instanceof MarkerView) {
            ((MarkerView) marker).setChartView(this);
        }
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** A drag stops where the finger lets go: there is no fling to switch off. */
    public void setDragDecelerationEnabled(boolean enabled) {
    }

    /** Extra space around the chart in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /** Reveals the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseX = 0f;
        animator.start();
    }

    // ---- drawing ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // the chart has no child views
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (mData == null) {
            mTextPaint.setTypeface(null);
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float[] offsets = computeOffsets();
        float min = dp(15f);
        mViewPortHandler.restrainViewPort(
                Math.max(min, offsets[0] + dp(mExtraOffsets[0])),
                Math.max(min, offsets[1] + dp(mExtraOffsets[1])),
                Math.max(min, offsets[2] + dp(mExtraOffsets[2])),
                Math.max(min, offsets[3] + dp(mExtraOffsets[3])));
        drawChart(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    /** Room the chart's parts need around the data: left, top, right, bottom in px. */
    protected float[] computeOffsets() {
        float[] offsets = new float[4];
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled() && !getLegendEntries().isEmpty()) {
            float h = textHeight(mLegend) + dp(mLegend.getYOffset()) * 2;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                offsets[1] += h;
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                offsets[3] += h;
            }
        }
        return offsets;
    }

    /** Draws the data and what belongs to it (axes, values, selection). */
    protected abstract void drawChart(Canvas canvas);

    /** The selection for a tap at (x, y), or null when nothing is there. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a selected entry goes, in px. */
    protected abstract float[] getMarkerPosition(Highlight h, Entry e);

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null
                || mDescription.getText().isEmpty()) {
            return;
        }
        applyText(mTextPaint, mDescription);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        RectF content = mViewPortHandler.getContentRect();
        float x = getWidth() - (getWidth() - content.right) - dp(mDescription.getXOffset());
        float y = content.bottom - dp(mDescription.getYOffset());
        canvas.drawText(mDescription.getText(), x, y, mTextPaint);
    }

    /** A legend row: label and colour. */
    protected static class LegendEntry {
        final String label;
        final int color;

        LegendEntry(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    /** One entry per data set with a label. */
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        if (mData == null) {
            return entries;
        }
        for (IDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                entries.add(new LegendEntry(set.getLabel(), set.getColor()));
            }
        }
        return entries;
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<LegendEntry> entries = getLegendEntries();
        if (entries.isEmpty()) {
            return;
        }
        applyText(mTextPaint, mLegend);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        boolean drawForm = mLegend.getForm() != Legend.LegendForm.NONE && mLegend.getForm() != Legend.LegendForm.EMPTY;
        float formSize = drawForm ? dp(mLegend.getFormSize()) : 0f;
        float formToText = drawForm ? dp(5f) : 0f;
        float space = dp(mLegend.getXEntrySpace());
        float lineHeight = textHeight(mLegend);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;

        float totalWidth = 0f;
        float maxWidth = 0f;
        for (LegendEntry e : entries) {
            float w = formSize + formToText + mTextPaint.measureText(e.label);
            maxWidth = Math.max(maxWidth, w);
            totalWidth += w + space;
        }
        totalWidth -= space;
        float blockWidth = vertical ? maxWidth : totalWidth;
        float blockHeight = vertical ? lineHeight * entries.size() : lineHeight;

        float xOff = dp(mLegend.getXOffset());
        float yOff = dp(mLegend.getYOffset());
        RectF content = mViewPortHandler.getContentRect();
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - blockWidth) / 2f;
                break;
            case RIGHT:
                x = getWidth() - xOff - blockWidth;
                break;
            default:
                x = xOff;
                break;
        }
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = mLegend.isDrawInsideEnabled() ? content.top + yOff : yOff;
                break;
            case CENTER:
                top = (getHeight() - blockHeight) / 2f;
                break;
            default:
                top = mLegend.isDrawInsideEnabled() ? content.bottom - yOff - blockHeight : getHeight() - yOff - blockHeight;
                break;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float cx = x;
        float cy = top;
        for (LegendEntry e : entries) {
            float baseline = cy - fm.ascent;
            float formCenterY = cy + lineHeight / 2f;
            if (drawForm) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(e.color);
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(cx + formSize / 2f, formCenterY, formSize / 2f, mRenderPaint);
                } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                    mRenderPaint.setStrokeWidth(dp(3f));
                    canvas.drawLine(cx, formCenterY, cx + formSize, formCenterY, mRenderPaint);
                } else {
                    canvas.drawRect(cx, formCenterY - formSize / 2f, cx + formSize, formCenterY + formSize / 2f, mRenderPaint);
                }
            }
            canvas.drawText(e.label, cx + formSize + formToText, baseline, mTextPaint);
            if (vertical) {
                cy += lineHeight;
            } else {
                cx += formSize + formToText + mTextPaint.measureText(e.label) + space;
            }
        }
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || mHighlight == null || mData == null) {
            return;
        }
        IDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (set == null || e == null) {
            return;
        }
        int entryIndex = set.getEntryIndex(e);
        if (entryIndex > set.getEntryCount() * mPhaseX) {
            return;
        }
        float[] pos = getMarkerPosition(mHighlight, e);
        if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
            return;
        }
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, pos[0], pos[1]);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (mData == null || !mTouchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                onDragStart();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                // Only horizontal movement past the touch slop starts a drag, and vertical
                // movement never moves the view in this stub, whereas the library's touch handling
                // can pan a chart zoomed along y up and down as well.
                if (!mDragging && Math.abs(dx) > mTouchSlop && canDrag()) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    onDrag(dx);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging && Math.abs(event.getX() - mDownX) <= mTouchSlop
                        && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    if (mHighlightPerTapEnabled) {
                        performTapHighlight(event.getX(), event.getY());
                    }
                    performClick();
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Whether a horizontal drag moves the view. */
    protected boolean canDrag() {
        return false;
    }

    protected void onDragStart() {
    }

    /** dx: px moved since the touch went down. */
    protected void onDrag(float dx) {
    }

    /** Selects the value at (x, y); tapping it again, or tapping nothing, clears the selection. */
    protected void performTapHighlight(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || h.equalTo(mHighlight)) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = h;
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(mData.getEntryForHighlight(h), h);
            }
        }
        invalidate();
    }

    // ---- helpers ----

    protected float dp(float value) {
        return value * mDensity;
    }

    protected void applyText(Paint paint, ComponentBase component) {
        paint.setTypeface(component.getTypeface());
        paint.setTextSize(dp(component.getTextSize()));
        paint.setColor(component.getTextColor());
    }

    protected float textHeight(ComponentBase component) {
        Paint p = new Paint();
        p.setTypeface(component.getTypeface());
        p.setTextSize(dp(component.getTextSize()));
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Value-label text for an entry, through the set's formatter. */
    protected String formatValue(IDataSet set, float value, Entry e, int dataSetIndex) {
        IValueFormatter f = set.getValueFormatter();
        if (f == null) {
            f = mDefaultValueFormatter;
        }
        return f.getFormattedValue(value, e, dataSetIndex, mViewPortHandler);
    }

    private void setupDefaultFormatter(float min, float max) {
        float reference;
        if (mData == null || mData.getEntryCount() < 2) {
            reference = Math.max(Math.abs(min), Math.abs(max));
        } else {
            reference = Math.abs(max - min);
        }
        int digits = 1;
        if (reference > 0 && !Float.isInfinite(reference) && !Float.isNaN(reference)) {
            digits = Math.max(0, (int) Math.ceil(-Math.log10(reference)) + 2);
        }
        mDefaultValueFormatter = new DefaultValueFormatter(digits);
    }
}

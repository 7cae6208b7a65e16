// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central here):
// the members this app calls. A bar chart of one data set drawn plainly with Canvas: bars from
// zero, left axis labels and grid lines at the axis granularity, bottom labels from the x axis
// formatter, the highlighted bar in the data set's highlight colour. Touching or dragging over
// the bars highlights the bar under the finger. There is no zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private BarData data;
    private BarEntry highlighted;
    private boolean pinchZoom = true;
    private boolean doubleTapToZoom = true;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }

    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    /** Removes the data and the highlight. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Undoes zooming; this chart never zooms, so there is nothing to undo. */
    public void fitScreen() {
        invalidate();
    }

    /**
     * The flag is only stored and no zooming happens in this stub, unlike MPAndroidChart, where
     * turning it on lets a two-finger pinch scale both axes together.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoom; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    /** Highlights the entry at x and tells the selection listener. */
    public void highlightValue(float x, int dataSetIndex) {
        BarEntry entry = null;
        if (data != null) {
            for (BarEntry candidate : data.getDataSet().getEntries()) {
                if (candidate.getX() == x) {
                    entry = candidate;
                }
            }
        }
        select(entry, dataSetIndex);
    }

    private void select(BarEntry entry, int dataSetIndex) {
        highlighted = entry;
        invalidate();
        if (selectionListener == null) {
            return;
        }
        if (entry == null) {
            selectionListener.onNothingSelected();
        } else {
            selectionListener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY(), dataSetIndex));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (gestureListener != null) {
                    // Gesture callbacks always get NONE at the start and DRAG at the end, unlike
                    // MPAndroidChart, which passes the gesture last performed.
                    gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                // fall through: the touched bar is selected at once
            case MotionEvent.ACTION_MOVE:
                BarEntry entry = entryAt(event.getX());
                // Touching the highlighted bar again keeps it highlighted in this stub, whereas
                // MPAndroidChart clears the highlight and calls onNothingSelected when the
                // highlighted value is tapped again.
                if (entry != null && entry != highlighted) {
                    select(entry, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.DRAG);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private BarEntry entryAt(float touchX) {
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return null;
        }
        List<BarEntry> entries = data.getDataSet().getEntries();
        RectF content = contentRect();
        int index = (int) ((touchX - content.left) / (content.width() / entries.size()));
        return entries.get(Math.max(0, Math.min(entries.size() - 1, index)));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private RectF contentRect() {
        RectF content = viewPortHandler.getContentRect();
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? dp(28) : 0);
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? dp(18) : 0);
        content.set(left, getPaddingTop() + dp(6), getWidth() - getPaddingRight(), bottom);
        return content;
    }

    private float axisTop(List<BarEntry> entries) {
        if (!Float.isNaN(axisLeft.getAxisMaximum())) {
            return axisLeft.getAxisMaximum();
        }
        float max = 0f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        float step = axisLeft.getGranularity();
        return step > 0 ? (float) Math.ceil(Math.max(max, 1f) / step) * step : Math.max(max, 1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, unlike MPAndroidChart, which shows its no-data text; the
        // description, the legend and the right axis are never drawn either, though MPAndroidChart
        // draws them while they are enabled.
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        List<BarEntry> entries = data.getDataSet().getEntries();
        RectF content = contentRect();
        float top = axisTop(entries);
        float slot = content.width() / entries.size();

        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            float step = axisLeft.getGranularity() > 0 ? axisLeft.getGranularity() : top;
            for (float value = 0f; value <= top; value += step) {
                float y = content.bottom - value / top * content.height();
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getFormattedLabel(value), content.left - dp(4), y + dp(3), paint);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(0x22000000);
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
        }

        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float left = content.left + i * slot + slot * 0.075f;
            float barTop = content.bottom - Math.min(entry.getY(), top) / top * content.height();
            paint.setColor(entry == highlighted ? data.getDataSet().getHighLightColor() : data.getDataSet().getColor());
            canvas.drawRect(left, barTop, left + slot * 0.85f, content.bottom, paint);
            if (data.getValueFormatter() != null) {
                String value = data.getValueFormatter().getFormattedValue(entry.getY(), entry, 0, viewPortHandler);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(dp(9));
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(value, left + slot * 0.425f, barTop - dp(2), paint);
            }
        }

        // Labels go under the bars whatever getPosition() returns, unlike MPAndroidChart, which
        // places them by the x axis position, top by default.
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(xAxis.getTextColor());
            int every = Math.max(1, (int) xAxis.getGranularity());
            for (int i = 0; i < entries.size(); i += every) {
                float x = content.left + i * slot + slot / 2;
                canvas.drawText(xAxis.getFormattedLabel(entries.get(i).getX()), x, content.bottom + dp(13), paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }
    }
}

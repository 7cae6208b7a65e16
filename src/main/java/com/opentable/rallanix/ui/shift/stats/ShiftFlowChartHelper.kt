/*
 * Drives a bar chart of covers per time slot and mirrors the selected bar's covers and time into
 * two text views. The constructor configures the chart and its listeners once; each setData call
 * then clears it, builds one bar per list item with the list index as x and the time as entry
 * data, selects the first bar and relabels both axes. User selections report the bar index to
 * selectionListener. Two flags separate the selection made by setData from user selections, and
 * track whether several bars are picked within one touch gesture so the
 * SequentialSelectionListener can be told.
 */
package com.opentable.rallanix.ui.shift.stats

import android.content.Context
import android.view.MotionEvent
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.opentable.rallanix.R
import com.opentable.rallanix.ui.shift.stats.models.TimeAndCoversCount
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.LocaleTimeHelper

import org.threeten.bp.LocalTime

import kotlin.math.ceil

class ShiftFlowChartHelper(private val chart: BarChart,
                           private val coversCallbackTextView: TextView,
                           private val timeCallbackTextView: TextView,
                           selectionListener: (Int) -> Unit,
                           private val context: Context,
                           private val sequentialSelectionListener: SequentialSelectionListener? = null) {
    private var xAxis: XAxis = chart.xAxis
    private var yAxis: YAxis = chart.axisLeft
    /**
     * Set after every selection and cleared at gesture end and after setData, so the first
     * selection in a gesture skips onSequentialSelection and each later one in the same gesture
     * fires it.
     */
    private var hasPreviousSelectedValue = false
    /**
     * True only during the highlightValue call inside setData, which reaches onValueSelected
     * synchronously.
     */
    private var isHighlightingFirstBar = false

    interface SequentialSelectionListener {
        fun onSequentialSelection()
        fun onSequentialSelectionEnd()
    }

    init {
        configureChart(selectionListener)
    }

    fun setData(coversByTime: List<TimeAndCoversCount>) {
        resetChart()
        // An empty list leaves the chart cleared with no bar selected and keeps the previous axis
        // formatters.
        if (coversByTime.isEmpty()) {
            return
        }
        val data = convertToBarData(coversByTime)
        chart.data = data
        isHighlightingFirstBar = true
        chart.highlightValue(0f, 0)
        isHighlightingFirstBar = false
        // The programmatic highlight above set this flag, so it is cleared to keep the user's
        // first selection from counting as sequential.
        hasPreviousSelectedValue = false

        labelXAxis(coversByTime)
        labelAndScaleYAxis(coversByTime)
    }

    /**
     * Clears the chart, its zoom and the y-axis maximum before new data is set.
     */
    private fun resetChart() {
        chart.clear()
        chart.fitScreen()
        // Without this, a maximum of 10 forced for small earlier data would clip bars taller than
        // 10 in new data.
        yAxis.resetAxisMaximum()
        chart.invalidate()
    }

    private fun convertToBarData(coversByTime: List<TimeAndCoversCount>): BarData {
        // x is the list index, so the x-axis formatter and selectionListener both work with
        // indices; the time is stored as entry data for onValueSelected to read back.
        val barEntries = coversByTime.mapIndexed { i, (time, covers) ->
            BarEntry(i.toFloat(), covers.toFloat(), time)
        }
        val dataSet = BarDataSet(barEntries, null)
        dataSet.color = ContextCompat.getColor(context, R.color.lightDividerLine)
        dataSet.highLightColor = ContextCompat.getColor(context, R.color.colorAccent)

        val data = BarData(dataSet)

        // Returning an empty string for every value hides the numbers that would be drawn above
        // the bars.
        data.setValueFormatter { value, entry, dataSetIndex, viewPortHandler -> "" }

        return data
    }

    private fun labelXAxis(coversByTime: List<TimeAndCoversCount>) {

        xAxis.valueFormatter = IAxisValueFormatter { f, _ ->
            // if out of bounds then give the last index value
            val index = minOf(f.toInt(), coversByTime.size - 1)
            if (LocaleTimeHelper(context).use24HrFormat()) {
                DateTimeUtils.format24HrTime(coversByTime[index].time)
            } else {
                DateTimeUtils.format12HrTime(coversByTime[index].time)
            }
        }
    }

    // Rounds the tick interval up to a multiple of the grid line interval.
    private fun labelAndScaleYAxis(coversByTime: List<TimeAndCoversCount>) {
        // Starts from 0, so the maximum is never below 0.
        val maxYAxisValue = coversByTime.fold(0) { max, (_, covers) -> if (covers > max) covers else max }
        // Below 10 covers the top is pinned at 10; otherwise the chart scales the axis
        // automatically.
        if (maxYAxisValue < minimumYScale) {
            yAxis.axisMaximum = minimumYScale.toFloat()
        }

        // Integer divided by Double gives a fractional result. Example: max 87 → ceil(8.7)·10 =
        // 90, tick 90/4 = 22.5, rounded up to 30. Max 37 → 40, tick 10, granularity 10. Max 0
        // gives granularity 0.
        val axisMax = ceil(maxYAxisValue / yScaleGridLineInterval) * yScaleGridLineInterval
        val axisTick = axisMax / (maximumNumberOfLabelsOnYAxis - 1)
        val axisTickInterval = ceil(axisTick / yScaleGridLineInterval) * yScaleGridLineInterval
        yAxis.granularity = axisTickInterval.toFloat()
    }

    /**
     * Called from init, so the listeners and axis styling are in place before any setData.
     */
    private fun configureChart(selectionListener: (Int) -> Unit) {
        chart.description = null
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.setPinchZoom(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.setOnChartValueSelectedListener(object: OnChartValueSelectedListener {
            override fun onNothingSelected() {
                // A dash placeholder replaces both values when no bar is selected.
                coversCallbackTextView.text = "—"
                timeCallbackTextView.text = "—"
            }

            override fun onValueSelected(entry: Entry, h: Highlight) {
                coversCallbackTextView.text = entry.y.toInt().toString()
                // entry.data is the time that convertToBarData attached to each bar; the time
                // format follows the 24-hour setting of LocaleTimeHelper.
                timeCallbackTextView.text = context.getString(R.string.shift_stats_flow_covers_at_time,
                        if (LocaleTimeHelper(context).use24HrFormat()) {
                            DateTimeUtils.format24HrTime(entry.data as LocalTime)
                        } else {
                            DateTimeUtils.format12HrTime(entry.data as LocalTime)
                        }
                )
                // The highlight that setData makes updates the text views but does not reach
                // selectionListener.
                if (!isHighlightingFirstBar) {
                    selectionListener(entry.x.toInt())
                }
                if (hasPreviousSelectedValue) {
                    sequentialSelectionListener?.onSequentialSelection()
                }
                hasPreviousSelectedValue = true
            }
        })

        chart.setOnChartGestureListener(object : OnChartGestureListener {

            // Ends the sequence at the end of every gesture, so selections in the next gesture
            // start a new sequence.
            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                sequentialSelectionListener?.onSequentialSelectionEnd()
                hasPreviousSelectedValue = false
            }

            override fun onChartDoubleTapped(me: MotionEvent?) { }
            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}
            override fun onChartLongPressed(me: MotionEvent?) {}
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}
            override fun onChartSingleTapped(me: MotionEvent?) {}
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
        })

        configureXAxis()
        configureYAxis()
    }

    private fun configureXAxis() {
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.textSize = axisLabelFontSize
        xAxis.textColor = ContextCompat.getColor(context, R.color.textColorSecondary)
        // Keeps x-axis labels at least four bars apart.
        xAxis.granularity = 4f
    }

    private fun configureYAxis() {
        yAxis.textSize = axisLabelFontSize
        yAxis.textColor = ContextCompat.getColor(context, R.color.textColorSecondary)
        yAxis.setDrawAxisLine(false)
    }
}

private const val axisLabelFontSize = 10f
/**
 * Divided into the axis maximum minus one, because five labels span four intervals.
 */
private const val maximumNumberOfLabelsOnYAxis = 5
private const val minimumYScale = 10
/**
 * A Double, so the divisions in labelAndScaleYAxis keep fractions before ceil rounds them up.
 */
private const val yScaleGridLineInterval = 10.0

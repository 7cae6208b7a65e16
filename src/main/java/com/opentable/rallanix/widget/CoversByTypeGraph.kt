/*
 * Draws a horizontal stacked bar split into phone, walk-in and online segments sized by their
 * share of the total count. Each drawn segment gets a three-part connector line rising from its
 * middle to a fixed label position: left, centre or right of the content area. onSizeChanged
 * derives bounds and barBounds from the view size and padding, and onDraw reads both. Each count
 * setter invalidates the view, so the next draw uses the new values. onMeasure asks for 300dp by
 * 29dp unless the parent constrains it.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.opentable.rallanix.utils.ViewUtils

/**
 * For the phone, walkin and online covers by type graphics.
 */
class CoversByTypeGraph @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val phonePaint: Paint = Paint()
    private val walkinPaint: Paint = Paint()
    private val onlinePaint: Paint = Paint()
    private val linePaint: Paint = Paint()

    private val phoneColor = Color.parseColor("#589ACD")
    private val walkinColor = Color.parseColor("#40B7CB")
    private val onlineColor = Color.parseColor("#8DC8BD")
    private val lineColor = Color.parseColor("#CED1D8")

    /**
     * The distance from each content edge to where the left and right connectors end; the middle
     * connector ends at the centre instead.
     */
    private val leftRightTextCenter: Int = dpToPx(34)
    /**
     * The height of the connector strip above the bar; the bar's top is pushed down by this
     * amount.
     */
    private val lineSectionHeight: Int = dpToPx(12)

    private val totalHeight = dpToPx(29)

    /**
     * The space left between neighbouring segments.
     */
    private val gap = dpToPx(1)

    /**
     * Invalidating on every set lets callers change counts freely; drawing happens later, on the
     * next frame.
     */
    var phoneCount = 0
        set(value) {
            field = value
            invalidate()
        }

    var walkinCount = 0
        set(value) {
            field = value
            invalidate()
        }

    var onlineCount = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Both stay empty until the first onSizeChanged.
     */
    private var bounds: RectF = RectF()
    private var barBounds: RectF = RectF()

    init {
        phonePaint.isAntiAlias = true
        walkinPaint.isAntiAlias = true
        onlinePaint.isAntiAlias = true
        phonePaint.color = phoneColor
        walkinPaint.color = walkinColor
        onlinePaint.color = onlineColor
        linePaint.color = lineColor
        // Only linePaint needs a stroke width, because it is the only paint used with drawLine.
        linePaint.strokeWidth = dpToPx(1).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val totalCovers = phoneCount + walkinCount + onlineCount

        // A zero total draws nothing, which also prevents dividing by zero below.
        if (totalCovers == 0) {
            return
        }

        // Drawing phone covers
        var right = 0F
        if (phoneCount > 0) {
            // The width is a Float, so the share is not truncated. For example, a 300px bar with
            // counts 1, 1 and 1 ends the phone segment at left plus 100.
            right = (barBounds.right - barBounds.left) * phoneCount / totalCovers + barBounds.left
            canvas.drawRect(barBounds.left, barBounds.top, right, barBounds.bottom, phonePaint)
            drawJaggedLineFromTo((barBounds.left + right) / 2, leftRightTextCenter.toFloat(), canvas)
        }
        // The next segment starts one gap past the previous segment's right edge.
        var left = right + gap

        // Drawing walkin covers
        if (walkinCount > 0) {
            // Subtracting the gap keeps the segments inside the bar. With a 300px width, counts 1,
            // 1 and 1, and a gap g: walk-in runs from 100+g to 200, and online runs from 200+g to
            // 300.
            right = (barBounds.right - barBounds.left) * walkinCount / totalCovers + left - gap
            canvas.drawRect(left, barBounds.top, right, barBounds.bottom, walkinPaint)
            drawJaggedLineFromTo((left + right) / 2, bounds.centerX(), canvas)
            left = right
        }
        left += gap

        // Drawing online covers
        if (onlineCount > 0) {
            right = (barBounds.right - barBounds.left) * onlineCount / totalCovers + left - gap
            canvas.drawRect(left, barBounds.top, right, barBounds.bottom, onlinePaint)

            drawJaggedLineFromTo((left + right) / 2, bounds.right - leftRightTextCenter.toFloat(), canvas)
        }
    }

    // A jagged line connecting a bar segment to its label
    private fun drawJaggedLineFromTo(firstPointX: Float, secondPointX: Float, canvas: Canvas) {
        // The midpoint of the connector strip; lineSectionHeight/2 is integer division done before
        // subtracting.
        val centerY: Float = barBounds.top - (lineSectionHeight / 2)

        // The three segments go up from the bar top to the midpoint, across to the label's x, then
        // up to the top of the strip.
        canvas.drawLine(firstPointX, barBounds.top, firstPointX, centerY, linePaint)
        canvas.drawLine(firstPointX, centerY, secondPointX, centerY, linePaint)
        canvas.drawLine(secondPointX, centerY, secondPointX, barBounds.top - lineSectionHeight, linePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Padding is removed so the drawing stays inside the content area.
        val xpad = (paddingLeft + paddingRight).toFloat()
        val ypad = (paddingTop + paddingBottom).toFloat()

        val ww = w.toFloat() - xpad
        val hh = h.toFloat() - ypad

        // Content area inside the padding; the bar sits below the line section.
        bounds = RectF(0F, 0F, ww, hh)
        // Moves the content rectangle to the padding origin.
        bounds.offsetTo(paddingLeft.toFloat(), paddingTop.toFloat())
        barBounds = RectF(bounds.left, bounds.top + lineSectionHeight, bounds.right, bounds.bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredWidth = dpToPx(300)
        var desiredHeight = totalHeight

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // AT_MOST clamps the default to the parent's limit, EXACTLY takes the given size, and
        // UNSPECIFIED keeps the default.
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                desiredWidth = desiredWidth.coerceAtMost(widthSize)
            }
            MeasureSpec.EXACTLY ->
                desiredWidth = widthSize
        }

        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                desiredHeight = desiredHeight.coerceAtMost(heightSize)
            }
            MeasureSpec.EXACTLY ->
                desiredHeight = heightSize
        }
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * This runs inside property initialisers, after the View constructor, so resources is already
     * available.
     */
    private fun dpToPx(dp: Int): Int {
        return ViewUtils.dpToPx(dp, resources)
    }
}

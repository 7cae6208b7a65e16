/*
 * Draws one horizontal bar split into phone, walk-in and online segments, each sized in proportion
 * to its count. A connector line runs from the middle of each segment up to a fixed x position
 * above the bar. onSizeChanged derives the content and bar rectangles from the view size and
 * padding, and onDraw reads them, so nothing sensible is drawn before a size pass has happened.
 * Each count setter invalidates the view so it redraws with the new value.
 */
package com.opentable.rallanix.ui.shift.stats

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.opentable.rallanix.R
import kotlin.math.min
import views.ViewUtils

class CoversByTypeGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val phonePaint = Paint()
    private val walkinPaint = Paint()
    private val onlinePaint = Paint()
    private val dividerPaint = Paint()
    /**
     * In onDraw this is used as an x position, not a height: the phone connector ends at this x,
     * and the online connector ends this far in from the right edge.
     */
    private val labelHeight = ViewUtils.dpToPx(34, resources)
    /**
     * Vertical space kept above the bar for the connectors; barRect starts this far below
     * contentRect's top.
     */
    private val connectorHeight = ViewUtils.dpToPx(12, resources)
    private val defaultHeight = ViewUtils.dpToPx(29, resources)
    /**
     * Pixels cut from the join between neighbouring segments.
     */
    private val barGap = ViewUtils.dpToPx(1, resources)

    /**
     * Both rectangles stay empty until the first onSizeChanged, so any drawing before then has
     * zero width.
     */
    private var contentRect = RectF()
    private var barRect = RectF()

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

    init {
        phonePaint.isAntiAlias = true
        walkinPaint.isAntiAlias = true
        onlinePaint.isAntiAlias = true

        phonePaint.color = context.getColor(R.color.stats_covers_by_type_phone)
        walkinPaint.color = context.getColor(R.color.stats_covers_by_type_walk_in)
        onlinePaint.color = context.getColor(R.color.stats_covers_by_type_online)
        dividerPaint.color = context.getColor(R.color.otkit_color_border_divider)

        dividerPaint.strokeWidth = ViewUtils.dpToPx(1, resources).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A total of zero returns early, which also keeps the divisions below from dividing by
        // zero.
        val totalCount = phoneCount + walkinCount + onlineCount

        if (totalCount == 0) {
            return
        }

        val labelHeight = labelHeight

        // The phone width is phoneCount / total of the bar width. For example, with counts 2, 1
        // and 1 and a bar from 0 to 400, the phone segment ends at 200 and its connector starts at
        // 100.
        val phoneRight = if (phoneCount > 0) {
            val phoneDesiredRight = phoneCount.toFloat() * (barRect.right - barRect.left) / totalCount + barRect.left
            canvas.drawRect(barRect.left, barRect.top, phoneDesiredRight, barRect.bottom, phonePaint)
            drawConnector((barRect.left + phoneDesiredRight) / 2, labelHeight.toFloat(), canvas)
            phoneDesiredRight
        } else {
            barRect.left
        }

        val walkinRight = if (walkinCount > 0) {
            // The segment starts one gap after the previous right edge and loses that gap from its
            // width, so its right edge still lands on the proportional boundary. Continuing the
            // example, walk-in covers 200+gap to 300, and online covers 300+gap to 400.
            val walkinDesiredLeft = phoneRight + barGap
            val walkinDesiredRight = walkinDesiredLeft + (barRect.right - barRect.left) * walkinCount / totalCount - barGap
            canvas.drawRect(walkinDesiredLeft, barRect.top, walkinDesiredRight, barRect.bottom, walkinPaint)
            drawConnector((walkinDesiredLeft + walkinDesiredRight) / 2, contentRect.centerX(), canvas)
            walkinDesiredRight
        } else {
            // An empty walk-in segment still advances by barGap, so online then starts two gaps
            // after the phone segment. If phone is also empty, it starts two gaps after the bar's
            // left edge.
            phoneRight + barGap
        }

        if (onlineCount > 0) {
            val walkinDesiredRight = walkinRight + barGap
            val onlineDesiredRight = walkinDesiredRight + (barRect.right - barRect.left) * onlineCount / totalCount - barGap
            canvas.drawRect(walkinDesiredRight, barRect.top, onlineDesiredRight, barRect.bottom, onlinePaint)
            drawConnector((walkinDesiredRight + onlineDesiredRight) / 2, (contentRect.right - labelHeight).toFloat(), canvas)
        }
    }

    /**
     * Draws an elbow line made of three parts: up from the bar top to half the connector height,
     * across to topX, then up to connectorHeight above the bar, which is contentRect's top.
     */
    private fun drawConnector(baseX: Float, topX: Float, canvas: Canvas) {
        val barTopY = barRect.top
        val connectorMiddleY = barTopY - connectorHeight / 2
        canvas.drawLine(baseX, barTopY, baseX, connectorMiddleY, dividerPaint)
        canvas.drawLine(baseX, connectorMiddleY, topX, connectorMiddleY, dividerPaint)
        canvas.drawLine(topX, connectorMiddleY, topX, barRect.top - connectorHeight, dividerPaint)
    }

    /**
     * Width defaults to 300dp. AT_MOST clamps it, EXACTLY overrides it, and UNSPECIFIED keeps
     * 300dp. Height follows the same rules with a 29dp default.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var wSize = ViewUtils.dpToPx(300, resources)

        val wSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        val hSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        when (wSpecMode) {
            MeasureSpec.AT_MOST -> wSize = min(wSize, wSpecSize)
            MeasureSpec.EXACTLY -> wSize = wSpecSize
        }

        val hSize = when (hSpecMode) {
            MeasureSpec.AT_MOST -> min(defaultHeight, hSpecSize)
            MeasureSpec.EXACTLY -> hSpecSize
            else -> defaultHeight
        }

        setMeasuredDimension(wSize, hSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val horizontalPadding = paddingRight + paddingLeft
        val verticalPadding = paddingBottom + paddingTop
        // The rectangle is built at the origin with the size minus padding, then moved to the
        // padding offset, giving the area inside the padding.
        contentRect = RectF(0f, 0f, (w - horizontalPadding).toFloat(), (h - verticalPadding).toFloat()).also {
            it.offsetTo(paddingLeft.toFloat(), paddingTop.toFloat())
        }
        // The bar fills the content area below the strip reserved for connectors.
        barRect = RectF(
            contentRect.left,
            contentRect.top + connectorHeight,
            contentRect.right,
            contentRect.bottom
        )
    }
}

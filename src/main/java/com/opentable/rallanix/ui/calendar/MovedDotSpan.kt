/*
 * Draws a small dot just below a calendar day's text line, shifted left of centre.
 */
package com.opentable.rallanix.ui.calendar

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

// custom dot for the calendar
class MovedDotSpan(
    private val color: Int = 0,
    private val radius: Float = 3f
) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas, paint: Paint,
        left: Int, right: Int,
        top: Int, baseline: Int, bottom: Int,
        charSequence: CharSequence,
        start: Int, end: Int, lineNum: Int
    ) {
        val oldColor = paint.color
        // A colour of 0 keeps the paint's own colour. The old colour is restored afterwards so
        // later drawing with this paint is unaffected.
        if (color != 0) {
            paint.color = color
        }

        // Example: left 0 and right 100 give cX 35, and with radius 3 the circle's top touches the
        // bottom of the line.
        val cX = ((left + right) / 2).toFloat() - 15f
        val cY = bottom + radius

        canvas.drawCircle(cX, cY, radius, paint)

        paint.color = oldColor
    }
}

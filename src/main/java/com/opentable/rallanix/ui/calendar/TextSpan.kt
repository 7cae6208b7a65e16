/*
 * Draws a short text mark, "+" by default, beneath a line as a background span, temporarily
 * changing the shared Paint.
 */
package com.opentable.rallanix.ui.calendar

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan
import androidx.annotation.ColorInt

class TextSpan(private val text: String = "+",
               @ColorInt
               private val color: Int = 0) : LineBackgroundSpan {
  override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int,
                              baseline: Int, bottom: Int, charSequence: CharSequence, start: Int, end: Int, lineNum: Int) {
    // Saved so the paint's color and size are restored for later drawing.
    val old = paint.color
    val oldSize = paint.textSize
    // Zero keeps the current color.
    if (color != 0) {
      paint.color = color
    }
    paint.textSize = 22f
    canvas.drawText(text, ((left + right) / 2).toFloat() - 5, bottom.toFloat() + 10, paint)
    paint.color = old
    paint.textSize = oldSize
  }
}

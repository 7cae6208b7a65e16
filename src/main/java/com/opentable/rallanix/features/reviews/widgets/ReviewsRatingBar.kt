/*
 * Draws a read-only star rating itself instead of using the platform's progress drawables. init
 * loads the filled and empty star drawables from attributes, tints them and gives both square
 * starSize bounds. onMeasure sizes the view from star size, spacing and count. onDraw paints whole
 * filled stars, then empty stars, then a clipped filled star over the first empty one for the
 * fractional part. Because both drawables sit at the origin, drawing each star only needs canvas
 * translations.
 */
package com.opentable.rallanix.features.reviews.widgets

import Bi.DrawableLoader
import Gb.StyleableAttrs
import Jg.MathUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import com.opentable.rallanix.R

class ReviewsRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyle) {

    private var filledColor: Int = Color.RED
    private var emptyColor: Int = Color.LTGRAY
    private var largeStars = false
    private var starSpacing = 10.0
    private var starSize = 24

    private var filledDrawable: Drawable? = null
    private var emptyDrawable: Drawable? = null

    init {
        // Indicator mode with a 0.1 step keeps ratings such as 3.7, which the partial star needs.
        setIsIndicator(true)
        stepSize = 0.1f
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.reviewsRatingBar, defStyle, 0)
        filledColor = attributes.getColor(3, Color.RED)
        emptyColor = attributes.getColor(1, Color.LTGRAY)
        largeStars = attributes.getBoolean(4, false)
        starSpacing = attributes.getDimension(5, 0f).toDouble()
        starSize = attributes.getDimensionPixelSize(6, 24)
        // The large-star flag picks the default drawable, and index 2 overrides it for filled
        // stars while index 0 overrides it for empty ones. Both defaults are the same resource, so
        // the two kinds differ only by tint unless overridden.
        filledDrawable = DrawableLoader.getDrawable(
            context,
            if (largeStars) attributes.getResourceId(2, R.drawable.ic_large_ratings_star)
            else attributes.getResourceId(2, R.drawable.ic_medium_ratings_star)
        )
        emptyDrawable = DrawableLoader.getDrawable(
            context, if (largeStars) attributes.getResourceId(
                0,
                R.drawable.ic_large_ratings_star
            ) else attributes.getResourceId(0, R.drawable.ic_medium_ratings_star)
        )
        attributes.recycle()
        // Tint is applied only when both drawables loaded; mutate keeps the tint from changing
        // other users of the same drawable resource.
        if (filledDrawable != null && emptyDrawable != null) {
            filledDrawable!!.mutate().setTint(filledColor)
            emptyDrawable!!.mutate().setTint(emptyColor)
        }
        filledDrawable?.setBounds(0, 0, starSize, starSize)
        emptyDrawable?.setBounds(0, 0, starSize, starSize)
    }

    @Override
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val numStars = numStars
        val rating = rating
        // Horizontal step from one star's origin to the next: star width plus spacing.
        val incrementX = (starSize + starSpacing).toFloat()
        // With 5 stars and a rating of 3.7, the whole part is 3, so there are 2 empty stars.
        val emptyStars = (rating.toInt()).let { numStars - it }
        // This save holds the untranslated state, which is restored before the partial star is
        // drawn.
        canvas.save()
        val paddingLeft: Int = paddingLeft
        val paddingTop: Int = paddingTop
        val iconY = 0
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())

        // Draw filled stars
        var i = 0
        val filledStars = (rating.toInt())
        while (i < filledStars) {
            filledDrawable!!.draw(canvas)
            canvas.translate(incrementX, iconY.toFloat())
            ++i
        }

        // Draw empty stars
        var j = i
        val filledAndEmptyStars = numStars
        // j continues from the number of filled stars, so filled plus empty stars always total
        // numStars.
        while (j < filledAndEmptyStars) {
            emptyDrawable!!.draw(canvas)
            canvas.translate(incrementX, iconY.toFloat())
            ++j
        }
        if (emptyStars > 0) {
            // Draw the partially filled star over the first empty one, clipped to the fractional rating
            canvas.restore()
            canvas.save()
            // For rating 3.7, starSize 24 and spacing 10, incrementX is 34 and the width is 0.7*24
            // + 34*3 = 118.8. The star is drawn at x = 102, so 16.8 of its 24 pixels show. A
            // whole-number rating gives a zero-width visible part.
            val parFilledWidth = rating % 1 * starSize + incrementX * (rating.toInt())
            canvas.clipRect(
                0f, iconY.toFloat().toFloat(), (paddingLeft.toFloat() + parFilledWidth),
                height.toFloat()
            )
            canvas.translate(paddingLeft.toFloat() + incrementX * (rating.toInt()), paddingTop.toFloat())
            filledDrawable!!.draw(canvas)
        }
        canvas.restore()
    }

    @Override
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Spacing is rounded to whole pixels for measuring, while onDraw uses the unrounded value.
        val starSpacing = MathUtils.roundToInt(starSpacing)
        // The last star has no trailing gap: 5 stars of 24 with spacing 10 and no padding give
        // 34*5 - 10 = 160.
        val width = paddingLeft + paddingRight + (starSize + starSpacing) * numStars - starSpacing
        val height = paddingTop + paddingBottom + starSize
        // Width is resolved against the parent's spec, but height is set directly from padding and
        // star size.
        setMeasuredDimension(View.resolveSizeAndState(width, widthMeasureSpec, 0), height)
    }
}

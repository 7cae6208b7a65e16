/*
 * Draws a read-only row of star drawables for a review score, with one partly filled star for a
 * fractional rating. The constructor reads the colors, star size, spacing and drawables from
 * styled attributes, then tints the drawables and sets their bounds. onDraw paints whole filled
 * stars, then empty stars for the rest, and lays a clipped filled star over the fraction.
 * onMeasure uses the same star size and spacing so the row it reserves matches what is drawn.
 */
package com.opentable.rallanix.widget.reviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRatingBar
import com.opentable.rallanix.R
import com.opentable.rallanix.utils.TintUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class ReviewsRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyle) {

    private var largeStar = false
    private var starSize: Int = 0
    private var paddingBetweenStars: Double = 10.0
    private var fillColor = Color.RED
    private var emptyColor = Color.LTGRAY

    private var starFilled: Drawable? = null
    private var starEmpty: Drawable? = null

    init {
        // Disable user interaction when using this rating bar as an indicator of a score
        setIsIndicator(true)
        stepSize = 0.1f
        initAttributesFromResource(context, attrs, defStyle)

        if (starFilled != null && starEmpty != null) {
            starFilled = TintUtils.tint(starFilled!!, fillColor)
            starEmpty = TintUtils.tint(starEmpty!!, emptyColor)
        }

        // Each star's bounds are a starSize square at the origin, and onDraw moves the canvas
        // rather than the bounds to place each star.
        starFilled?.setBounds(0, 0, starSize, starSize)
        starEmpty?.setBounds(0, 0, starSize, starSize)
    }

    private fun initAttributesFromResource(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val typedArr = context.obtainStyledAttributes(attrs, R.styleable.ReviewsRatingBar, defStyle, 0)

        fillColor = typedArr.getColor(3, Color.RED)
        emptyColor = typedArr.getColor(1, Color.LTGRAY)
        largeStar = typedArr.getBoolean(4, false)
        paddingBetweenStars = typedArr.getDimension(5, 0.0f).toDouble()
        // If the attribute is missing, the star size defaults to 24 pixels.
        starSize = typedArr.getDimensionPixelSize(6, 24)
        starFilled = AppCompatResources.getDrawable(
            context, if (largeStar)
                typedArr.getResourceId(
                    2,
                    R.drawable.ic_large_ratings_star
                )
            else typedArr.getResourceId(
                2,
                R.drawable.ic_medium_ratings_star
            )
        )
        starEmpty = AppCompatResources.getDrawable(
            context, if (largeStar)
                typedArr.getResourceId(
                    0,
                    R.drawable.ic_large_ratings_star
                )
            else typedArr.getResourceId(
                0,
                R.drawable.ic_medium_ratings_star
            )
        )

        typedArr.recycle()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val numStars = numStars
        val rating = rating
        // Each star takes up starSize plus the spacing, so with starSize 24 and spacing 10 the
        // canvas moves 34 pixels per star.
        val scaleFactor = (starSize + paddingBetweenStars).toFloat()
        val scaledRating = rating.toInt()
        val starsToBeFilled = numStars - scaledRating
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop

        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())

        var i = 0

        while (i < scaledRating) {
            starFilled!!.draw(canvas)
            canvas.translate(scaleFactor, 0.0f)
            i += 1
        }

        while (i < numStars) {
            starEmpty!!.draw(canvas)
            canvas.translate(scaleFactor, 0.0f)
            i += 1
        }

        // For rating 3.5 with 5 stars, the loops above draw three filled and two empty stars. Here
        // the canvas is reset and clipped at paddingLeft + 3*34 + 24*0.5. A filled star is then
        // drawn at paddingLeft + 102, covering the left half of the fourth star. With a
        // whole-number rating the clip ends at that star's left edge, so nothing extra shows.
        if (starsToBeFilled > 0) {
            canvas.restore()
            canvas.save()
            canvas.clipRect(
                0.0f, 0.0f, starSize * (rating % 1)
                        + scaleFactor * scaledRating + paddingLeft, height.toFloat()
            )
            canvas.translate(scaleFactor * scaledRating + paddingLeft, paddingTop.toFloat())
            starFilled!!.draw(canvas)
        }

        canvas.restore()
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val padding = paddingBetweenStars.roundToInt()
        // With 5 stars, starSize 24 and spacing 10, the width is the horizontal padding plus 5*34
        // − 10 = 160, since no gap follows the last star. The height is not resolved against the
        // parent's measure spec.
        val reqWidth =
            paddingLeft + paddingRight + numStars * (starSize + padding) - padding
        val reqHeight = paddingTop + paddingBottom + starSize

        setMeasuredDimension(resolveSizeAndState(reqWidth, widthMeasureSpec, 0), reqHeight)
    }
}

/*
 * Lets a linear layout cap its own measured height at maxHeight.
 */
package com.opentable.rallanix.ui.makereservation.partysize

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Allows to specify max height for linear layout
 */
class LinearLayoutWithMaxHeight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Cap in pixels; assigning it does not itself request a new layout pass.
     */
    var maxHeight: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A null maxHeight keeps the parent's spec; otherwise AT_MOST maxHeight replaces it
        // outright, even when the parent asked for an exact height.
        val measureSpec = maxHeight?.let {
            MeasureSpec.makeMeasureSpec(it, MeasureSpec.AT_MOST)
        } ?: heightMeasureSpec
        super.onMeasure(widthMeasureSpec, measureSpec)
    }
}

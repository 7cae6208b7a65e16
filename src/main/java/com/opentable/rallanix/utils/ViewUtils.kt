package com.opentable.rallanix.utils

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View

/**
 * Called as ViewUtils.dpToPx(...) and ViewUtils.heightAnimator(view, height) from Kotlin and Java.
 */
object ViewUtils {
@JvmStatic
fun dpToPx(dp: Int, resources: Resources): Int {
    val displayMetrics = resources.displayMetrics
    // Truncates toward zero, e.g. 3 dp at density 1.5 gives 4.5, returned as 4 px.
    return (dp * displayMetrics.density).toInt()
}

@JvmStatic
fun heightAnimator(view: View, newHeight: Int): ValueAnimator = view.heightAnimator(newHeight)
}

/**
 * Starts from measuredHeight, so the view should already be measured. The caller must start the
 * animator.
 */
fun View.heightAnimator(newHeight: Int): ValueAnimator = ValueAnimator.ofInt(measuredHeight, newHeight)
    .apply {
        addUpdateListener { valueAnimator ->
            this@heightAnimator.layoutParams.height = valueAnimator.animatedValue as Int
            // Reassigning the params requests a new layout pass with the updated height
            this@heightAnimator.layoutParams = this@heightAnimator.layoutParams
        }
    }

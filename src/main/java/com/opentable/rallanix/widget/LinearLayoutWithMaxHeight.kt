/*
 * A LinearLayout whose height can be capped by maxHeight.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LinearLayoutWithMaxHeight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var maxHeight: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When maxHeight is set, the parent's height spec is replaced by AT_MOST maxHeight, so
        // content can shrink below the cap but never exceed it; a new maxHeight takes effect on
        // the next measure pass.
        val heightMeasureSpecOverridden = maxHeight?.let { height ->
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        } ?: heightMeasureSpec

        super.onMeasure(widthMeasureSpec, heightMeasureSpecOverridden)
    }
}

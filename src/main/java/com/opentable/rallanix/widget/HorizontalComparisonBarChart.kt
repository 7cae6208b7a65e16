/*
 * Draws two horizontal bars whose widths compare two counts: the larger count fills the view's
 * width and the smaller is scaled against it. onSizeChanged records the width and replays setData
 * with the stored counts, so data set before layout is redrawn once the width is known. Clicking
 * the view replays it too.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.opentable.rallanix.databinding.WidgetHorizontalComparisonBarChartBinding
import com.opentable.rallanix.utils.ViewUtils

class HorizontalComparisonBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding = WidgetHorizontalComparisonBarChartBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var fullWidth: Int = 0

    private var bottomCount = 0
    private var topCount = 0

    init {
        setOnClickListener {
            setData(topCount, bottomCount)
        }
        // Default top count, so a layout pass before any setData shows a full top bar and a 1dp
        // bottom bar.
        topCount = 100
    }

    override fun onSizeChanged(xNew: Int, yNew: Int, xOld: Int, yOld: Int) {
        super.onSizeChanged(xNew, yNew, xOld, yOld)
        fullWidth = xNew
        setData(topCount, bottomCount)
    }

    fun setData(topCount: Int, bottomCount: Int) {
        this.topCount = topCount
        this.bottomCount = bottomCount

        // Example: top 100, bottom 40 and width 500 give a top bar of 500 and a bottom bar of 200;
        // a zero ratio becomes a 1dp sliver. If both counts are 0, the top bar takes 1dp, and 0/0
        // gives NaN, which toInt turns into 0, so the bottom bar is 1dp as well.
        if (topCount >= bottomCount) {
            val lp = binding.topBar.layoutParams
            lp.width = if (topCount == 0) ViewUtils.dpToPx(1, resources) else fullWidth
            binding.topBar.layoutParams = lp

            val newWidth = ((bottomCount.toFloat() / topCount) * fullWidth).toInt()
            val bottomLp = binding.bottomBar.layoutParams
            bottomLp.width = if (newWidth == 0) ViewUtils.dpToPx(1, resources) else newWidth
            // Applied through post, so the smaller bar's width updates on a later frame than the
            // larger bar's.
            binding.bottomBar.post { binding.bottomBar.layoutParams = bottomLp }
        } else {
            val lp = binding.bottomBar.layoutParams
            lp.width = fullWidth
            binding.bottomBar.layoutParams = lp

            val newWidth = ((topCount.toFloat() / bottomCount) * fullWidth).toInt()
            val topLp = binding.topBar.layoutParams
            topLp.width = if (newWidth == 0) ViewUtils.dpToPx(1, resources) else newWidth
            binding.topBar.post { binding.topBar.layoutParams = topLp }
        }
    }
}

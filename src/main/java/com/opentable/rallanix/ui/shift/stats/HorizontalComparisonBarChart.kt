/*
 * Shows two bars, top and bottom, where the larger count spans the full measured width and the
 * smaller one gets a proportional width, never less than one dp. onSizeChanged records the width
 * and reapplies the stored counts. setData stores the counts and then resizes both bars through
 * their layout params. Until a caller sets data, the counts are 100 on top and 0 below.
 */
package com.opentable.rallanix.ui.shift.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import chartbinding.ComparisonBarChartBinding
import com.opentable.rallanix.R
import views.ViewUtils

class HorizontalComparisonBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding : ComparisonBarChartBinding

    private var topCount: Int = 0
    private var bottomCount: Int = 0

    private var barWidth: Int = 0

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.widget_horizontal_comparison_bar_chart,
            this,
            false
        )
        addView(view)
        val bottomBar = ViewUtils.findChildViewById(R.id.bottom_bar, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bottom_bar)
            )
        val topBar = ViewUtils.findChildViewById(R.id.top_bar, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.top_bar)
            )
        binding = ComparisonBarChartBinding(view as LinearLayout, bottomBar, topBar, 24)

        // A click reapplies the stored counts at the current width.
        setOnClickListener { setData(topCount, bottomCount) }
        // This runs after the property initializers, so the initial counts are 100 and 0. The
        // first size change then draws the top bar at full width and the bottom bar at one dp.
        topCount = 100
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        barWidth = w
        setData(topCount, bottomCount)
    }

    fun setData(topCount: Int, bottomCount: Int) {
        this.topCount = topCount
        this.bottomCount = bottomCount
        with(binding) {
            if (topCount >= bottomCount) {
                val topLP = topBar.layoutParams
                // topCount is zero here only if bottomCount is zero or less as well; the top bar
                // then shrinks to one dp instead of spanning the full width.
                topLP.width = if (topCount == 0) (1 * resources.displayMetrics.density).toInt() else barWidth
                topBar.layoutParams = topLP

                // For example, top 100, bottom 25 and a width of 400 give a bottom width of 100.
                // The new params are applied through post, so they take effect on a later pass of
                // the message loop.
                var bottomBarBW = (bottomCount.toFloat() / topCount * barWidth).toInt()
                val bottomLP = bottomBar.layoutParams
                bottomLP.width = if (bottomBarBW == 0) (1 * resources.displayMetrics.density).toInt() else bottomBarBW

                bottomBar.post { binding.bottomBar.layoutParams = bottomLP }
            } else {
                val bottomLP = bottomBar.layoutParams
                bottomLP.width = barWidth
                bottomBar.layoutParams = bottomLP

                // This branch mirrors the one above with the roles swapped. Here bottomCount is
                // greater than topCount, so the divisor is not zero whenever topCount is zero or
                // more.
                var topBarBW = (topCount.toFloat() / bottomCount * barWidth).toInt()
                val topLP = topBar.layoutParams
                topLP.width = if (topBarBW == 0) (1 * resources.displayMetrics.density).toInt() else topBarBW

                topBar.post { binding.topBar.layoutParams = topLP }
            }
        }
    }

}

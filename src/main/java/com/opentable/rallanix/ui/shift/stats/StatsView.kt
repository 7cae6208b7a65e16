/*
 * Screen operations StatsFragment implements: render data, a historical comparison label and
 * chart, or empty, progress and error states.
 */
package com.opentable.rallanix.ui.shift.stats

import com.opentable.rallanix.ui.shift.stats.models.StatsViewModel

interface StatsView {
    fun showData(viewModel: StatsViewModel)
    fun showHistoricalLabel(number: String, numberColor: Int, label: String)
    fun showHistoricalChart(previousCovers: Float, thisCovers: Int)
    fun showEmpty()
    fun showProgress()
    fun showError()
}

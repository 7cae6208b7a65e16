/*
 * Host activity callback that StatsFragment.showError uses to report errors.
 */
package com.opentable.rallanix.ui.shift.stats

interface StatsFragmentListener {
    fun onError()
}

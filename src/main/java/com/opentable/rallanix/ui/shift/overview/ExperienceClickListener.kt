/*
 * Callback through which an experience row reports which experience and version was clicked.
 */
package com.opentable.rallanix.ui.shift.overview

internal interface ExperienceClickListener {
    fun onExperienceClick(experienceId: Long, version: Int)
}

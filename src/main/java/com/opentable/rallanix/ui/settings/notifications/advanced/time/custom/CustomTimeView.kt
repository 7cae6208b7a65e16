/*
 * Lets the presenter set up the day picker, update its subtitle and close the dialog.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced.time.custom

interface CustomTimeView {
    fun configureDayPicker(numberDaysInAdvance: Int, minDays: Int, maxDays: Int)
    fun setSubTitleText(subTitle: String)
    fun dismissNumberPicker()
}

/*
 * Reports three kinds of Mixpanel events: data refreshes, main screen views and shift date
 * changes. Screen views and shift changes both turn an Android view id into a readable name
 * through the private viewName lookup, so the two events report matching view names. refreshEvent
 * sends the event name with no properties.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.lib.analytics.MixpanelService
import org.threeten.bp.temporal.ChronoUnit

class ShiftAnalytics(val mixpanelService: MixpanelService) {

    fun refreshEvent() {
        mixpanelService.track(
            EVENT_RESYNC_DATA
        )
    }

    fun viewShown(view: Int) {
        val viewName = viewName(view)
        mixpanelService.track(
            EVENT_MAIN_VIEWS,
            mapOf("View" to viewName)
        )
    }

    fun shiftChange(currentShift: Shift, newShift: Shift, selectedTab: Int, uiflow: ShiftChangeUIFlow) {
        // Signed count of whole days between the two logical dates: moving from the 10th back to
        // the 9th gives -1, and staying on the same day gives 0.
        val dayOffset = ChronoUnit.DAYS.between(currentShift.logicalDate, newShift.logicalDate)
        val viewName = viewName(selectedTab)
        mixpanelService.track(
            EVENT_SHIFT_CHANGE,
            mapOf(
                "Shift Day Offset" to dayOffset,
                "View" to viewName,
                "UI Flow" to uiflow.prop
            )
        )
    }

    /**
     * Any id not listed here falls back to "Unknown" instead of failing.
     */
    private fun viewName(viewId: Int): String = when (viewId) {
        R.id.navigation_guest_book -> "Guest Book"
        R.id.guestbook_overview -> "Important Reservations"
        R.id.guestbook_guestlist -> "Guest List"
        R.id.guestbook_stats -> "Graphs"
        R.id.navigation_reviews -> "Reviews"
        R.id.navigation_settings -> "Settings"
        else -> "Unknown"
    }

    companion object {
        const val EVENT_RESYNC_DATA = "Resync Data"
        const val EVENT_MAIN_VIEWS = "FOH Main View Selected"
        const val EVENT_SHIFT_CHANGE = "Date/Shift Selected"
    }
}

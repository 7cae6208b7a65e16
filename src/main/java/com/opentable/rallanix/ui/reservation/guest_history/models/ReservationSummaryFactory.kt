/*
 * Turns a ReservationSummary into a ReservationSummaryItem.ReservationSummaryDetails for display.
 * The status icon and label come from the ReservationStatus helpers, the source icon from the
 * summary's origin, and the date from the scheduled time with the full year. The status text fills
 * the reso_history_state string resource from three values in order: resolved status label, then
 * time, then party size.
 */
package com.opentable.rallanix.ui.reservation.guest_history.models

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.ReservationSummary
import com.opentable.rallanix.ui.ReservationStatus
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.getIconByType
import org.threeten.bp.format.DateTimeFormatter

object ReservationSummaryFactory {

    fun create(
        resoSummary: ReservationSummary,
        resourceHelper: ResourceHelper,
        use24H: Boolean = false
    ) = ReservationSummaryItem.ReservationSummaryDetails(
        stateIconResource = with(ReservationStatus) { resoSummary.statusIcon() },
        date = resoSummary.scheduled.format(DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy")),
        sourceIconResource = resoSummary.origin.getIconByType(),
        stateText = resourceHelper.getString(R.string.reso_history_state,
            resourceHelper.getString(with(ReservationStatus) { resoSummary.statusLabel() }),
            if (use24H)
                DateTimeUtils.format24HrTimeOnly(resoSummary.scheduled)
            else
                DateTimeUtils.format12HrTimeOnly(resoSummary.scheduled),
            resoSummary.partySize))
}

/*
 * Holds one reservation row ready for display: text already formatted, flags saying which icons to
 * show, optional drawable resources, and the source Reservation. It is an open class rather than a
 * data class, so copy is written out by hand to build a changed instance.
 */
package com.opentable.rallanix.ui.shift.reservations.models

import androidx.annotation.DrawableRes
import com.opentable.rallanix.data.model.reservation.Reservation

/**
 * Null in paymentIconRes, statusIcon or tableIcon means that icon is not drawn.
 */
open class ReservationRowViewModel(
		val guestName: String,
		val partySize: String,
		val time: String,
		val tableIds: String,
		val showOTIcon: Boolean,
		@DrawableRes val paymentIconRes: Int?,
		val showGuestRequestIcon: Boolean,
		val showNoteIcon: Boolean,
		val showSeatingRequestIcon: Boolean,
		val showVIPIcon: Boolean,
		val showWarningIcon: Boolean,
		val showVerifiedForEntryIcon: Boolean,
		val showDietaryNeedsIcon: Boolean,
		val showSpecialOccasionIcon: Boolean,
		val showBirthdayIcon: Boolean,
		val showAnniversaryIcon: Boolean,
		val showResoConflict: Boolean,
		val showResoProblem: Boolean,
		@DrawableRes val statusIcon: Int?,
		val isCounted: Boolean,
		val isExternalEvent: Boolean,
		val isPartySizeHighlighted: Boolean,
		val reservation: Reservation,
		val showExperienceIcon: Boolean,
		val showExperienceError: Boolean,
		val tableIcon: Int?,
		val showOTIconWithDot: Boolean
) {

	/**
	 * Builds a new instance with any given fields replaced and the rest taken from this one. The
	 * arguments are passed by position, so showTicketIcon and showTicketError fill
	 * showExperienceIcon and showExperienceError, and the order must match the constructor
	 * exactly.
	 */
	fun copy(
			guestName: String = this.guestName,
			partySize: String = this.partySize,
			time: String = this.time,
			tableIds: String = this.tableIds,
			showOTIcon: Boolean = this.showOTIcon,
			paymentIconRes: Int? = this.paymentIconRes,
			showGuestRequestIcon: Boolean = this.showGuestRequestIcon,
			showNoteIcon: Boolean = this.showNoteIcon,
			showSeatingRequestIcon: Boolean = this.showSeatingRequestIcon,
			showVIPIcon: Boolean = this.showVIPIcon,
			showWarningIcon: Boolean = this.showWarningIcon,
			showVerifiedForEntryIcon: Boolean = this.showVerifiedForEntryIcon,
			showDietaryNeedsIcon: Boolean = this.showDietaryNeedsIcon,
			showSpecialOccasionIcon: Boolean = this.showSpecialOccasionIcon,
			showBirthdayIcon: Boolean = this.showBirthdayIcon,
			showAnniversaryIcon: Boolean = this.showAnniversaryIcon,
			showResoConflict: Boolean = this.showResoConflict,
			showResoProblem: Boolean = this.showResoProblem,
			statusIcon: Int? = this.statusIcon,
			isCounted: Boolean = this.isCounted,
			isExternalEvent: Boolean = this.isExternalEvent,
			isPartySizeHighlighted: Boolean = this.isPartySizeHighlighted,
			reservation: Reservation = this.reservation,
			showTicketIcon: Boolean = this.showExperienceIcon,
			showTicketError: Boolean = this.showExperienceError,
			tableIcon: Int? = this.tableIcon,
			showOTIconWithDot: Boolean = this.showOTIconWithDot
	): ReservationRowViewModel = ReservationRowViewModel(
			guestName,
			partySize,
			time,
			tableIds,
			showOTIcon,
			paymentIconRes,
			showGuestRequestIcon,
			showNoteIcon,
			showSeatingRequestIcon,
			showVIPIcon,
			showWarningIcon,
			showVerifiedForEntryIcon,
			showDietaryNeedsIcon,
			showSpecialOccasionIcon,
			showBirthdayIcon,
			showAnniversaryIcon,
			showResoConflict,
			showResoProblem,
			statusIcon,
			isCounted,
			isExternalEvent,
			isPartySizeHighlighted,
			reservation,
			showTicketIcon,
			showTicketError,
			tableIcon,
			showOTIconWithDot
	)
}

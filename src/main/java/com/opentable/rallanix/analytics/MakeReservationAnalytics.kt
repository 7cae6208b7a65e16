/*
 * Sends reservation-flow analytics events through MixpanelService. Start, success, fail and
 * ticketed-note events carry no properties, while discard and tab-opened events carry the screen
 * name, and tab-opened also calls trackTimeEvent. The "Reservation Created" event flattens guest,
 * reservation, experience, payment, dining-area and deposit data into one property map and drops
 * null values before tracking. sharedGroupData turns a guest's notes and tag ids into one summary
 * string, and both reservation-created and guest-search tracking use it.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.diningareas.DiningAreaSelection
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperienceOrderStatus
import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.data.model.reservation.DinerPayment
import com.opentable.rallanix.data.model.reservation.DinerPaymentRequirement
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.ui.MVPBase.ScreenScope

@ScreenScope
class MakeReservationAnalytics(
  val mixpanelService: MixpanelService
) {

  companion object {
    /**
     * The property key under which the screen name is sent for the discard and tab-opened events.
     */
    const val PROP_SCREEN_NAME = "Tab"

    const val EVENT_RESERVATION_TAB = "New Reservation Tab Opened"
    const val EVENT_RESERVATION_DISCARD = "New Reservation Removed"
    const val EVENT_RESERVATION_START = "Reservation Started"
    const val EVENT_RESERVATION_SUCCESS = "Eng Make Reso Success"
    const val EVENT_RESERVATION_FAIL = "Eng Make Reso Fail"
    const val EVENT_RESERVATION_CREATED = "Reservation Created"
    const val EVENT_RESERVATION_TICKETED_NOTE_VIEW = "Ticketed Shift Note Viewed"
    const val EVENT_GUEST_SEARCH = "Guest Search"
  }

  fun trackMakeReservationSuccess() {
    mixpanelService.track(EVENT_RESERVATION_SUCCESS)
  }

  fun trackMakeReservationFail() {
    mixpanelService.track(EVENT_RESERVATION_FAIL)
  }

  fun trackMakeReservationStart() {
    mixpanelService.track(EVENT_RESERVATION_START)
  }

  fun trackMakeReservationDiscard(screenName: String) {
    val properties = mapOf(PROP_SCREEN_NAME to screenName)
    mixpanelService.track(EVENT_RESERVATION_DISCARD, properties)
  }

  fun trackMakeReservationTabOpened(screenName: String) {
    val properties = mapOf(PROP_SCREEN_NAME to screenName)
    mixpanelService.track(EVENT_RESERVATION_TAB, properties)
    // The event is tracked first, and then trackTimeEvent is called with the same event name.
    mixpanelService.trackTimeEvent(EVENT_RESERVATION_TAB)
  }

  @Suppress("LongParameterList")
  fun trackMakeReservationCreated(guest: Guest,
                                  reservation: Reservation,
                                  guestSource: String,
                                  viewName: String?,
                                  experience: Experience?,
                                  reservationOrigin: Origin,
                                  referrer: String,
                                  smsOptIn: Boolean,
                                  experiencesDisplayed: Boolean,
                                  dinerPayment: DinerPayment?,
                                  diningArea: ReservationDiningArea?,
                                  depositPolicy: Policy?,
                                  depositWaived: Boolean?) {

    // Becomes "None" when the guest has no notes or tags.
    val sharedGroupData = sharedGroupData(guest)
    val view = viewName ?: ""
    // A null kitchenPacingExempted is reported as false.
    val excludeFromPacing = reservation.kitchenPacingExempted ?: false
    val origin = reservationOrigin.toString()
    val overbookingReason = reservation.overbookingReason ?: ""
    val partySize = reservation.partySize.toString()
    val reservationId = reservation.id
    val scheduled = reservation.scheduledAt.toString()
    val status = reservation.state.name
    val tableType = reservation.tableCategory.orEmpty()
    val turnTime = reservation.turnTime.toString()
    val lateTime = reservation.lateTimeInSeconds.toString()
    val ticketStatus = reservation.tickedOrder?.status?.value ?: ""
    // Unlike the fields above that fall back to "", a missing experience order or details makes
    // these two values the literal string "null", because Kotlin's nullable toString returns that.
    val experienceId = reservation.experienceOrder?.experienceDetails?.id.toString()
    val experienceVersion = reservation.experienceOrder?.experienceDetails?.versionId.toString()
    // Comparing with true makes a null experience count as not requiring prepayment.
    val experiencePrepaymentRequired = experience?.isPrePaymentRequired() == true
    val prepaymentWaived = reservation.experienceOrder?.paymentDetails?.status == ExperienceOrderStatus.WAIVED
    // The requirement is matched against each enum entry's type. REQUIRED gives "true", WAIVED
    // gives "false", and any other value or a null dinerPayment gives "".
    val sendCreditCardLink = when (dinerPayment?.requirement) {
      DinerPaymentRequirement.REQUIRED.type -> true.toString()
      DinerPaymentRequirement.WAIVED.type -> false.toString()
      else -> ""
    }
    val experiencePriceAllInclusive = (experience?.pricePerCover?.priceAllInclusive ?: "").toString()
    val tags = mergeTags(reservation, guest)
    // If there is no dining area or no selection, the value falls back to NONE's selection value.
    val diningAreaSelection = diningArea?.selection?.selection ?: DiningAreaSelection.NONE.selection

    // Values mix String, Boolean and List types, and several keys always carry "". The two deposit
    // entries are null when no policy or waiver flag is passed, and those entries are removed
    // before tracking.
    val mixpanelEventProperties = mapOf(
        "Guest Source" to guestSource,
        "Shared Group Data" to sharedGroupData,
        "UI Flow" to "Make Reservation",
        "View" to view,
        "Booking Confirmation Policy" to "",
        "Duplicate Status" to "",
        "Exclude from Pacing" to excludeFromPacing,
        "Origin" to origin,
        "Over/Underbooking Reason" to overbookingReason,
        "Party Size" to partySize,
        "Recommendation Status" to "",
        "Referrer" to referrer,
        "Reservation ID" to reservationId,
        "SMS Opt-In" to smsOptIn,
        "Scheduled" to scheduled,
        "Section" to "",
        "Sending Booking Confirmation" to "",
        "Status" to status,
        "Table Type" to tableType,
        "Table Type Selector View" to "",
        "Tags" to tags,
        "Ticket Status" to ticketStatus,
        "Experience ID" to experienceId,
        "Experience Version" to experienceVersion,
        "Experience Prepayment Required" to experiencePrepaymentRequired.toString(),
        "Experience Prepayment Waived" to prepaymentWaived.toString(),
        "Experiences Displayed" to experiencesDisplayed.toString(),
        "Experience Price All Inclusive" to experiencePriceAllInclusive,
        "Turn Time" to turnTime,
        "Slot Lock Seconds Remaining" to "",
        "Late Time" to lateTime,
        "Added to Waitlist" to "",
        "Waitlist Sort" to "",
        "DDCC Send Credit Card Link" to sendCreditCardLink,
        "Dining Area Selection" to diningAreaSelection,
        "Deposit Policy Id" to depositPolicy?.id,
        "Deposit Payment Waived" to depositWaived?.toString()
    )
    // getMixpanelMap removes the null deposit entries so the map fits the Map<String, Any> it
    // returns.
    mixpanelService.track(EVENT_RESERVATION_CREATED, getMixpanelMap(mixpanelEventProperties))
  }

  /**
   * Returns "None" only when all five note fields and the tag list are null or empty. Otherwise it
   * joins the non-null notes in a fixed order, followed by each tag id, with ", " between them.
   * For example, notes "VIP", seating null and tags a, b give "VIP, a, b".
   */
  @Suppress("LongMethod", "ComplexMethod")
  fun sharedGroupData(guest: Guest) : String {
    val notes = guest.notes
    val notesBiography = guest.notesBiography
    val notesFoodAndDrink = guest.notesFoodAndDrink
    val notesSeating = guest.notesSeating
    val notesSpecialRelationship = guest.notesSpecialRelationship
    val tags = guest.tags
    if (notes.isNullOrEmpty() && notesBiography.isNullOrEmpty()
        && notesFoodAndDrink.isNullOrEmpty() && notesSeating.isNullOrEmpty()
        && notesSpecialRelationship.isNullOrEmpty()
        && tags.isNullOrEmpty()) {
      return "None"
    }

    val sb = StringBuilder()

    if (notes != null) {
      sb.append(notes)
    }

    if (notesBiography != null) {
      // A separator is added only after existing text, so the first piece has no leading comma.
      if (sb.isNotEmpty()) {
        sb.append(", ")
      }
      sb.append(notesBiography)
    }

    if (notesFoodAndDrink != null) {
      if (sb.isNotEmpty()) {
        sb.append(", ")
      }
      sb.append(notesFoodAndDrink)
    }

    if (notesSeating != null) {
      if (sb.isNotEmpty()) {
        sb.append(", ")
      }
      sb.append(notesSeating)
    }

    if (notesSpecialRelationship != null) {
      if (sb.isNotEmpty()) {
        sb.append(", ")
      }
      sb.append(notesSpecialRelationship)
    }

    // Tags add their tagId, not a name, and each tag adds one entry.
    tags?.forEach {
      if (sb.isNotEmpty()) {
        sb.append(", ")
      }
      sb.append(it.tagId)
    }

    return sb.toString()
  }

  fun trackMakeReservationTicketedShiftNote() {
    mixpanelService.track(EVENT_RESERVATION_TICKETED_NOTE_VIEW)
  }

  fun trackGuestSearch(guest: Guest?, action: String, guestSource: String, view: String) {
    // A null guest is reported as "N/A", which keeps it apart from the "None" sent for a guest
    // without notes or tags.
    val sharedGroupData = if (guest != null) sharedGroupData(guest) else "N/A"
    val mixpanelPropertiesMap = mapOf(
      "Action" to action,
      "Guest Source" to guestSource,
      "Shared Group Data" to sharedGroupData,
      "UI Flow" to "Make Reservation",
      "View" to view
    )
    mixpanelService.track(EVENT_GUEST_SEARCH, mixpanelPropertiesMap)

  }

  /**
   * Reservation tag ids come first, then guest tag ids. distinct keeps the first occurrence of
   * each, so reservation a, b plus guest b, c gives a, b, c.
   */
  private fun mergeTags(reservation: Reservation, guest: Guest): List<String> {
    val tags = mutableListOf<String>()
    with(tags) {
      addAll(reservation.tags.map(Tag::tagId))
      guest.tags?.let { addAll(it.map(Tag::tagId)) }
    }
    return tags.distinct()
  }

  /**
   * Null values are filtered out first, so the !! only ever sees non-null values.
   */
  private fun getMixpanelMap(map: Map<String, Any?>): Map<String, Any> = map.filterValues { it != null }.mapValues { it.value!! }
}

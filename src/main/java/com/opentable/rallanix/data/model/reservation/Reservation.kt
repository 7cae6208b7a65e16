/*
 * Holds one reservation's data for the Android app. Constructor values describe the booking,
 * guest, tables, payment and timing, and body properties derive flags and times from them once,
 * when the object is built. Query methods combine reservation tags, guest tags, guest auto-tags
 * and guest notes to answer questions such as dietary needs or VIP status. The object travels
 * through Android Parcels: writeToParcel writes each field in a fixed sequence and the CREATOR
 * reads them back in exactly the same sequence, so both must change together. Nullable nested
 * objects are preceded by a 0/1 marker int ahead of their data.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable
import com.opentable.rallanix.data.model.BookingContext
import com.opentable.rallanix.data.model.Reservable
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.TagCategory
import com.opentable.rallanix.data.model.diningareas.DiningAreaSelection
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.ExperienceOrderStatus
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Model of a reservation
 */
data class Reservation(
  override val id: String,
  val restaurant: Restaurant,
  var scheduledAt: LocalDateTime,
  val createdAt: LocalDateTime,
  override var state: ReservationState,
  var partySize: Int,
  val quotedWait: Duration,
  val confirmationNumber: Int,
  override val addedToWaitListAt: LocalDateTime? = null,
  var turnTime: Duration,
  val assignedTables: List<String> = emptyList(),
  val tablesAssignmentIsFixed: Boolean = false,
  val reservationSource: Origin,
  val dinerNotes: String? = null,
  var venueNotes: String? = null,
  val guest: Guest,
  var tags: List<Tag> = emptyList(),
  val arrivedAt: LocalDateTime? = null,
  val seatedAt: LocalDateTime? = null,
  val completedAt: LocalDateTime? = null,
  val timeStamp: LocalDateTime,
  var tableCategory: String? = null,
  val openTableNotes: String? = null,
  val openTableTags: List<OpentableTag> = emptyList(),
  var creditCardId: String? = null,
  var creditCardType: String? = null,
  var creditCardZip: String? = null,
  var creditCardMMYY: String? = null,
  var creditCardLastFour: String? = null,
  override val isRemoteWaitlist: Boolean = false,
  val server: Staff? = null,
  val departedAt: LocalDateTime? = null,
  val sequenceId: Long,
  val waitlistSuggestedTime: LocalDateTime? = null,
  override val waitListChatNotification: WaitListChatNotificationStatus? = null,
  val smsOptIn: Boolean = false,
  var overbookingReason: String? = null,
  val referrer: Referrer? = null,
  val tickedOrder: TicketOrder?,
  var experienceOrder: ExperienceOrder?,
  var externalDetails: ExternalDetails? = null,
  val bookingContext: BookingContext? = null,
  var lateTimeInSeconds: Long,
  var kitchenPacingExempted: Boolean?,
  var emailConfirmationOptOut: Boolean? = null,
  val notificationChannel: NotificationChannel?,
  var minutesLate: Long?,
  var dinerPayment: DinerPayment?,
  val depositDetails: DepositDetails? = null,
  val reservationDiningArea: ReservationDiningArea? = null
) : Reservable, Parcelable {

  // Body properties are evaluated once, at construction. Later assignments to vars such as
  // scheduledAt, state or turnTime do not refresh them, while copy() builds a new object and
  // recomputes them. They are also outside the data class equals, hashCode and toString, which use
  // only constructor parameters. Start time prefers the seated time, then the waitlist time, then
  // the scheduled time.
  var startTime: LocalDateTime = seatedAt ?: addedToWaitListAt ?: scheduledAt
  val hasTables: Boolean = assignedTables.isNotEmpty()
  // These flags mirror ReservationState as it was when the object was created.
  val isCompleted: Boolean = state.isCompleted
  val isFinished: Boolean = state.isFinished
  val isSeated: Boolean = state.isSeated
  val isSeatedState: Boolean = state.isSeatedState
  val isExpected: Boolean = state.isExpected
  val isArrived: Boolean = state.isArrived
  val isWalkIn: Boolean = reservationSource == Origin.WALKIN
  // Derived from state only; it is independent of the tablesAssignmentIsFixed constructor value.
  val tablesFixed = isSeated || isFinished
  val isUnseatedWalkIn: Boolean = isWalkIn && !isSeated
  // isOnWaitlist is not declared in this class; it is read here during construction.
  val isUnseatedWaitList: Boolean = isOnWaitlist && !isSeated
  // Waiting means on the waitlist, not yet seated, and in an upcoming state.
  val isWaiting: Boolean = isUnseatedWaitList && state.isUpcoming
  // For example, being added to the waitlist at 18:00 with a 20-minute quoted wait gives 18:20.
  // Without a waitlist time the value is LocalDateTime.MAX, so it sorts after every real time.
  val quotedSeatTime = addedToWaitListAt?.plus(quotedWait) ?: LocalDateTime.MAX
  // True when tables are assigned but the state is neither seated nor finished, for example an
  // expected reservation that already has a table.
  val hasSystemAssignedTables: Boolean = !tablesFixed && hasTables

  // A finished, non-cancelled reservation uses the time it was actually seated
  val effectiveTurnTime: Duration =
      if (seatedAt != null && completedAt != null && state.isFinished && !state.isCancelled) {
        // Example: seated at 19:00 and completed at 20:30 gives 90 minutes. A cancelled or
        // unfinished reservation, or one missing either time, falls back to the planned turnTime.
        Duration.between(seatedAt, completedAt)
      } else {
        turnTime
      }

  // Example: a reservation scheduled at 19:00, not seated or waitlisted, with a two-hour turnTime
  // ends at 21:00. Once completedAt is set, it is used directly.
  val effectiveEndTime: LocalDateTime = completedAt ?: startTime.plus(effectiveTurnTime)

  // Blank food-and-drink notes count as absent; the tag check covers reservation tags, guest tags
  // and guest auto-tags.
  fun hasDietaryNeeds(): Boolean {
    return !guest.notesFoodAndDrink.isNullOrBlank() ||
        isCategoryIdPresentInTags(tagCategory = TagCategory.dietary_needs)
  }

  // VIP status comes from special-relationship guest notes or from a special_guests tag in any of
  // the three tag sources.
  fun isVIP(): Boolean {
    return !guest.notesSpecialRelationship.isNullOrBlank() ||
        isCategoryIdPresentInTags(tagCategory = TagCategory.special_guests)
  }

  // Unlike the category checks, this check and the occasion checks below look only at reservation
  // and guest tags, not auto-tags. A null guest tag list counts as no match.
  fun isWarning(): Boolean {
    return tags.any { it.isWarning() } || guest.tags?.any { it.isWarning() } == true
  }

  /**
   * Special event or occasion for this reservation.
   */
  fun isSpecialEvent(): Boolean {
    return isCategoryIdPresentInTags(tagCategory = TagCategory.special_events_and_promos)
  }

  /**
   * Special occasion for this reservation based on the tag types.
   */
  fun isSpecialOccasion(): Boolean {
    return tags.any { it.isSpecialOccasion() } || guest.tags?.any {
      it.isSpecialOccasion()
    } == true
  }

  fun isBirthday(): Boolean {
    return tags.any { it.isBirthday() } || guest.tags?.any {
      it.isBirthday()
    } == true
  }

  fun isAnniversary(): Boolean {
    return tags.any { it.isAnniversary() } || guest.tags?.any {
      it.isAnniversary()
    } == true
  }

  fun hasVerifiedForEntryTag(): Boolean {
    return tags.any { it.isVerifiedForEntry() } || guest.tags?.any {
      it.isVerifiedForEntry()
    } == true
  }

  fun hasSeatingRequest(): Boolean {
    return !guest.notesSeating.isNullOrBlank() ||
        isCategoryIdPresentInTags(TagCategory.seating_requests)
  }

  // Only a CUSTOM selection counts; a missing dining area returns false.
  fun hasDiningAreaPreference(): Boolean {
    return reservationDiningArea?.selection == DiningAreaSelection.CUSTOM
  }

  // Only venue notes and general guest notes count; diner notes and OpenTable notes are not
  // checked.
  fun hasNotes(): Boolean {
    return !venueNotes.isNullOrBlank() || !guest.notes.isNullOrBlank()
  }

  // Merges matching reservation tags and guest tags into a set, so a tag that is equal in both
  // lists appears once. Guest auto-tags are left out.
  fun tagsOfCategory(tagCategory: TagCategory): Set<Tag> {
    return mutableSetOf<Tag>().apply {
      addAll(tags.filter { it.categoryId == tagCategory })
      guest.tags?.filter { it.categoryId == tagCategory }?.let { addAll(it) }
    }.toSet()
  }

  // Counterpart of tagsOfCategory for guest auto-tags only; it returns an empty set when the guest
  // has none.
  fun autoTagsOfCategory(tagCategory: TagCategory): Set<Tag> {
    return mutableSetOf<Tag>().apply {
      guest.autoTags?.filter { it.categoryId == tagCategory }?.let { addAll(it) }
    }.toSet()
  }

  // False when there is no experience order or no payment details.
  fun isPendingPaymentExperience(): Boolean {
    return experienceOrder?.paymentDetails?.status == ExperienceOrderStatus.AWAITING_PAYMENT
  }

  // Shared by the note-plus-tag checks above; it searches reservation tags, guest tags and guest
  // auto-tags.
  private fun isCategoryIdPresentInTags(tagCategory: TagCategory): Boolean {
    return tags.any { it.categoryId == tagCategory } ||
        guest.tags?.any { it.categoryId == tagCategory } == true ||
        guest.autoTags?.any { it.categoryId == tagCategory } == true
  }

  /**
   * Returns true if the reservation is an OpenTable sponsored promotion
   */
  fun isOpentablePromotion(): Boolean {
    // Any non-empty OpenTable notes, including whitespace only, make this true without looking at
    // tags. Otherwise one promotional marker in the reservation tags or OpenTable tags is enough.
    return if (openTableNotes.isNullOrEmpty()) {
      tags.any { it.isPOP() } ||
          openTableTags.any { it.isOpenTablePromotionalTag() } ||
          tags.any { it.isPremiumAccess() } ||
          tags.any { it.isPromotedResults() }
    } else {
      true
    }
  }

  // Reports no special contents flags for this parcel.
  override fun describeContents(): Int {
    return 0
  }

  // Every write here has a matching read in CREATOR.createFromParcel at the same position.
  // Inserting, removing or reordering a field on only one side shifts all later reads. Dates and
  // durations go through Java serialization, enums are written as their names, and booleans as 1
  // or 0.
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    // Restaurant and guest are written without a presence marker because they are non-null; the
    // reader calls their creators directly.
    restaurant.writeToParcel(out, flags)
    out.writeSerializable(scheduledAt)
    out.writeSerializable(createdAt)
    out.writeString(state.name)
    out.writeInt(partySize)
    out.writeSerializable(quotedWait)
    out.writeInt(confirmationNumber)
    out.writeSerializable(addedToWaitListAt)
    out.writeSerializable(turnTime)
    // The table list writes its own length, which createStringArrayList reads back.
    out.writeStringList(assignedTables)
    out.writeInt(if (tablesAssignmentIsFixed) 1 else 0)
    out.writeString(reservationSource.name)
    out.writeString(dinerNotes)
    out.writeString(venueNotes)
    guest.writeToParcel(out, flags)
    // Tag lists are prefixed with their size so the reader knows how many items to create.
    out.writeInt(tags.size)
    tags.forEach { it.writeToParcel(out, flags) }
    out.writeSerializable(arrivedAt)
    out.writeSerializable(seatedAt)
    out.writeSerializable(completedAt)
    out.writeSerializable(timeStamp)
    out.writeString(tableCategory)
    out.writeString(openTableNotes)
    out.writeInt(openTableTags.size)
    openTableTags.forEach { it.writeToParcel(out, flags) }
    out.writeString(creditCardId)
    out.writeString(creditCardType)
    out.writeString(creditCardZip)
    out.writeString(creditCardMMYY)
    out.writeString(creditCardLastFour)
    out.writeInt(if (isRemoteWaitlist) 1 else 0)
    // Nullable objects use a marker: 0 means null and nothing follows, while 1 means the object's
    // own fields follow.
    if (server == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      server.writeToParcel(out, flags)
    }
    out.writeSerializable(departedAt)
    out.writeLong(sequenceId)
    out.writeSerializable(waitlistSuggestedTime)
    if (waitListChatNotification == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      waitListChatNotification.writeToParcel(out, flags)
    }
    out.writeInt(if (smsOptIn) 1 else 0)
    out.writeString(overbookingReason)
    if (referrer == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      referrer.writeToParcel(out, flags)
    }
    if (tickedOrder == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      tickedOrder.writeToParcel(out, flags)
    }
    if (experienceOrder == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      experienceOrder?.writeToParcel(out, flags)
    }
    if (externalDetails == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      externalDetails?.writeToParcel(out, flags)
    }
    if (bookingContext == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      bookingContext.writeToParcel(out, flags)
    }
    out.writeLong(lateTimeInSeconds)
    // A nullable Boolean takes two ints, the presence marker and then the value, so null, false
    // and true all come back as they were written.
    if (kitchenPacingExempted == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (kitchenPacingExempted == true) 1 else 0)
    }
    if (emailConfirmationOptOut == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (emailConfirmationOptOut == true) 1 else 0)
    }
    if (notificationChannel == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(notificationChannel?.name)
    }
    if (minutesLate == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // minutesLate is written as a long after its marker, matching readLong on the read side.
      minutesLate?.let { out.writeLong(it) }
    }
    if (dinerPayment == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      dinerPayment?.writeToParcel(out, flags)
    }
    if (depositDetails == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      depositDetails?.writeToParcel(out, flags)
    }
    if (reservationDiningArea == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      reservationDiningArea.writeToParcel(out, flags)
    }
  }

  // Android looks up this static CREATOR field to rebuild a Reservation from a Parcel.
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Reservation> =
        object : Parcelable.Creator<Reservation> {
          override fun createFromParcel(parcel: Parcel): Reservation {
            // Named arguments follow the write order exactly. The non-null assertions and valueOf
            // calls throw if the parcel holds null or a name with no matching enum constant, and
            // the casts throw if a serialized value has another type.
            return Reservation(
                id = parcel.readString()!!,
                restaurant = Restaurant.CREATOR.createFromParcel(parcel),
                scheduledAt = parcel.readSerializable() as LocalDateTime,
                createdAt = parcel.readSerializable() as LocalDateTime,
                state = ReservationState.valueOf(parcel.readString()!!),
                partySize = parcel.readInt(),
                quotedWait = parcel.readSerializable() as Duration,
                confirmationNumber = parcel.readInt(),
                addedToWaitListAt = parcel.readSerializable() as LocalDateTime?,
                turnTime = parcel.readSerializable() as Duration,
                assignedTables = parcel.createStringArrayList()!!,
                tablesAssignmentIsFixed = parcel.readInt() != 0,
                reservationSource = Origin.valueOf(parcel.readString()!!),
                dinerNotes = parcel.readString(),
                venueNotes = parcel.readString(),
                guest = Guest.CREATOR.createFromParcel(parcel),
                tags = mutableListOf<Tag>().apply {
                  // Reads the count written by writeToParcel, then creates that many tags.
                  repeat(parcel.readInt()) {
                    add(parcelableCreator<Tag>().createFromParcel(parcel))
                  }
                },
                arrivedAt = parcel.readSerializable() as LocalDateTime?,
                seatedAt = parcel.readSerializable() as LocalDateTime?,
                completedAt = parcel.readSerializable() as LocalDateTime?,
                timeStamp = parcel.readSerializable() as LocalDateTime,
                tableCategory = parcel.readString(),
                openTableNotes = parcel.readString(),
                openTableTags = mutableListOf<OpentableTag>().apply {
                  repeat(parcel.readInt()) {
                    add(parcelableCreator<OpentableTag>().createFromParcel(parcel))
                  }
                },
                creditCardId = parcel.readString(),
                creditCardType = parcel.readString(),
                creditCardZip = parcel.readString(),
                creditCardMMYY = parcel.readString(),
                creditCardLastFour = parcel.readString(),
                isRemoteWaitlist = parcel.readInt() != 0,
                server = parcel.run {
                  // Reads the presence marker; only a 1 makes it consume the nested object's data.
                  if (readInt() == 0) {
                    null
                  } else {
                    Staff.CREATOR.createFromParcel(this)
                  }
                },
                departedAt = parcel.readSerializable() as LocalDateTime?,
                sequenceId = parcel.readLong(),
                waitlistSuggestedTime = parcel.readSerializable() as LocalDateTime?,
                waitListChatNotification = parcel.run {
                  if (readInt() == 0) {
                    null
                  } else {
                    WaitListChatNotificationStatus.CREATOR.createFromParcel(this)
                  }
                },
                smsOptIn = parcel.readInt() != 0,
                overbookingReason = parcel.readString(),
                referrer = if (parcel.readInt() == 0) {
                  null
                } else {
                  Referrer.CREATOR.createFromParcel(parcel)
                },
                tickedOrder = if (parcel.readInt() == 0) {
                  null
                } else {
                  TicketOrder.CREATOR.createFromParcel(parcel)
                },
                experienceOrder = parcel.run {
                  if (readInt() == 0) {
                    null
                  } else {
                    ExperienceOrder.CREATOR.createFromParcel(this)
                  }
                },
                externalDetails = parcel.run {
                  if (readInt() == 0) {
                    null
                  } else {
                    ExternalDetails.CREATOR.createFromParcel(this)
                  }
                },
                bookingContext = parcel.run {
                  if (readInt() == 0) {
                    null
                  } else {
                    BookingContext.CREATOR.createFromParcel(parcel)
                  }
                },
                lateTimeInSeconds = parcel.readLong(),
                kitchenPacingExempted = parcel.run {
                  // The second int is the stored value: nonzero means true.
                  if (readInt() == 0) {
                    null
                  } else {
                    readInt() != 0
                  }
                },
                emailConfirmationOptOut = parcel.run {
                  if (readInt() == 0) {
                    null
                  } else {
                    readInt() != 0
                  }
                },
                notificationChannel = parcel.run {
                  if (readInt() == 0) {
                    null
                  } else {
                    // Rebuilds the enum from the name written after the marker.
                    NotificationChannel.valueOf(readString()!!)
                  }
                },
                minutesLate = parcel.run {
                  if (readInt() == 0) {
                    null
                  } else {
                    readLong()
                  }
                },
                dinerPayment = parcel.run {
                  if (readInt() == 0) {
                    null
                  } else {
                    DinerPayment.CREATOR.createFromParcel(parcel)
                  }
                },
                depositDetails = parcel.run {
                  if (readInt() == 0) {
                    null
                  } else {
                    DepositDetails.CREATOR.createFromParcel(parcel)
                  }
                },
                reservationDiningArea = parcel.run {
                  // Same marker rule with the branches swapped: nonzero means the dining area
                  // follows.
                  if (readInt() != 0) {
                    parcelableCreator<ReservationDiningArea>().createFromParcel(parcel)
                  } else {
                    null
                  }
                }
            )
          }

          // Creates an array of the requested size with every slot null.
          override fun newArray(size: Int): Array<Reservation?> {
            return arrayOfNulls(size)
          }
        }
  }
}

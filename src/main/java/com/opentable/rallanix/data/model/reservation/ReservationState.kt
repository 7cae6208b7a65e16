/*
 * ReservationState lists the states a reservation can be in. Its properties group the states into
 * categories. Some groups are written as inline EnumSets and others use the lists in
 * ReservationStateKt, and the two do not always agree. from maps a state name string to a
 * constant.
 */
package com.opentable.rallanix.data.model.reservation

import java.util.EnumSet

enum class ReservationState {
  NotConfirmed,
  LeftMessage,
  Confirmed,
  PartiallyArrived,
  AllArrived,
  PartiallySeated,
  Seated,
  Appetizer,
  Entree,
  Dessert,
  CheckDropped,
  Paid,
  BusTable,
  Done,
  AssumedSeated,
  AssumedDone,
  Cancelled,
  NoShow,
  Cleared,
  Late,
  NoAnswer,
  Paged1,
  Paged2,
  Paged3,
  WrongNumber,
  Unknown;

  /**
   * True for states before any guest has arrived, plus guests who have partly or fully arrived and
   * Late.
   */
  val isUpcoming: Boolean
    get() = EnumSet.of(
        NotConfirmed,
        LeftMessage,
        Confirmed,
        AllArrived,
        PartiallyArrived,
        Late)
        .contains(this)

  val isFinished: Boolean
    get() = EnumSet.of(Done, AssumedSeated, AssumedDone, Cancelled, NoShow, BusTable).contains(this)

  val isSeated: Boolean
    get() = EnumSet.of(PartiallySeated, Seated, Appetizer, Entree, Dessert, CheckDropped, Paid).contains(this)

  /**
   * Uses the shared seatedStates list, which also counts Cleared and BusTable, so isSeatedState
   * can be true where isSeated is false.
   */
  val isSeatedState: Boolean
    get() = seatedStates.contains(this)

  val isCancelled: Boolean
    get() = EnumSet.of(Cancelled, NoShow).contains(this)

  val isCompletedVisit: Boolean
    get() = EnumSet.of(AssumedDone, AssumedSeated, Done, Paid, BusTable).contains(this)

  /**
   * True for any seated state and for the two arrived states, so a party that has arrived counts
   * as started before it is seated.
   */
  fun hasStarted(): Boolean = isSeated || EnumSet.of(AllArrived, PartiallyArrived).contains(this)

  val isWaitlistMessagingImageStates: Boolean
    get() = this === NotConfirmed

  val isWaitlistMessagingErrorImageStates: Boolean
    get() = EnumSet.of(NotConfirmed, PartiallyArrived, AllArrived).contains(this)

  val isReservationRemoteCancelledStates: Boolean
    get() = EnumSet.of(NotConfirmed, PartiallyArrived, AllArrived, Cancelled, Confirmed).contains(this)

  val isArrived: Boolean
    get() = arrivedStates.contains(this)

  val isExpected: Boolean
    get() = expectedStates.contains(this)

  val isCompleted: Boolean
    get() = completedStates.contains(this)

  companion object {
    // Built on first use and keyed by the exact constant name.
    private val reservationsStatesMap by lazy { values().associateBy(ReservationState::name) }

    // Matching is exact and case-sensitive: "Seated" gives Seated, but "seated" or an unlisted
    // name gives Unknown.
    fun from(state: String): ReservationState {
      return reservationsStatesMap[state] ?: ReservationState.Unknown
    }
  }
}

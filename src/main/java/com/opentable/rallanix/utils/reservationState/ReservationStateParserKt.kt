/*
 * Lists the states that the parser's left column treats as before the start, under a fixed JVM
 * class name.
 */
@file:JvmName("ReservationStateParserKt")

package com.opentable.rallanix.utils.reservationState

import com.opentable.rallanix.data.model.reservation.ReservationState

/**
 * Each of these states maps to a non-null icon in iconForReservationState.
 */
internal val beforeStartStates = listOf(
    ReservationState.LeftMessage,
    ReservationState.Confirmed,
    ReservationState.Late,
    ReservationState.AllArrived,
    ReservationState.PartiallyArrived,
    ReservationState.Cancelled,
    ReservationState.NoShow,
)

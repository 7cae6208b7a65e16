/*
 * Shared lists that group reservation states for the ReservationState properties. JvmName fixes
 * the Java class name to ReservationStateKt.
 */
@file:JvmName("ReservationStateKt")

package com.opentable.rallanix.data.model.reservation

/**
 * Wider than ReservationState.isSeated: it also includes Cleared and BusTable.
 */
val seatedStates = listOf(
        ReservationState.PartiallySeated,
        ReservationState.Seated,
        ReservationState.Appetizer,
        ReservationState.Entree,
        ReservationState.Dessert,
        ReservationState.Cleared,
        ReservationState.CheckDropped,
        ReservationState.Paid,
        ReservationState.BusTable)

val arrivedStates = listOf(
        ReservationState.PartiallyArrived,
        ReservationState.AllArrived)

val cancelledStates = listOf(
        ReservationState.Cancelled,
        ReservationState.NoShow)

val expectedStates = listOf(
        ReservationState.NotConfirmed,
        ReservationState.LeftMessage,
        ReservationState.Confirmed,
        ReservationState.Late)

/**
 * Unlike isCompletedVisit, this counts Cancelled and NoShow as completed but leaves out Paid and
 * BusTable.
 */
val completedStates = listOf(
        ReservationState.Done,
        ReservationState.AssumedDone,
        ReservationState.AssumedSeated,
        ReservationState.Cancelled,
        ReservationState.NoShow)

/*
 * Sets the JVM facade class name for this file's private success status constant.
 */
@file:JvmName("ReservationDetailsPresenterKt")

package com.opentable.rallanix.ui.reservation.details

private const val STATUS_SUCCESS = "success"

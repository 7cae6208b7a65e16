/*
 * Holds five file-private request codes, 101 to 105, one each for phone, status, time, party size
 * and credit card edits.
 */
@file:JvmName("ReservationDetailsFragmentKt")

package com.opentable.rallanix.ui.reservation.details

private const val REQUEST_CODE_EDIT_PHONE = 101

private const val REQUEST_CODE_EDIT_STATUS = 102

private const val REQUEST_CODE_EDIT_TIME = 103

private const val REQUEST_CODE_PARTY_SIZE = 104

private const val REQUEST_CODE_EDIT_CREDIT_CARD = 105

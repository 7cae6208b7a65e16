/*
 * Intent keys shared by the credit card dialog and its callers; JvmName makes Java see them as
 * members of EditCreditCardDialogActivityKt.
 */
@file:JvmName("EditCreditCardDialogActivityKt")

package com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card

/**
 * Result keys, which carry the saved card back to the caller.
 */
const val INTENT_KEY_CREDIT_CARD_ID = "credit_card_id_key"

const val INTENT_KEY_CREDIT_CARD_TYPE = "credit_card_type_key"

const val INTENT_KEY_CREDIT_CARD_LAST_FOUR = "credit_card_last_four_key"

/**
 * Request keys, which carry the reservation and restaurant into the dialog.
 */
const val EXTRA_KEY_RESERVATION = "EXTRA_KEY_RESERVATION"

const val EXTRA_KEY_RESTAURANT = "EXTRA_KEY_RESTAURANT"

/*
 * Intent extra keys shared by the phone dialog and its callers for the returned result.
 */
@file:JvmName("EditPhoneDialogActivityKt")

package com.opentable.rallanix.ui.reservation.dialogs.edit_phone

const val INTENT_KEY_PHONE = "phone_intent_key"
const val INTENT_KEY_ACTION = "action_intent_key"

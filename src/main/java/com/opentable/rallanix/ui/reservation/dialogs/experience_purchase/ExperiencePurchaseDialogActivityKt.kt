/*
 * Intent extra keys that startIntent writes and the activity reads back; changing one side alone
 * loses that value.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_purchase

const val EXTRA_EXPERIENCE_PURCHASE_RID = "extra_experience_purchase_rid"
const val EXTRA_EXPERIENCE_PURCHASE_RESERVATION_ID = "extra_experience_purchase_reservation_id"
const val EXTRA_EXPERIENCE_PURCHASE_RESERVATION_PARTY_SIZE = "extra_experience_purchase_reservation_party_size"
const val EXTRA_EXPERIENCE_PURCHASE_ORDER = "extra_experience_purchase_order"

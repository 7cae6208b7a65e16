package com.opentable.rallanix.ui.reservation.dialogs.edit_status

/**
 * These key strings are read back by whatever consumes the intent, so renaming one breaks that
 * reader.
 */
const val INTENT_LATE_DATA = "late_data_intent_key"
const val INTENT_STATUS_DATA = "status_data_intent_key"
const val EXTRA_KEY_HAS_STAFF_SELECTION = "EXTRA_KEY_HAS_STAFF_SELECTION"

private const val REQUEST_CODE_EDIT_LATE_TIME = 101
private const val TAG_STAFF_LIST_FRAGMENT = "TAG_STAFF_LIST_FRAGMENT_FOR_EDIT_STATUS"

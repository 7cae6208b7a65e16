/*
 * Declares a package-level constant string key for the selected-staff extra.
 */
@file:JvmName("StaffListFragmentKt")

package com.opentable.rallanix.ui.makereservation.staff

const val EXTRA_KEY_SELECTED_STAFF = "EXTRA_KEY_SELECTED_STAFF"

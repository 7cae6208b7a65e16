/*
 * Argument key under which StaffCreatingFragment reads an optional staff name to prefill the name
 * field.
 */
package com.opentable.rallanix.ui.makereservation.staff

const val STAFF_NAME_KEY = "STAFF_NAME_KEY"

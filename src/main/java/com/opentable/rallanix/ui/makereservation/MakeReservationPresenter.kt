package com.opentable.rallanix.ui.makereservation

/**
 * Parameter key shared within the package as a compile-time constant.
 */
const val MODIFIED_BY_PARAMETER = "ModifiedBy"

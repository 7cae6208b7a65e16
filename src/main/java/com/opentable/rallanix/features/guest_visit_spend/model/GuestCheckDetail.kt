/*
 * One price row of a check: labelId names summary rows, and item describes order lines.
 */
package com.opentable.rallanix.features.guest_visit_spend.model

import androidx.annotation.StringRes

data class GuestCheckDetail(
    @StringRes val labelId: Int?,
    val item: String?,
    val price: String
)

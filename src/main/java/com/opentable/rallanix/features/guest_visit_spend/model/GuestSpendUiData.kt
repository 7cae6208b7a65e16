/*
 * Holds a guest's spend total and average as ready-to-display strings.
 */
package com.opentable.rallanix.features.guest_visit_spend.model

data class GuestSpendUiData(
    val spendTotal: String,
    val spendAvg: String,
)

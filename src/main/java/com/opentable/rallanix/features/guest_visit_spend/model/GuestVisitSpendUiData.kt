/*
 * Bundles the spend figures, which may be null, with the rows for the guest-check list.
 */
package com.opentable.rallanix.features.guest_visit_spend.model

import com.opentable.rallanix.features.guest_visit_spend.view.GuestCheckListItem

data class GuestVisitSpendUiData(
    val spendData: GuestSpendUiData?,
    val checkData: List<GuestCheckListItem>
)

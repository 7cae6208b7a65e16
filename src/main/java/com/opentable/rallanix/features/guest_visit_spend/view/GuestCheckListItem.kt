/*
 * Defines the row kinds in the guest-check list. Headers wrap a GuestCheckHeader, detail rows and
 * totals both wrap a GuestCheckDetail, and a single shared object marks blank spacing.
 */
package com.opentable.rallanix.features.guest_visit_spend.view

import com.opentable.rallanix.features.guest_visit_spend.model.GuestCheckDetail
import com.opentable.rallanix.features.guest_visit_spend.model.GuestCheckHeader

sealed interface GuestCheckListItem {
    data class GuestCheckHeaderItem(val guestCheckItem: GuestCheckHeader) : GuestCheckListItem
    data class GuestCheckItem(val guestCheckItem: GuestCheckDetail) : GuestCheckListItem
    data class GuestCheckTotal(val guestCheckItem: GuestCheckDetail) : GuestCheckListItem
    object GuestCheckEmptySpace : GuestCheckListItem
}

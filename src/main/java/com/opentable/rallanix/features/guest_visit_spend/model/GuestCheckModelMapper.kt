package com.opentable.rallanix.features.guest_visit_spend.model

import com.opentable.rallanix.data.model.visit_spend.GuestVisitSpend

/**
 * A mapper to transform guest visit spend data to the UI model presented in the UI tier
 */
interface GuestCheckModelMapper {
    /**
     * restaurantName is supplied by the caller and copied into every check header.
     */
    fun mapToGuestVisitSpend(guestVisitSpend: GuestVisitSpend, restaurantName: String): GuestVisitSpendUiState
}

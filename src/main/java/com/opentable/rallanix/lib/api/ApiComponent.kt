package com.opentable.rallanix.lib.api

/**
 * This is a repository of retrofit APIs
 */
interface ApiComponent {

    /**
     * Only these three APIs are exposed through this component.
     */
    fun reservationsApi(): ReservationsApi

    fun crmUiServiceJsonApi(): CrmUiServiceJsonApi

    fun reservationRefundsApi(): ReservationRefundsApi
}

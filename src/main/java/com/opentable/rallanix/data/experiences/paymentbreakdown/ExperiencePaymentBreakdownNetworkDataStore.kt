/*
 * Fetches payment breakdowns by delegating each call unchanged to the injected API and returning
 * its Single, so the repository layer depends on this store rather than on the API directly.
 */
package com.opentable.rallanix.data.experiences.paymentbreakdown

import com.opentable.rallanix.lib.api.ExperiencePaymentBreakdownApi
import com.opentable.rallanix.lib.dto.experiences.ExperiencePaymentBreakdownDTO
import io.reactivex.Single

class ExperiencePaymentBreakdownNetworkDataStore(private val experiencePaymentBreakdownApi: ExperiencePaymentBreakdownApi) {
    fun getExperiencePaymentBreakdown(
        rid: Long,
        experienceId: Long,
        version: Int,
        partySize: Int
    ): Single<ExperiencePaymentBreakdownDTO> {
        return experiencePaymentBreakdownApi.getExperiencePaymentBreakdown(
            rid,
            experienceId,
            version,
            partySize
        )
    }

    /**
     * Looks up the breakdown of an existing reservation by restaurant id and reservation id, as
     * opposed to the experience, version and party size used above.
     */
    fun getReservationPaymentBreakdown(rid: Long, reservationId: String): Single<ExperiencePaymentBreakdownDTO> {
        return experiencePaymentBreakdownApi.getReservationPaymentBreakdown(rid, reservationId)
    }
}

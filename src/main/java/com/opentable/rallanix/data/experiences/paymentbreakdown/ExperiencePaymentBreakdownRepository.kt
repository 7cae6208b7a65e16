/*
 * Builds lists of payment breakdown UI models for an experience or a reservation by combining the
 * network store's DTOs with the mapper. Each network path returns a Single, and a null restaurant
 * id is turned into an error Single before any request is made. Reservations with add-on orders
 * also fetch the add-ons from the experiences repository and zip both results into one mapper
 * call. The two error variants skip the network and ask the mapper for a fallback model straight
 * away.
 */
package com.opentable.rallanix.data.experiences.paymentbreakdown

import com.opentable.rallanix.data.experiences.ExperiencesRepository
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperiencePaymentBreakdownMapper
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrder
import com.opentable.rallanix.data.model.reservation.PaymentDetails
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.ui.experience.PaymentBreakdownUIModel
import io.reactivex.Single

/**
 * Repository responsible for making calls to get payment breakdown details for experiences
 */
class ExperiencePaymentBreakdownRepository(private val experiencePaymentBreakdownNetworkDataStore: ExperiencePaymentBreakdownNetworkDataStore,
                                           private val experiencePaymentBreakdownMapper: ExperiencePaymentBreakdownMapper,
                                           private val experiencesRepository: ExperiencesRepository) {

    fun getExperiencePaymentBreakdownUIModel(rid: Long?, experience: Experience, partySize: Int): Single<List<PaymentBreakdownUIModel>> {
        // Returning Single.error instead of throwing keeps the failure inside the stream, so
        // callers get it through onError like a network failure.
        if (rid == null) return Single.error(IllegalArgumentException("rid cannot be null"))
        return experiencePaymentBreakdownNetworkDataStore.getExperiencePaymentBreakdown(rid, experience.experienceId, experience.version, partySize)
                .map { experiencePaymentBreakdownMapper.mapToUIModel(it, experience, partySize) }
    }

    fun getReservationPaymentBreakdownUIModel(rid: Long?, reservationId: String,
                                              paymentDetails: PaymentDetails,
                                              experience: Experience,
                                              partySize: Int,
                                              experienceAddOnOrders: List<ExperienceAddOnOrder>?,
                                              isPaymentPending: Boolean
    ):
            Single<List<PaymentBreakdownUIModel>> {
        if (rid == null) return Single.error(IllegalArgumentException("rid cannot be null"))
        // A null or empty order list takes the simpler branch below. For orders with ids 3 and 7,
        // the add-ons are requested as [3, 7], and both Singles pass through wrapWithResult before
        // zipping, so the mapper receives the wrapped results rather than raw DTOs.
        if (experienceAddOnOrders != null && experienceAddOnOrders.isNotEmpty()) {
            return experiencePaymentBreakdownNetworkDataStore.getReservationPaymentBreakdown(rid, reservationId)
                    .wrapWithResult()
                .zipWith(experiencesRepository.getExperienceAddOns(rid, experienceAddOnOrders.map { it.id }).wrapWithResult()) { breakdownDTOResult, addOnsResult ->
                    experiencePaymentBreakdownMapper.mapToUIModel(paymentDetails, breakdownDTOResult, addOnsResult, experience, partySize, experienceAddOnOrders, isPaymentPending)
                }
        } else {
            // With no add-ons, the DTO is mapped directly, so any error from the request reaches
            // the subscriber unchanged.
            return experiencePaymentBreakdownNetworkDataStore.getReservationPaymentBreakdown(rid, reservationId)
                .map { experiencePaymentBreakdownMapper.mapToUIModel(paymentDetails, it, experience, partySize, isPaymentPending) }
        }
    }

    /**
     * Runs synchronously with no request and no rid, building the model only from the stored
     * payment details and experience.
     */
    fun getReservationPaymentBreakdownUIModelWithError(paymentDetails: PaymentDetails,
                                                       experience: Experience) = experiencePaymentBreakdownMapper.mapToUIModelWithError(paymentDetails, experience)

    /**
     * Also synchronous; uses the experience and party size, mirroring the inputs of the experience
     * breakdown request.
     */
    fun getExperiencePaymentBreakdownUIModelWithError(experience: Experience,
                                                      partySize: Int) = experiencePaymentBreakdownMapper.mapToUIModelWithError(experience, partySize)
}

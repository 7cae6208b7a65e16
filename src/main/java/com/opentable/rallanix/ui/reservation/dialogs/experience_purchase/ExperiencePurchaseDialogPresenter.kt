/*
 * Loads an experience's details and pricing for a reservation and pushes a payment breakdown to
 * the dialog view. Input arrives through setExperiencePurchase into a BehaviorRelay, which replays
 * its latest value, so the input is handled whether it comes before or after the view attaches.
 * Each emission is checked, then the experience version is fetched and chained into a breakdown
 * request, with loading shown first and the result delivered on the Android scheduler. The order
 * and the fetched experience are kept in fields so showError can build an error breakdown from
 * them.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_purchase

import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.experiences.ExperiencesRepository
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownRepository
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperienceOrderStatusGroup
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrder
import com.opentable.rallanix.data.model.reservation.ExperienceOrder
import com.opentable.rallanix.data.model.reservation.PaymentDetails
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ExperiencePurchaseDialogPresenter(
    private val experiencesRepository: ExperiencesRepository,
    private val experiencePaymentBreakdownRepository: ExperiencePaymentBreakdownRepository,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<ExperiencePurchaseDialogView>(rxDefaultTransformations) {

    /**
     * Holds only the most recent input, and each new subscriber receives it on subscribing.
     */
    private val experienceInput = BehaviorRelay.create<ExperienceInput>()
    /**
     * Assigned inside the fetch chain once the experience loads; while it is null, showError
     * changes nothing on screen.
     */
    private var experience: Experience? = null
    private var experienceOrder: ExperienceOrder? = null

    override fun onViewAttached(view: ExperiencePurchaseDialogView) {
        val disposable = experienceInput
            .subscribeOn(rxSchedulers.computationScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(
                onNext = { (rid, reservationId, partySize, order) ->
                    if (reservationId == null || order == null || partySize == null) {
                        Timber.e("Showing Error Screen because behavior relay returned error")
                        showError()
                    } else {
                        // The destructured names follow ExperienceInput's field order, and rid
                        // needs no check because it is a non-null Long.
                        handleExperienceInput(rid, reservationId, partySize, order)
                    }
                },
                onError = {
                    Timber.e(it, "Showing Error Screen because behavior relay returned error")
                    showError()
                }
            )
        manageRxDisposable(disposable)
    }

    fun setExperiencePurchase(ridInput: Long, reservationId: String?, partySize: Int?, experienceOrderInput: ExperienceOrder?) {
        experienceInput.accept(ExperienceInput(ridInput, reservationId, partySize, experienceOrderInput))
    }

    private fun handleExperienceInput(rid: Long, reservationId: String, reservationPartySize: Int, experienceOrder: ExperienceOrder) {
        // Stored before the id checks so showError can still reach this order's payment details.
        this.experienceOrder = experienceOrder
        val experienceId = experienceOrder.experienceDetails.id
        val experienceVersionId = experienceOrder.experienceDetails.versionId
        val paymentDetails = experienceOrder.paymentDetails
        val experienceAddOnOrders = experienceOrder.experienceDetails.addOns
        // All three are required, while add-ons may be null and are passed through unchanged.
        if (experienceId != null && experienceVersionId != null && paymentDetails != null) {
            fetchExperienceDetails(rid, reservationId, reservationPartySize, experienceId, experienceVersionId, experienceAddOnOrders, paymentDetails)
        } else {
            Timber.e("Showing Error Screen because experience id, version id or paymentDetails is null")
            showError()
        }
    }

    private fun fetchExperienceDetails(
        rid: Long,
        reservationId: String,
        reservationPartySize: Int,
        experienceId: Long,
        experienceVersionId: Int,
        experienceAddOnOrders: List<ExperienceAddOnOrder>?,
        paymentDetails: PaymentDetails
    ) {
        // Loading is shown before either request, and only a setPaymentBreakDown call, from
        // success or from showError, hides it again.
        view?.showLoading()
        val fetchExperienceDetailsSingle = experiencesRepository.getSingleExperienceVersion(rid, experienceId, experienceVersionId)
            .subscribeOn(rxSchedulers.ioScheduler)

        // The breakdown request needs the fetched experience, so flatMap runs it only after the
        // first Single succeeds; a failure in either one reaches onError.
        val fetchExperiencePaymentDetailsSingle = fetchExperienceDetailsSingle
            .flatMap { experience ->
                this@ExperiencePurchaseDialogPresenter.experience = experience
                // A null status makes the last argument false; it is true only when the status
                // group is NOT_PAID.
                val experiencePaymentStatus = paymentDetails.status
                experiencePaymentBreakdownRepository.getReservationPaymentBreakdownUIModel(
                    rid,
                    reservationId,
                    paymentDetails,
                    experience,
                    reservationPartySize,
                    experienceAddOnOrders,
                    experiencePaymentStatus?.group == ExperienceOrderStatusGroup.NOT_PAID
                )
            }
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)

        val disposable = fetchExperiencePaymentDetailsSingle
            .subscribeBy(
                onSuccess = { list ->
                    view?.setPaymentBreakDown(list)
                },
                onError = {
                    Timber.e(it)
                    showError()
                }
            )
        manageRxDisposable(disposable)
    }

    /**
     * Sends an error breakdown only when the order, its payment details and the fetched experience
     * are all non-null; otherwise the view is left as it was.
     */
    private fun showError() {
        val localExperienceOrder = experienceOrder
        if (localExperienceOrder != null) {
            val paymentDetails = localExperienceOrder.paymentDetails
            if (paymentDetails != null) {
                experience?.let { experience ->
                    view?.setPaymentBreakDown(
                        experiencePaymentBreakdownRepository.getReservationPaymentBreakdownUIModelWithError(paymentDetails, experience)
                    )
                }
            }
        }
    }

    /**
     * onViewAttached destructures these fields by position, so reordering them would swap the
     * values it checks and uses.
     */
    private data class ExperienceInput(val rid: Long, val reservationId: String?, val partySize: Int?, val experienceOrder: ExperienceOrder?)
}

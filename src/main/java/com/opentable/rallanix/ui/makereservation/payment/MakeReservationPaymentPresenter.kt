/*
 * Drives the payment section of the reservation screen from shared selection streams. When a view
 * attaches, it starts following direct-payment and staff state, loads the passcode flag, and
 * builds one cost breakdown from the first party size and experience. Toggling the waive-cost
 * switch reads the current experience and may route through a passcode prompt. It then pushes the
 * waived or required payment requirement to the parent reservation presenter and to the waived
 * stream. Card edits from the view are forwarded to the parent presenter.
 */
package com.opentable.rallanix.ui.makereservation.payment

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.experiences.paymentbreakdown.ExperiencePaymentBreakdownRepository
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.isAlacarte
import com.opentable.rallanix.data.model.reservation.DinerPaymentRequirement
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.DirectPaymentEnabledStream
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream
import com.opentable.rallanix.ui.makereservation.paymentwaived.SelectedPaymentWaivedStream
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream
import com.opentable.rallanix.widget.CreditCardInfoListener
import com.stripe.android.model.Card
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.Optional

@ScreenScope
class MakeReservationPaymentPresenter(
    private val makeReservationPresenter: MakeReservationPresenter,
    private val restaurantManager: RestaurantManager,
    private val experiencePaymentBreakdownRepository: ExperiencePaymentBreakdownRepository,
    rxDefaultTransformations: RxDefaultTransformations,
    private val rxSchedulers: RxSchedulers,
    private val selectedPartySizeStream: SelectedPartySizeStream,
    private val selectedExperienceStream: SelectedExperienceStream,
    private val selectedPaymentWaivedStream: SelectedPaymentWaivedStream,
    private val selectedStaffStream: SelectedStaffStream,
    private val directPaymentEnabledStream: DirectPaymentEnabledStream
) : Presenter<MakeReservationPaymentView>(rxDefaultTransformations), CreditCardInfoListener {

    /**
     * Cached result of the restaurant's passcode check. It stays false until
     * initPassCodeProtection succeeds, so a toggle before then skips the passcode prompt.
     */
    var isWaivePaymentPasscodeProtected: Boolean = false

    override fun onViewAttached(view: MakeReservationPaymentView) {
        super.onViewAttached(view)

        // initDirectPayment and subscribeStaffSelection keep following their streams, while
        // updateCostInfo takes only one combined value.
        initDirectPayment()
        subscribeStaffSelection()
        initPassCodeProtection()
        updateCostInfo()
    }

    private fun initPassCodeProtection() {
        // On error the flag keeps its previous value and the error is only logged.
        restaurantManager.isWaivePaymentPassCodeProtected()
            .manageRx()
            .subscribeBy(
                onSuccess = {
                    isWaivePaymentPasscodeProtected = it
                },
                onError = Timber::e
            )
            .manageRxDisposable()
    }

    private fun subscribeStaffSelection() {
        selectedStaffStream.stream()
            .subscribeOn(rxSchedulers.computationScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(onNext = { selectedStaff ->
                val staffAvailable = selectedStaff.orElse(false)
                view?.setStaffVisible(staffAvailable)
            })
            .manageRxDisposable()
    }

    private fun updateCostInfo() {
        // combineLatest waits until both streams have emitted. take(1) means later party-size or
        // experience changes do not refresh the breakdown.
        Observables.combineLatest(selectedPartySizeStream.stream(), selectedExperienceStream.stream())
            .take(1)
            .subscribeOn(rxSchedulers.computationScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(onNext = { (partySize, experienceOpt) ->
                experienceOpt.orElse(null)?.takeIf { it.experienceId != 0L }?.let { experience ->
                    setExperienceInfo(experience, partySize.orElse(1))
                }
            }).manageRxDisposable()
    }

    private fun setExperienceInfo(experience: Experience, partySize: Int) {
        // rid is null when there is no current minimal restaurant, and the repository receives it
        // as is.
        val rid = restaurantManager.getCurrentMinimalRestaurant()?.rid
        val paymentBreakdownObservable = experiencePaymentBreakdownRepository.getExperiencePaymentBreakdownUIModel(
            rid,
            experience,
            partySize
        )
        paymentBreakdownObservable
            .manageRx()
            .subscribeBy(
                onSuccess = { view?.setPaymentBreakDown(it) },
                onError = {
                    val errorPaymentBreakdown =
                        experiencePaymentBreakdownRepository.getExperiencePaymentBreakdownUIModelWithError(
                            experience,
                            partySize
                        )
                    view?.setPaymentBreakDown(errorPaymentBreakdown)
                }
            )
            .manageRxDisposable()
    }

    // Waiving the cost of an experience order may require a passcode first
    fun onCostWaivedChanged(isChecked: Boolean) {
        // Reads only the current experience. Checking the box for a non-à-la-carte experience
        // while the flag is true shows the passcode prompt, and unchecking always proceeds
        // directly.
        selectedExperienceStream.stream()
            .take(1)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(onNext = { experienceOpt ->
                if (isChecked && experienceOpt.isExperienceOrder() && isWaivePaymentPasscodeProtected) {
                    view?.displayPasscodeProtection()
                } else {
                    proceedCostWaivedChange(isChecked)
                }
            })
            .manageRxDisposable()
    }

    /**
     * The passcode result becomes the new waived state, so an invalid passcode unchecks the box
     * and keeps payment required.
     */
    fun onPasscodeEntered(validPasscode: Boolean) {
        view?.setCostWaived(validPasscode)
        proceedCostWaivedChange(validPasscode)
    }

    /**
     * True only for a present experience that is not à la carte.
     */
    fun Optional<Experience>.isExperienceOrder() = orElse(null).let { it != null && !it.isAlacarte() }

    fun proceedCostWaivedChange(isChecked: Boolean) {

        // With direct payment on, only the requirement notice follows isChecked. Otherwise card
        // entry is hidden while waived, so isChecked true hides it. The parent presenter and
        // waived stream then get the same state.
        directPaymentEnabledStream.stream()
            .take(1)
            .subscribeOn(rxSchedulers.computationScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(onNext = { directPaymentEnableOpt ->
                if (directPaymentEnableOpt.orElse(false)) {
                    view?.setCreditCardRequirementInfoVisible(isChecked)
                } else {
                    view?.setCreditCardInfoVisible(!isChecked)
                }
                val waived = if (isChecked) {
                    DinerPaymentRequirement.WAIVED
                } else {
                    DinerPaymentRequirement.REQUIRED
                }
                makeReservationPresenter.updateDinerPaymentRequirement(waived)
                selectedPaymentWaivedStream.update(Optional.of(isChecked))
            })
            .manageRxDisposable()
    }

    private fun initDirectPayment() {
        // Direct payment being enabled hides both card entry and the requirement notice. A false
        // or empty value changes nothing, leaving the earlier visibility.
        directPaymentEnabledStream.stream()
            .subscribeOn(rxSchedulers.computationScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(onNext = { directPaymentEnabledOpt ->
                val directPaymentEnabled = directPaymentEnabledOpt.orElse(false)
                if (directPaymentEnabled) {
                    view?.setCreditCardInfoVisible(false)
                    view?.setCreditCardRequirementInfoVisible(false)
                }
            })
            .manageRxDisposable()
    }

    override fun onCreditCardInfoUpdate(card: Card?, isEmpty: Boolean) {
        // Only the card is forwarded, and isEmpty is not used.
        makeReservationPresenter.setCreditCardInfoForExperiences(card)
    }
}

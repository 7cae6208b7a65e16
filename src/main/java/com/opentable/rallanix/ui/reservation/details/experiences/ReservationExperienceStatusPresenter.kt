/*
 * Shows the payment status of a reservation's experience order and opens a dialog for it when
 * tapped. Callers push reservation data through setExperiencePurchase into a BehaviorRelay.
 * Because the relay replays its latest value, data sent before the view attaches still arrives
 * once onViewAttached subscribes. Each value is cached in the fields below and mapped to one view
 * state. onClickHandler later reads the cached values, so it only acts after at least one input
 * has been handled.
 */
package com.opentable.rallanix.ui.reservation.details.experiences

import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.data.model.experiences.ExperienceInput
import com.opentable.rallanix.data.model.experiences.ExperienceOrderStatusGroup
import com.opentable.rallanix.data.model.reservation.ExperienceOrder
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import io.reactivex.rxkotlin.subscribeBy

class ReservationExperienceStatusPresenter(
        private val restaurantConfigurationStore: RestaurantConfigurationStore,
        rxDefaultTransformations: RxDefaultTransformations
) : Presenter<ReservationExperienceStatusView>(rxDefaultTransformations) {
    /**
     * Holds the latest input, so a view that attaches late still gets the last value sent.
     */
    private val experienceInput = BehaviorRelay.create<ExperienceInput>()
    /**
     * Stays -1 until the first input arrives; onClickHandler passes it on unchanged.
     */
    private var rid: Long = -1
    private var reservationId: String? = null
    private var partySize: Int? = null
    private var experienceOrder: ExperienceOrder? = null

    override fun onViewAttached(view: ReservationExperienceStatusView) {
        super.onViewAttached(view)
        // Starts hidden, so nothing shows until an input maps to a known status.
        view.toggleVisibility(false)
        manageRxDisposable(
                manageRx(experienceInput)
                        .subscribeBy(
                                onError = { view.toggleVisibility(false) },
                                onNext = { handleExperiencePurchase(it) }
                        )
        )

    }

    /**
     * May be called before or after the view attaches, because the relay keeps the last value for
     * the subscription.
     */
    fun setExperiencePurchase(ridInput: Long, reservationId: String, partySize: Int, experienceOrderInput: ExperienceOrder?) {
        experienceInput.accept(ExperienceInput(ridInput, reservationId, partySize, experienceOrderInput))
    }

    private fun handleExperiencePurchase(experience: ExperienceInput) {
        rid = experience.rid
        reservationId = experience.reservationId
        partySize = experience.partySize
        experienceOrder = experience.experienceOrder

        // Any null along the chain falls back to UNKNOWN. For example, an order without
        // paymentDetails goes to the else branch and hides the view.
        when (experienceOrder?.paymentDetails?.status?.group ?: ExperienceOrderStatusGroup.UNKNOWN) {
            ExperienceOrderStatusGroup.PAID -> view?.showPaidStatus()
            ExperienceOrderStatusGroup.NOT_PAID -> showNotPaidStatus()
            ExperienceOrderStatusGroup.WAIVED -> view?.showWaivedStatus()
            else -> view?.toggleVisibility(false)
        }
    }

    private fun showNotPaidStatus() {
        // Chooses between the two not-paid layouts from the restaurant configuration at the moment
        // each input is handled.
        if (restaurantConfigurationStore.shouldDirectDinerPaymentSlice2Enabled()) {
            view?.showNotPaidStatus()
        } else {
            view?.showNotPaidStatusLegacy()
        }
    }

    fun onClickHandler() {
        // Does nothing when no order has been cached. A null reservationId is passed as an empty
        // string.
        experienceOrder?.apply {
            view?.openDialog(rid, reservationId ?: "", partySize, this)
        }
    }
}

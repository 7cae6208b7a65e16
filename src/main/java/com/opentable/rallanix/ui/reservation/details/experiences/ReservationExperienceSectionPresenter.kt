package com.opentable.rallanix.ui.reservation.details.experiences

import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.experiences.ExperiencesRepository
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrderDetails
import com.opentable.rallanix.data.model.reservation.ExperienceOrder
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.ui.ExperienceUtils
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * This [Presenter] is listening for experience order relevant data changes and based on those updates
 * this presenter decides how the experience order section should be viewed.
 */
class ReservationExperienceSectionPresenter(
    private val experiencesRepository: ExperiencesRepository,
    private val experienceUtils: ExperienceUtils,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations
): Presenter<ReservationExperienceSectionView>(rxDefaultTransformations) {
    /**
     * A BehaviorRelay replays its latest pair, so an order set before onViewAttached still starts
     * the fetches once the view attaches.
     */
    private val experienceInput = BehaviorRelay.create<Pair<Long, ExperienceOrder?>>()

    /**
     * Stays -1 until setExperienceOrder is called. onClickHandler only reads it after a non-null
     * order has been set, so -1 never reaches openDialog.
     */
    private var rid: Long = -1
    private var experience: Experience? = null
    private var experienceOrder: ExperienceOrder? = null
    private var detailsDisposable: Disposable? = null
    private var addOnsDisposable: Disposable? = null

    override fun onViewAttached(view: ReservationExperienceSectionView) {
        super.onViewAttached(view)

        // Each new pair shows loading, then starts both fetches independently. The details and the
        // add-ons arrive and are shown separately.
        manageRxDisposable(manageRx(experienceInput).subscribeBy(onError = {
            this.view?.showExperienceError()
        }, onNext = { (rid, experienceOrderInput) ->

            // Call subscriber to show loading view until data is ready
            this.view?.showLoading()

            // Fetch experience details
            fetchExperienceDetails(rid, experienceOrderInput)

            // Fetch experience add-ons
            fetchExperienceAddOns(rid, experienceOrderInput)

        }))
    }

    /**
     * Push experience order data to presenter where it will decide how the experience order section
     * should appear.
     */
    fun setExperienceOrder(ridInput: Long, experienceOrderInput: ExperienceOrder?) {
        // Stored before accept so getName and onClickHandler see the new order even if the
        // subscriber runs synchronously.
        this.rid = ridInput
        this.experienceOrder = experienceOrderInput
        this.experienceInput.accept(Pair(ridInput, experienceOrderInput))
    }

    /**
     * Call API to get experience details.
     */
    private fun fetchExperienceDetails(ridInput: Long, experienceOrderInput: ExperienceOrder?) {

        detailsDisposable?.dispose()
        // We need a valid experience id and version id to fetch experience details
        val experienceId = experienceOrderInput?.experienceDetails?.id ?: 0L
        // A missing id or version falls back to 0 and fails the check. For example, id 12 with
        // version 0 shows the error without any request.
        val experienceVersionId = experienceOrderInput?.experienceDetails?.versionId ?: 0
        if (experienceId <= 0 || experienceVersionId <= 0) {
            view?.showExperienceError()
            return
        }

        // Get single experience version result if exists
        val singleExperienceResult: Single<Result<Experience>> =
            manageRx(experiencesRepository.getSingleExperienceVersion(ridInput, experienceId, experienceVersionId))
                .subscribeOn(rxSchedulers.ioScheduler)
                .wrapWithResult()
                .observeOn(rxSchedulers.androidScheduler)
                .doOnSubscribe { detailsDisposable = it }

        // Decide how to show result
        manageRxDisposable(singleExperienceResult.subscribeBy(onSuccess = { result ->
            if (result is Result.SUCCESS) {
                // Stored before showExperience so the view can call getName from that callback.
                experience = result.data
                view?.showExperience()
            } else if (result is Result.ERROR) {
                view?.showExperienceError()
            }
        }))
    }

    /**
     * Call API to get experience add-ons.
     */
    private fun fetchExperienceAddOns(ridInput: Long, experienceOrderInput: ExperienceOrder?) {

        addOnsDisposable?.dispose()
        // We need a valid experience id and at least one add-on id to fetch experience add-ons
        val experienceId = experienceOrderInput?.experienceDetails?.id ?: 0L
        val addOns = experienceOrderInput?.experienceDetails?.addOns
        val addOnIds = addOns?.map { it.id }

        // No add-ons is not an error here: nothing is requested and no add-on callback fires.
        if (experienceId <= 0 || addOnIds.isNullOrEmpty()) return

        // Get add-ons for the ordered add-on ids
        val addOnsSingle = experiencesRepository.getExperienceAddOns(ridInput, addOnIds)
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .doOnSubscribe { addOnsDisposable = it }

        // Decide how to show result
        manageRxDisposable(addOnsSingle.subscribeBy(
            onError = {
                view?.showAddOnError()
            },
            onSuccess = { addOnsResponse ->

                // Create add-on models by matching up add-ons from experience with add-ons in my record
                val addOnOrders: List<ExperienceAddOnOrderDetails> = addOns!!.map {
                    // The non-null assertion cannot throw, because a non-empty addOnIds means
                    // addOns is non-null. Order and quantity follow the ordered add-ons. The
                    // details are null when the response has no matching id.
                    ExperienceAddOnOrderDetails(it.id, it.quantity, addOnsResponse.firstOrNull { addOn -> addOn.id == it.id })
                }

                view?.showExperienceAddOns(addOnOrders)
            }
        ))
    }

    /**
     * Helper method to format experience price and experience name into string
     */
    fun getName(): String {
        // Empty until the experience details have been fetched successfully.
        var paymentInfoString = ""

        // Format price if exists
        experience?.let {
            // With a price per cover, the name is formatted with the price. Otherwise the plain
            // name is used, or "" when the name is null.
            experience?.pricePerCover?.let { pricePerCover ->
                paymentInfoString = experienceUtils.formatExperienceNameWithPrice(pricePerCover.minUnitAmount, it.name, pricePerCover.currencyCode, pricePerCover.multiplier)
            } ?: run {
                paymentInfoString = it.name ?: ""
            }
        }

        return paymentInfoString
    }

    /**
     * Does nothing until a non-null order has been set.
     */
    fun onClickHandler() {
        experienceOrder?.let {
            view?.openDialog(rid, it)
        }
    }
}

/*
 * Drives the experience details dialog. Parameters passed to setExperience are held in a behavior
 * relay, and while a view is attached each value triggers a repository lookup of that experience
 * version, plus a lookup of its add-ons when the parameters carry add-on orders. Results are
 * formatted and passed to the view's show methods, and errors switch the view to the matching
 * error state. retry repeats the details lookup with the last parameters.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_details

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.experiences.ExperiencesRepository
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.PricePerCover
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrder
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrderDetails
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.CurrencyUtils
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ExperienceDetailsDialogPresenter(
    private val currencyUtils: CurrencyUtils,
    private val experiencesRepository: ExperiencesRepository,
    private val rxSchedulers: RxSchedulers,
    private val rxDefaultTransformations: RxDefaultTransformations
) : Presenter<ExperienceDetailsDialogView>(rxDefaultTransformations) {

    /**
     * Keeps only the latest parameters and replays them to each new subscriber, so setExperience
     * may be called before or after the view attaches, and retry can read the value back.
     */
    private val experienceParamsStream = BehaviorRelay.create<ExperienceDetailsParameters>()

    override fun onViewAttached(view: ExperienceDetailsDialogView) {
        super.onViewAttached(view)

        // Each emission starts a details fetch, and the add-on fetch runs only when addOns is
        // non-null, so an empty list still calls the repository with no ids. Re-attaching
        // resubscribes, and the relay replays the last parameters, which repeats both fetches.
        manageRxDisposable(experienceParamsStream
            .compose(rxDefaultTransformations.observableTransformers())
            .subscribeBy(onError = {
                Timber.e(it, "Showing Error Screen because behavior relay returned error")
                view.showExperienceError()
            }, onNext = { params ->
                fetchExperienceDetails(params)
                params.addOns?.let { fetchExperienceAddOns(params.rid, it) }
            })
        )
    }

    fun setExperience(experienceDetailsParameters: ExperienceDetailsParameters) {
        experienceParamsStream.accept(experienceDetailsParameters)
    }

    @SuppressLint("CheckResult")
    private fun fetchExperienceDetails(experienceDetailsParams: ExperienceDetailsParameters) {
        // Loading is shown on every subscription, including each retry. On success, a null
        // pricePerCover gives a null price.
        experiencesRepository
                .getSingleExperienceVersion(
                        experienceDetailsParams.rid,
                        experienceDetailsParams.experienceId,
                        experienceDetailsParams.version)
                .compose(rxDefaultTransformations.singleTransformers())
                .doOnSubscribe { view?.showLoading() }
                .subscribeBy(onError = {
                    Timber.e(it, "Showing Error Screen because repository returned error.")
                    view?.showExperienceError()
                }, onSuccess = { experience ->
                    view?.showExperience(
                            experience.name,
                            experience.pricePerCover?.let(this::currencyFormatPricePerCover),
                            isFeeDisclaimerShown(experience),
                            experience.description
                    )
                })
                .apply { manageRxDisposable(this) }
    }

    @SuppressLint("CheckResult")
    private fun fetchExperienceAddOns(ridInput: Long, addOnOrderInput: List<ExperienceAddOnOrder>) {
        // The result is built from addOnOrderInput, not from the response, so every order entry is
        // shown in input order. For example, orders for ids 5 and 7 with a response holding only 5
        // give two entries, and the second has addOn null.
        val addOnIds = ArrayList(addOnOrderInput.map { it.id })

        experiencesRepository.getExperienceAddOns(ridInput, addOnIds)
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onSuccess = { response ->
                            // Pair each ordered add-on with its details, if the repository returned them
                            val addOns = addOnOrderInput.map { addOnOrder ->
                                ExperienceAddOnOrderDetails(
                                        id = addOnOrder.id,
                                        quantity = addOnOrder.quantity,
                                        addOn = response.find { addOn -> addOn.id == addOnOrder.id }
                                )
                            }

                            view?.showExperienceAddOns(addOns)
                        }, onError = {
                    view?.showAddOnError()
                }).apply { manageRxDisposable(this) }
    }

    /**
     * The view gets "" instead of null when pricePerCover exists but the formatter returns null.
     */
    private fun currencyFormatPricePerCover(pricePerCover: PricePerCover): String =
            currencyUtils.formatPriceWithMultiplier(pricePerCover.currencyCode, pricePerCover.minUnitAmount, pricePerCover.multiplier) ?: ""

    /**
     * True only when pricePerCover exists and priceAllInclusive is false; a missing price or a
     * null flag gives false.
     */
    private fun isFeeDisclaimerShown(experience: Experience) = experience.pricePerCover?.priceAllInclusive?.not() ?: false

    /**
     * Add-ons are not requested again, and nothing happens if setExperience was never called.
     */
    fun retry() {
        val params = experienceParamsStream.value
        params?.let { experienceParams ->
            fetchExperienceDetails(experienceParams)
        }
    }
}

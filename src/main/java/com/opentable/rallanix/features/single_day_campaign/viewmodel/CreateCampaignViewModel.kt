/*
 * Drives the create-campaign screen. On construction it sets state to Idle, then combines the
 * selected restaurant, the mapped campaign and the shifts, and rebuilds a CampaignSummary on every
 * emission. submitCampaign turns a shift and a campaign price into display text, or posts a
 * retryable CampaignErrorEvent when the currency or price is absent. loadRestaurantData and
 * finishCampaign are one-shot requests that set loadingState for the length of their work. Every
 * subscription goes into compositeDisposable, and results arrive on the main scheduler, which the
 * direct LiveData value assignments depend on.
 */
package com.opentable.rallanix.features.single_day_campaign.viewmodel

import analytics.SingleDayCampaignAnalytics

import androidx.lifecycle.MutableLiveData

import campaigndata.DataHolder
import campaigndata.PriceFormatter

import campaignmodel.CampaignMaterializeData

import campaigns.CampaignStream

import campaignstart.StartCampaignUseCase

import campaignstate.CampaignErrorEvent
import campaignstate.CampaignSummary
import campaignstate.Idle

import dagger.hilt.android.lifecycle.HiltViewModel

import formatting.RxUtils

import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.math.BigDecimal
import java.time.format.DateTimeFormatter

import javax.inject.Inject

import mappers.campaignMapper

import restaurantmodel.Restaurant

import restaurants.SelectedRestaurantStream

import shiftmodel.Shift

import shifts.ShiftStream

import timber.log.Timber

import base.RxSchedulers
import base.BaseViewModel

@HiltViewModel
class CreateCampaignViewModel @Inject constructor(
    private val rxSchedulers: RxSchedulers,
    private val dataHolder: DataHolder,
    private val shiftStream: ShiftStream,
    private val priceFormatter: PriceFormatter,
    private val campaignStream: CampaignStream,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val singleDayCampaignAnalytics: SingleDayCampaignAnalytics,
    private val selectedRestaurantStream: SelectedRestaurantStream
) : BaseViewModel() {

    /**
     * Holds Idle until the first summary; it is typed Any so it can carry either state object.
     */
    val state = MutableLiveData<Any>()
    /**
     * True while loadRestaurantData or finishCampaign is running; both reset it to false on
     * success and on error.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Each event carries a lambda that reruns submitCampaign with the same arguments.
     */
    val errorState = MutableLiveData<CampaignErrorEvent>()

    init {
        // Runs in the constructor, so the streams are observed as soon as Hilt creates the view
        // model.
        observeInputs()
    }

    /** Combines the selected restaurant, the campaign and the shift streams. */
    fun observeInputs() {
        // Set before subscribing, so observers see Idle until all three streams have emitted at
        // least once, which combineLatest waits for.
        state.value = Idle
        // combineLatest re-emits whenever any of the three streams changes, so a new shift or
        // restaurant rebuilds the summary. An error ends the combined subscription after it is
        // logged, and nothing restarts it.
        Observables.combineLatest(
            selectedRestaurantStream.observeSelectedRestaurant(),
            campaignStream.observeCampaign().map(campaignMapper(null)),
            shiftStream.observeShifts()
        )
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (restaurant, campaign, shift) -> submitCampaign(restaurant, shift, campaign) }
            )
            .addTo(compositeDisposable)
    }

    /** Builds the campaign summary from the shift and the campaign price, or posts an error if price or currency is missing. */
    fun submitCampaign(
        restaurant: Restaurant,
        budgets: Shift,
        campaignMaterializeData: CampaignMaterializeData
    ) {
        // An empty currency code is treated the same as a missing one.
        val currencyCode = campaignMaterializeData.currencyCode
            ?.takeUnless { it.isEmpty() }

        val campaignPrice = campaignMaterializeData.price

        // Posts a retry event instead of a summary, so state keeps its previous value.
        if (currencyCode == null || campaignPrice == null) {
            Timber.e("Campaign price or currency code are NULL")
            errorState.value = CampaignErrorEvent { submitCampaign(restaurant, budgets, campaignMaterializeData) }
            return
        }

        // For a shift starting on March 5 this reads "<start> - <end>, Mar 5". RxUtils.formatTime
        // shapes the times, and the MMM d pattern, in the default locale, shapes the date.
        val dateRanges = RxUtils.formatTime(budgets.start) +
            " - " +
            RxUtils.formatTime(budgets.end) +
            ", " +
            budgets.start.format(DateTimeFormatter.ofPattern("MMM d"))

        // Shadows the budgets parameter, so from here on budgets is the formatted price string,
        // not the shift. Building the BigDecimal from the printed text keeps the value as it
        // reads, so 19.99 stays 19.99.
        val budgets = priceFormatter.format(
            currencyCode,
            BigDecimal(campaignPrice.toString()),
            true
        )

        // Arguments are positional: the restaurant name, then the date-range text, then the
        // formatted price.
        state.value = CampaignSummary(
            restaurant.name,
            dateRanges,
            budgets
        )
    }

    /** Takes the selected restaurant with the latest shift and loads the campaign details for them. */
    fun loadRestaurantData() {
        // Set before subscribing; each terminal callback clears it.
        loadingState.value = true
        // withLatestFrom passes a restaurant only after the shifts have emitted, and firstOrError
        // takes the first pair, so the request runs once per call. If the restaurant stream
        // completes before a pair forms, the single fails with NoSuchElementException. These
        // streams come from dataHolder, not from the injected ones.
        dataHolder.selectedRestaurantStream
            .observeSelectedRestaurant()
            .withLatestFrom(
                dataHolder.shiftStream.observeShifts(),
                BiFunction { restaurant: Restaurant, shift: Shift -> restaurant to shift }
            )
            .firstOrError()
            .flatMap { (restaurant, shift) -> dataHolder.loadCampaignDetails(restaurant, shift) }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { throwable ->
                    loadingState.value = false
                    Timber.e(throwable)
                },
                onSuccess = { loadingState.value = false }
            ).addTo(compositeDisposable)
    }

    /** Starts the campaign for the currently selected restaurant. */
    fun finishCampaign() {
        // finishCampaign's Completable is run against the one restaurant that
        // firstSelectedRestaurant supplies, and loadingState is cleared whether it completes or
        // fails.
        loadingState.value = true
        startCampaignUseCase.selectedRestaurantStream
            .firstSelectedRestaurant()
            .flatMapCompletable { startCampaignUseCase.finishCampaign(it) }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(onError = {
                loadingState.value = false
                Timber.e(it)
            }, onComplete = {
                loadingState.value = false
            }).addTo(compositeDisposable)
    }
}

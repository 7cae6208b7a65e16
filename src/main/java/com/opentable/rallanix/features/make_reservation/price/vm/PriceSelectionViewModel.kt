/*
 * Keeps the price-selection state for the reservation flow. On creation it pairs the selected date
 * and start time from PriceSelectionSource and drops pairs that have no start time. Each remaining
 * pair is mapped through associateWithSelectedPricing off the main thread and stored in
 * mutableState. loadPricing later reads that stored state to request pricing options for a store.
 */
package com.opentable.rallanix.features.make_reservation.price.vm

import base.BaseViewModel
import base.RxSchedulers
import datasource.PriceDataSource
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import m2.N_2
import priceselection.PriceSelectionState
import pricing.PricingOptionId
import selection.PriceSelectionSource
import stream.SelectedPricingOptionStream

internal class PriceSelectionViewModel(
    private val dataSource: PriceDataSource,
    private val priceSource: PriceSelectionSource,
    private val selectedPricingOptionStream: SelectedPricingOptionStream,
    private val rxSchedulers: RxSchedulers,
) : BaseViewModel() {
    private val mutableState = N_2<Any>()
    val state: N_2<Any> = mutableState

    fun loadPricing(
        storeId: Long,
        getPricingOptions: (Long, PricingOptionId) -> Observable<*>,
    ) {
        // Nothing is requested until a PriceSelectionState with a selected pricing option id has
        // been stored; until then the call returns without doing anything.
        val current = mutableState.d() as? PriceSelectionState ?: return
        val selectedPricingOptionId = current.selectedPricingOptionId ?: return
        getPricingOptions(storeId, selectedPricingOptionId)
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(onError = {}, onNext = { mutableState.k(it) })
            .addTo(compositeDisposable)
    }

    init {
        // combineLatest emits only after both the date and the start time have emitted once, so a
        // date on its own produces no state.
        Observables.combineLatest(
            priceSource.selectedDate.hide(),
            priceSource.selectedStartTime.hide(),
        )
            .filter { (_, selectedStartTime) -> selectedStartTime != null }
            .map(priceSource::associateWithSelectedPricing)
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(onError = {}, onNext = { mutableState.k(it) })
            .addTo(compositeDisposable)
    }
}

/*
 * Builds three LiveData streams for a shift navigator screen by using combineLatest to join Rx
 * sources from ShiftNavigatorSource and ShiftSelector, with each result produced by a combine
 * function of its owner. Every stream becomes a Flowable that keeps only the latest value under
 * backpressure, is subscribed on the io scheduler and is exposed as LiveData. onShiftSelected
 * sends an analytics event when a previous shift exists and then hands the shift to the selector.
 */
package com.opentable.rallanix.features.shift

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import java.time.temporal.ChronoUnit
import java.util.Optional
import model.Shift
import navigation.ShiftSelection
import navigator.ShiftNavigatorSource
import rx.RxUtils
import selection.ShiftSelector
import shiftnav.ShiftNavigatorAnalytics
import tracking.trackEvent

class ShiftNavigatorViewModel(
    val source: ShiftNavigatorSource,
    rxSchedulers: RxSchedulers,
    val shiftSelector: ShiftSelector,
    val analytics: ShiftNavigatorAnalytics,
) : BaseViewModel() {

    val dateState: LiveData<*>
    val shiftsState: LiveData<*>
    val selectionState: LiveData<*>

    init {
        val stateStore = source.stateStore
        val strategy = BackpressureStrategy.LATEST
        val scheduler = rxSchedulers.io

        // combineLatest emits nothing until the state store and the selection subject have each
        // emitted at least once, and after that it emits on any change of either.
        dateState = Observable
            .combineLatest(stateStore.observe(), source.selectionSubject, BiFunction(source::combineSelection))
            .toFlowable(strategy)
            .subscribeOn(scheduler)
            .toLiveData()

        val dateChanges = stateStore.observe()
        val tabChanges = source.tabRelay.observe()
        val results = source.resultStore.observeResult()
            .map { result -> Optional.ofNullable(result) }
        val tabsWithResult = Observable.combineLatest(
            tabChanges,
            results,
            BiFunction { tab: Any, result: Optional<*> -> tab to result },
        )
        // Only tabs that have a result are passed on.
        val visibleTabs = tabsWithResult
            .filter { (_, result) -> result.isPresent }
            .map { (tab, _) -> tab }

        shiftsState = Observable
            .combineLatest(dateChanges, visibleTabs, source.eventRelay.observe(), Function3(source::combineShifts))
            .toFlowable(strategy)
            .subscribeOn(scheduler)
            .toLiveData()

        selectionState = Observable
            .combineLatest(
                RxUtils.mapValue(shiftSelector.valueLoader.load()),
                shiftSelector.stateStore.observe(),
                shiftSelector.resultStore.observeResult(),
                shiftSelector.eventRelay.observe(),
                Function4(shiftSelector::combineSelection),
            )
            .toFlowable(strategy)
            .subscribeOn(scheduler)
            .toLiveData()
    }

    fun onShiftSelected(shift: Shift, selection: ShiftSelection) {
        val previousShift = selection.previousShift
        if (previousShift != null) {
            val properties = mapOf(
                "Shift Day Offset" to ChronoUnit.DAYS.between(previousShift.date, selection.selected.date),
                "View" to selection.view.name,
                "UI Flow" to selection.flow.analyticsName,
                "Shift Nav Version" to "Shift Nav V2",
            )
            trackEvent(analytics.tracker, "Date/Shift Selected", properties)
        }

        shiftSelector.select(shift)
    }
}

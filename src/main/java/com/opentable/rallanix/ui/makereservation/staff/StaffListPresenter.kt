/*
 * Drives a staff picker. When a view attaches, it refreshes staff for the current restaurant and
 * streams the recent staff list. If that list is empty, it falls back to all staff. A search query
 * replaces that stream with a debounced, switch-mapped search. One Disposable field holds
 * whichever list stream feeds the view, and each new stream disposes the previous one first. mode
 * remembers RECENT or ALL, so clearing the search goes back to the last full list.
 */
package com.opentable.rallanix.ui.makereservation.staff

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.staff.StaffManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * A query reaches the search only after 300 ms pass with no newer text.
 */
private const val DEBOUNCE_MS = 300L

/**
 * Presenter class for staff list action
 *
 */
class StaffListPresenter
internal constructor(private val staffManager: StaffManager,
                     private val restaurantManager: RestaurantManager,
                     private val rxSchedulers: RxSchedulers,
                     rxDefaultTransformations: RxDefaultTransformations) : Presenter<StaffListView>(rxDefaultTransformations) {

    // Holds the single active list stream; subscribe, onSearchQuery and showAllStaff each replace
    // it.
    private var getStaffDisposal: Disposable? = null
    // Set from the raw text before the debounce, so addNewStaffClick can prefill the name even
    // while a search is still waiting.
    private var searchValue = ""
    internal var mode: StaffSelectorMode = StaffSelectorMode.RECENT

    override fun onViewAttached(view: StaffListView) {
        super.onViewAttached(view)
        subscribe()
    }

    /** Start loading host list information and keep the data fresh */
    private fun subscribe() {
        refreshData()
        // An empty recent list hands over to showAllStaff; mode becomes RECENT only when there are
        // entries to show.
        manageRx(staffManager.recentStaff()).subscribeBy(onNext = { staffs ->
            if (staffs.isEmpty()) showAllStaff()
            else {
                view?.showProgressBar(false)
                mode = StaffSelectorMode.RECENT
                view?.showStaff(staffs, mode)
            }
        }).let { getStaffDisposal = it }
    }

    private fun refreshData() {
        view?.showProgressBar(true)
        // The filter passes only SUCCESS results, so loading or error emissions never reach
        // updateStaff and the cast holds. This subscription is kept apart from getStaffDisposal,
        // so swapping list streams leaves it running.
        manageRxDisposable(
                manageRx(
                        restaurantManager.currentRestaurant()
                                .observeOn(rxSchedulers.androidScheduler)
                                .filter { it is Result.SUCCESS<*> }
                )
                        .subscribeBy(onNext = { staffManager.updateStaff((it as Result.SUCCESS<*>).data as Restaurant) })
        )
    }

    /** Return user selection back to the caller */
    fun onSubmitClick(selectedStaff: Staff) {
        view?.closeWithResult(selectedStaff)
        staffManager.markAsUsed(selectedStaff)
    }

    /** Close the view without any selection action */
    fun onCloseClick() {
        view?.close()
    }

    /** User search query */
    fun onSearchQuery(searchCriteria: Observable<String>) {
        // Ends the previous list stream so only this stream's results reach showStaff.
        getStaffDisposal?.dispose()
        val getStaffObservable = searchCriteria.doOnNext {
            searchValue = it
            view?.showSearchCancelButton(it.isNotEmpty())
        }
                .debounce(DEBOUNCE_MS, TimeUnit.MILLISECONDS, rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .switchMap {
                    view?.showProgressBar(false)
                    if (it.isEmpty()) {
                        return@switchMap if (mode == StaffSelectorMode.ALL)
                            staffManager.allStaff().map { Pair(it, mode) }
                        else staffManager.recentStaff().map { Pair(it, mode) }
                    } else return@switchMap staffManager.searchForStaff(it).map { Pair(it, StaffSelectorMode.FILTERED) }
                }
        manageRx(getStaffObservable)
                .subscribeBy(onNext = {
                    view?.showStaff(it.first, it.second)
                }).let { getStaffDisposal = it }
    }

    /** Show the add staff page */
    fun addNewStaffClick() {
        view?.showAddStaffFragment(searchValue)
    }

    /** Show all staff in the database */
    fun showAllStaff() {
        // Stops the current list stream (recent or search) before all staff replaces it.
        getStaffDisposal?.dispose()
        val getStaffObservable = staffManager.allStaff()
        manageRx(getStaffObservable)
                .subscribeBy(onNext = {
                    view?.showProgressBar(false)
                    mode = StaffSelectorMode.ALL
                    view?.showStaff(it, mode)
                }).let { getStaffDisposal = it }
    }
}

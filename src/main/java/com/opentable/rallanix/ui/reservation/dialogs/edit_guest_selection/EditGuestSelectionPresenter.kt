/*
 * Runs a guest search and edit dialog. Each search-text stream is debounced and searched against
 * the current restaurant, and guests are saved through the network store. Both flows read the
 * restaurant through one getter, which also updates phoneticFieldsEnabled. That flag and the
 * latest query are shared state that later callbacks read, so addNewGuestPressed splits whatever
 * text onSearchQuery last saw. Subscriptions are handed to manageRxDisposable.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.guests.GuestSearchRepository
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.MakeButtonStatus

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import timber.log.Timber

@ScreenScope
class EditGuestSelectionPresenter(private val restaurantManager: RestaurantManager,
                                  private val guestSearchRepository: GuestSearchRepository,
                                  internal val guestNetworkDataStore: GuestsNetworkDataStore,
                                  private val rxSchedulers: RxSchedulers,
                                  rxDefaultTransformations: RxDefaultTransformations) : Presenter<EditGuestSelectionView>(rxDefaultTransformations) {
    private var searchCriteriaValue = ""
    private var phoneticFieldsEnabled = false

    /**
     * Each read builds a new chain from restaurantManager that drops non-success results, so
     * subscribers only see loaded restaurants. Every emission refreshes phoneticFieldsEnabled.
     */
    private val currentRestaurantObservable: Observable<Restaurant>
        get() = restaurantManager.currentRestaurant()
                .observeOn(rxSchedulers.androidScheduler)
                .filter { it is Result.SUCCESS }
                .map { (it as Result.SUCCESS).data }
                .doOnNext { phoneticFieldsEnabled = it.shouldShowPhoneticNames() }

    fun onSearchQuery(searchCriteria: Observable<String>) {
        val searchCriteriaObservable = searchCriteria
                .doOnNext {
                    // This is stored before the debounce, so the check on searchCriteria below can
                    // compare a result against the newest text.
                    searchCriteriaValue = it
                    view?.showSearchCancelButton(it.length > 0)
                    // Empty text clears the list and hides the add button. Whitespace-only text
                    // such as "  " shows the cancel button, leaves the add button as it was and
                    // turns loading off.
                    if (it.length == 0) {
                        view?.displayGuests(emptyList(), !phoneticFieldsEnabled)
                        view?.showAddNewGuestButton(false)
                    }
                    if (!it.isBlank()) view?.showAddNewGuestButton(true)
                    view?.isLoading = !it.isBlank()
                }
                .filter { it.isNotBlank() }
                .debounce(300L, TimeUnit.MILLISECONDS, rxSchedulers.ioScheduler)
        // Because this is combineLatest, a new restaurant emission reruns the last non-blank
        // query.
        Observables.combineLatest(currentRestaurantObservable, searchCriteriaObservable)
                .flatMapSingle { guestSearchRepository.searchFor(it.first, it.second) }
                .observeOn(rxSchedulers.androidScheduler)
                .wrapWithResult()
                .manageRx()
                .subscribeBy(onNext = {
                    when (it) {
                        is Result.ERROR -> {
                            view?.displayError()
                            view?.isLoading = false
                        }

                        is Result.SUCCESS -> {
                            // Searches are not cancelled, so a reply can arrive late. A reply for
                            // "Sm" that comes after "Smi" was typed is dropped, and loading stays
                            // on until the matching reply arrives.
                            if (it.data.searchCriteria == searchCriteriaValue) {
                                view?.displayGuests(it.data.guests, !phoneticFieldsEnabled)
                                view?.isLoading = false
                            }
                        }
                    }
                })
                .also { manageRxDisposable(it) }
    }

    fun addNewGuestPressed() {
        val guest = Guest()
        // Runs of whitespace split words, for example "Ann  Marie Lee" gives first "Ann" and last
        // "Marie Lee". A single word such as "Smith" becomes the last name with an empty first
        // name.
        val parts = searchCriteriaValue.trim().split("\\s+".toRegex())

        if (parts.size == 1) {
            guest.firstName = ""
            guest.lastName = parts[0]
        } else if (parts.size > 1) {
            guest.firstName = parts[0]
            guest.lastName = parts.drop(1).joinToString(" ")
        }
        view?.guest = guest
    }

    fun saveOrUpdateGuest(guest: Guest) {
        // take(1) makes each call save once. Loading is set on the Android scheduler before the
        // request moves to the IO scheduler.
        currentRestaurantObservable
                .take(1)
                .observeOn(rxSchedulers.androidScheduler)
                .doOnNext { view?.isLoading = true }
                .observeOn(rxSchedulers.ioScheduler)
                .flatMapSingle {
                    // A null or blank id means the guest is new.
                    if (guest.id.isNullOrBlank()) {
                        guestNetworkDataStore.createGuest(it, guest)
                    } else {
                        guestNetworkDataStore.updateGuest(it, guest)
                    }
                }
                .wrapWithResult()
                .manageRx()
                .subscribeBy(onNext = {
                    when (it) {
                        is Result.ERROR -> {
                            view?.displayError()
                            // The submit button is set back to enabled so the user can retry after
                            // a failure.
                            view?.submitButtonStatus = MakeButtonStatus.ENABLED
                            Timber.e(it.throwable)
                        }
                        is Result.SUCCESS -> view?.onGuestSaved(it.data)
                    }
                    view?.isLoading = false
                })
                .also { manageRxDisposable(it) }
    }
}

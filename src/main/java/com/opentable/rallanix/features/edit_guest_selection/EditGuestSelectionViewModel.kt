package com.opentable.rallanix.features.edit_guest_selection

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import core.GuestsRepository
import di.ViewModelLazyDeps
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import model.Guest
import state.GuestSelectionState

class EditGuestSelectionViewModel
    @Inject
    constructor(
        val guestsRepository: GuestsRepository,
        private val deps: ViewModelLazyDeps,
        private val rxSchedulers: RxSchedulers,
    ) : BaseViewModel() {
        var selectedGuest: Guest? = null
        // There is no initial value, so nothing is searched until the first query and a restaurant
        // are both present.
        val searchQuery: BehaviorSubject<String> = BehaviorSubject.create()
        val state: MutableLiveData<GuestSelectionState> = MutableLiveData<GuestSelectionState>()

        init {
            // Blank queries are dropped before the debounce, so clearing the field keeps the last
            // results. With the 300 ms debounce, typing "smi" then "smit" within 300 ms searches
            // only "smit". A newer search supersedes an unfinished older one. Any error shows
            // an empty list.
            Observables.combineLatest(deps.observeRestaurant(), searchQuery)
                .filter { (_, query) -> query.isNotBlank() }
                .debounce(300L, TimeUnit.MILLISECONDS, rxSchedulers.computation)
                .switchMapSingle { (restaurant, query) ->
                    guestsRepository.searchGuests(restaurant, query)
                        .onErrorReturnItem(emptyList())
                }
                .subscribeOn(rxSchedulers.io)
                .observeOn(rxSchedulers.main)
                .subscribeBy(
                    onError = {
                        state.value = GuestSelectionState.Results(emptyList())
                    },
                    onNext = { guests ->
                        state.value = GuestSelectionState.Results(guests)
                    },
                ).addTo(compositeDisposable)
        }
    }

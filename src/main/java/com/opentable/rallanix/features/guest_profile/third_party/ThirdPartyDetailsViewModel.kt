/*
 * Loads a guest's third-party integration data as soon as the ViewModel is created, maps it into
 * sections that all start collapsed, and exposes one UI state at a time through LiveData: hidden
 * while loading, then error, empty or success. Collapse toggles coming from the list run the
 * mapper's reduce over the current success data and post a new success state. Each finished load
 * and each toggle is reported to GuestProfile3PAnalytics. The fetch subscription is added to the
 * inherited disposables.
 */
package com.opentable.rallanix.features.guest_profile.third_party

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.opentable.rallanix.features.guest_profile.third_party.model.IntegrationSummarySectionModel
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class ThirdPartyDetailsViewModel(
    private val guestProfile3PAnalytics: GuestProfile3PAnalytics,
    private val mapper: IntegrationsMapper,
    internal val params: ThirdPartyDetailsParams,
    internal val repository: ThirdPartyDetailsRepository,
    private val rxSchedulers: RxSchedulers
) : RxViewModel(), IntegrationCollapseChangeListener {

    private val _data = MutableLiveData<ThirdPartyDetailsUiState>()

    /**
     * This runs in declaration order, after _data is set. If _data were declared below this block,
     * loadData would post to a null field.
     */
    init {
        loadData()
    }

    val data: LiveData<ThirdPartyDetailsUiState>
        get() = _data

    override fun toggleSectionCollapse(isChecked: Boolean, section: IntegrationSummarySectionModel) {
        // Precondition: the current value must already be a SuccessState, or this cast throws.
        // Toggles can therefore only be handled after a non-empty load.
        val successState = (_data.value as ThirdPartyDetailsUiState.SuccessState)
        val updatedModel = mapper.reduce(successState.data, isChecked, section)
        guestProfile3PAnalytics.trackCollapseChange(isChecked, section.integrationType, params)
        _data.postValue(ThirdPartyDetailsUiState.SuccessState(params, updatedModel))
    }

    private fun loadData() {
        // The mapping runs on the io scheduler because subscribeOn moves the upstream work there.
        // Results are delivered on main.
        repository.fetchThirdPartyData(params.rid, params.guestId)
            .map { mapper.map(it, Constants.SECTIONS_COLLAPSED) }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .doOnSubscribe {
                // HiddenState is posted straight to _data rather than through onDataLoaded, so it
                // is never tracked by analytics.
                _data.postValue(ThirdPartyDetailsUiState.HiddenState)
            }
            .subscribeBy(
                onError = {
                    Timber.e(it, "ThirdPartyRepository error")
                    onDataLoaded(ThirdPartyDetailsUiState.ErrorState(params))
                },
                onSuccess = {
                    if (it.isEmpty()) {
                        onDataLoaded(ThirdPartyDetailsUiState.EmptyState(params))
                    } else {
                        onDataLoaded(ThirdPartyDetailsUiState.SuccessState(params, it))
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Every state from a finished load goes through here, so analytics sees it before observers
     * do.
     */
    private fun onDataLoaded(state: ThirdPartyDetailsUiState) {
        guestProfile3PAnalytics.trackState(state)
        _data.postValue(state)
    }

    object Constants {
        /**
         * Passed to mapper.map, so a fresh load always shows every section collapsed.
         */
        const val SECTIONS_COLLAPSED = true
    }

    class Factory @Inject constructor(
        private val analytics: GuestProfile3PAnalytics,
        private val mapper: IntegrationsMapper,
        private val params: ThirdPartyDetailsParams,
        private val repository: ThirdPartyDetailsRepository,
        private val schedulers: RxSchedulers
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and the cast is unchecked. Any requested class gets this
         * ViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ThirdPartyDetailsViewModel(analytics, mapper, params, repository, schedulers) as T
        }
    }
}

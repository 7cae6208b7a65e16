/*
 * Tracks the campaign for the selected restaurant and shift and exposes its status through
 * LiveData. When the Marketing feature is enabled, it combines the restaurant, campaign and shift
 * streams. For each combination it either reports the known campaign as active or scheduled, or
 * asks campaignApi to load it. Otherwise it reports CampaignDisabled once and subscribes to
 * nothing. deleteCampaign is a one-shot call that sets loadingState around the API request, and
 * all callbacks run on the main scheduler.
 */
package com.opentable.rallanix.features.single_day_campaign.viewmodel

import analytics.SingleDayCampaignAnalytics

import androidx.lifecycle.MutableLiveData

import campaignmodel.CampaignMaterializeData

import campaigns.CampaignStream

import campaignstate.ActiveInitialLoading
import campaignstate.CampaignDisabled
import campaignstate.CampaignErrorEvent
import campaignstate.ScheduledInitialLoading

import com.google.android.gms.internal.measurement.CampaignApi

import config.FeatureFlags

import dagger.hilt.android.lifecycle.HiltViewModel

import featureflags.Feature

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import mappers.campaignMapper

import preferences.CampaignPreferences

import restaurantmodel.Restaurant

import restaurants.SelectedRestaurantStream

import shiftmodel.Shift

import shifts.ShiftStream

import timber.log.Timber

import base.RxSchedulers
import base.BaseViewModel

@HiltViewModel
class SingleDayCampaignViewModel @Inject constructor(
    featureFlags: FeatureFlags,
    private val campaignApi: CampaignApi,
    private val rxSchedulers: RxSchedulers,
    private val shiftStream: ShiftStream,
    private val campaignStream: CampaignStream,
    private val campaignPreferences: CampaignPreferences,
    private val selectedRestaurantStream: SelectedRestaurantStream,
    private val singleDayCampaignAnalytics: SingleDayCampaignAnalytics
) : BaseViewModel() {

    /**
     * Receives CampaignDisabled, ActiveInitialLoading or ScheduledInitialLoading.
     */
    val stateEvents = MutableLiveData<Any>()
    /**
     * Each event carries a retry lambda that reruns updateCampaign with the same restaurant, shift
     * and campaign.
     */
    val errorEvents = MutableLiveData<CampaignErrorEvent>()
    val pendingEvents = MutableLiveData<Any>()
    /**
     * Updated with every shift passed to updateCampaign, including shifts whose load later fails.
     */
    val dateRange = MutableLiveData<Shift>()
    val campaignUpdates = MutableLiveData<Any>()
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Runs once at construction, so the flag is read only then; enabling or disabling Marketing
     * later neither starts nor stops observation.
     */
    init {
        // Campaigns are only observed when the marketing feature is enabled.
        if (Feature.Marketing in featureFlags.enabledFeatures) observeCampaign() else stateEvents.value = CampaignDisabled
    }

    /** Combines the selected restaurant, the campaign and the shift streams. */
    fun observeCampaign() {
        // combineLatest waits until all three streams have emitted, then calls updateCampaign
        // again on each change.
        Observables
            .combineLatest(
                selectedRestaurantStream.observeSelectedRestaurant(),
                campaignStream.observeCampaign(),
                shiftStream.observeShifts()
            )
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { throwable -> Timber.e(throwable) },
                onNext = { (restaurant, campaign, shift) -> updateCampaign(restaurant, shift, campaign) }
            )
            .addTo(compositeDisposable)
    }

    /** Deletes the current campaign. */
    fun deleteCampaign() {
        loadingState.value = true
        // firstOrError takes only the current campaign, so each call deletes once. It fails with
        // NoSuchElementException if the stream completes without emitting.
        campaignStream
            .observeCampaign()
            .map(campaignMapper { it })
            .firstOrError()
            .flatMapCompletable { campaign -> campaignApi.deleteCampaign(campaign) }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { throwable ->
                    loadingState.value = false
                    Timber.e(throwable)
                },
                onComplete = {
                    loadingState.value = false
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Reuses the known campaign state when it matches the restaurant and the shift, otherwise
     * loads the campaign for them.
     */
    fun updateCampaign(
        restaurant: Restaurant,
        budgets: Shift,
        campaignMaterializeData: CampaignMaterializeData?
    ) {
        // postValue queues the update to the main thread, so observers may see it after the
        // stateEvents assignment below.
        dateRange.postValue(budgets)

        when {
            // A match needs campaignOption to equal the restaurant id and both dates to equal the
            // shift's. For example, a shift from 18:00 to 22:00 checked against a campaign stored
            // for 18:00 to 23:00 falls through to a reload.
            campaignMaterializeData != null &&
                restaurant.id == campaignMaterializeData.campaignOption &&
                budgets.start == campaignMaterializeData.campaignFromDate &&
                budgets.end == campaignMaterializeData.campaignToDate -> {
                stateEvents.value = when {
                    // The active flag alone chooses between the two states, and no request is made
                    // on this path.
                    campaignMaterializeData.active -> ActiveInitialLoading
                    else -> ScheduledInitialLoading
                }
            }
            else -> {
                // Only onError is handled here, so a successful load makes no direct state change
                // in this method.
                campaignApi
                    .loadCampaign(
                        restaurant.id,
                        budgets.start,
                        budgets.end
                    )
                    .subscribeOn(rxSchedulers.io)
                    .observeOn(rxSchedulers.main)
                    .subscribeBy(
                        onError = { throwable ->
                            Timber.e(throwable)
                            errorEvents.value = CampaignErrorEvent {
                                // The retry uses the captured arguments, not the latest stream
                                // values.
                                updateCampaign(restaurant, budgets, campaignMaterializeData)
                            }
                        }
                    )
                    .addTo(compositeDisposable)
            }
        }
    }
}

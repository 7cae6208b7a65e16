/*
 * Fetches one guest profile for the guestbook detail screen and spreads the result over several
 * observed holders. guest holds the profile card, loading and error hold request status, and
 * visitStats and social hold optional sections. Experiment flags are read once per loadGuest call,
 * before the request, and decide which fields are filled or left null. The fetch runs on the io
 * scheduler, and every holder is updated on the main scheduler in the order the success handler
 * sets them.
 */
package com.opentable.rallanix.features.mgp.guestbook.guest_detail.viewmodel

import base.BaseViewModel
import base.RxSchedulers
import com.google.android.gms.internal.measurement.O1_2
import config.DefaultExperimentConfig
import experiment.ExperimentConfig
import experiment.ExperimentFlag
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import m2.M_2
import m2.N_2
import request.GuestFetchRequest
import usecase.MgpGuestFetchUseCase

internal class GuestDetailViewModel(
    private val rxSchedulers: RxSchedulers,
    private val mgpGuestFetchUseCase: MgpGuestFetchUseCase,
    private val analytics: O1_2,
    private val experimentConfig: ExperimentConfig,
) :
    BaseViewModel() {

    private val mutableGuest = M_2<Any>()
    val guest: M_2<Any> = mutableGuest

    private val mutableLoading = N_2<Any>()
    val loading: N_2<Any> = mutableLoading

    private val mutableError = N_2<Any>()
    val error: N_2<Any> = mutableError

    private val mutableVisitStats = N_2<Any>()
    val visitStats: N_2<Any> = mutableVisitStats

    private val mutableSocial = N_2<Any>()
    val social: N_2<Any> = mutableSocial

    fun loadGuest(guestID: String, storeDiningPartnerId: String) {
        // The cast needs the injected ExperimentConfig to be a DefaultExperimentConfig. Any other
        // implementation throws ClassCastException before the request starts or any holder
        // changes.
        val config = experimentConfig as DefaultExperimentConfig
        val locationEnable = config.isEnabled(ExperimentFlag.GUEST_DINING_LOCATION_ENABLED)
        val isProfilePictureEnable = config.isEnabled(ExperimentFlag.GUEST_PROFILE_PICTURE_ENABLED)
        val isSocialNetworkEnable = config.isEnabled(ExperimentFlag.GUEST_SOCIAL_NETWORK_ENABLED)
        val guestLoyaltyEnable = config.isEnabled(ExperimentFlag.MGP_GUEST_LOYALTY_ENABLE)
        val mostOrderedCategoryEnable = config.isEnabled(ExperimentFlag.MGP_GUEST_MOST_ORDERED_ENABLE)
        val visitStatsEnable = config.isEnabled(ExperimentFlag.MGP_GUEST_VISIT_STATS_ENABLE)

        mgpGuestFetchUseCase(
            GuestFetchRequest(
                guestId = guestID,
                storeDiningPartnerId = storeDiningPartnerId,
            ),
        )
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .doOnSubscribe {
                // doOnSubscribe runs on the subscribing thread as soon as subscription happens, so
                // loading is marked before the request completes.
                mutableLoading.k(State.Loading)
            }
            .subscribeBy(
                onError = {
                    mutableError.k(State.Present(Unit))
                    mutableLoading.k(State.Present(Unit))
                },
            ) {
                // A successful result clears any earlier error first. On error, the error value
                // is set and loading ends.
                mutableError.k(State.Uninitialized)
                // Present(Unit) is set only when the flag is on, lastCheckTotal is 0.0 and
                // lastDinedDays is 0. For example, total 0.0 with 0 days gives Present(Unit),
                // while total 2.0 gives Present(null).
                mutableVisitStats.k(
                    State.Present(
                        if (visitStatsEnable &&
                            it.guest.guestVisitStats.lastCheckTotal == 0.0 &&
                            it.guest.lastDinedDays == 0
                        ) {
                            Unit
                        } else {
                            null
                        },
                    ),
                )
                mutableLoading.k(State.Present(Unit))
                mutableGuest.k(
                    Guest(
                        name = it.guest.guestDetail.formatFullName,
                        subtitle = if (it.guest.guestDetail.ethnicity.isNullOrEmpty()) {
                            Resources.getString(
                                R.string.mgp_guest_profile_subtitle,
                                it.guest.guestDetail.gender,
                                it.guest.guestDetail.language,
                            )
                        } else {
                            Resources.getString(
                                R.string.mgp_guest_profile_subtitle_with_ethnicity,
                                it.guest.guestDetail.gender,
                                it.guest.guestDetail.language,
                                it.guest.guestDetail.ethnicity,
                            )
                        },
                        profilePictureUrl = if (isProfilePictureEnable) {
                            // The photo comes from the social detail, so it stays null when the
                            // flag is off or no social detail came back.
                            it.guestSocialDetail?.photoUrl
                        } else {
                            null
                        },
                        loyalty = when {
                            !guestLoyaltyEnable -> null
                            // When rewards are present, their toString text is used with a leading
                            // "[" and a trailing "]" removed, so rewards printed as [A, B] show as
                            // A, B.
                            !it.guestDetail?.rewards.isNullOrEmpty() -> it.guestDetail
                                ?.rewards.toString()
                                .removePrefix("[")
                                .removeSuffix("]")
                            // Reached only when rewards are null or empty, since the branch above
                            // takes any non-empty rewards. Guests opted in for email then get the
                            // generic loyalty statement.
                            it.guestDetail?.isOptedInForEmail == true && it.guestDetail.rewards.isNullOrEmpty() ->
                                Resources.getString(R.string.country_loyalty_statement)

                            else -> null
                        },
                        mostOrderedCategory = if (mostOrderedCategoryEnable) it.guest.mostOrderedCategory else null,
                        notesCount = it.guest.totalNotes,
                        tagsCount = it.guest.tags,
                        tagsQuantity = it.guest.totalTags,
                        visitCount = it.guest.guestVisitStats.lastCheckTotal,
                        averageSpend = it.guest.guestVisitStats.lastCheckAverage,
                        averageSpendCurrency = it.guest.guestVisitStats.currencyCode,
                        visitSince = it.guest.lastDinedDays,
                        location = if (locationEnable) it.guest.currentLocation else null,
                        description = it.guest.guestDetail.notes,
                        firstName = it.guest.guestDetail.firstName,
                    ),
                )
                // The social line needs both the flag and a returned social detail. Otherwise
                // Present(null) is set, so social is replaced on every success.
                mutableSocial.k(
                    State.Present(
                        if (isSocialNetworkEnable &&
                            it.guestSocialDetail != null
                        ) {
                            Resources.getString(
                                R.string.social_shared_id_formatter,
                                it.guestSocialDetail.firstName,
                                it.guestSocialDetail.lastName,
                                it.guestSocialDetail.occupation,
                                it.guestSocialDetail.company,
                                it.guestSocialDetail.location,
                            )
                        } else {
                            null
                        },
                    ),
                )
            }
            .addTo(compositeDisposable)
    }
}

/*
 * Builds the ordered list of placeholder sections for the reservation details screen and hands it,
 * with a collapsible index range and the collapsing-contact flag, to `syncState`. The constructor
 * calls `knock` on the trigger once. Each `setReservation` call first gives the reservation to the
 * manager, then derives the sections from that reservation's type and from experiment flags.
 */
package com.opentable.guestcenter.features.mgp.reservation_details.model

import androidx.lifecycle.MutableLiveData
import core.BaseViewModel
import core.RxSchedulers
import experiments.ExperimentConfig
import experiments.ExperimentFlag
import kotlinx.collections.immutable.toImmutableList
import manager.ReservationManager
import reservation.ReservationDetails
import reservation.ReservationType
import sync.ReservationSyncRepository
import trigger.SyncTrigger

class ReservationSyncViewModel(
    val experimentConfig: ExperimentConfig,
    val reservationManager: ReservationManager,
    val reservationSync: ReservationSyncRepository,
    val rxSchedulers: RxSchedulers,
    syncTrigger: SyncTrigger,
) : BaseViewModel() {

    var reservationId: String? = null

    val syncState = MutableLiveData<ReservationSectionsState>()

    init {
        // Runs once per view model, before any reservation has been set.
        syncTrigger.knock()
    }

    fun setReservation(reservation: ReservationDetails) {
        reservationManager.setReservation(reservation)
        // Walk-in reservations get no profile group, so the collapsible range below falls back to
        // 0..0 for them.
        val shouldShowProfile = reservation.reservationType != ReservationType.WALKIN
        val list = mutableListOf<ReservationDetailsSection>().apply {
            // The same flag is checked three times. When it is on, the list starts with
            // `ReservationDetailsSyncComposable`, `ReservationTodoSyncComposable` is placed right
            // after availability, and the flag is also passed into the state.
            if (experimentConfig.isEnabled(ExperimentFlag.RESERVATION_DETAILS_COLLAPSING_CONTACT)) {
                add(ReservationDetailsSyncComposable)
            }
            add(ContactShimmerComposable)
            add(TagsShimmerComposable)
            add(NotesShimmerComposable)
            add(LocationShimmerComposable)
            add(LoyaltyShimmerComposable)
            add(SeatingShimmerComposable)
            add(MenuShimmerComposable)
            add(EventShimmerComposable)
            add(AvailabilityShimmerComposable)
            if (experimentConfig.isEnabled(ExperimentFlag.RESERVATION_DETAILS_COLLAPSING_CONTACT)) {
                add(ReservationTodoSyncComposable)
            }
            if (shouldShowProfile) {
                add(ProfileShimmerComposable)
                add(GuestDetailsShimmerComposable)
                add(MostOrderedShimmerComposable)
                add(VisitStatsShimmerComposable)
                if (experimentConfig.isEnabled(ExperimentFlag.MGP_GUEST_INSIGHTS_ENABLE)) {
                    add(GuestInsightsShimmerComposable)
                }
                add(ProfileFooterComposable)
            }
            add(StreamlineShimmerComposable)
            add(ReservationSyncComposable)
        }.toImmutableList()
        val loadingLocationIndex = list.indexOf(ProfileShimmerComposable)
        val todoIndex = list.indexOf(ProfileFooterComposable)
        // Both items are absent for walk-ins, so `indexOf` returns -1 and the range becomes 0..0.
        val collapsingGroupRange = if (loadingLocationIndex != -1 && todoIndex != -1 && shouldShowProfile) {
            loadingLocationIndex..todoIndex
        } else {
            0..0
        }
        syncState.i(
            ReservationSectionsState(
                shouldShowProfile,
                list,
                collapsingGroupRange,
                experimentConfig.isEnabled(ExperimentFlag.RESERVATION_DETAILS_COLLAPSING_CONTACT)
            )
        )
    }
}

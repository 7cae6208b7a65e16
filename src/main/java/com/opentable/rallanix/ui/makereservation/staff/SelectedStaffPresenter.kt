/*
 * Decides, for each loaded restaurant, whether staff selection applies, and preselects the last
 * staff member used. Once the view attaches, it watches the current restaurant and drops
 * non-success results. For each restaurant it publishes the policy flag to SelectedStaffStream.
 * When the policy allows, it refreshes staff, reads the last-used staff once and routes it through
 * staffSelected, which updates both the view and MakeReservationPresenter.
 */
package com.opentable.rallanix.ui.makereservation.staff

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.PolicyFeatureType
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.staff.StaffManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter

import io.reactivex.rxkotlin.subscribeBy

import java.util.Optional

class SelectedStaffPresenter(
    private val restaurantManager: RestaurantManager,
    private val staffManager: StaffManager,
    private val makeReservationPresenter: MakeReservationPresenter,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations,
    private val selectedStaffStream: SelectedStaffStream
) : Presenter<SelectedStaffView>(rxDefaultTransformations) {

    override fun onViewAttached(view: SelectedStaffView) {
        super.onViewAttached(view)
        initStaff()
    }

    private fun initStaff() {
        manageRxDisposable(
            manageRx(
                restaurantManager.currentRestaurant()
                    .observeOn(rxSchedulers.getAndroidScheduler())
                    .filter { it is Result.SUCCESS }
                    .map { (it as Result.SUCCESS<Restaurant>).data }
            )
                .subscribeBy { restaurant ->
                    // Staff selection is only offered when the restaurant allows adding reservations
                    val supportsStaffSelection = restaurant.hasPolicyFeatureType(PolicyFeatureType.ADD_RESERVATION)
                    // Staff are refreshed before initStaffSelection subscribes to the last-used
                    // lookup; without the policy, neither call is made.
                    if (supportsStaffSelection) staffManager.updateStaff(restaurant)
                    initStaffSelection(supportsStaffSelection)
                }
        )
    }

    private fun initStaffSelection(supportsStaffSelection: Boolean) {
        // Runs on every restaurant emission. A restaurant with ADD_RESERVATION yields
        // Optional.of(true), and one without yields Optional.of(false), so the value is never an
        // empty Optional.
        selectedStaffStream.update(Optional.of(supportsStaffSelection))

        if (supportsStaffSelection) {
            // firstOrError takes only the first value. If the source completes empty or fails, the
            // empty onError ignores it and nothing is preselected.
            manageRxDisposable(
                manageRx(staffManager.lastTimeUsedStaff())
                    .firstOrError()
                    .subscribeBy(
                        onSuccess = { staffSelected(it) },
                        onError = { },
                    )
            )
        }
    }

    fun staffSelected(selectedStaff: Staff) {
        // The safe call skips the label when no view is attached, but the reservation presenter is
        // still told.
        view?.showSelectedStaffName(selectedStaff.name)
        makeReservationPresenter.selectStaff(selectedStaff)
    }
}

/*
 * Serves the current restaurant's staff through a BehaviorRelay. Construction starts a sync for
 * the first current restaurant. Each sync drops hidden staff, copies lastActionTakenAt by name
 * from the recent-staff prefs, and pushes a Result to the relay. A refreshing flag hides relay
 * emissions and lets a new sync dispose the one still in flight. Staff that are created or marked
 * as used are saved as recent.
 */
package com.opentable.rallanix.data.staff

import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean

class StaffRepositoryImpl(private val network: StaffNetworkDataStore,
                          private val prefsDataStore: StaffPrefsDataStore,
                          private val staffMapper: StaffMapper,
                          restaurantManager: RestaurantManager,
                          private val rxSchedulers: RxSchedulers
) : StaffRepository {

    // relays
    private var allStaffRelay = BehaviorRelay.create<Result<List<Staff>>>()

    // state
    private var refreshing: AtomicBoolean = AtomicBoolean(false)

    // Subscription of the latest staff request
    private var networkRequest: Disposable? = null

    /**
     * An error Result is forwarded to the relay; a success starts the first sync.
     */
    init {
        val restaurant =  restaurantManager
                .currentRestaurant()
                .firstOrError() // only get the first

        restaurant.subscribeBy(onSuccess = {

            when (it) {
                is Result.ERROR -> allStaffRelay.accept(Result.ERROR(it.throwable))
                is Result.SUCCESS -> updateStaff(it.data)
            }
        })
    }

    /**
     * Subscribers see nothing while a sync is running, but the relay still keeps its latest value.
     */
    override fun allStaff(): Observable<Result<List<Staff>>> {
        return allStaffRelay.filter { !refreshing.get() }
    }

    /**
     * Update staff and notify [allStaffRelay]
     */
    override fun updateStaff(restaurant: Restaurant) {
        // If a sync was already running, its request is disposed so only the newest result reaches
        // the relay.
        if (refreshing.getAndSet(true)) {
            // Dispose of any currently active network request
            networkRequest?.dispose()
        }

        val recentStaff = prefsDataStore.getRecentStaff(restaurant)

        val request = network.getStaffList(restaurant)
                .subscribeOn(rxSchedulers.ioScheduler)
                .map {
                    refreshing.set(false)
                    // A null Hidden counts as hidden, so that staff member is dropped.
                    it.filterNot { staff -> staff.Hidden ?: true }
                }
                .map {
                    // Matches by name, not id; staff with no recent entry get a null
                    // lastActionTakenAt.
                    it.map { staffDto ->
                        val staff = recentStaff.firstOrNull { staff -> staff.name == staffDto.Name }
                        staffMapper.apply(staffDto, staff)
                    }
                }

        networkRequest = request.wrapWithResult().subscribeBy(onSuccess = {
            refreshing.set(false)
            allStaffRelay.accept(it)
        })
    }

    /**
     * The new staff member is mapped without local data, then stored as recent, which stamps
     * lastActionTakenAt.
     */
    override fun createStaff(restaurant: Restaurant, staffQuery: CreateStaffQuery): Observable<Staff> {
        return network.createStaff(restaurant, staffQuery)
                .toObservable().map { staffMapper.apply(it, null) }
                .map { prefsDataStore.updateStaffAsRecent(it, restaurant) }
    }

    override fun markAsUsed(restaurant: Restaurant, staff: Staff): Staff {
        return prefsDataStore.updateStaffAsRecent(staff, restaurant)
    }
}

/*
 * Provides reactive staff lists for the current restaurant: allStaff unwraps repository results
 * into a sorted list, and every search, recency and duplicate check is derived from it.
 * createStaff checks the name against existing staff before creating it under the current
 * restaurant. markAsUsed and updateStaff share a cached restaurant, so marking needs no lookup
 * once it is set.
 */
package com.opentable.rallanix.data.staff

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.model.reservation.StaffRole
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class StaffManager(
    private val staffRepository: StaffRepository,
    private val restaurantManager: RestaurantManager
) {
    /**
     * An error result is thrown, which ends the stream with that error. The sort puts the most
     * recent lastActionTakenAt first, with null times last, and breaks ties by lowercase name.
     */
    fun allStaff(): Observable<List<Staff>> = staffRepository.allStaff()
        .map { result ->
            when (result) {
                is Result.ERROR -> throw result.throwable as Exception
                is Result.SUCCESS -> result.data
            }
        }
        .map { it.sortedWith(
            compareByDescending<Staff> { it.lastActionTakenAt }
                .thenBy { it.name?.lowercase() }
            )
        }

    /**
     * The match is a case-insensitive substring test. Staff with a null name never match, and an
     * empty query matches every named staff.
     */
    fun searchForStaff(query: String): Observable<List<Staff>> = allStaff()
        .map { list -> list.filter { staff -> staff.name?.contains(query, ignoreCase = true) ?: false } }


    /**
     * The ID match is case-insensitive equality, so zero, one or several staff can be returned.
     */
    fun searchForStaffID(staffId: String): Observable<List<Staff>> = allStaff()
        .map { list -> list.filter { staff -> staff.id?.equals(staffId, ignoreCase = true) ?: false } }


    /**
     * An existing staff with the same name turns into a stream error instead of a creation.
     */
    fun createStaff(staffName: String, staffRole: StaffRole): Observable<Staff> = hasDuplications(staffName)
        .switchMap { hasDuplications ->
            if (hasDuplications) {
                throw IllegalArgumentException("Have duplications")
            } else {
                // Restaurant results that are not SUCCESS are dropped without error, so creation
                // waits for a successful one.
                restaurantManager.currentRestaurant()
                    .filter { it is Result.SUCCESS }
                    .map { it as Result.SUCCESS }
                    .map { it.data }
                    .switchMap { restaurant ->
                        staffRepository.createStaff(
                            restaurant,
                            CreateStaffQuery(restaurant.rid, staffName, staffRole.type)
                        )
                    }

            }
        }

    /**
     * The comparison is exact and case-sensitive, so "Ana" does not clash with "ana".
     */
    private fun hasDuplications(staffName: String): Observable<Boolean> = allStaff()
        .map { list -> list.any { it.name == staffName } }

    /**
     * Staff with no lastActionTakenAt are left out.
     */
    fun recentStaff(): Observable<List<Staff>> = allStaff()
        .map { list -> list.filter { it.lastActionTakenAt != null }
            .sortedByDescending { it.lastActionTakenAt }
        }

    /**
     * Nothing is emitted while the recent list is empty.
     */
    fun lastTimeUsedStaff(): Observable<Staff> = recentStaff()
        .filter { it.isNotEmpty() }
        .map { it.first() }


    // Restaurant used when marking staff as used; set from the current restaurant or updateStaff
    private var cacheRestaurant: Restaurant? = null

    /**
     * Marks only once a restaurant is cached. The first call starts a lookup and marks the staff
     * when that lookup succeeds.
     */
    fun markAsUsed(selectedStaff: Staff) {
        // If the first restaurant result is not a success, this call marks nothing and the cache
        // stays null.
        if (this.cacheRestaurant == null) {
            restaurantManager.currentRestaurant()
                .firstOrError()
                .filter { it is Result.SUCCESS }
                .subscribeBy(
                    onSuccess = {
                        val restaurant = (it as Result.SUCCESS).data
                        this.cacheRestaurant = restaurant
                        staffRepository.markAsUsed(restaurant, selectedStaff)
                    })
        } else {
            this.cacheRestaurant?.let {
                staffRepository.markAsUsed(it, selectedStaff)
            }
        }
    }

    /**
     * Replaces the cached restaurant, so later markAsUsed calls use this restaurant.
     */
    fun updateStaff(restaurant: Restaurant) {
        this.cacheRestaurant = restaurant
        staffRepository.updateStaff(restaurant)
    }
}

package com.opentable.rallanix.data.staff

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Staff
import io.reactivex.Observable

/**
 * Data layer entry to retrieve and manage [Staff] data
 */
interface StaffRepository {
	/**
	 * Emits the latest staff state
	 * and fresh state after each network-request completion, skipping while refreshing
	 */
	fun allStaff(): Observable<Result<List<Staff>>>

	/**
	 * Do a network request to get all staff as a list
	 */
	fun updateStaff(restaurant: Restaurant)

	/**
	 * Create staff and return new staff object
	 */
	fun createStaff(restaurant: Restaurant, staffQuery: CreateStaffQuery): Observable<Staff>

	/**
	 * Marks [staff] as used by updating its lastActionTakenAt field to now
	 *
	 * @returns [Staff] after updating lastActionTakenAt field
	 */
	fun markAsUsed(restaurant: Restaurant, staff: Staff): Staff
}

/*
 * Sends a restaurant's staff requests to the API: a sync that fetches up to 1000 staff with fixed
 * flags, and a create call whose query is mapped to a DTO first.
 */
package com.opentable.rallanix.data.staff

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.lib.api.StaffApi
import com.opentable.rallanix.lib.dto.restaurant.StaffDTO
import io.reactivex.Single

class StaffNetworkDataStore(private val staffAPI: StaffApi, private val staffMapper: StaffMapper) {
	// Max number of staff requested in one sync
	private val maxStaffCount: Int = 1000
	private var includeDeleted: Boolean = false
	/**
	 * Sent with includeDeleted set to false on every sync; this class never changes either value.
	 */
	private var firstStaffSequenceId: Int = 0

	fun getStaffList(restaurant: Restaurant): Single<List<StaffDTO>> {
		return staffAPI.syncStaff(
				restaurant.rid,
				maxStaffCount,
				includeDeleted,
				firstStaffSequenceId)
	}

	fun createStaff(restaurant: Restaurant, staffQuery: CreateStaffQuery): Single<StaffDTO> {
		return staffAPI.createStaff(restaurant.rid, staffMapper.createStaffQueryToDTO(staffQuery))
	}

}

package com.opentable.rallanix.data.staff

import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.lib.dto.restaurant.StaffDTO
import com.opentable.rallanix.lib.dto.staff.CreateStaffQueryDTO

/**
 * This class is responsible for converting staff DTOs into [Staff]
 * and [CreateStaffQuery] into its DTO
 */
class StaffMapper {
	/**
	 * Id and name always come from the server DTO. Only lastActionTakenAt is carried over from the
	 * local copy, and it is null when localStaff is null.
	 */
	fun apply(staffDto: StaffDTO, localStaff: Staff?): Staff {
		return Staff(
            id = staffDto.Id,
            name = staffDto.Name,
            lastActionTakenAt = localStaff?.lastActionTakenAt
        )
	}

	fun createStaffQueryToDTO(createStaffQuery: CreateStaffQuery): CreateStaffQueryDTO {
		return CreateStaffQueryDTO(
			createStaffQuery.RID,
			createStaffQuery.Name,
			createStaffQuery.Role
		)
	}
}

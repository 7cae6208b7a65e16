/*
 * Converts a domain RestaurantPatchCommitQuery into a RestaurantPatchCommitQueryDTO. Device id and
 * client time are copied unchanged, while the context and each commit are rebuilt as DTOs.
 */
package com.opentable.rallanix.data.restaurantcommits

import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitContextDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitQueryDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitRequestDTO

class RestaurantPatchCommitMapper {

    fun mapToDTO(restaurantPatchCommitQuery: RestaurantPatchCommitQuery): RestaurantPatchCommitQueryDTO {
        val deviceId = restaurantPatchCommitQuery.deviceId
        val context: RestaurantPatchCommitContextDTO = restaurantPatchCommitQuery.context.let {
            RestaurantPatchCommitContextDTO(it.guestId, it.reservationId)
        }
        val commits: List<RestaurantPatchCommitRequestDTO> = restaurantPatchCommitQuery.commits.map {
            // The type becomes its wire string, so GuestNotes turns into "Guest.Notes"; body
            // passes through as the same reference, and an empty commits list yields an empty
            // list.
            RestaurantPatchCommitRequestDTO(it.type.value, it.body)
        }
        val clientDateTime = restaurantPatchCommitQuery.clientDateTime

        return RestaurantPatchCommitQueryDTO(deviceId, context, commits, clientDateTime)
    }
}

/*
 * Connects the patch-commit manager to the API by turning the domain query into its DTO form and
 * sending the commit for one restaurant id.
 */
package com.opentable.rallanix.data.restaurantcommits

import com.opentable.rallanix.lib.api.RestaurantPatchCommitApi
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitDTO
import io.reactivex.Single

class RestaurantPatchNetworkDataStore(
        private val restaurantPatchCommitApi: RestaurantPatchCommitApi,
        private val restaurantPatchCommitMapper: RestaurantPatchCommitMapper
) {
    /**
     * The query is mapped as soon as this method is called, before the API call is built.
     */
    fun putRestaurantCommits(
            rid: Long,
            restaurantPatchCommitQuery: RestaurantPatchCommitQuery
    ): Single<RestaurantPatchCommitDTO> =
        restaurantPatchCommitApi.putRestaurantCommits(
                rid = rid,
                restaurantPatchCommitQuery = restaurantPatchCommitMapper.mapToDTO(restaurantPatchCommitQuery)
        )

}

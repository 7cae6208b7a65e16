/*
 * Fetches a restaurant's configuration or access data by restaurant id through RestaurantApi and
 * maps each response to its domain model with RestaurantConfigurationMapper. API errors pass
 * through to the subscriber unchanged, because map only transforms success values.
 */
package com.opentable.rallanix.data.restaurant.configuration

import com.opentable.rallanix.data.model.restaurant.config.RestaurantAccess
import com.opentable.rallanix.data.model.restaurant.config.RestaurantConfiguration
import com.opentable.rallanix.lib.api.RestaurantApi

import io.reactivex.Single

class RestaurantConfigurationNetworkDataStore(
    private val restaurantApi: RestaurantApi,
    private val restaurantConfigurationMapper: RestaurantConfigurationMapper,
) {

    fun getRestaurantConfiguration(rid: Long): Single<RestaurantConfiguration> {
        return restaurantApi.getRestaurantConfiguration(rid)
            .map { restaurantConfigurationMapper.mapRestaurantConfiguration(it) }
    }

    fun getRestaurantAccess(rid: Long): Single<RestaurantAccess> {
        return restaurantApi.getRestaurantAccess(rid)
            .map { restaurantConfigurationMapper.mapRestaurantAccess(it) }
    }

}

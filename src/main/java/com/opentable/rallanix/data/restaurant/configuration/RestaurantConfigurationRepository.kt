/*
 * Gives the rest of the app restaurant configuration and access lookups by delegating straight to
 * the network data store, with no caching or transformation of its own. The class and its methods
 * are open, so they can be overridden.
 */
package com.opentable.rallanix.data.restaurant.configuration

import com.opentable.rallanix.data.model.restaurant.config.RestaurantAccess
import com.opentable.rallanix.data.model.restaurant.config.RestaurantConfiguration

import io.reactivex.Single

open class RestaurantConfigurationRepository(
    private val restaurantConfigurationNetworkDataStore: RestaurantConfigurationNetworkDataStore,
) {

    open fun getRestaurantConfiguration(rid: Long): Single<RestaurantConfiguration> {
        return restaurantConfigurationNetworkDataStore.getRestaurantConfiguration(rid)
    }

    open fun getRestaurantAccess(rid: Long): Single<RestaurantAccess> {
        return restaurantConfigurationNetworkDataStore.getRestaurantAccess(rid)
    }

}

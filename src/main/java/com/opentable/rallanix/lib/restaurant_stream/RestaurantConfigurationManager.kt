/*
 * Contract for restaurant configuration: observable delivers configurations that polling
 * refreshes, and access rules are fetched either for a given rid or through access, which takes no
 * rid.
 */
package com.opentable.rallanix.lib.restaurant_stream

import com.opentable.rallanix.data.model.restaurant.config.RestaurantAccess
import com.opentable.rallanix.data.model.restaurant.config.RestaurantConfiguration

import io.reactivex.Observable
import io.reactivex.Single

interface RestaurantConfigurationManager {
    val observable: Observable<RestaurantConfiguration>
    fun startPolling()
    fun clearAndStartPolling()
    fun getAccess(rid: Long): Single<RestaurantAccess>
    val access: Single<RestaurantAccess>
}

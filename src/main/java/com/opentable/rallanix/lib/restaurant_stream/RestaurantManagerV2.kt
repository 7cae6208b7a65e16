/*
 * Reactive contract for the selected restaurant: currentRestaurant and currentRID stream the
 * selection, changeRestaurant switches it and emits the loaded restaurant, and refresh reloads it
 * wrapped in Optional.
 */
package com.opentable.rallanix.lib.restaurant_stream

import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.Restaurant

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue

import java.util.Optional

interface RestaurantManagerV2 {
    /**
     * CheckReturnValue flags callers that drop the returned stream.
     */
    @CheckReturnValue
    fun currentRestaurant(): Observable<Optional<Restaurant>>

    @CheckReturnValue
    fun currentRID(): Observable<Long>

    @CheckReturnValue
    fun changeRestaurant(restaurant: MinimalRestaurant): Single<Restaurant>

    @CheckReturnValue
    fun refresh(): Single<Optional<Restaurant>>
}

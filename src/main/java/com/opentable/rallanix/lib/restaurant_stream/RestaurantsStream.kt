/*
 * Supplies the list of restaurants as an observable stream.
 */
package com.opentable.rallanix.lib.restaurant_stream

import com.opentable.rallanix.data.model.MinimalRestaurant

import io.reactivex.Observable

interface RestaurantsStream {
    fun restaurants(): Observable<List<MinimalRestaurant>>
}

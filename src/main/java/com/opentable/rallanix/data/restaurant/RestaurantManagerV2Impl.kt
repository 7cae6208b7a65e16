/*
 * Holds the selected restaurant in a behavior relay and loads its full record from the repository
 * when asked. changeRestaurant and refresh both go through updateRestaurant into fetchFromNetwork.
 * On success, fetchFromNetwork saves the minimal record to the data store and then pushes the full
 * restaurant into the relay. currentRestaurant observes the relay directly once it holds a
 * restaurant, and otherwise refreshes from the stored minimal record first. currentRID builds on
 * currentRestaurant.
 */
package com.opentable.rallanix.data.restaurant

import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManagerV2
import com.opentable.rallanix.lib.storage.DataStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import java.util.Optional

class RestaurantManagerV2Impl(
    private val restaurantDataStore: DataStore<MinimalRestaurant>,
    private val restaurantRepository: RestaurantRepository,
) : RestaurantManagerV2 {
    /**
     * Starts as Optional.empty, so subscribers see empty until a fetch succeeds; each successful
     * fetch replaces the value.
     */
    private var currentRestaurantPublisher = BehaviorRelay.createDefault<Optional<Restaurant>>(Optional.empty())

    @CheckReturnValue
    override fun changeRestaurant(restaurant: MinimalRestaurant): Single<Restaurant> {
        return updateRestaurant(restaurant)
    }

    @CheckReturnValue
    override fun currentRestaurant(): Observable<Optional<Restaurant>> {
        return when {
            currentRestaurantPublisher.value?.isPresent == true -> {
                currentRestaurantPublisher.hide()
            }
            else -> {
                // The data store is read when this method is called, but the fetch runs only on
                // subscription; with nothing stored, the empty relay is observed.
                refresh().flatMapObservable { currentRestaurantPublisher.hide() }
            }
        }
    }

    @CheckReturnValue
    override fun refresh(): Single<Optional<Restaurant>> {
        // With no stored restaurant, this returns empty without calling the repository or touching
        // the relay.
        val restaurant = restaurantDataStore.getValue() ?: return Single.just(Optional.empty())

        return updateRestaurant(restaurant).map { Optional.of(it) }
    }

    @CheckReturnValue
    override fun currentRID(): Observable<Long> {
        // Empty values are dropped, so nothing is emitted until a restaurant has been loaded.
        return currentRestaurant()
            .filter { it.isPresent }
            .map { it.get() }
            .map { it.rid }
    }

    @CheckReturnValue
    private fun updateRestaurant(minimalRestaurant: MinimalRestaurant): Single<Restaurant> {
        return fetchFromNetwork(minimalRestaurant)
    }

    @CheckReturnValue
    private fun fetchFromNetwork(
        minimalRestaurant: MinimalRestaurant
    ): Single<Restaurant> {
        return restaurantRepository.getRestaurant(minimalRestaurant)
            .doOnSuccess {
                // Saving comes before the relay emits, so anything reacting to the new restaurant
                // already finds the updated record in the store.
                saveMinimalRestaurant(minimalRestaurant, it)
                currentRestaurantPublisher.accept(Optional.of(it))
            }
    }

    private fun saveMinimalRestaurant(minimalRestaurant: MinimalRestaurant, fullRestaurant: Restaurant) {
        //check if grocery is diff
        if (minimalRestaurant.isGroceryEnabled != fullRestaurant.isGroceryEnabled) {
            // This changes the caller's object in place, so the stored copy carries the grocery
            // flag reported by the fetched restaurant.
            minimalRestaurant.isGroceryEnabled = fullRestaurant.isGroceryEnabled
        }
        restaurantDataStore.save(minimalRestaurant)
    }
}

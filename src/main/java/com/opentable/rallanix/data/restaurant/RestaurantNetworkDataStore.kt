/*
 * Fetches restaurant data through RestaurantApi and maps each network response to a client model
 * inside the returned Single, so the mapping runs only once a response arrives.
 */
package com.opentable.rallanix.data.restaurant

import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.search.RestaurantSearchResults
import com.opentable.rallanix.data.restaurant.search.RestaurantSearchResultsMapper
import com.opentable.rallanix.lib.api.RestaurantApi
import io.reactivex.Single

class RestaurantNetworkDataStore(private val restaurantApi: RestaurantApi,
                                 private val restaurantSearchResultsMapper: RestaurantSearchResultsMapper) {
	fun getMinimalRestaurant(rid: Long): Single<MinimalRestaurant> {
		// minimalRestaurantMapper converts the API response before callers receive it.
		return restaurantApi.getMinimalRestaurant(rid).map { minimalRestaurantMapper(it) }
	}

	/**
	 * Callers that omit pageIndex request page 0.
	 */
	fun getRestaurantRestaurantSearch(query: String, pageIndex: Int = 0): Single<RestaurantSearchResults>
		= restaurantApi.getRestaurantRestaurantSearch(query = query, pageIndex = pageIndex).map { restaurantSearchResultsMapper.mapRestaurantSearchResultsToClientModel(it) }
}

/*
 * Converts a paged restaurant search response DTO into the client RestaurantSearchResults model.
 * The public method copies the paging counters and passes the item list to a private item mapper,
 * which passes each item's address to an address mapper. No state is kept between calls, so one
 * instance can serve any number of conversions.
 */
package com.opentable.rallanix.data.restaurant.search

import com.opentable.rallanix.data.model.StreetAddress
import com.opentable.rallanix.data.model.search.RestaurantSearchResults
import com.opentable.rallanix.data.model.search.RestaurantSearchResults.ResultsItem
import com.opentable.rallanix.lib.dto.restaurant.RestaurantSearchResultsDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantSearchResultsDTO.ResultItemAddressDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantSearchResultsDTO.ResultItemDTO

open class RestaurantSearchResultsMapper {

    open fun mapRestaurantSearchResultsToClientModel(
        resultsResponse: RestaurantSearchResultsDTO
    ): RestaurantSearchResults {
        // Paging fields pass through unchecked, so whatever the response reports reaches the
        // client model as is.
        return RestaurantSearchResults(
            totalResults = resultsResponse.totalResults,
            totalPages = resultsResponse.totalPages,
            pageIndex = resultsResponse.pageIndex,
            pageSize = resultsResponse.pageSize,
            items = mapResultItems(resultsResponse.items)
        )
    }

    private fun mapResultItems(
        items: List<ResultItemDTO>
    ): List<ResultsItem> {
        // Item order and count are kept, and an empty list yields an empty list.
        return items.map {
            ResultsItem(
                rid = it.rid,
                name = it.name,
                isTest = it.isTest,
                isConnect = it.isConnect,
                isGroceryEnabled = it.isGroceryEnabled,
                address = mapResultItemAddress(it.address)
            )
        }
    }

    // Missing address parts become empty strings.
    private fun mapResultItemAddress(
        address: ResultItemAddressDTO
    ): StreetAddress {
        return StreetAddress(
            address = address.address.orEmpty(),
            address2 = address.address2.orEmpty(),
            city = address.city.orEmpty(),
            state = address.state.orEmpty(),
            zipCode = address.zipCode.orEmpty(),
            country = address.country.orEmpty()
        )
    }
}

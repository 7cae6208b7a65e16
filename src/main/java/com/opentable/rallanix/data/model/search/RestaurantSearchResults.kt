/*
 * Holds one page of restaurant search results with paging totals, where each listed item carries
 * its flags and a street address.
 */
package com.opentable.rallanix.data.model.search

import com.opentable.rallanix.data.model.StreetAddress

data class RestaurantSearchResults(
        val totalResults: Long,
        val totalPages: Long,
        val pageIndex: Long,
        val pageSize: Long,
        val items: List<ResultsItem>
) {
    /**
     * One restaurant entry in the page, nested so it is referenced as
     * RestaurantSearchResults.ResultsItem.
     */
    data class ResultsItem(
            val rid: Long,
            val name: String,
            val isTest: Boolean,
            val isConnect: Boolean,
            val isGroceryEnabled: Boolean,
            val address: StreetAddress
    )
}

/*
 * Holds one page of restaurant search results: paging counts and that page's items, each with
 * flags and a nested address.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class RestaurantSearchResultsDTO(

        val totalResults: Long,

        val totalPages: Long,

        val pageIndex: Long,

        val pageSize: Long,

        val items: List<ResultItemDTO>

) {
    data class ResultItemDTO(
            val rid: Long,

            val name: String,

            val isTest: Boolean,

            val isConnect: Boolean,

            val isGroceryEnabled: Boolean,

            val address: ResultItemAddressDTO = ResultItemAddressDTO()

    )

    /**
     * Every field defaults to null, so an item built without an address gets an empty one rather
     * than null.
     */
    data class ResultItemAddressDTO(
            val address: String? = null,

            val address2: String? = null,

            val city: String? = null,

            val state: String? = null,

            val zipCode: String? = null,

            val country: String? = null
    )
}

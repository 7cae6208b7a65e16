/*
 * Display contract the presenter drives: loading, error, filtered restaurants with registered ids,
 * and the search cancel button.
 */
package com.opentable.rallanix.ui.settings.notifications.other

import com.opentable.rallanix.data.model.MinimalRestaurant

interface OtherRestaurantsView {
    fun showLoading()
    fun showRestaurants(filteredRestaurants: List<MinimalRestaurant>, selectedRids: Set<String>)
    fun showError()
    fun showSearchCancelButton(show: Boolean)
}

package com.opentable.rallanix.analytics

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class RestaurantSelectionAnalytics(
    private val mixpanelService: MixpanelService,
    restaurantManager: RestaurantManager
) {
    /**
     * Subscribes as soon as the object is built, so every restaurant emitted afterwards re-sends
     * these super properties; the subscription is not kept or disposed here.
     */
    init {
        restaurantManager.currentRestaurant()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { result ->
                    when (result) {
                        is Result.SUCCESS -> {
                            val restaurant = result.data
                            // Each success sends the same three keys with the newly selected
                            // restaurant's values.
                            mixpanelService.addSuperProps(
                                mapOf(
                                    PROP_RID to restaurant.rid,
                                    PROP_RESTAURANT_NAME to restaurant.name,
                                    PROP_RESTAURANT_PRODUCT to restaurant.run {if (isConnect) "Guest Center Connect" else "Guest Center"}
                                )
                            )
                        }
                        is Result.ERROR -> Timber.e(result.throwable)
                    }
                }
            )
    }

    /**
     * A user has selected a restaurant that they want to view data for
     * @param rid Restaurant that was selected
     * @param position Position in the restaurant list that the restaurant was at
     * @param fromFilteredResults True if the list of visible restaurants was filtered when selected
     */
    fun restaurantSelectionEvent(rid: Long, position: Int? = null, fromFilteredResults: Boolean) {
        // A null position is sent as -1, so "Position" is always present.
        mixpanelService.track(
            EVENT_RESTAURANT_SELECTION, mapOf(
                "Rid" to rid,
                "Position" to (position ?: -1),
                "From filtered results" to fromFilteredResults
            )
        )
    }

    companion object {
        const val PROP_RID = "RID"
        const val EVENT_RESTAURANT_SELECTION = "Restaurant Selection"
        const val PROP_RESTAURANT_NAME = "Restaurant Name"
        const val PROP_RESTAURANT_PRODUCT = "Restaurant Product"
    }
}

/*
 * Declares ways to set, combine, check and clear a user and restaurant context.
 */
package com.opentable.rallanix.lib.engagement

interface EngagementManager {
    fun setPublicUserId(publicId: String?)

    fun setRestaurantId(restaurantId: Long?)

    fun setBothContext(publicId: String?, restaurantId: Long?)

    fun hasUserContext(): Boolean

    fun clearContext()
}

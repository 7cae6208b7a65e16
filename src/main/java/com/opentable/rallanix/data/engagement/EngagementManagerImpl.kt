/*
 * Keeps the current user and restaurant ids and restarts the Pendo session from them whenever
 * either changes; clearContext forgets both and ends the session when Pendo is enabled.
 */
package com.opentable.rallanix.data.engagement

import android.app.Application
import com.opentable.rallanix.BuildConfig
import com.opentable.rallanix.lib.engagement.EngagementManager

/**
 * Keeps the signed-in user's public id and the current restaurant id, and hands them to Pendo as
 * its visitor and account when Pendo is enabled.
 */
class EngagementManagerImpl(
    private val pendo: PendoWrapper,
    private val engagementConfig: EngagementConfig
) : EngagementManager {

    private var publicId: String? = null
    private var restaurantId: Long? = null

    /**
     * Reuses the stored restaurant id, so setting a user after a restaurant starts a session
     * carrying both.
     */
    override fun setPublicUserId(publicId: String?) = setBothContext(publicId, restaurantId)

    override fun setRestaurantId(restaurantId: Long?) = setBothContext(publicId, restaurantId)

    override fun setBothContext(publicId: String?, restaurantId: Long?) {
        this.publicId = publicId
        this.restaurantId = restaurantId
        // With a null public id the ids are still stored but no session starts or ends; only
        // clearContext ends one.
        if (publicId != null && engagementConfig.isPendoEnabled()) {
            pendo.startSession(publicId, restaurantId?.toString())
        }
    }

    override fun hasUserContext(): Boolean = publicId != null

    override fun clearContext() {
        publicId = null
        restaurantId = null
        if (engagementConfig.isPendoEnabled()) {
            pendo.endSession()
        }
    }

    companion object {
        /**
         * Registers the app key only when enabled is true; otherwise setup is never called.
         */
        fun initialize(application: Application, pendo: PendoWrapper, enabled: Boolean) {
            if (enabled) {
                pendo.setup(application, BuildConfig.PENDO_APP_KEY)
            }
        }
    }
}

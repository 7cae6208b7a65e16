/*
 * Subscribes a device token for push notifications and reads its subscription back from the same
 * path, using POST for one and GET for the other.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.api.Constants.HEADER_CONTENT_TYPE_JSON
import com.opentable.rallanix.lib.dto.notifications.PushSubscriptionDTO

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PushSubscriptionApi {
    /**
     * Only this call sets Content-Type to JSON; the constant is written as name and value, the
     * form Headers expects.
     */
    @Headers(HEADER_CONTENT_TYPE_JSON)
    @POST("/gateway/proxies/umamiNotificationManager/api/public/v1/subscriptions/{deviceToken}")
    fun subscribe(
        @Path("deviceToken") deviceToken: String,
        @Body body: PushSubscriptionDTO
    ): Single<PushSubscriptionDTO>

    @GET("/gateway/proxies/umamiNotificationManager/api/public/v1/subscriptions/{deviceToken}")
    fun subscriptions(
        @Path("deviceToken") deviceToken: String
    ): Single<PushSubscriptionDTO>
}

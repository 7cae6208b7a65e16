/*
 * Asks whether POS integration is enabled for a restaurant; the returned Single must be used.
 */
package com.opentable.rallanix.data.restaurant.pos

import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue

interface PosRestaurantRepository {
    @CheckReturnValue
    fun posIntegrationEnabled(rid: Long): Single<Boolean>
}

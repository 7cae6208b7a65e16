/*
 * Fetches the restaurant's POS status from the API and emits only its posIntegrationEnabled flag;
 * API errors reach the subscriber unchanged.
 */
package com.opentable.rallanix.data.restaurant.pos

import com.opentable.rallanix.lib.api.PosRestaurantApi

import io.reactivex.Single

class PosRestaurantRepositoryImpl(private val posRestaurantApi: PosRestaurantApi) : PosRestaurantRepository {
    override fun posIntegrationEnabled(rid: Long): Single<Boolean> {
        return posRestaurantApi.getPosStatus(rid).map { posStatusDTO ->
            posStatusDTO.posIntegrationEnabled
        }
    }
}

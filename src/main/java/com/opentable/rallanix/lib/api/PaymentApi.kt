/*
 * Posts card payment data with an Authorization header taken from the token argument and returns a
 * PaymentDTO.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.payment.PaymentDTO
import com.opentable.rallanix.lib.dto.payment.PaymentRequestDTO

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentApi {
    @POST("/api/v1/cards/")
    fun saveToken(
            @Header("Authorization") token: String,
            @Body query: PaymentRequestDTO
    ): Single<PaymentDTO>
}

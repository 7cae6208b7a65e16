/*
 * Saves a payment token for the signed-in user. Each auth emission triggers a saveToken call with
 * a Bearer header built from its access token, and the response is mapped to Payment.
 */
package com.opentable.rallanix.data.payment

import com.opentable.rallanix.data.auth.AuthManager
import com.opentable.rallanix.data.model.payment.Payment
import com.opentable.rallanix.lib.api.PaymentApi

import io.reactivex.Observable

class PaymentNetworkDataStore(private val authManager: AuthManager,
                              private val paymentApi: PaymentApi,
                              private val paymentMapper: PaymentMapper) {

    fun saveToken(query: PaymentQuery): Observable<Payment> {
        // Each auth emission starts its own request, so several emissions give several saved
        // results.
        return authManager.auth().flatMapSingle {
            paymentApi.saveToken("Bearer " + it.accessToken, paymentMapper.mapToPaymentRequestDTO(query))
        }.map { paymentMapper.apply(it) }
    }
}

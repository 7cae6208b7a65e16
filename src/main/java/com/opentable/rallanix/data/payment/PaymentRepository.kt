/*
 * Passes token-save requests straight to PaymentNetworkDataStore, with no caching or other data
 * source in between.
 */
package com.opentable.rallanix.data.payment

import com.opentable.rallanix.data.model.payment.Payment

import io.reactivex.Observable

class PaymentRepository(private val paymentNetworkDataStore: PaymentNetworkDataStore) {

    fun saveToken(query: PaymentQuery): Observable<Payment> {
        return paymentNetworkDataStore.saveToken(query)
    }
}

/*
 * Builds a refund request from an amount, a reason code limited by RefundReasons, an optional
 * idempotency key and the RefundTriggerDTO saying who started it.
 */
package com.opentable.rallanix.lib.dto.reservation

import androidx.annotation.IntDef

data class RequestRefundDTO(
    val amount: Int,
    @RefundReasons val reason: Int,
    val idempotencyKey: String? = null,
    val trigger: RefundTriggerDTO
){
    /**
     * SOURCE retention keeps this as a lint check only, so at runtime reason is a plain Int and
     * any value is accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        value = [
            OTHER,
            REQUESTED_BY_CUSTOMER,
            DISCOUNT,
            ITEM_NOT_IN_STOCK,
            DUPLICATE,
            FRAUDULENT,
            CHARGE_BACK,
            DEPOSIT_REFUND
        ])
    annotation class RefundReasons

    /**
     * The codes run from 0 to 7, and each one is listed in the IntDef.
     */
    companion object Constants {
        const val OTHER = 0
        const val REQUESTED_BY_CUSTOMER = 1
        const val DISCOUNT = 2
        const val ITEM_NOT_IN_STOCK = 3
        const val DUPLICATE = 4
        const val FRAUDULENT = 5
        const val CHARGE_BACK = 6
        const val DEPOSIT_REFUND = 7
    }
}

/*
 * Maps payment DTOs and the Payment model. Responses become a Payment with card id, last four and
 * card type, and a PaymentQuery becomes the request body.
 */
package com.opentable.rallanix.data.payment

import com.opentable.rallanix.data.model.payment.Payment
import com.opentable.rallanix.lib.dto.payment.PaymentDTO
import com.opentable.rallanix.lib.dto.payment.PaymentRequestDTO

class PaymentMapper {

    fun apply(paymentDTO: PaymentDTO): Payment {
        return Payment(paymentDTO.cardId, paymentDTO.lastFour, paymentDTO.cardType)
    }

    /**
     * Arguments are positional, so their order must match PaymentRequestDTO's constructor.
     * Swapping the String fields would still compile.
     */
    fun mapToPaymentRequestDTO(paymentQuery: PaymentQuery): PaymentRequestDTO {
        return PaymentRequestDTO(paymentQuery.tokenId,
                paymentQuery.source,
                paymentQuery.guestId,
                paymentQuery.gpId,
                paymentQuery.restaurantId)
    }
}

/*
 * Converts diner payment data both ways between DinerPaymentDTO and the DinerPayment model by
 * copying requirement, reason and status; each mapper is an extension on a nullable receiver.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.reservation.DinerPayment
import com.opentable.rallanix.lib.dto.reservation.DinerPaymentDTO

fun DinerPaymentDTO?.mapFromDto(): DinerPayment? {
    // A null DTO maps to a null model, not to a default object.
    return if (this == null) {
        null
    } else {
        DinerPayment(
            requirement = requirement,
            reason = reason,
            status = status
        )
    }
}

fun DinerPayment?.mapToDto(): DinerPaymentDTO? {
    return if (this == null) {
        null
    } else {
        DinerPaymentDTO(
            requirement = requirement,
            reason = reason,
            status = status
        )
    }
}

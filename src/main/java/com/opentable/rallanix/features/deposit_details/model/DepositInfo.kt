/*
 * Pairs a reservation's creation time with its deposit details for the mapper.
 */
package com.opentable.rallanix.features.deposit_details.model

import com.opentable.rallanix.data.model.reservation.DepositDetails
import org.threeten.bp.LocalDateTime

data class DepositInfo(
    val date: LocalDateTime,
    val depositDetails: DepositDetails
)

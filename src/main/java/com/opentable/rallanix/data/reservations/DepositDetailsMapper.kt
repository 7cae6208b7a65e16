/*
 * Converts a deposit details DTO into the DepositDetails model. The status string becomes an enum
 * constant, the totals and currency fields are copied as they are, and each transaction is mapped
 * with its UTC timestamp turned into local time. An unrecognized status falls back to UNKNOWN, a
 * null transaction list becomes an empty list, and an unparseable timestamp is logged and becomes
 * null.
 */
package com.opentable.rallanix.data.reservations

import com.opentable.rallanix.data.model.reservation.DepositDetails
import com.opentable.rallanix.data.model.reservation.DepositDetailsStatus
import com.opentable.rallanix.data.model.reservation.DepositTransaction
import com.opentable.rallanix.lib.dto.reservation.DepositDetailsDTO
import com.opentable.rallanix.lib.dto.reservation.DepositTransactionDTO
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

class DepositDetailsMapper {

  fun mapDepositDetails(depositDetailsDTO: DepositDetailsDTO): DepositDetails {
    return DepositDetails(
      status = mapStatus(depositDetailsDTO.status),
      totalPrice = depositDetailsDTO.totalPrice,
      totalPaid = depositDetailsDTO.totalPaid,
      totalRefunded = depositDetailsDTO.totalRefunded,
      currency = depositDetailsDTO.currency,
      currencyDenominator = depositDetailsDTO.currencyDenominator,
      transactions = mapTransactions(depositDetailsDTO)
    )
  }

  private fun mapStatus(status: String?): DepositDetailsStatus {
    // Compares the input with each constant's value, so a null status or one with no match yields
    // UNKNOWN instead of throwing.
    return DepositDetailsStatus.values().firstOrNull {
      it.value == status
    } ?: DepositDetailsStatus.UNKNOWN
  }

  private fun mapTransactions(depositDetailsDTO: DepositDetailsDTO): List<DepositTransaction> {
    return depositDetailsDTO.transactions?.map {
      mapTransaction(it)
    } ?: listOf()
  }

  /**
   * The trailing null is passed positionally for the constructor parameter that follows
   * refundReason.
   */
  private fun mapTransaction(transactionDTO: DepositTransactionDTO) =
    DepositTransaction(
      amount = transactionDTO.amount,
      type = transactionDTO.type,
      dateTime = transactionDTO.dateTimeUtc?.parseUtcDateTime(),
      cardType = transactionDTO.cardType,
      cardLastFour = transactionDTO.cardLastFour,
      cardExpiration = transactionDTO.cardExpiration,
      paymentProviderChargeId = transactionDTO.paymentProviderChargeId,
      refundReason = transactionDTO.refundReason,
      null
    )

  private fun String.parseUtcDateTime(): LocalDateTime? {
    return try {
      // The timestamp must be an ISO-8601 instant. It is converted to the device's default zone,
      // so the same instant gives different local times on devices set to different zones.
      Instant.parse(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
    } catch (e: DateTimeParseException) {
      Timber.e(e)
      null
    }
  }
}

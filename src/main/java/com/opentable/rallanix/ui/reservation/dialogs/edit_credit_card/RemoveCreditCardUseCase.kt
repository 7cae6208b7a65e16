/*
 * Removes a card from a reservation through the reservation manager. The request body pairs the
 * client id given at construction with the current local time rendered as a UTC string.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card

import com.opentable.rallanix.data.model.reservation.RemoveCreditCardBody
import com.opentable.rallanix.helpers.DateTimeHelper
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.utils.DateTimeUtils
import io.reactivex.Completable
import org.threeten.bp.ZoneId

class RemoveCreditCardUseCase(private val dateTimeHelper: DateTimeHelper,
                              private val reservationManager: ReservationManager,
                              private val clientID: String) {

  fun removeCreditCardfromReservation(reservationId: String) : Completable {
    return reservationManager.removeCreditCard(reservationId, RemoveCreditCardBody(getDeviceID(), getClientDateTime()))
  }

  /**
   * The constructor's client id serves as the device id.
   */
  private fun getDeviceID() : String{
    return clientID
  }

  private fun getClientDateTime() : String{
    // The helper's current local time is paired with the device's default zone, which toUtcString
    // uses to build the string that is sent.
    return DateTimeUtils.toUtcString(dateTimeHelper.getLocalDateTimeNow(), ZoneId.systemDefault())
  }
}

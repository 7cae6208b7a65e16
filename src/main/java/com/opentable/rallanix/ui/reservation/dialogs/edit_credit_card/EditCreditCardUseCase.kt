/*
 * Gives the presenter three calls onto two managers. Vaulting a card for a restaurant hold and
 * making a card token go through the payment manager. Saving tracked reservation changes goes
 * through the restaurant patch manager. No state is kept, so the calls may come in any order.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.payment.Payment
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.payment.PaymentManager
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitObject
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchManager
import com.opentable.rallanix.ui.reservation.change_tracking.RestaurantChangeTracker
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import io.reactivex.Observable
import io.reactivex.Single

class EditCreditCardUseCase(
  private val paymentManager: PaymentManager,
  private val restaurantPatchManager: RestaurantPatchManager
) {

  /**
   * Returns the payment manager's stream unchanged, and the presenter treats each emission as one
   * vault result.
   */
  fun submitPaymentInfo(restaurantId: Long, card: Card, guestId: String,
      gpId: String?): Observable<Result<Payment>> {
    return paymentManager.vaultCreditCardForHold(restaurantId, card, guestId, gpId)
  }

  fun makePaymentToken(card: Card): Single<Result<Token>> = paymentManager.makeToken(card)

  /**
   * The tracker should already hold the card change; the presenter sets it just before calling.
   */
  fun patchCreditCardChanges(restaurant: Restaurant,
      reservation: Reservation,
      changeTracker: RestaurantChangeTracker): Single<RestaurantPatchCommitObject> {
    return restaurantPatchManager.putRestaurantCommits(restaurant, reservation, changeTracker)
  }
}

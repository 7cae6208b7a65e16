/*
 * Drives the edit-card dialog. The card entry widget reports each card through
 * onCreditCardInfoUpdate, which stores the card and toggles the submit button. onSubmitClick
 * vaults that card for the reservation's restaurant and makes a token to read the brand and last
 * four digits. It records those in a change tracker, patches the reservation, reports analytics,
 * and then hands the new card to the view. init must run before any submit, because reservation
 * and restaurant are lateinit.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.payment.Payment
import com.opentable.rallanix.data.model.reservation.CreditCard
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.restaurantcommits.CreditCardBody
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.reservation.ReservationUpdateTrackingUseCase
import com.opentable.rallanix.ui.reservation.change_tracking.RestaurantChangeTracker
import com.opentable.rallanix.widget.CreditCardInfoListener
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class EditCreditCardDialogPresenter(
  private val useCase: EditCreditCardUseCase,
  private val analyticsTrackingUseCase: ReservationUpdateTrackingUseCase,
  rxDefaultTransformations: RxDefaultTransformations
) : Presenter<EditCreditCardDialogView>(rxDefaultTransformations), CreditCardInfoListener {

  private lateinit var reservation: Reservation
  private lateinit var restaurant: Restaurant

  /**
   * Latest card from the entry widget. While it is null, a submit click does nothing.
   */
  private var updatedCard: Card? = null

  /**
   * Holds only the credit card change, and the same instance goes to both the patch request and
   * the analytics tracking.
   */
  private val changeTracker = RestaurantChangeTracker()

  fun init(reservation: Reservation, restaurant: Restaurant) {
    this.reservation = reservation
    this.restaurant = restaurant
  }

  fun onSubmitClick() {
    val guestId: String? = reservation.guest.id
    val gpId: String? = reservation.guest.gpid
    // Without a guest id or a card, the click is ignored with no feedback. gpId may stay null and
    // is passed through as is.
    if (guestId != null) {
      updatedCard?.let {
        useCase.submitPaymentInfo(reservation.restaurant.rid, it, guestId, gpId)
            .manageRx()
            .doOnSubscribe { view?.progressBarEnabled(true) }
            .doOnComplete { view?.progressBarEnabled(false) }
            .subscribeBy(
                onError = {
                  Timber.e(it)
                  view?.progressBarEnabled(false)
                  view?.displayNetworkError()
                  view?.setSubmitButtonEnabled(true)
                },
                onNext = { result ->
                  val payment = result.parsePaymentInfo()
                  val token = it.parseStripeToken()
                  if (token != null && token.card.funding == "prepaid") {
                    // A token whose card funding is "prepaid" ends here after the card was already
                    // vaulted, and no patch is made.
                    view?.displayPrepaidCardError()
                  } else if (payment == null || token?.card?.brand == null
                      || token.card?.last4 == null) {
                    // Reached when vaulting gave a non-SUCCESS result or the token lacks a brand
                    // or last4. Submit is re-enabled so the user can try again.
                    view?.displayCreditCardSaveError()
                    view?.setSubmitButtonEnabled(true)
                  } else {
                    // The token id, brand and last4 fill both the displayed card and the tracked
                    // change body, so the view and the patch carry the same values.
                    val displayCard = CreditCard(token.id, token.card.brand, token.card.last4)
                    changeTracker.setReservationCreditCard(CreditCardBody(token.id, token.card.brand,
                        token.card.last4))
                    submitCreditCardChanges(payment, displayCard)
                  }
                })
            .manageRxDisposable()
      }
    }
  }

  private fun submitCreditCardChanges(payment: Payment, card: CreditCard) {
    // Analytics run and the view gets the card only after a successful patch. On error, submit is
    // re-enabled.
    useCase.patchCreditCardChanges(restaurant, reservation, changeTracker).manageRx()
        .subscribeBy(
            onError = {
              Timber.e(it)
              view?.displayNetworkError()
              view?.setSubmitButtonEnabled(true)
            },
            onSuccess = {
              analyticsTrackingUseCase.processTrackingForReservationUpdate(changeTracker,
                  reservation, restaurant.timeZone, false, "Unknown")
              view?.setCreditCardData(payment, card)
            })
        .manageRxDisposable()
  }

  /**
   * Any result other than SUCCESS maps to null.
   */
  private fun Result<Payment>.parsePaymentInfo(): Payment? = (this as? Result.SUCCESS)?.data

  /**
   * Blocks the calling thread until makePaymentToken emits. A non-SUCCESS result yields null.
   */
  private fun Card.parseStripeToken(): Token? =
      (useCase.makePaymentToken(this).blockingGet() as? Result.SUCCESS)?.data

  override fun onCreditCardInfoUpdate(card: Card?, isEmpty: Boolean) {
    updatedCard = card
    // Any non-null card enables submit, and isEmpty is not consulted.
    view?.setSubmitButtonEnabled(card?.let { true } ?: false)
  }
}

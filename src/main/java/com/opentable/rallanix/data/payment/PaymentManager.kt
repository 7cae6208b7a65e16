/*
 * Turns a Stripe Card into a token on the IO scheduler and then, unless the card is prepaid, saves
 * the token through PaymentRepository for a restaurant and guest. Token failures and the prepaid
 * rejection are emitted as Result.ERROR values rather than as stream errors.
 */
package com.opentable.rallanix.data.payment

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.payment.Payment
import com.opentable.rallanix.data.wrapWithResult
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.Token

import io.reactivex.Observable
import io.reactivex.Single

class PaymentManager(private val stripe: Stripe,
                     internal val paymentRepository: PaymentRepository,
                     private val rxSchedulers: RxSchedulers) {

    fun makeToken(card: Card): Single<Result<Token>> {
        // createTokenSynchronous blocks, so subscribeOn moves it to the IO scheduler. Catching
        // every Throwable means this Single only ever succeeds, with either SUCCESS or ERROR.
        return Single.create<Result<Token>> { emitter ->
            try {
                emitter.onSuccess(Result.SUCCESS(stripe.createTokenSynchronous(card)))
            } catch (ex: Throwable) {
                emitter.onSuccess(Result.ERROR(ex))
            }
        }.subscribeOn(rxSchedulers.ioScheduler)
    }

    fun vaultCreditCardForHold(restaurantId: Long, card: Card, guestId: String, gpId: String?): Observable<Result<Payment>> {
        return makeToken(card)
                .flatMapObservable {
                    if (it is Result.SUCCESS) {
                        val restaurantIdString = restaurantId.toString()
                        // Prepaid cards are rejected before any save call. The error's message is
                        // the CC_TOKEN_FUNDING_PREPAID string itself.
                        if (it.data.card.funding == CC_TOKEN_FUNDING_PREPAID) {
                            Observable.just(Result.ERROR(Throwable(CC_TOKEN_FUNDING_PREPAID)))
                        } else {
                            // source is left at its default, and the Long restaurant id is sent as
                            // its decimal string, e.g. 42 becomes "42".
                            val query = PaymentQuery(it.data.id, guestId = guestId, gpId = gpId, restaurantId = restaurantIdString)
                            paymentRepository.saveToken(query).wrapWithResult()
                        }
                    } else {
                        // A failed tokenization is re-emitted as a new ERROR carrying the same
                        // throwable, so both branches return Observable<Result<Payment>>.
                        Observable.just(Result.ERROR((it as Result.ERROR).throwable))
                    }
                }
    }
}

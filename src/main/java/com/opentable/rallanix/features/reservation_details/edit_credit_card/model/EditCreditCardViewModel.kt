/*
 * Holds state shared with the credit-card edit screen: the card most recently entered, a
 * String-typed paymentState the activity observes, and a click handler.
 */
package com.opentable.rallanix.features.reservation_details.edit_credit_card.model

import reservations.ReservationManager
import core.RxSchedulers
import core.BaseViewModel

import a5.k_2

import handlers.ItemClickHandler

import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

import m2.N_2

import payments.CreditCard

class EditCreditCardViewModel(
    private val reservationManager: ReservationManager,
    private val debugMetaProvider: io.sentry.internal.debugmeta.c_2,
    private val paymentRepository: k_2,
    private val rxSchedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * It starts as an empty Optional, so a subscriber receives a value even before any card is
     * entered.
     */
    val cardSubject: BehaviorSubject<Optional<CreditCard>> = BehaviorSubject.createDefault(Optional.empty())

    val paymentState = N_2<String>()

    val cardStatus = ItemClickHandler()

}

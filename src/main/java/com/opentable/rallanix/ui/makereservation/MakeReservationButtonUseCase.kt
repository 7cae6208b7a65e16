/*
 * Defines what the presenter needs to compute the make-reservation button's status. One method
 * emits a combined snapshot of the booking selections. The other turns that snapshot, plus the
 * guest, the cards and the command parameters, into a MakeButtonStatus. The presenter pairs each
 * emitted snapshot with the selected guest and recalculates on every change.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.data.model.Policies
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.features.make_reservation.streams.model.EmailState
import com.opentable.rallanix.features.make_reservation.streams.model.PhoneState
import com.opentable.rallanix.utils.MakeButtonStatus
import com.stripe.android.model.Card
import io.reactivex.Observable
import java.util.Optional
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface MakeReservationButtonUseCase {

    /**
     * Deposit, policy and contact inputs for the deposit-related part of the status. Every field
     * is an Optional, so a missing selection is Optional.empty rather than null.
     */
    data class DepositsAndRefundsButtonStateData constructor(
        val restaurantPolicies: Optional<Policies>,
        val isWaived: Optional<Boolean>,
        val cancellationPolicy: Optional<Policy>,
        val selectedPhone: Optional<PhoneState>,
        val selectedEmail: Optional<EmailState>,
        val smsPermission: Optional<Boolean>
    )

    data class MakeReservationStreamsState(
        val date: LocalDate?,
        val partySize: Int?,
        val time: LocalDateTime?,
        val experience: Experience?,
        val paymentWaived: Boolean,
        val directPaymentValid: Boolean,
        val needStaff: Boolean,
        val depositsAndRefundsButtonStateData: DepositsAndRefundsButtonStateData?
    )

    /**
     * The presenter passes its own mutable commandParameters map, so a staff id added by
     * selectStaff shows up in the next calculation. Card arguments are plain values, not streams,
     * so changing them does not by itself trigger a recalculation.
     */
    fun calculateButtonStatus(
        makeReservationStreamsState: MakeReservationStreamsState,
        commandParameters: MutableMap<String, String>,
        guest: Guest?,
        card: Card?,
        cardForExperiences: Card?,
        isCreditCardEmpty: Boolean
    ): MakeButtonStatus

    fun subscribeMakeReservationButtonStatus(): Observable<MakeReservationStreamsState>
}

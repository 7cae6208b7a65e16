/*
 * Turns the make-reservation screen's selections into an enabled or disabled button.
 * subscribeMakeReservationButtonStatus merges the selection streams into one
 * MakeReservationStreamsState per change. The caller passes each state, together with the guest,
 * the cards and the command parameters, to calculateButtonStatus, which enables the button only
 * when every check passes. Deposit data joins the state only when the deposits booking experiment
 * is on; otherwise it is null and deposits never block the button.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Policies
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCase.DepositsAndRefundsButtonStateData
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCase.MakeReservationStreamsState
import com.opentable.rallanix.ui.makereservation.directpaymentvalid.SelectedDirectPaymentValidStream
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream
import com.opentable.rallanix.ui.makereservation.paymentwaived.SelectedPaymentWaivedStream
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream
import com.opentable.rallanix.utils.MakeButtonStatus
import com.stripe.android.model.Card
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.Optional

/**
 * Decides whether the make-reservation button is enabled from the booking selections, the guest,
 * the staff member, the experience prepayment and, with the deposits booking flow on, the
 * restaurant's deposit policy.
 */
class MakeReservationButtonUseCaseImpl(
    private val experimentConfig: ExperimentConfig,
    private val restaurantManager: RestaurantManager,
    private val selectedDateStream: SelectedDateStream,
    private val selectedPartySizeStream: SelectedPartySizeStream,
    private val selectedTimeStream: SelectedTimeStream,
    private val selectedExperienceStream: SelectedExperienceStream,
    private val selectedPaymentWaivedStream: SelectedPaymentWaivedStream,
    private val selectedDirectPaymentValidStream: SelectedDirectPaymentValidStream,
    private val selectedStaffStream: SelectedStaffStream,
    private val cancellationPolicyStream: CancellationPolicyStream,
    private val selectedPhoneStream: SelectedPhoneStream,
    private val selectedEmailStream: SelectedEmailStream,
    private val smsOptInStream: SmsOptInStream,
    private val isDepositWaivedStream: IsWaivingDepositSelectedStream
) : MakeReservationButtonUseCase {

    /**
     * The two cards are checked separately: card for the deposit, cardForExperiences for an
     * experience's prepayment.
     */
    override fun calculateButtonStatus(
        makeReservationStreamsState: MakeReservationStreamsState,
        commandParameters: MutableMap<String, String>,
        guest: Guest?,
        card: Card?,
        cardForExperiences: Card?,
        isCreditCardEmpty: Boolean
    ): MakeButtonStatus {
        val state = makeReservationStreamsState
        // All checks must hold. For example, with date, party size and time set, a guest with a
        // non-blank name and needStaff true, a map lacking MODIFIED_BY_PARAMETER or holding an
        // empty value for it gives DISABLED. A guest name of only spaces also disables the button.
        val ready = state.date != null && state.partySize != null && state.time != null &&
            guest != null && guest.fullName.isNotBlank() &&
            (!state.needStaff || !commandParameters[MODIFIED_BY_PARAMETER].isNullOrEmpty()) &&
            isPrepaymentCovered(state, cardForExperiences) &&
            isDepositCovered(state.depositsAndRefundsButtonStateData, card, isCreditCardEmpty)
        return if (ready) MakeButtonStatus.ENABLED else MakeButtonStatus.DISABLED
    }

    // A prepaid experience needs its card unless the payment is waived or paid directly.
    private fun isPrepaymentCovered(state: MakeReservationStreamsState, cardForExperiences: Card?) =
        state.experience?.isPrePaymentRequired() != true || state.paymentWaived ||
            state.directPaymentValid || cardForExperiences != null

    // A deposit that is not waived is taken by the guest's own payment link when the restaurant
    // takes direct diner payments (a valid phone with SMS permission, or a valid email), else from
    // the card entered here. Waiving needs a valid phone or email to tell the guest.
    private fun isDepositCovered(data: DepositsAndRefundsButtonStateData?, card: Card?, isCreditCardEmpty: Boolean): Boolean {
        // No data means the experiment was off, and no cancellation policy means there is nothing
        // to secure, so in both cases deposits do not block.
        if (data == null || !data.cancellationPolicy.isPresent) return true
        // An absent phone or email counts as invalid.
        val phoneValid = data.selectedPhone.orElse(null)?.isValid == true
        val emailValid = data.selectedEmail.orElse(null)?.isValid == true
        // Waiving skips the card: waived with an invalid phone and a valid email gives true, and
        // with neither valid gives false.
        if (data.isWaived.orElse(false)) return phoneValid || emailValid
        // For direct payment, a valid phone without SMS permission and no valid email gives false.
        // A restaurant load that is not SUCCESS gives empty policies, which falls through to the
        // card check.
        return if (data.restaurantPolicies.orElse(null)?.directDinerPaymentEnabled == true) {
            (phoneValid && data.smsPermission.orElse(false)) || emailValid
        } else {
            // A card object alone is not enough; isCreditCardEmpty true still gives false.
            card != null && !isCreditCardEmpty
        }
    }

    override fun subscribeMakeReservationButtonStatus(): Observable<MakeReservationStreamsState> {
        val depositsData: Observable<Optional<DepositsAndRefundsButtonStateData>> =
            if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_AND_REFUNDS_BOOKING_FLOW)) {
                // Emits only after all six sources have emitted once, then again whenever any of
                // them changes. A restaurant result other than SUCCESS, or one without data or
                // policies, becomes an empty Optional.
                Observables.combineLatest(
                    restaurantManager.currentRestaurant().map { result ->
                        Optional.ofNullable<Policies>((result as? Result.SUCCESS)?.data?.policies)
                    },
                    isDepositWaivedStream.stream(),
                    cancellationPolicyStream.stream(),
                    selectedPhoneStream.stream(),
                    selectedEmailStream.stream(),
                    smsOptInStream.stream()
                ) { policies, waived, policy, phone, email, sms ->
                    Optional.of(DepositsAndRefundsButtonStateData(policies, waived, policy, phone, email, sms))
                }
            } else {
                // A single empty emission, so the outer combineLatest is not held back waiting for
                // deposit data.
                Observable.just(Optional.empty())
            }
        // No state is emitted until all eight sources have emitted. After that, empty selections
        // become null and empty flags become false.
        return Observables.combineLatest(
            selectedDateStream.stream(),
            selectedPartySizeStream.stream(),
            selectedTimeStream.stream(),
            selectedExperienceStream.stream(),
            selectedPaymentWaivedStream.stream(),
            selectedDirectPaymentValidStream.stream(),
            selectedStaffStream.stream(),
            depositsData
        ) { date, partySize, time, experience, paymentWaived, directPaymentValid, needStaff, deposits ->
            MakeReservationStreamsState(
                date = date.orElse(null),
                partySize = partySize.orElse(null),
                time = time.orElse(null),
                experience = experience.orElse(null),
                paymentWaived = paymentWaived.orElse(false),
                directPaymentValid = directPaymentValid.orElse(false),
                needStaff = needStaff.orElse(false),
                depositsAndRefundsButtonStateData = deposits.orElse(null)
            )
        }
    }
}

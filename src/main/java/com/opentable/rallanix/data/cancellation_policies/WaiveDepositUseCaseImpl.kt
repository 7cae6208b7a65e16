/*
 * Supports the deposit-waiver step of making a reservation. It looks up whether the selected slot
 * has a cancellation policy and derives reactive signals from the user's selections. It also asks
 * the restaurant manager whether the PaymentRefunds feature is passcode-protected, and publishes
 * the waiver toggle. Policy lookups go through CancellationPolicyRepository; the other methods
 * combine the shared selection streams or write to IsWaivingDepositSelectedStream.
 */
package com.opentable.rallanix.data.cancellation_policies

import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase
import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.makereservation.SmsOptInStream
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Optional

class WaiveDepositUseCaseImpl(
    private val cancellationPolicyRepository: CancellationPolicyRepository,
    private val restaurantManager: RestaurantManager,
    private val selectedDateStream: SelectedDateStream,
    private val selectedEmailStream: SelectedEmailStream,
    private val selectedPartySizeStream: SelectedPartySizeStream,
    private val selectedPhoneStream: SelectedPhoneStream,
    private val selectedTimeStream: SelectedTimeStream,
    private val smsOptInStream: SmsOptInStream,
    private val isWaivingDepositSelectedStream: IsWaivingDepositSelectedStream
) : WaiveDepositUseCase {
    override fun hasAnActivePolicy(rid: String, localDateTime: LocalDateTime?, partySize: Int): Single<Optional<Policy>> {

        // Both values are formatted from the same date-time. For example, 19:30 formats as
        // "19:30:00" under ISO_LOCAL_TIME, and the range 0..4 keeps "19:30". A null date-time
        // leaves date null and time empty.
        val date = localDateTime?.format(DateTimeFormatter.ISO_LOCAL_DATE)
        // keep only the "HH:mm" part of the time
        val time: String = localDateTime?.format(DateTimeFormatter.ISO_LOCAL_TIME)?.substring(0..4).orEmpty()

        return if (date != null) {
            // Passes the repository's result through, re-wrapping a present policy and mapping an
            // absent one to empty.
            cancellationPolicyRepository.getPolicies(rid, date, time, partySize).map {
                if (it.isPresent) Optional.of(it.get()) else Optional.empty()
            }
        } else {
            // Without a date, no request is made and an empty Optional is emitted at once.
            Single.just(Optional.empty())
        }
    }

    /**
     * Emits Unit whenever the date, party size or time changes, but only after each of the three
     * streams has emitted at least once. The values themselves are discarded, so the result serves
     * only as a trigger.
     */
    override fun subscribeToggleState(): Observable<Unit> =
        Observables.combineLatest(
            selectedDateStream.stream(),
            selectedPartySizeStream.stream(),
            selectedTimeStream.stream()
        ).map { }

    override fun subscribePhoneOrEmailWarningIsNotRequired(): Observable<Boolean> =
        Observables.combineLatest(
            selectedEmailStream.stream(),
            selectedPhoneStream.stream(),
            smsOptInStream.stream()
        ).map {
            // A missing email or phone counts as invalid, and a missing opt-in counts as
            // unchecked. For example, a valid phone without opt-in and no valid email yields
            // false, while any valid email yields true.
            val isEmailValid = it.first.orElse(null)?.isValid ?: false
            val isPhoneValid = it.second.orElse(null)?.isValid ?: false
            val isSmsOptInChecked = it.third.orElse(false)
            return@map isEmailValid || (isPhoneValid && isSmsOptInChecked)
        }

    override fun requiresPasscode(): Single<Boolean> = restaurantManager.isPassCodeProtectedByFeatureName("PaymentRefunds")

    /**
     * Always publishes a present Optional, so this method never clears the toggle stream.
     */
    override fun notifyToggleState(isChecked: Boolean) = isWaivingDepositSelectedStream.update(Optional.of(isChecked))
}

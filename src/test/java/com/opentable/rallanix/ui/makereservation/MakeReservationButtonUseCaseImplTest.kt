/*
 * Builds MakeReservationButtonUseCaseImpl through Graph. Experiment flags all read false, and
 * every other collaborator is a fresh shared instance. Two tests call calculateButtonStatus to
 * check the rules for the chosen steps, the guest, the staff member and an active deposit policy.
 * A third pushes values into the same stream instances that Graph gave the use case and reads the
 * latest combined state.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.data.model.Policies
import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.data.model.reservation.*
import com.opentable.rallanix.features.make_reservation.streams.*
import com.opentable.rallanix.features.make_reservation.streams.model.*
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCase.DepositsAndRefundsButtonStateData
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonUseCase.MakeReservationStreamsState
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream
import com.opentable.rallanix.utils.MakeButtonStatus.DISABLED
import com.opentable.rallanix.utils.MakeButtonStatus.ENABLED
import com.stripe.android.model.Card
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.*

class MakeReservationButtonUseCaseImplTest {

    // The ExperimentConfig proxy answers false to every call and the RestaurantManager proxy
    // answers null; Graph makes each remaining constructor type once, so graph.get later returns
    // the very instances the use case holds.
    private val graph = Graph(fake<ExperimentConfig> { _, _ -> false }, fake<RestaurantManager> { _, _ -> null })
    // build needs the class to have exactly one public constructor, because it calls single() on
    // the constructor list.
    private val useCase = graph.build<MakeReservationButtonUseCaseImpl>()
    private val guest = Guest(firstName = "Ann", lastName = "Lee")
    private val card = Card("4242424242424242", 12, 2040, "123")

    // Every state has date, party size 2 and a 19:00 time set; only needStaff and the deposit data
    // vary between cases.
    private fun state(needStaff: Boolean = false, deposits: DepositsAndRefundsButtonStateData? = null) =
        MakeReservationStreamsState(LocalDate.of(2030, 1, 2), 2, LocalDateTime.of(2030, 1, 2, 19, 0), null,
            paymentWaived = false, directPaymentValid = false, needStaff = needStaff,
            depositsAndRefundsButtonStateData = deposits)

    // A staff id, when given, goes into the parameter map under MODIFIED_BY_PARAMETER; the last
    // argument is true exactly when no card is passed.
    private fun status(state: MakeReservationStreamsState, guest: Guest? = this.guest, card: Card? = null, staff: String? = null) =
        useCase.calculateButtonStatus(state, listOfNotNull(staff?.let { MODIFIED_BY_PARAMETER to it }).toMap(mutableMapOf()),
            guest, card, null, card == null)

    @Test
    fun buttonNeedsEveryStepAGuestAndTheStaffMemberWhenStaffIsAsked() {
        // With every step set, a guest present, no staff asked for and no deposit data, nothing
        // blocks the button.
        assertEquals(ENABLED, status(state()))
        assertEquals(DISABLED, status(state(), guest = null))
        // Dropping only the time disables the button, so each step counts on its own.
        assertEquals(DISABLED, status(state().copy(time = null)))
        // Asking for staff without an entry under MODIFIED_BY_PARAMETER disables the button; the
        // next line supplies "12" and enables it.
        assertEquals(DISABLED, status(state(needStaff = true)))
        assertEquals(ENABLED, status(state(needStaff = true), staff = "12"))
    }

    @Test
    fun anActiveDepositPolicyNeedsACardOrAContactToWaiveIt() {
        val policies = Policies(false, false, null, false, false, false, false, emptyList())
        // A single active policy of type "Deposit"; only its presence and type feed the button
        // here.
        val policy = Optional.of(Policy("p1", "Deposit", false,
            Policy.DepositDetails(2000, "USD", 100, "PerCover", Policy.DepositDetails.Total(4000, 2)),
            Policy.Message(Policy.Message.CancellationPolicyDetail("", Policy.Message.CancellationPolicyDetail.Language("en-US", "en", "US"))), "Deposit"))
        // waived fills the waive flag and email fills the email state's flag; the phone state's
        // flag is false in every case.
        fun deposits(waived: Boolean, email: Boolean) = DepositsAndRefundsButtonStateData(Optional.of(policies),
            Optional.of(waived), policy, Optional.of(PhoneState(PhoneNumber(number = "1"), false)),
            Optional.of(EmailState("ann@example.com", email)), Optional.of(false))

        // Not waived and no card means DISABLED; the next line adds a card, which alone turns it
        // ENABLED.
        assertEquals(DISABLED, status(state(deposits = deposits(false, true))))
        assertEquals(ENABLED, status(state(deposits = deposits(false, true)), card = card))
        // Waived but with both contact flags false stays DISABLED; setting only the email flag on
        // the next line is enough for ENABLED.
        assertEquals(DISABLED, status(state(deposits = deposits(true, false))))
        assertEquals(ENABLED, status(state(deposits = deposits(true, true))))
    }

    @Test
    fun streamsStateFollowsTheSelections() {
        // test() subscribes a TestObserver that records every state emitted from here on.
        val states = useCase.subscribeMakeReservationButtonStatus().test()
        graph.get<SelectedDateStream>().update(Optional.of(LocalDate.of(2030, 1, 2)))
        graph.get<SelectedPartySizeStream>().update(Optional.of(4))
        graph.get<SelectedStaffStream>().update(Optional.of(true))

        val last = states.values().last()
        assertEquals(LocalDate.of(2030, 1, 2), last.date)
        assertEquals(4, last.partySize)
        // No time was ever pushed, so the combined state carries a null time.
        assertEquals(null, last.time)
        assertEquals(true, last.needStaff)
    }
}

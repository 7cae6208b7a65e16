/*
 * Checks two deposit views that share one selected-reservation stream. A BehaviorSubject answers
 * ReservationManager.getSelectedReservation, and each helper pushes a reservation, or an empty
 * Optional, before reading. DepositStatusViewModel turns the deposit status and amount into a UI
 * state, which is read from uiState after the Robolectric main looper is idled.
 * DepositDetailsRepositoryImpl and UiModelMapperImpl turn the same deposit into list items:
 * transactions then a footer, a pending pair, or a warning.
 */
package com.opentable.rallanix.features.deposit_details

import android.os.Looper
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.fake
import com.opentable.rallanix.features.deposit_details.model.DepositDetailsRepositoryImpl
import com.opentable.rallanix.features.deposit_details.model.DepositDetailsUiState
import com.opentable.rallanix.features.deposit_details.model.UiModelMapperImpl
import com.opentable.rallanix.features.deposit_details.view.DepositDetailsListItem.*
import com.opentable.rallanix.features.depositReservation
import com.opentable.rallanix.features.reservation
import com.opentable.rallanix.features.reservation_details.deposit_status.DepositStatusViewModel
import com.opentable.rallanix.features.reservation_details.deposit_status.model.DepositStatusUIState
import com.opentable.rallanix.features.reservation_details.deposit_status.model.DepositStatusUIState.*
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DepositMappingTest {

    /**
     * A BehaviorSubject replays its latest value, so a stream subscribed later still gets the
     * current selection.
     */
    private val selected = BehaviorSubject.create<Optional<Reservation>>()
    /**
     * Only getSelectedReservation is answered; other calls fall to the fake's default.
     */
    private val reservationManager = fake<ReservationManager>(null, "getSelectedReservation" to { _ -> selected })

    private val now = Schedulers.trampoline()

    @Test
    fun statusFollowsTheSelectedReservation() {
        val viewModel = DepositStatusViewModel(CurrencyFormatter(), reservationManager, RxSchedulers(now, now, now))
        // Idling the main looper lets updates posted to it land before uiState is read.
        fun stateFor(reservation: Reservation?): DepositStatusUIState? {
            selected.onNext(Optional.ofNullable(reservation))
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.uiState.value
        }
        // 9000 paid over a denominator of 100 shows as $90.00.
        assertEquals(DepositPaidState("$90.00"), stateFor(depositReservation("PAID", paid = 9000)))
        // The default paid amount of 7000 shows as $70.00.
        assertEquals(DepositPartiallyRefundedState("$70.00"), stateFor(depositReservation("PARTIAL_REFUND")))
        assertEquals(DepositRefundedState, stateFor(depositReservation("FULL_REFUND", paid = 0)))
        assertEquals(DepositNotPaidState, stateFor(depositReservation("PENDING_DINER_PAYMENT", paid = 0)))
        assertEquals(DepositWaivedState, stateFor(depositReservation("WAIVED", paid = 0)))
        // An empty Optional hides the status.
        assertEquals(HiddenState, stateFor(null))
    }

    @Test
    fun detailsListTransactionsThenFooterOrOnePendingRow() {
        val repository = DepositDetailsRepositoryImpl(fake<ExperimentConfig>(null, "isExperimentEnabled" to { _ -> false }), reservationManager)
        val mapper = UiModelMapperImpl()
        fun itemsFor(reservation: Reservation?): DepositDetailsUiState {
            selected.onNext(Optional.ofNullable(reservation))
            // blockingFirst returns at once, because the subject already holds the value just
            // pushed.
            return mapper.mapToDepositDetailsListItems(repository.depositDetailsStream().blockingFirst())
        }

        // With a partial refund, the charge and refund rows come in order, followed by a footer
        // showing the 7000 paid.
        val settled = (itemsFor(depositReservation("PARTIAL_REFUND")) as DepositDetailsUiState.Success).depositInfo
        assertEquals(listOf("ch_1", "ch_2"), settled.filterIsInstance<Transaction>()
            .map { it.depositTransaction.paymentProviderChargeId })
        assertEquals(7000, (settled.last() as Footer).depositTotals.totalPaid)

        // Status PENDING with nothing paid yields exactly one pending transaction row and one
        // pending footer.
        val pending = (itemsFor(depositReservation("PENDING", paid = 0)) as DepositDetailsUiState.Success).depositInfo
        assertEquals(listOf(PendingTransaction::class, PendingFooter::class),
            pending.map { it::class })

        // A reservation with no deposit details maps to Warning.
        assertEquals(DepositDetailsUiState.Warning, itemsFor(reservation("""{"id":"res2"}""")))
    }
}

/*
 * Checks that the private-dining summary view model shows the selected reservation's external
 * details as a success state and hides the block otherwise. stateFor builds the view model over a
 * fake reservation manager that serves one reservation parsed from JSON. It runs every Rx step on
 * the trampoline, so the work finishes during construction. It then idles the main looper so the
 * posted LiveData value is set before it is read.
 */
package com.opentable.rallanix.features.private_dining_summary

import android.os.Looper
import com.opentable.rallanix.data.model.reservation.ExternalDetails
import com.opentable.rallanix.fake
import com.opentable.rallanix.features.reservation
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivateDiningSummaryViewModelTest {


    private fun stateFor(json: String, reservationId: String? = "res1"): PrivateDiningSummaryUIState? {
        val manager = fake<ReservationManager>(null,
            "getSelectedReservation" to { _ -> Observable.just(Optional.of(reservation(json))) })
        val viewModel = PrivateDiningSummaryViewModel(PrivateDiningSummaryRepositoryImpl(manager), reservationId, RxSchedulers(now, now, now))
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.data.value
    }

    /**
     * stateFor reads this when it is called. Property initializers run when the test instance is
     * built, so the later declaration is already set by then.
     */
    private val now = Schedulers.trampoline()

    @Test
    fun eventDetailsOfTheSelectedReservationAreShownElseTheBlockHides() {
        val event = ExternalDetails("Gala", null, "Loft", null, null, "19:00", "23:00", null, null)
        val json = """{"id":"res1","externalDetails":{"name":"Gala","room":"Loft","startTime":"19:00","endTime":"23:00"}}"""
        // The expected ExternalDetails is built positionally from the same name, room and start
        // and end times the JSON carries.
        assertEquals(PrivateDiningSummaryUIState.SuccessState(event), stateFor(json))
        assertEquals(PrivateDiningSummaryUIState.HiddenState, stateFor("""{"id":"res1"}"""))
        // The fake still serves the reservation here, so the hidden state comes from the null
        // reservation id alone.
        assertEquals(PrivateDiningSummaryUIState.HiddenState, stateFor(json, reservationId = null))
    }
}

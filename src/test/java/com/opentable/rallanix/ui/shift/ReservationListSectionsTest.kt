package com.opentable.rallanix.ui.shift

import com.jakewharton.threetenabp.AndroidThreeTen
import com.opentable.rallanix.R
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.shift.ShiftStream
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.reservations.ReservationListPresenter
import com.opentable.rallanix.ui.shift.reservations.ReservationListView
import com.opentable.rallanix.ui.shift.reservations.models.ReservationsSectionViewModel
import com.opentable.rallanix.utils.LocaleProvider
import com.opentable.rallanix.utils.LocaleTimeHelper
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.reservationState.ReservationStateParser
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReservationListSectionsTest {

    @Test
    fun shiftReservationsAreGroupedByStatusWithPartyAndCoverCounts() {
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
        val dinner = shift("Dinner", 17, 22)
        val schedule = scheduleManager(listOf(dinner),
            """"Scheduled":"2024-05-01T19:00:00Z","State":"Confirmed","PartySize":4,"Origin":"Web"""",
            """"Scheduled":"2024-05-01T18:00:00Z","State":"Confirmed","PartySize":2,"Origin":"Phone"""",
            """"Scheduled":"2024-05-01T17:30:00Z","State":"Seated","Seated":"2024-05-01T17:35:00Z","PartySize":3""",
            """"Scheduled":"2024-05-01T17:00:00Z","State":"Done","Completed":"2024-05-01T18:30:00Z","PartySize":5""",
            """"Scheduled":"2024-05-01T20:00:00Z","State":"Cancelled","PartySize":2""",
            """"Scheduled":"2024-05-01T18:10:00Z","State":"Confirmed","AddedToWaitList":"2024-05-01T18:10:00Z",
               "QuotedWaitTime":20,"PartySize":2,"Origin":"WalkIn""""
        )
        val shiftStream = fake<ShiftStream> { _, _ -> Observable.just(LoadableData.SUCCESS(dinner)) }
        val presenter = ReservationListPresenter(
            noExperiments, schedule, RxDefaultTransformations(immediate), fake { _, _ -> "text" },
            LocaleUtils(LocaleProvider(), LocaleTimeHelper(RuntimeEnvironment.getApplication())), fake(),
            ReservationStateParser(), RestaurantConfigurationStore(), immediate, shiftStream
        )
        var sections: List<ReservationsSectionViewModel> = emptyList()
        presenter.viewAttached(fake<ReservationListView> { m, args ->
            if (m.name == "showListSections") sections = (args[0] as List<*>).map { it as ReservationsSectionViewModel }
            null
        })

        assertEquals(listOf(
            Triple(R.string.resolist_section_title_waitlist, "1", "2"),
            Triple(R.string.resolist_section_title_upcoming, "2", "6"),
            Triple(R.string.resolist_section_title_seated, "1", "3"),
            Triple(R.string.resolist_section_title_finished, "1", "5"),
            Triple(R.string.resolist_section_title_removed, "0", "0")
        ), sections.map { Triple(it.title, it.partyCount, it.dinersCount) })
        // Upcoming rows run by scheduled time; each status section holds its own reservations.
        assertEquals(listOf(listOf("r5"), listOf("r1", "r0"), listOf("r2"), listOf("r3"), listOf("r4")),
            sections.map { section -> section.rows.map { it.reservation.id } })
    }
}

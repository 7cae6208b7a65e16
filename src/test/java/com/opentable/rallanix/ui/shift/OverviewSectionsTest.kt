package com.opentable.rallanix.ui.shift

import com.jakewharton.threetenabp.AndroidThreeTen
import com.opentable.rallanix.data.model.shift.NoteType
import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.data.notes.ShiftNoteMapper
import com.opentable.rallanix.data.shift.ShiftContextManager
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.ui.ExperienceUtils
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.overview.OverviewPresenter
import com.opentable.rallanix.ui.shift.overview.OverviewView
import com.opentable.rallanix.ui.shift.overview.factories.OverViewExperienceSectionViewModelFactory
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionModel
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.GENERAL_NOTE
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.GENERAL_NOTES
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.GUEST_REQUEST
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.LARGE_PARTY
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.RESERVATION_NOTE
import com.opentable.rallanix.ui.shift.overview.models.ShiftNoteSection
import com.opentable.rallanix.ui.shift.services.ReservationGroupsService
import com.opentable.rallanix.utils.CurrencyUtils
import com.opentable.rallanix.utils.LocaleProvider
import com.opentable.rallanix.utils.LocaleTimeHelper
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.NumberFormatUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OverviewSectionsTest {

    @Test
    fun notablePartiesAndNotesOfTheShiftAreListedBySectionInOrder() {
        val app = RuntimeEnvironment.getApplication()
        AndroidThreeTen.init(app)
        val dinner = shift("Dinner", 17, 22)
        dinner.generalNotes.add(ShiftNote("n1", "Patio closed", "Rain", day.atTime(17, 0), day.atTime(22, 0), NoteType.GeneralNote, 1))
        val schedule = scheduleManager(listOf(dinner),
            """"Scheduled":"2024-05-01T19:00:00Z","State":"Confirmed","PartySize":2,"VenueNotes":"Regular"""",
            """"Scheduled":"2024-05-01T18:00:00Z","State":"Confirmed","PartySize":8,"DinerNotes":"Window please"""",
            """"Scheduled":"2024-05-01T20:00:00Z","State":"Cancelled","PartySize":10,"DinerNotes":"Gone"""",
            """"Scheduled":"2024-05-01T17:30:00Z","State":"Seated","Seated":"2024-05-01T17:30:00Z","PartySize":2,
               "Guest":{"FirstName":"Ada","LastName":"Lovelace","Notes":"Likes tea"}"""
        )
        val resources = fake<com.opentable.rallanix.utils.ResourceHelper> { _, _ -> "text" }
        val shiftContext = ShiftContextManager()
        val presenter = OverviewPresenter(
            noExperiments, schedule, RxDefaultTransformations(immediate), resources,
            LocaleUtils(LocaleProvider(), LocaleTimeHelper(app)), ReservationGroupsService(),
            OverViewExperienceSectionViewModelFactory(ExperienceUtils(CurrencyUtils(NumberFormatUtils()), resources)),
            shiftContext, ShiftNoteMapper(DateFormatter())
        )
        val shown = mutableListOf<Any?>()
        presenter.viewAttached(fake<OverviewView> { m, args -> if (m.name == "showData") shown.addAll(args); null })

        shiftContext.publishNewShiftState(LoadableData.SUCCESS(ShiftViewModel(dinner, listOf(dinner), day, emptySet())))

        val sections = (shown[0] as List<*>).map { it as OverviewSectionModel }
        assertEquals(listOf(LARGE_PARTY, GUEST_REQUEST, RESERVATION_NOTE, GENERAL_NOTE), sections.map { it.type })
        assertEquals(listOf(listOf("r1"), listOf("r1"), listOf("r0"), listOf("r3")), sections.map { s -> s.rows.map { it.reso.id } })
        assertEquals(listOf(null, "Window please", "Regular", "Likes tea"), sections.map { it.rows[0].text })
        val notes = (shown[1] as List<*>).map { it as ShiftNoteSection }
        assertEquals(listOf(GENERAL_NOTES to listOf("Patio closed")), notes.map { n -> n.type to n.notes.map { it.title } })
        assertEquals(null, shown[2])
    }
}

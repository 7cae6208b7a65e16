/*
 * Drives the shift screen's presenters (main, reservation list, overview, stats and guest book)
 * against fakes and real stores, then checks what each would show. Each test builds one presenter,
 * attaches a recording view and reads the arguments of that view's last calls from calls. JUnit
 * creates a new instance for each test method, so calls and views start empty in every test.
 * Shifts, days and schedules come from helpers such as shift and scheduleManager; in each
 * schedule, the ids r0, r1 and so on name the entries in the order given.
 */
package com.opentable.rallanix.ui.shift

import com.jakewharton.threetenabp.AndroidThreeTen
import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.*
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.restaurant.config.*
import com.opentable.rallanix.data.model.restaurant.config.FeatureNames.*
import com.opentable.rallanix.data.model.shift.*
import com.opentable.rallanix.data.notes.*
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.shift.*
import com.opentable.rallanix.lib.api.ShiftsApi
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.dto.shift.ShiftDayBlockDTO
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.*
import com.opentable.rallanix.ui.shift.guestbook.*
import com.opentable.rallanix.ui.shift.overview.OverviewPresenter
import com.opentable.rallanix.ui.shift.overview.factories.OverViewExperienceSectionViewModelFactory
import com.opentable.rallanix.ui.shift.overview.models.*
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.*
import com.opentable.rallanix.ui.shift.reservations.ReservationListPresenter
import com.opentable.rallanix.ui.shift.reservations.models.ReservationsSectionViewModel
import com.opentable.rallanix.ui.shift.services.ReservationGroupsService
import com.opentable.rallanix.ui.shift.stats.*
import com.opentable.rallanix.ui.shift.stats.models.StatsViewModel
import com.opentable.rallanix.utils.*
import com.opentable.rallanix.utils.reservationState.ReservationStateParser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

@RunWith(RobolectricTestRunner::class)
class ShiftScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val rx = RxDefaultTransformations(immediate)
    /**
     * Answers every string lookup with "vs " plus the first item of the array passed as the second
     * argument, so a label built with format arguments shows its first one, as "vs Wed" does
     * below.
     */
    private val strings = fake<ResourceHelper> { _, args -> "vs " + (args.getOrNull(1) as? Array<*>)?.firstOrNull() }
    private val localeUtils get() = LocaleUtils(LocaleProvider(), LocaleTimeHelper(app))

    /** The arguments of the last call of each view method. */
    private val calls = mutableMapOf<String, List<Any?>>()
    /** Presenters hold their view weakly, so the test keeps the fakes. */
    private val views = mutableListOf<Any>()
    /**
     * Builds a fake of view type V. Each of its methods stores its arguments under the method's
     * name in calls, passes that name to record and returns null. Only the last call per name is
     * kept, so assertions see the latest state.
     */
    private inline fun <reified V : Any> view(crossinline record: (String) -> Unit = {}): V =
        fake<V> { m, args -> calls[m.name] = args.toList(); record(m.name); null }.also { views.add(it) }

    /**
     * ThreeTen's time-zone data must be loaded before the org.threeten.bp dates and months below
     * are used.
     */
    @Before
    fun initTimeZones() = AndroidThreeTen.init(app)

    @Test
    fun navigationCrossesDaysAndReturnsToLiveShift() {
        // Three consecutive logical days, each with Lunch from 11 to 15 and Dinner from 17 to 22.
        // The live shift is Dinner on day, which the assertions show is the first of a month that
        // follows a 30-day month.
        val days = listOf(day.minusDays(1), day, day.plusDays(1)).associateWith { listOf(shift("Lunch", 11, 15, it), shift("Dinner", 17, 22, it)) }
        val live = days.getValue(day)[1]
        // Only the two calls used for navigation are answered; any other ShiftManager method
        // returns null.
        val shiftManager = fake<ShiftManager> { m, args ->
            when (m.name) {
                "currentOrNextShift" -> Observable.just(Result.SUCCESS(live))
                "shiftsForLogicalDay" -> Observable.just(days.getValue(args[0] as LocalDate))
                else -> null
            }
        }
        val notes = ShiftNotesManager(ShiftNotesRepository(NotesNetworkStore(fake(), ShiftNoteMapper(DateFormatter())), MemoryDataCache()))
        val availability = object : AvailabilityManager(fake(), notes, fake()) {
            // Every month reports days 1 and 2 as enabled, whatever month is asked.
            override fun enabledDaysForMonth(month: YearMonth) = Observable.just(setOf(1, 2))
        }
        // The block bar's timer runs on this scheduler, never advanced here.
        val schedulers = RxSchedulers(immediate.ioScheduler, immediate.androidScheduler, TestScheduler())
        val presenter = MainPresenter(shiftManager, availability, ShiftAnalytics(fake()), MakeReservationAnalytics(fake()),
            RestaurantAnalytics(fake()), RestaurantConfigurationStore(), rx, schedulers, ShiftContextManager())
        presenter.init()
        presenter.viewAttached(view<MainView>())
        // Reads the last shift passed to setShift and the last live-button state, for example
        // "Dinner 1 live=true".
        fun shown() = (calls.getValue("setShift")[0] as ShiftViewModel).selectedShift!!.let { "${it.name} ${it.logicalDate.dayOfMonth}" } +
            " live=" + calls.getValue("updateLiveShiftButton")[0]

        assertEquals("Dinner 1 live=true", shown())
        presenter.onNextShiftClick()
        assertEquals("Lunch 2 live=false", shown())
        // Three steps back from Lunch on day 2 go to Dinner 1, then Lunch 1, then Dinner of the
        // previous day, the 30th.
        repeat(3) { presenter.onPrevShiftClick() }
        assertEquals("Dinner 30 live=false", shown())
        presenter.onLiveShiftClick()
        assertEquals("Dinner 1 live=true", shown())
    }

    @Test
    fun reservationsGroupedByStatusWithCounts() {
        val dinner = shift("Dinner", 17, 22)
        // Each string is a time followed by the JSON fields of one reservation. The sixth is
        // Confirmed but carries AddedToWaitList, so it counts under the waitlist rather than
        // upcoming.
        val schedule = scheduleManager(listOf(dinner),
            """19:00 "State":"Confirmed","PartySize":4""",
            """18:00 "State":"Confirmed","PartySize":2""",
            """17:30 "State":"Seated","PartySize":3""",
            """17:00 "State":"Done","PartySize":5""",
            """20:00 "State":"Cancelled","PartySize":2""",
            """18:10 "State":"Confirmed","AddedToWaitList":"2024-05-01T18:10:00Z",
               "QuotedWaitTime":20,"PartySize":2"""
        )
        val presenter = ReservationListPresenter(noExperiments, schedule, rx, strings, localeUtils, fake(), ReservationStateParser(),
            RestaurantConfigurationStore(), immediate, fake<ShiftStream> { _, _ -> Observable.just(LoadableData.SUCCESS(dinner)) })
        presenter.viewAttached(view())
        val sections = (calls.getValue("showListSections")[0] as List<*>).map { it as ReservationsSectionViewModel }

        // The upcoming section holds the two remaining Confirmed parties, 4 + 2 = 6 diners.
        // Seated, Done and Cancelled each get their own section, counting their one party's size.
        assertEquals(listOf(
            Triple(R.string.resolist_section_title_waitlist, "1", "2"),
            Triple(R.string.resolist_section_title_upcoming, "2", "6"),
            Triple(R.string.resolist_section_title_seated, "1", "3"),
            Triple(R.string.resolist_section_title_finished, "1", "5"),
            Triple(R.string.resolist_section_title_removed, "1", "2")
        ), sections.map { Triple(it.title, it.partyCount, it.dinersCount) })
        // Rows within a section run by time, so r1 at 18:00 comes before r0 at 19:00.
        assertEquals(listOf(listOf("r5"), listOf("r1", "r0"), listOf("r2"), listOf("r3"), listOf("r4")),
            sections.map { section -> section.rows.map { it.reservation.id } })
    }

    @Test
    fun overviewSections() {
        val dinner = shift("Dinner", 17, 22)
        // One general note spanning the whole dinner, expected in the note sections rather than
        // among the reservation sections.
        dinner.generalNotes.add(ShiftNote("n1", "Patio closed", null, day.atTime(17, 0), day.atTime(22, 0), NoteType.GeneralNote, 1))
        val schedule = scheduleManager(listOf(dinner),
            """19:00 "State":"Confirmed","PartySize":2,"VenueNotes":"Regular"""",
            """18:00 "State":"Confirmed","PartySize":8,"DinerNotes":"Window please"""",
            """17:30 "State":"Seated","PartySize":2,
               "Guest":{"FirstName":"Ada","LastName":"Lovelace","Notes":"Likes tea"}"""
        )
        val shiftContext = ShiftContextManager()
        val presenter = OverviewPresenter(noExperiments, schedule, rx, strings, localeUtils, ReservationGroupsService(),
            OverViewExperienceSectionViewModelFactory(ExperienceUtils(CurrencyUtils(NumberFormatUtils()), strings)),
            shiftContext, ShiftNoteMapper(DateFormatter()))
        presenter.viewAttached(view())
        // The overview is fed by the shift state published here through the ShiftContextManager it
        // shares with the test.
        shiftContext.publishNewShiftState(LoadableData.SUCCESS(ShiftViewModel(dinner, listOf(dinner), day, emptySet())))
        // showData takes the reservation sections and the note sections as its two arguments.
        val (reservationSections, noteSections) = calls.getValue("showData")
        val sections = (reservationSections as List<*>).map { it as OverviewSectionModel }
        // The party of 8 yields a large-party section whose row has no text. The DinerNotes,
        // VenueNotes and guest Notes fill the other three sections, in that order.
        assertEquals(listOf(LARGE_PARTY, GUEST_REQUEST, RESERVATION_NOTE, GENERAL_NOTE), sections.map { it.type })
        assertEquals(listOf(null, "Window please", "Regular", "Likes tea"), sections.map { it.rows[0].text })
        assertEquals(listOf(GENERAL_NOTES to listOf("Patio closed")),
            (noteSections as List<*>).map { it as ShiftNoteSection }.map { n -> n.type to n.notes.map { it.title } })
    }

    @Test
    fun statsBucketsAndAverage() {
        // A one-hour shift, so the time buckets run only from 17:00 to 18:00.
        val early = shift("Early", 17, 18)
        val schedule = scheduleManager(listOf(early),
            """17:05 "State":"Confirmed","PartySize":2,"Origin":"Phone"""",
            """17:14 "State":"Confirmed","PartySize":3,"Origin":"Web"""",
            """17:20 "State":"Cancelled","PartySize":6""",
            """17:45 "State":"Confirmed","PartySize":4,"Origin":"WalkIn""""
        )
        // Only shiftHistoricalStats is answered, with 10 as the average the label compares
        // against; takeIf gives null for any other method.
        val history = fake<ShiftManager> { m, _ -> Observable.just(ShiftStats(10f, 4f)).takeIf { m.name == "shiftHistoricalStats" } }
        val presenter = StatsPresenter(rx, schedule, history, StatsAnalytics(fake()), strings, ReservationGroupsService(), immediate,
            fake<ShiftStream> { _, _ -> Observable.just(LoadableData.SUCCESS(early)) })
        presenter.viewAttached(view())

        val stats = calls.getValue("showData")[0] as StatsViewModel
        // Phone 2, web 3 and walk-in 4 add up to 9 total covers. The 17:05 and 17:14 parties share
        // the 17:00 quarter, 2 + 3 = 5.
        assertEquals(listOf(9, 2, 3, 4, false), listOf(stats.totalCovers, stats.phoneCovers, stats.webCovers, stats.walkinCovers, stats.hideCoversByType))
        // 17:00 to 18:00 inclusive; the cancelled party counts nowhere.
        assertEquals(listOf("17:00" to 5, "17:15" to 0, "17:30" to 0, "17:45" to 4, "18:00" to 0),
            stats.coversByTime.map { it.time.toString() to it.count })
        // The shift is over: 9 covers against an average of 10.
        assertEquals(listOf("-10%", R.color.negative_revenue, "vs Wed"), calls.getValue("showHistoricalLabel"))
    }

    @Test
    fun blockedBanner() {
        val requests = mutableListOf<String>()
        // Builds a fresh guest book presenter for the given global feature blocks and shift-day
        // block end. It asks for one day's block status bar and returns the name of the last
        // GuestBookView method called.
        fun barShown(features: List<FeatureNames>, coverBlockEnd: ZonedDateTime?): String {
            // Only the feature keys are set in the configuration; the other parts are empty or
            // null.
            val store = RestaurantConfigurationStore().apply { set(RestaurantConfiguration(emptyList(), emptyList(), features.map { it.key }, null)) }
            // Every ShiftsApi call is logged as its first two arguments. It answers with the block
            // end as an ISO zoned time, or null when there is no block.
            val shiftsApi = fake<ShiftsApi> { _, args ->
                requests.add("${args[0]} ${args[1]}")
                Single.just(ShiftDayBlockDTO(coverBlockEnd?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME), null))
            }
            // The restaurant id 7 becomes the first part of each logged request.
            val rid = fake<RestaurantManager> { m, _ -> Observable.just(7L).takeIf { m.name == "observeCurrentRestaurantRID" } }
            val presenter = GuestBookPresenter(rid, ShiftAnalytics(fake()), store, AvailabilityNetworkDataStore(shiftsApi, fake()), rx, immediate)
            val bar = mutableListOf<String>()
            // record collects every view method name, so bar.last() is the final state shown.
            presenter.viewAttached(view<GuestBookView> { bar.add(it) })
            presenter.loadBlockStatusBar("2024-05-01")
            return bar.last()
        }
        // Block ends an hour either side of now: the first still holds, the second has passed.
        val inAnHour = ZonedDateTime.now().plusHours(1)
        val anHourAgo = ZonedDateTime.now().minusHours(1)

        assertEquals("showReservationAndWaitlistBlocked", barShown(listOf(GlobalOnlineAvailability, GlobalOnlineWaitlistAvailability), null))
        // Both global blocks decide it without asking for the shift day.
        assertEquals(emptyList<String>(), requests)
        // With no global block, an unexpired shift-day block alone blocks reservations. Asking for
        // it sends one request, for restaurant 7 on that day.
        assertEquals("showReservationBlocked", barShown(emptyList(), inAnHour))
        assertEquals(listOf("7 2024-05-01"), requests)
        // An expired shift-day block leaves only the global block: reservations here, the waitlist
        // on the next line.
        assertEquals("showReservationBlocked", barShown(listOf(GlobalOnlineAvailability), anHourAgo))
        assertEquals("showWaitlistBlocked", barShown(listOf(GlobalOnlineWaitlistAvailability), anHourAgo))
        // A global waitlist block and an unexpired shift-day block together block both.
        assertEquals("showReservationAndWaitlistBlocked", barShown(listOf(GlobalOnlineWaitlistAvailability), inAnHour))
        // With nothing global and the day block over, the bar is hidden.
        assertEquals("hideBlockStatusBar", barShown(emptyList(), anHourAgo))
    }
}

/*
 * Runs MakeReservationPresenter and MakeReservationGuestPresenter against proxy fakes, real
 * mappers and trampoline schedulers, so Rx chains run on the test thread in call order. Graph
 * builds the presenter and hands the test the same selection stream instances, so each update
 * reaches the presenter's subscriptions. The tests cover the clearing of later steps when the date
 * or party size changes, and what submit sends: a guest save, then a reservation create, with card
 * numbers masked in both. They also check that a late search reply for older text is not shown.
 */
package com.opentable.rallanix.ui.makereservation

import com.jakewharton.threetenabp.AndroidThreeTen
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.MakeReservationAnalytics
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.guests.*
import com.opentable.rallanix.data.guests.guestshare.GuestShareManager
import com.opentable.rallanix.data.model.*
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation.*
import com.opentable.rallanix.data.payment.PaymentManager
import com.opentable.rallanix.data.referral.ReferralManager
import com.opentable.rallanix.data.reservations.*
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase
import com.opentable.rallanix.features.make_reservation.streams.*
import com.opentable.rallanix.features.tags.model.*
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.api.*
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.dto.guest.*
import com.opentable.rallanix.lib.dto.reservation.GuestDTO
import com.opentable.rallanix.lib.reservation_stream.*
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.category.SelectedCategoryStream
import com.opentable.rallanix.ui.makereservation.diningarea.SelectedDiningAreaStream
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream
import com.opentable.rallanix.ui.makereservation.guest.*
import com.opentable.rallanix.utils.*
import io.reactivex.*
import io.reactivex.schedulers.*
import io.reactivex.subjects.*
import java.lang.ref.*
import java.util.Optional
import java.util.concurrent.TimeUnit
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.threeten.bp.*

@RunWith(RobolectricTestRunner::class)
class MakeReservationPresenterTest {

    // Each view call is recorded as its name followed by its argument list, for example
    // "openTab[2]".
    private val viewCalls = mutableListOf<String>()
    // The presenter holds its view weakly.
    private val view = fake<MakeReservationView> { m, args -> viewCalls += m.name + args.toList(); null }
    // Collects the GuestDTO passed as the third argument of each updateGuest call.
    private val savedGuests = mutableListOf<GuestDTO>()
    private val queries = mutableListOf<MakeReservationQuery>()

    // rid 7 and the New York zone come back on the created query as rid 7 and a UTC scheduled
    // time.
    private val restaurant = Restaurant(
        rid = 7, name = "Bistro", address = StreetAddress(), isTest = false,
        timeZone = ZoneId.of("America/New_York"), administrationSettings = AdministrationSettings(),
        waitlistMessagingEnabled = false, paymentsEnabled = false, isSuspended = false,
        timeStamp = 0, sequenceId = 0, creditCardEnabled = false, tags = emptyMap(),
        policies = Policies(false, false, null, false, false, false, false, emptyList())
    )
    // Only currentRestaurant gets an answer; every other RestaurantManager call returns null.
    private val restaurantManager = fake<RestaurantManager> { m, _ ->
        if (m.name == "currentRestaurant") Observable.just(Result.SUCCESS(restaurant)) else null
    }
    private val mapper = ReservationMapper(restaurantManager, DepositDetailsMapper(), DateFormatter())
    // updateGuest records the DTO it is given and echoes it back as the saved guest.
    private val guestsApi = fake<GuestsApi> { m, args ->
        if (m.name == "updateGuest") Single.just((args[2] as GuestDTO).also { savedGuests += it }) else null
    }
    // createReservation records its query and then fails, so the presenter takes its error path;
    // the submit test checks for showError.
    private val reservationManager = fake<ReservationManager> { m, args ->
        if (m.name == "createReservation") {
            queries += args[0] as MakeReservationQuery
            Single.error<Any>(IllegalStateException())
        } else null
    }
    // All three schedulers are trampoline, so subscribeOn and observeOn hops run immediately on
    // the calling thread.
    private val rxSchedulers = RxSchedulers(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline())

    // Graph hands each constructor parameter the first given value that is an instance of its
    // type. PaymentManager and GuestShareManager are allocated without running a constructor. The
    // button use case fake returns Observable.never for every call, so no button status ever
    // reaches the view.
    private val graph = Graph(
        reservationManager, restaurantManager, mapper, unused<PaymentManager>(), unused<GuestShareManager>(),
        GuestsNetworkDataStore(guestsApi, mapper, fake<GuestGatewayApi> { _, _ -> null }, fake<AutoTagRepository> { _, _ -> null }),
        CreditCardUtils(fake<ResourceHelper> { _, _ -> "[card removed]" }),
        MakeReservationAnalytics(fake<MixpanelService> { _, _ -> null }), rxSchedulers, RxDefaultTransformations(rxSchedulers),
        fake<MakeReservationButtonUseCase> { _, _ -> Observable.never<Any>() }
    )
    // The presenter and the two stream fields below share the single instances that Graph created
    // for the stream types.
    private val presenter = graph.build<MakeReservationPresenter>()
    private val date = graph.get<SelectedDateStream>()
    private val time = graph.get<SelectedTimeStream>()

    @Before
    fun attach() {
        // Any failure from the init call is swallowed, so it cannot stop the test setup.
        runCatching { AndroidThreeTen.init(RuntimeEnvironment.getApplication()) }
        // Attaching the view is what subscribes the presenter to the streams, so it must happen
        // before any test pushes an update.
        presenter.viewAttached(view)
    }

    @Test
    fun aNewDateOrPartySizeClearsTheLaterSteps() {
        time.update(Optional.of(LocalDateTime.of(2030, 1, 2, 19, 0)))
        // A new date clears the time that was picked for the old date.
        date.update(Optional.of(LocalDate.of(2030, 1, 3)))
        assertNull(time.get())

        time.update(Optional.of(LocalDateTime.of(2030, 1, 3, 19, 0)))
        // Only the presence of an Experience matters here, so an instance made without its
        // constructor is enough.
        graph.get<SelectedExperienceStream>().update(Optional.of(unused<Experience>()))
        graph.get<SelectedDiningAreaStream>().update(Optional.of(unused<ReservationDiningArea>()))
        // A new party size clears the time, experience and dining area but keeps the date, and it
        // makes the view open tab 2.
        graph.get<SelectedPartySizeStream>().update(Optional.of(4))
        assertNull(time.get())
        assertNull(graph.get<SelectedExperienceStream>().get())
        assertNull(graph.get<SelectedDiningAreaStream>().get())
        assertEquals(LocalDate.of(2030, 1, 3), date.get())
        assertTrue("openTab[2]" in viewCalls)
    }

    @Test
    fun submitSavesTheGuestWithoutCardNumbersAndBooksFromTheSelections() {
        // The notes hold a card-like digit run that must not survive the guest save.
        graph.get<SelectedGuestStream>().update(Optional.of(Guest(id = "g1", firstName = "Ann", lastName = "Lee",
            notes = "card 4111 1111 1111 1111 on file")))
        date.update(Optional.of(LocalDate.of(2030, 1, 2)))
        graph.get<SelectedPartySizeStream>().update(Optional.of(4))
        time.update(Optional.of(LocalDateTime.of(2030, 1, 2, 19, 0)))
        graph.get<VisitNotesStream>().update(Optional.of("pay with 4111-1111-1111-1111"))
        graph.get<ReservationTagsStream>().update(Optional.of(listOf(Tag("gc:vip", TagCategory.special_guests))))
        graph.get<SelectedCategoryStream>().update(Optional.of("Bar"))
        graph.get<ExcludePartyStream>().update(Optional.of(true))
        // The chosen staff id "12" ends up in commandParameters under MODIFIED_BY_PARAMETER.
        presenter.selectStaff(Staff("12", "Sam", null))

        presenter.submitPressed("Guest")

        // The ResourceHelper fake returns "[card removed]" for every call, so the digit run in the
        // notes is replaced by that text.
        assertEquals("card [card removed] on file", savedGuests.single().Notes)
        val query = queries.single()
        assertEquals(7L, query.rid)
        // 19:00 on Jan 2 in New York, at UTC-5 in winter, is 00:00 on Jan 3 in UTC.
        assertEquals("2030-01-03T00:00:00Z", query.scheduled)
        assertEquals("PHONE", query.origin)
        assertEquals(4, query.partySize)
        assertEquals("g1", query.guestId)
        // The visit notes are masked the same way as the guest notes, dashes included.
        assertEquals("pay with [card removed]", query.venueNotes)
        assertEquals(listOf("gc:vip"), query.tags)
        assertEquals("Bar", query.category)
        assertTrue(query.excludeParty)
        assertEquals(mapOf(MODIFIED_BY_PARAMETER to "12"), query.commandParameters)
        // The failed createReservation reaches the view as a showError call.
        assertTrue(viewCalls.any { it.startsWith("showError") })
    }

    @Test
    fun aLateReplyForEarlierSearchTextDoesNotReplaceTheLatestResults() {
        // The computation scheduler is a TestScheduler, so timed operators on it only move when
        // advanceTimeBy is called.
        val computation = TestScheduler()
        val schedulers = RxSchedulers(Schedulers.trampoline(), Schedulers.trampoline(), computation)
        val replies = mutableMapOf<String, SingleSubject<GuestSearchResultDTO>>()
        // Each search call gets an unresolved subject stored under its second argument, the search
        // text, so the test decides when and in what order replies arrive.
        val api = fake<GuestSearchApi> { _, args -> SingleSubject.create<GuestSearchResultDTO>().also { replies[args[1] as String] = it } }
        val shown = mutableListOf<List<String?>>()
        // Records the first names from each displayGuests call.
        val view = fake<MakeReservationGuestView> { m, args ->
            if (m.name == "displayGuests") shown += (args[0] as List<*>).map { (it as Guest).firstName }; null
        }
        // Only the search path is exercised; collaborators it never touches are allocated without
        // constructors.
        val guestPresenter = Graph(fake<ExperimentConfig> { _, _ -> false }, restaurantManager, schedulers,
            RxDefaultTransformations(schedulers), unused<MakeReservationPresenter>(), unused<GuestsNetworkDataStore>(),
            GuestSearchRepository(GuestSearchNetworkDataStore(api), GuestSearchMapper(AutoTagMapperImpl()), schedulers),
            fake<ResourceHelper> { _, _ -> "" }, unused<PhoneUtils>(), unused<ReferralManager>(),
            unused<RestaurantConfigurationStore>(), unused<MakeReservationAnalytics>(), fake<WaiveDepositUseCase> { _, _ -> null },
            unused<CurrencyFormatter>()).build<MakeReservationGuestPresenter>()
        // Puts the view into the base Presenter's private viewRef weak reference by reflection,
        // without calling viewAttached.
        Presenter::class.java.getDeclaredField("viewRef").apply { isAccessible = true }.set(guestPresenter, WeakReference(view))
        val typed = PublishSubject.create<String>()
        // onSearchQuery subscribes to the typed texts; both "jo" and "john" then issue requests,
        // since getValue below would throw for a missing key.
        guestPresenter.onSearchQuery(typed)

        typed.onNext("jo")
        computation.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        typed.onNext("john")
        computation.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        fun found(name: String) = GuestSearchResultDTO(1, listOf(
            GuestSearchDTO(first_name = name, rid = 7, sequence_id = 0, sharing_enabled = false, aggregate_data = null)))
        // The reply for "john" arrives first, and then the stale reply for "jo" arrives; only
        // "John" may be displayed, so the later "Joan" result is dropped.
        replies.getValue("john").onSuccess(found("John"))
        replies.getValue("jo").onSuccess(found("Joan"))

        assertEquals(listOf(listOf("John")), shown)
        // The presenter holds the view only weakly, so this keeps the view reachable until the
        // assertions are done and a garbage collection cannot clear it mid-test.
        Reference.reachabilityFence(view)
    }
}

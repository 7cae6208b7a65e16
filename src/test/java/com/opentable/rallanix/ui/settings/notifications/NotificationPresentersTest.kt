/*
 * Each test saves a PushSubscription into preferences, builds a presenter over the one manager
 * with a logging view proxy, calls presenter actions, and then reads the manager's subscription
 * back through current(). The manager and the advanced and custom-time presenters get schedulers
 * whose io is a TestScheduler, while rx runs on the calling thread. Tests therefore call
 * io.triggerActions() after steps whose effect passes through io. Checks cover the restaurant
 * toggles and the VIP switch, the arrived-and-seated row and the time subtitles, and the time-type
 * and custom-days screens.
 */
package com.opentable.rallanix.ui.settings.notifications

import android.content.Context
import com.google.gson.Gson
import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.MakeReservationAnalytics
import com.opentable.rallanix.analytics.PushNotificationAnalytics
import com.opentable.rallanix.analytics.RestaurantAnalytics
import com.opentable.rallanix.analytics.ShiftAnalytics
import com.opentable.rallanix.data.model.Device
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.PushSubscription
import com.opentable.rallanix.data.model.SubscriptionClassType
import com.opentable.rallanix.data.model.SubscriptionEventType
import com.opentable.rallanix.data.model.SubscriptionEventType.RESERVATION_MADE
import com.opentable.rallanix.data.model.SubscriptionEventType.VIP_RESERVATION_ARRIVED
import com.opentable.rallanix.data.model.SubscriptionEventType.VIP_RESERVATION_MADE
import com.opentable.rallanix.data.model.SubscriptionEventType.VIP_RESERVATION_SEATED
import com.opentable.rallanix.data.model.SubscriptionTimeType
import com.opentable.rallanix.data.notes.NotesNetworkStore
import com.opentable.rallanix.data.notes.ShiftNoteMapper
import com.opentable.rallanix.data.notes.ShiftNotesManager
import com.opentable.rallanix.data.notes.ShiftNotesRepository
import com.opentable.rallanix.data.notifications.DeviceTokenPrefsDataStore
import com.opentable.rallanix.data.notifications.PushSubscriptionManager
import com.opentable.rallanix.data.notifications.PushSubscriptionMapper
import com.opentable.rallanix.data.notifications.PushSubscriptionNetworkDataStore
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.shift.AvailabilityManager
import com.opentable.rallanix.data.shift.ShiftContextManager
import com.opentable.rallanix.fake
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream
import com.opentable.rallanix.lib.storage.PushSubscriptionPrefsDataStore
import com.opentable.rallanix.trampolineSchedulers
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsPresenter
import com.opentable.rallanix.ui.settings.notifications.advanced.AdvancedNotificationsView
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsPresenter
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsView
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimePresenter
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimeView
import com.opentable.rallanix.ui.shift.MainPresenter
import com.opentable.rallanix.utils.AndroidResourceHelper
import com.opentable.rallanix.utils.LocaleProvider
import com.opentable.rallanix.utils.LocaleTimeHelper
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.MemoryDataCache
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A view of interface [T] that logs each call with its arguments, e.g. "showOtherRestaurants(3)". */
private inline fun <reified T : Any> screen(log: MutableList<String>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
        log.add(m.name + (a?.joinToString(",", "(", ")") ?: "")); null
    } as T

/**
 * The notification settings presenters over the app's PushSubscriptionManager, seeded through its
 * stored subscription; its io work runs when [io] is triggered, and its debounced network save never
 * fires here (what a presenter saves is what the manager's observers get).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPresentersTest {

    private val app = RuntimeEnvironment.getApplication() as OpenTableApplication
    /**
     * Manual scheduler: queued io work runs only on triggerActions, so a test can look at state
     * before and after it.
     */
    private val io = TestScheduler()
    /**
     * io is the TestScheduler here; main and computation run on the calling thread.
     */
    private val schedulers = RxSchedulers(io, Schedulers.trampoline(), Schedulers.trampoline())
    private val rx = RxDefaultTransformations(trampolineSchedulers)
    private val resources = AndroidResourceHelper(app)
    private val mainPresenter = MainPresenter(fake(),
        AvailabilityManager(fake(), ShiftNotesManager(ShiftNotesRepository(NotesNetworkStore(fake(), ShiftNoteMapper(DateFormatter())), MemoryDataCache())), fake()),
        ShiftAnalytics(fake()), MakeReservationAnalytics(fake()), RestaurantAnalytics(fake()), RestaurantConfigurationStore(),
        rx, trampolineSchedulers, ShiftContextManager())
    /**
     * One preferences file backs both the stored subscription and the device token store.
     */
    private val prefs = app.getSharedPreferences("push", Context.MODE_PRIVATE)
    private val stored = PushSubscriptionPrefsDataStore(Gson(), prefs)
    private val tokens = DeviceTokenPrefsDataStore(prefs)
    /**
     * A single manager is shared by every presenter in a test, so one presenter's saves show up in
     * current() and in the next presenter.
     */
    private val manager = PushSubscriptionManager(tokens, stored, PushSubscriptionNetworkDataStore(fake(), PushSubscriptionMapper(), tokens),
        fake(), LocaleUtils(LocaleProvider(), LocaleTimeHelper(app)), schedulers, app, resources, PushNotificationAnalytics(fake()), "client")

    /** Presenters hold their views weakly: kept here so that no GC drops them mid-test. */
    private val views = mutableListOf<Any>()
    private val shown = mutableListOf<String>()

    /**
     * Named R plus the rid, e.g. rid 2 becomes R2, matching the names checked in the view log.
     */
    private fun restaurant(rid: Long) = MinimalRestaurant(rid, "R$rid")

    /**
     * A subscription with the given events and registered rids; the device fields are the same
     * every time.
     */
    private fun subscribed(vararg events: SubscriptionEventType, rids: Set<String> = emptySet()) =
        PushSubscription(Device("token", "app", "Android", "client", "en_US", "host"), rids, events.toList())

    /**
     * Blocks for the first value observeSubscription emits, which the tests take as the manager's
     * present subscription.
     */
    private fun current() = manager.observeSubscription().blockingFirst()

    /** The manager reads the stored subscription once, for its first observer. */
    private fun notifications(sub: PushSubscription, restaurants: List<MinimalRestaurant>, current: MinimalRestaurant) =
        NotificationsPresenter(mainPresenter, fake<RestaurantsStream>(null, "restaurants" to { _ -> Observable.just(restaurants) }),
            manager.also { stored.save(sub) }, fake<RestaurantManager>(null, "getCurrentMinimalRestaurant" to { _ -> current }), resources, rx)
            .apply { viewAttached(screen<NotificationsView>(shown).also { views += it }) }

    @Test
    fun withMoreThanTwoRestaurantsOnlyTheCurrentOneGetsAToggleAndTheVipSwitchTurnsAllVipEventsOn() {
        // Three restaurants with rid 2 current and registered: the others count of 3, restaurant
        // one named R2 and switched on, restaurant two not shown.
        val presenter = notifications(subscribed(rids = setOf("2")), listOf(restaurant(1), restaurant(2), restaurant(3)), restaurant(2))
        assertTrue(shown.toString(), shown.containsAll(listOf("showOtherRestaurants(3)", "setRestaurantOneName(R2)", "toggleRestaurantOne(true)", "showRestaurantTwo(false)")))

        // Turning restaurant one off removes rid 2, which reaches the manager only after io runs.
        presenter.toggleRestaurantOne(false)
        io.triggerActions()
        assertEquals(emptySet<String>(), current().registeredRids)
        // The VIP switch adds every VIP event, and it shows in current() without an io trigger.
        presenter.vipsEventsChecked(true)
        assertTrue(current().hasAllVipEvents())

        shown.clear()
        // One restaurant, not registered: the others section hides and restaurant one shows R1,
        // switched off.
        notifications(subscribed(), listOf(restaurant(1)), restaurant(1))
        assertTrue(shown.toString(), shown.containsAll(listOf("hideOtherRestaurants", "showRestaurantTwo(false)", "setRestaurantOneName(R1)", "toggleRestaurantOne(false)")))
    }

    @Test
    fun arrivedRowSwitchesArrivedAndSeatedTogetherAndTimeSubtitlesFollowEachClass() {
        // VIP class custom with 3 days, regular class same shift; the events hold VIP made and
        // seated but not arrived.
        stored.save(subscribed(VIP_RESERVATION_MADE, VIP_RESERVATION_SEATED).withVipTimeType(SubscriptionTimeType.CUSTOM).withVipDaysInAdvance(3)
            .withRegularTimeType(SubscriptionTimeType.SAME_SHIFT))
        // The restaurant fake answers isConnect with true.
        val presenter = AdvancedNotificationsPresenter(manager, mainPresenter, resources,
            fake<RestaurantManager>(null, "isConnect" to { _ -> true }), schedulers, rx)
        presenter.viewAttached(screen<AdvancedNotificationsView>(shown).also { views += it })
        // Runs the io work behind the first view setup, after which the arrived-or-seated row is
        // hidden and both subtitles are set.
        io.triggerActions()
        assertTrue(shown.toString(), shown.containsAll(listOf("hideArrivedOrSeated", "setVipTimeSubTitle(Up to 3 days in advance)", "setRegularTimeSubTitle(Same shift)")))

        // Checking arrived appends VIP_RESERVATION_ARRIVED after the events already held and keeps
        // seated.
        presenter.vipArrivedClicked(true)
        io.triggerActions()
        assertEquals(listOf(VIP_RESERVATION_MADE, VIP_RESERVATION_SEATED, VIP_RESERVATION_ARRIVED), current().eventSubscriptions)
        // Unchecking removes arrived and seated together and leaves only VIP made.
        presenter.vipArrivedClicked(false)
        io.triggerActions()
        assertEquals(listOf(VIP_RESERVATION_MADE), current().eventSubscriptions)
    }

    @Test
    fun customTimeOnlyAsksForDaysWhichThenMakeTheirClassCustomOtherTimesSaveAndDropTheDays() {
        // Regular class custom with 4 days in advance.
        stored.save(subscribed(VIP_RESERVATION_MADE, RESERVATION_MADE).withRegularTimeType(SubscriptionTimeType.CUSTOM).withRegularDaysInAdvance(4))
        // init picks the class this time screen edits and runs before viewAttached.
        val time = TimeNotificationsPresenter(mainPresenter, manager, resources, rx).apply { init(SubscriptionClassType.REGULAR) }
        time.viewAttached(screen<TimeNotificationsView>(shown).also { views += it })
        assertTrue(shown.toString(), shown.containsAll(listOf("setSubscriptionTimeType(CUSTOM)", "setCustomSubtitle(Up to 4 days in advance)")))
        val before = current()
        // Choosing CUSTOM saves nothing, so current() is the very same instance, and the view is
        // asked for a day count instead.
        time.selectTimeType(SubscriptionTimeType.CUSTOM)
        assertSame(before, current())
        assertEquals("selectDaysInAdvance", shown.last())
        // Any other type saves at once and resets the regular day count to 0.
        time.selectTimeType(SubscriptionTimeType.SAME_SHIFT)
        assertEquals(listOf(SubscriptionTimeType.SAME_SHIFT, 0), listOf(current().regularTimeType, current().regularDaysInAdvance))

        shown.clear()
        // Custom-days presenter for the VIP class. After io runs, the view has configured the
        // picker and set a subtitle of 1 day.
        val custom = CustomTimePresenter(manager, resources, schedulers, rx).apply { init(SubscriptionClassType.VIP) }
        custom.viewAttached(screen<CustomTimeView>(shown).also { views += it })
        io.triggerActions()
        assertTrue(shown.toString(), shown.containsAll(listOf("configureDayPicker(1,1,10)", "setSubTitleText(Notify for reservations up to 1 days ahead)")))
        // Picking 6 makes the VIP class custom with 6 days, leaves the regular class at SAME_SHIFT
        // as the time screen set it, and dismisses the picker.
        custom.daysSelected(6)
        io.triggerActions()
        assertEquals(listOf(SubscriptionTimeType.CUSTOM, 6, SubscriptionTimeType.SAME_SHIFT), listOf(current().vipTimeType, current().vipDaysInAdvance, current().regularTimeType))
        assertEquals("dismissNumberPicker", shown.last())
    }
}

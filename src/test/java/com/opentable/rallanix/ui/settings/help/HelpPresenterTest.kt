/*
 * Checks what HelpPresenter shows for the restaurant id and the device id, given a client id and a
 * stream of restaurant results. shown attaches a fresh presenter to a fake HelpView and lets the
 * fake log calls into calls; the setRestaurantId and setDeviceId answers add their argument too.
 * The first three entries, logged before the id lines, are then dropped. MainPresenter and
 * CountryManager are built from real classes with fake network and analytics parts, only to
 * satisfy the presenter's constructor.
 */
package com.opentable.rallanix.ui.settings.help

import android.content.pm.PackageInfo
import android.telephony.TelephonyManager
import com.opentable.rallanix.analytics.MakeReservationAnalytics
import com.opentable.rallanix.analytics.RestaurantAnalytics
import com.opentable.rallanix.analytics.ShiftAnalytics
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.notes.NotesNetworkStore
import com.opentable.rallanix.data.notes.ShiftNoteMapper
import com.opentable.rallanix.data.notes.ShiftNotesManager
import com.opentable.rallanix.data.notes.ShiftNotesRepository
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.shift.AvailabilityManager
import com.opentable.rallanix.data.shift.ShiftContextManager
import com.opentable.rallanix.fake
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.restaurant
import com.opentable.rallanix.trampolineSchedulers
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.MainPresenter
import com.opentable.rallanix.utils.CountryManager
import com.opentable.rallanix.utils.LocaleProvider
import com.opentable.rallanix.utils.LocaleTimeHelper
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.MemoryDataCache
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HelpPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val rx = RxDefaultTransformations(trampolineSchedulers)
    private val mainPresenter = MainPresenter(fake(),
        AvailabilityManager(fake(), ShiftNotesManager(ShiftNotesRepository(NotesNetworkStore(fake(), ShiftNoteMapper(DateFormatter())), MemoryDataCache())), fake()),
        ShiftAnalytics(fake()), MakeReservationAnalytics(fake()), RestaurantAnalytics(fake()), RestaurantConfigurationStore(),
        rx, trampolineSchedulers, ShiftContextManager())
    /**
     * CountryManager reads the TelephonyManager that Robolectric's application provides.
     */
    private val countries = CountryManager(LocaleUtils(LocaleProvider(), LocaleTimeHelper(app)), app.getSystemService(TelephonyManager::class.java))

    /** The presenter holds its view weakly: kept here so that no GC drops it mid-test. */
    private val views = mutableListOf<Any>()

    /**
     * Returns the id-related view calls for one client id and one restaurant stream.
     */
    private fun shown(clientId: String, restaurants: Observable<Result<Restaurant>>): List<String> {
        val calls = mutableListOf<String>()
        val view = fake<HelpView>(calls,
            "setRestaurantId" to { a -> calls.add("setRestaurantId ${a[0]}") },
            "setDeviceId" to { a -> calls.add("setDeviceId ${a[0]}") }).also { views += it }
        // Trampolined schedulers let the restaurant stream finish inside viewAttached, so calls is
        // complete once it returns.
        HelpPresenter(countries, PackageInfo().apply { versionName = "1.49" }, mainPresenter, fake(),
            fake<RestaurantManager>(null, "currentRestaurant" to { _ -> restaurants }),
            RestaurantConfigurationStore(), clientId, trampolineSchedulers, rx).viewAttached(view)
        // The first three logged calls come before the id lines and are not checked here.
        return calls.drop(3)
    }

    @Test
    fun clientIdShowsItsLastSixCharactersAndOnlyALoadedPositiveRid() {
        // An error, then a success: the error is passed over and the later restaurant's rid is
        // shown.
        val loaded = Observable.just<Result<Restaurant>>(Result.ERROR(Exception("later")), Result.SUCCESS(restaurant(1001)))

        // a1b2c3d4 shows its last six characters, b2c3d4.
        assertEquals(listOf("setRestaurantId 1001", "setDeviceId b2c3d4"), shown("a1b2c3d4", loaded))
        // rid 0 is not positive, so the restaurant id is hidden; abcdef, six characters long, also
        // hides the device id.
        assertEquals(listOf("hideRestaurantId", "hideDeviceId"), shown("abcdef", Observable.just(Result.SUCCESS(restaurant(0)))))
        // A blank client id and a stream that completes without a result hide both ids.
        assertEquals(listOf("hideRestaurantId", "hideDeviceId"), shown("  ", Observable.empty()))
    }
}

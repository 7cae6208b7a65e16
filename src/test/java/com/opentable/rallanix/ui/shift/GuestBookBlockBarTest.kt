package com.opentable.rallanix.ui.shift

import com.opentable.rallanix.analytics.ShiftAnalytics
import com.opentable.rallanix.data.model.restaurant.config.FeatureNames
import com.opentable.rallanix.data.model.restaurant.config.RestaurantConfiguration
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.shift.AvailabilityNetworkDataStore
import com.opentable.rallanix.lib.api.ShiftsApi
import com.opentable.rallanix.lib.dto.shift.ShiftDayBlockDTO
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.guestbook.GuestBookPresenter
import com.opentable.rallanix.ui.shift.guestbook.GuestBookView
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Test

class GuestBookBlockBarTest {

    private val requests = mutableListOf<Pair<Long, String>>()

    /** Loads the bar for 2024-05-01 and returns the last bar call the view got. */
    private fun barShown(features: List<FeatureNames>, coverBlockEnd: ZonedDateTime?): String {
        val store = RestaurantConfigurationStore()
        store.set(RestaurantConfiguration(emptyList(), emptyList(), features.map { it.key }, null))
        val shiftsApi = fake<ShiftsApi> { m, args ->
            requests.add(args[0] as Long to args[1] as String)
            Single.just(ShiftDayBlockDTO(coverBlockEnd?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME), null))
                .takeIf { m.name == "getRestaurantShiftDayBlock" }
        }
        val restaurantManager = fake<RestaurantManager> { m, _ ->
            Observable.just(7L).takeIf { m.name == "observeCurrentRestaurantRID" }
        }
        val presenter = GuestBookPresenter(
            restaurantManager, ShiftAnalytics(fake()), store,
            AvailabilityNetworkDataStore(shiftsApi, fake()), RxDefaultTransformations(immediate), immediate
        )
        val calls = mutableListOf<String>()
        presenter.viewAttached(recordingView<GuestBookView>(calls))
        presenter.loadBlockStatusBar("2024-05-01")
        return calls.last()
    }

    @Test
    fun bannerCombinesTheGlobalFeaturesWithTheShiftDayCoverBlock() {
        val inAnHour = ZonedDateTime.now().plusHours(1)
        val anHourAgo = ZonedDateTime.now().minusHours(1)
        val both = listOf(FeatureNames.GlobalOnlineAvailability, FeatureNames.GlobalOnlineWaitlistAvailability)

        assertEquals("showReservationAndWaitlistBlocked", barShown(both, null))
        // Both global blocks decide it without asking for the shift day.
        assertEquals(emptyList<Pair<Long, String>>(), requests)

        assertEquals("showReservationBlocked", barShown(emptyList(), inAnHour))
        assertEquals(listOf(7L to "2024-05-01"), requests)
        assertEquals("showReservationBlocked", barShown(listOf(FeatureNames.GlobalOnlineAvailability), anHourAgo))
        assertEquals("showWaitlistBlocked", barShown(listOf(FeatureNames.GlobalOnlineWaitlistAvailability), anHourAgo))
        assertEquals("showReservationAndWaitlistBlocked",
            barShown(listOf(FeatureNames.GlobalOnlineWaitlistAvailability), inAnHour))
        assertEquals("hideBlockStatusBar", barShown(emptyList(), anHourAgo))
        assertEquals("hideBlockStatusBar", barShown(emptyList(), null))
    }
}

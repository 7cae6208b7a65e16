/*
 * Checks the restaurant selector's search filter over a fixed stream of three restaurants. The
 * view model gets fakes for everything except login state and the restaurant stream. Its work runs
 * on trampoline schedulers, and a TestScheduler is passed as the third scheduler, the one the
 * query debounce waits on. shown submits a query, advances that scheduler, idles the main looper
 * and reads the list from the show-restaurants state.
 */
package com.opentable.rallanix.features.restaurant_selector

import android.os.Looper
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.fake
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorUiState.ShowRestaurantsState
import com.opentable.rallanix.lib.auth.AuthenticationManager
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestaurantSelectorViewModelTest {

    private val bistro = MinimalRestaurant(3124, "Bistro Uno")
    private val cafe = MinimalRestaurant(77, "Cafe Bistro")
    private val diner = MinimalRestaurant(512, "Diner")
    private val debounce = TestScheduler()
    private val authManager = fake<AuthenticationManager>(null, "isLoggedIn" to { _ -> true })
    private val viewModel = RestaurantSelectorViewModel(
        fake<AuthenticationManagerFactory>(null, "getAuthenticationManager" to { _ -> authManager }),
        fake(mutableListOf()), fake(mutableListOf()), fake(mutableListOf()), fake(), fake(),
        fake<RestaurantsStream>(null, "restaurants" to { _ -> Observable.just(listOf(bistro, cafe, diner)) }),
        RxSchedulers(Schedulers.trampoline(), Schedulers.trampoline(), debounce)
    )

    private fun shown(query: String? = null): List<MinimalRestaurant> {
        // A null query submits nothing, so shown() reads the list as the stream first delivered
        // it.
        query?.let { viewModel.searchRestaurantsByQuery(it) }
        // Nothing passes the debounce until this scheduler's clock moves. Advancing 300 ms is the
        // time the test gives it on every call.
        debounce.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the state is anything other than ShowRestaurantsState.
        return (viewModel.uiState.value as ShowRestaurantsState).data
    }

    @Test
    fun searchMatchesNameWithoutCaseOrDigitsOfTheRid() {
        assertEquals(listOf(bistro, cafe, diner), shown())
        // The match ignores case: "BISTRO" finds both names that contain "Bistro", whichever word
        // they start with.
        assertEquals(listOf(bistro, cafe), shown("BISTRO"))
        // "12" keeps 3124 and 512 and drops 77, so ids are searched as digit text.
        assertEquals(listOf(bistro, diner), shown("12"))
        assertEquals(listOf<MinimalRestaurant>(), shown("zz"))
        // An empty query brings back the full list rather than matching nothing.
        assertEquals(listOf(bistro, cafe, diner), shown(""))
    }
}

/*
 * Checks that ReservationRepository fetches a logical business day from ReservationsApi once. It
 * keeps only reservations scheduled from 05:00 of that day up to, but not including, 05:00 of the
 * next morning, and serves repeat requests from its memory cache until clearCache is called. It
 * also checks that a failed fetch is not cached. The API is a reflection proxy whose lambda sees
 * each call's method name and arguments, and every other collaborator is a null-answering proxy or
 * a fixed stub. All three schedulers are trampoline, so each chain runs on the calling thread and
 * blockingGet or test() sees its result at once.
 */
package com.opentable.rallanix.data.reservations

import com.google.gson.Gson
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore
import com.opentable.rallanix.data.model.AdministrationSettings
import com.opentable.rallanix.data.model.Policies
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.StreetAddress
import com.opentable.rallanix.lib.api.MakeReservationApi
import com.opentable.rallanix.lib.api.ReservationsApi
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.dto.reservation.ReservationDTO
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.utils.MemoryDataCache
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class ReservationRepositoryTest {

    /**
     * Builds a dynamic implementation of interface T that routes every method call to answer with
     * the method name and raw argument array. reified is needed for T::class.java, and noinline is
     * needed because the lambda is kept inside the invocation handler. The result is cast to
     * whatever type the called method declares.
     */
    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    /**
     * The zone is UTC, the same offset as the Z-suffixed scheduled times that the fake API returns
     * below.
     */
    private val restaurant = Restaurant(
        rid = 3, name = "Diner", address = StreetAddress(), isTest = false, timeZone = ZoneOffset.UTC,
        administrationSettings = AdministrationSettings(), waitlistMessagingEnabled = false,
        paymentsEnabled = false, isSuspended = false, timeStamp = 0, sequenceId = 0,
        creditCardEnabled = false, tags = emptyMap(),
        policies = Policies(false, false, null, false, false, false, false, emptyList())
    )

    /**
     * Builds the real repository over a real ReservationsNetworkDataStore, so only api differs
     * between tests. Each call creates its own MemoryDataCache, so no test sees another's cached
     * days.
     */
    private fun repository(api: ReservationsApi): ReservationRepository {
        // The mapper's RestaurantManager is a proxy that answers null to every call.
        val mapper = ReservationMapper(proxy<RestaurantManager> { _, _ -> null }, DepositDetailsMapper(), DateFormatter())
        // Every experiment reads as disabled.
        val experiments = object : ExperimentConfig {
            override fun experiments() = emptyMap<ExperimentNames, Boolean>()
            override fun isExperimentEnabled(name: ExperimentNames) = false
        }
        val autoTags = proxy<com.opentable.rallanix.features.tags.model.AutoTagRepository> { _, _ -> null }
        // MakeReservationApi and the guests store's dependencies are null-answering proxies. The
        // first test asserts that forBusinessDay is the only ReservationsApi method the repository
        // calls.
        val network = ReservationsNetworkDataStore(
            experiments, api, proxy<MakeReservationApi> { _, _ -> null }, mapper,
            GuestsNetworkDataStore(proxy { _, _ -> null }, mapper, proxy { _, _ -> null }, autoTags), autoTags
        )
        return ReservationRepository(
            network, MemoryDataCache(), RxSchedulers(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline())
        )
    }

    @Test
    fun logicalDayIsFetchedOnceAndCutAtFiveInTheMorning() {
        // Counts server calls, so a cache hit leaves it unchanged.
        var fetches = 0
        // Each of the four times sits one minute either side of a 05:00 boundary. r0 (04:59)
        // belongs to the previous logical day, r1 (05:00) opens the day, r2 (04:59 next morning)
        // still belongs, and r3 (05:00 next morning) opens the following day.
        val scheduled = listOf("2024-05-01T04:59:00Z", "2024-05-01T05:00:00Z", "2024-05-02T04:59:00Z", "2024-05-02T05:00:00Z")
        // Checks that the repository asks for the business day by name with the date string as
        // second argument, and answers with four DTOs parsed by Gson from JSON.
        val api = proxy<ReservationsApi> { name, args ->
            assertEquals("forBusinessDay", name)
            assertEquals("2024-05-01", args!![1])
            fetches++
            Single.just(scheduled.mapIndexed { i, at ->
                Gson().fromJson("""{"ReservationId":"r$i","Scheduled":"$at","Created":"2024-04-30T12:00:00Z","State":"Confirmed","PartySize":2,
                    "Tables":[],"Origin":"Phone","Tags":[]}""", ReservationDTO::class.java)
            })
        }
        val repository = repository(api)
        val day = LocalDate.of(2024, 5, 1)

        // The day runs from 05:00 (kept) to 05:00 the next morning (dropped).
        assertEquals(listOf("r1", "r2"), repository.fetchAllReservationsInLogicalDay(day, restaurant).blockingGet().map { it.id })
        // This second request must come from the cache, so fetches stays at 1.
        repository.fetchAllReservationsInLogicalDay(day, restaurant).blockingGet()
        assertEquals(1, fetches)

        // Clearing the cache forces a new server call, and the result is filtered to the same two
        // reservations.
        repository.clearCache()
        assertEquals(2, repository.fetchAllReservationsInLogicalDay(day, restaurant).blockingGet().size)
        assertEquals(2, fetches)
    }

    @Test
    fun aDayWhoseFetchFailedIsFetchedAgain() {
        var fetches = 0
        // Post-increment makes the comparison see 0 only on the first call, so the first call
        // fails with IOException and later calls return an empty day.
        val api = proxy<ReservationsApi> { _, _ ->
            if (fetches++ == 0) Single.error<List<ReservationDTO>>(IOException("offline")) else Single.just(emptyList<ReservationDTO>())
        }
        val repository = repository(api)
        val day = LocalDate.of(2024, 5, 1)

        // The retry of a failed day asks the server again and gets the day.
        repository.fetchAllReservationsInLogicalDay(day, restaurant).test().assertError(IOException::class.java)
        repository.fetchAllReservationsInLogicalDay(day, restaurant).test().assertValue(emptyList())
        assertEquals(2, fetches)
    }
}

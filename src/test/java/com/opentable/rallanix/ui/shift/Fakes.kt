/*
 * Test helpers for the shift package: schedulers that run on the calling thread, a
 * reflection-based interface fake, a fixed UTC restaurant and day, a shift builder, and
 * scheduleManager. scheduleManager turns compact reservation strings into ReservationDTOs with
 * Gson and serves them from a faked network call. It maps them through the real ReservationMapper
 * and ReservationRepository, hands out the given shifts from a ShiftManager fake, and returns the
 * real ScheduleManager built over all of it.
 */
package com.opentable.rallanix.ui.shift

import com.google.gson.Gson
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore
import com.opentable.rallanix.data.model.*
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.reservations.*
import com.opentable.rallanix.data.shift.ScheduleManager
import com.opentable.rallanix.data.shift.ShiftManager
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.dto.reservation.ReservationDTO
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.utils.MemoryDataCache
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/** Schedulers that run everything on the calling thread. */
val immediate = Schedulers.trampoline().let { RxSchedulers(it, it, it) }

/** An interface fake whose calls return what answer gives. */
inline fun <reified T> fake(crossinline answer: (Method, Array<Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        answer(m, args ?: emptyArray())
    } as T

/**
 * UTC time zone, so the Z-suffixed reservation times and the shift hours use one offset.
 */
val restaurant = Restaurant(
    rid = 3, name = "Diner", address = StreetAddress(), isTest = false, timeZone = ZoneOffset.UTC,
    administrationSettings = AdministrationSettings(), waitlistMessagingEnabled = false,
    paymentsEnabled = false, isSuspended = false, timeStamp = 0, sequenceId = 0,
    creditCardEnabled = false, tags = emptyMap(),
    policies = Policies(false, false, null, false, false, false, false, emptyList())
)

val day: LocalDate = LocalDate.of(2024, 5, 1)

/**
 * A whole-hour shift on date, e.g. shift("Dinner", 17, 22) runs from 17:00 to 22:00; the name
 * fills two fields.
 */
fun shift(name: String, from: Int, to: Int, date: LocalDate = day) =
    Shift(name, restaurant, name, date, date.atTime(from, 0), date.atTime(to, 0), 6, mutableListOf(), mutableListOf())

/**
 * isExperimentEnabled answers false, and takeIf gives null for every other method.
 */
val noExperiments = fake<ExperimentConfig> { m, _ -> false.takeIf { m.name == "isExperimentEnabled" } }

/** The app's ScheduleManager over [day]: these shifts, and reservations given as "HH:MM" plus gateway JSON fields. */
fun scheduleManager(shifts: List<Shift>, vararg reservations: String): ScheduleManager {
    // The first five characters of each string are the HH:MM time and the rest is spliced in after
    // a comma as more JSON fields. For example, "19:30" followed by "Key":1 yields
    // "Scheduled":"…T19:30:00Z","Key":1. Ids follow the index: r0, r1, and so on.
    val dtos = reservations.mapIndexed { i, r ->
        Gson().fromJson("""{"ReservationId":"r$i","Created":"2024-04-30T12:00:00Z","Tables":[],"Tags":[],
            "Scheduled":"${day}T${r.take(5)}:00Z",${r.drop(5)}}""", ReservationDTO::class.java)
    }
    // Answers currentRestaurant with the fixed restaurant; every other call returns null.
    val restaurantManager = fake<RestaurantManager> { m, _ ->
        Observable.just(Result.SUCCESS(restaurant)).takeIf { m.name == "currentRestaurant" }
    }
    val mapper = ReservationMapper(restaurantManager, DepositDetailsMapper(), DateFormatter())
    // The second collaborator answers every call with the prepared DTOs.
    val network = ReservationsNetworkDataStore(
        noExperiments, fake { _, _ -> Single.just(dtos) }, fake(), mapper,
        GuestsNetworkDataStore(fake(), mapper, fake(), fake()), fake()
    )
    // Every shiftsForLogicalDay call returns the same list, whatever day is asked for.
    val shiftManager = fake<ShiftManager> { m, _ -> Observable.just(shifts).takeIf { m.name == "shiftsForLogicalDay" } }
    // immediate keeps the repository's work on the calling thread, so results are ready when a
    // call returns.
    return ScheduleManager(shiftManager, ReservationRepository(network, MemoryDataCache(), immediate), restaurantManager)
}

package com.opentable.rallanix.ui.shift

import com.jakewharton.threetenabp.AndroidThreeTen
import com.opentable.rallanix.R
import com.opentable.rallanix.analytics.StatsAnalytics
import com.opentable.rallanix.data.model.shift.ShiftStats
import com.opentable.rallanix.data.shift.ShiftManager
import com.opentable.rallanix.data.shift.ShiftStream
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.services.ReservationGroupsService
import com.opentable.rallanix.ui.shift.stats.StatsPresenter
import com.opentable.rallanix.ui.shift.stats.StatsView
import com.opentable.rallanix.ui.shift.stats.models.StatsViewModel
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatsBucketsTest {

    @Test
    fun coversFallInQuarterHourBucketsBySourceAndAreComparedWithTheAverage() {
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
        val early = shift("Early", 17, 18)
        val schedule = scheduleManager(listOf(early),
            """"Scheduled":"2024-05-01T17:05:00Z","State":"Confirmed","PartySize":2,"Origin":"Phone"""",
            """"Scheduled":"2024-05-01T17:14:59Z","State":"Confirmed","PartySize":3,"Origin":"Web"""",
            """"Scheduled":"2024-05-01T17:20:00Z","State":"Cancelled","PartySize":6,"Origin":"Web"""",
            """"Scheduled":"2024-05-01T17:45:00Z","State":"Confirmed","PartySize":4,"Origin":"WalkIn""""
        )
        val shiftManager = fake<ShiftManager> { m, _ ->
            Observable.just(ShiftStats(10f, 4f)).takeIf { m.name == "shiftHistoricalStats" }
        }
        val shiftStream = fake<ShiftStream> { _, _ -> Observable.just(LoadableData.SUCCESS(early)) }
        val presenter = StatsPresenter(
            RxDefaultTransformations(immediate), schedule, shiftManager, StatsAnalytics(fake()),
            fake { _, args -> "vs ${args[1].let { it as Array<*> }.single()}" }, ReservationGroupsService(), immediate, shiftStream
        )
        val calls = mutableMapOf<String, List<Any?>>()
        presenter.viewAttached(fake<StatsView> { m, args -> calls[m.name] = args.toList(); null })

        val stats = calls.getValue("showData")[0] as StatsViewModel
        assertEquals(listOf(9, 2, 3, 4, false), listOf(stats.totalCovers, stats.phoneCovers, stats.webCovers, stats.walkinCovers, stats.hideCoversByType))
        // 17:00 to 18:00 inclusive; the cancelled party counts nowhere.
        assertEquals(listOf("17:00" to 5, "17:15" to 0, "17:30" to 0, "17:45" to 4, "18:00" to 0),
            stats.coversByTime.map { it.time.toString() to it.count })
        assertEquals(listOf(10f, 9), calls.getValue("showHistoricalChart"))
        // The shift is over: 9 covers against an average of 10.
        assertEquals(listOf("-10%", R.color.negative_revenue, "vs Wed"), calls.getValue("showHistoricalLabel"))
    }
}

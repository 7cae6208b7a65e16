/*
 * Drives the shift stats screen: once a view attaches, every shift state from the shift stream is
 * turned into a LoadableData of ShiftData and rendered. For a loaded shift, fetchData loads on the
 * IO scheduler the display reservations for its logical date together with its historical stats.
 * showDataState then shows the result on the Android scheduler as a covers breakdown, quarter-hour
 * covers chart, notable party counts and a historical comparison. The subscription is registered
 * through manageRxDisposable.
 */
package com.opentable.rallanix.ui.shift.stats

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.StatsAnalytics
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.shift.ShiftStats
import com.opentable.rallanix.data.shift.ScheduleManager
import com.opentable.rallanix.data.shift.ShiftManager
import com.opentable.rallanix.data.shift.ShiftStream
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.services.ReservationGroupsService
import com.opentable.rallanix.ui.shift.stats.models.NotablePartyCount
import com.opentable.rallanix.ui.shift.stats.models.StatsViewModel
import com.opentable.rallanix.ui.shift.stats.models.TimeAndCoversCount
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.reservationsInShiftForDisplay
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.TreeMap

@ScreenScope
class StatsPresenter(
        rxDefaultTransformations: RxDefaultTransformations,
        private val scheduleManager: ScheduleManager,
        private val shiftManager: ShiftManager,
        private val analytics: StatsAnalytics,
        private val resourceHelper: ResourceHelper,
        private val reservationGroupsService: ReservationGroupsService,
        private val rxSchedulers: RxSchedulers,
        private val shiftStream: ShiftStream)
    : Presenter<StatsView>(rxDefaultTransformations) {

    /**
     * Multiplies by 100, rounds to a whole percent and always prints a sign, e.g. 0.2 gives "+20%"
     * and -0.125 gives "-12%"; zero uses the positive pattern, "+0%".
     */
    private val plusMinusPercentFormatter = DecimalFormat("+#%;-#%")

    /**
     * Result of one fetch: the shift, its reservations for display and its historical stats,
     * combined by the zip in fetchData.
     */
    internal data class ShiftData(
            val shift: Shift,
            val reservations: List<Reservation>,
            val stats: ShiftStats)

    override fun onViewAttached(view: StatsView) = subscribeToShiftChanges()

    private fun subscribeToShiftChanges() {
        // switchMapSingle disposes an unfinished fetch when a newer shift arrives, so an older
        // shift's data cannot replace the newer one; startWith makes progress show before the
        // first shift is emitted.
        val sequence = shiftStream.get()
            .switchMapSingle { fetchData(it).subscribeOn(rxSchedulers.ioScheduler) }
            .startWith(LoadableData.LOADING())
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)

        // Fetch failures arrive as LoadableData.ERROR through onNext and keep the stream alive;
        // onError is reached only when the stream itself fails, which ends the subscription.
        sequence.subscribeBy(
            onError = {
                Timber.e(it)
                view?.showError()
            },
            onNext = { showDataState(it) })
            .also { manageRxDisposable(it) }
    }

    /**
     * Only a loaded shift triggers loading; LOADING and ERROR are passed straight through,
     * re-typed for ShiftData.
     */
    private fun fetchData(loadableShift: LoadableData<Shift>): Single<out LoadableData<ShiftData>> = when (loadableShift) {
        is LoadableData.SUCCESS -> {
            val shift = loadableShift.data
            // Only the first schedule emission is used, and a Result.ERROR is rethrown so
            // onErrorReturn below turns it, like a failure of the stats call, into
            // LoadableData.ERROR; the zip emits only once both sides succeed.
            scheduleManager.scheduleForDay(shift.logicalDate)
                .firstOrError().map {
                    when (it) {
                        is Result.SUCCESS -> it.data
                        is Result.ERROR -> throw it.throwable
                    }
                }.map { it.reservationsInShiftForDisplay(shift) }
                .zipWith(shiftManager.shiftHistoricalStats(shift).firstOrError()) { a, b ->
                    ShiftData(shift, a, b) }
                .map<LoadableData<ShiftData>> { LoadableData.SUCCESS(it) }
                .onErrorReturn { LoadableData.ERROR(it) }
                .observeOn(rxSchedulers.androidScheduler)
        }
        is LoadableData.LOADING -> Single.just(LoadableData.LOADING())
        is LoadableData.ERROR -> Single.just(LoadableData.ERROR(loadableShift.throwable))
    }

    private fun showDataState(shiftDataState: LoadableData<ShiftData>) = when (shiftDataState) {
        is LoadableData.LOADING -> view?.showProgress()
        is LoadableData.ERROR -> {
            Timber.e(shiftDataState.throwable)
            view?.showError()
        }
        is LoadableData.SUCCESS -> {
            val shiftData = shiftDataState.data

            val isConnect = shiftData.shift.restaurant.isConnect
            val reservations = shiftData.reservations
            val reservationsBreakdown = reservationGroupsService.generateBreakdown(reservations, shiftData.shift.largePartySize)
            val totalReservations = reservationsBreakdown.coversBreakdown.total
            val phoneReservations = reservationsBreakdown.coversBreakdown.phone
            val walkInReservations = reservationsBreakdown.coversBreakdown.walkin
            val webReservations = reservationsBreakdown.coversBreakdown.web

            // Covers by type are hidden when nothing is active, or for a connect restaurant with
            // no phone or walk-in covers, e.g. phone 0, walk-in 0, web 12 still hides them.
            val shouldShowEmptyState = (isConnect && phoneReservations + walkInReservations < 1) ||
                reservationsBreakdown.active.isEmpty()

            view?.showData(StatsViewModel(
                totalCovers = totalReservations,
                phoneCovers = phoneReservations,
                webCovers = webReservations,
                walkinCovers = walkInReservations,
                coversByTime = coversByTime(reservationsBreakdown.active, shiftData.shift),
                notablePartyCount = getNotablePartyCounts(reservationsBreakdown),
                hideCoversByType = shouldShowEmptyState
            ))
            // The historical chart and label compare against the breakdown total, the same number
            // shown as total covers.
            setHistoricalData(shiftData, totalReservations)
        }
    }

    /**
     * Always six entries in this fixed order, each counting its group's reservations, zero counts
     * included.
     */
    private fun getNotablePartyCounts(reservationsBreakdown: ReservationGroupsService.ReservationGroups): List<NotablePartyCount> {
        val notableParties = ArrayList<NotablePartyCount>()
        notableParties.add(NotablePartyCount(R.string.notable_party_special_guests, R.drawable.otkit_ic_vip_fill_yellow_light,
            reservationsBreakdown.vip.size))
        notableParties.add(NotablePartyCount(R.string.notable_party_special_events, R.drawable.ic_specials_fill,
            reservationsBreakdown.specialOccasions.size))
        notableParties.add(NotablePartyCount(R.string.notable_party_seating_requests, R.drawable.otkit_ic_seated_fill_purple_light,
            reservationsBreakdown.seatingRequests.size))
        notableParties.add(NotablePartyCount(R.string.notable_party_dietary_needs, R.drawable.otkit_ic_food_drink_fill_teal_light,
            reservationsBreakdown.dietaryNeeds.size))
        notableParties.add(NotablePartyCount(R.string.notable_party_large_parties, R.drawable.otkit_ic_party_count_fill_ash,
            reservationsBreakdown.largeParties.size))
        notableParties.add(NotablePartyCount(R.string.notable_party_experiences, R.drawable.ic_experiences,
            reservationsBreakdown.experiences.size))
        return notableParties
    }

    private fun coversByTime(resos: List<Reservation>, shift: Shift): List<TimeAndCoversCount> {
        // TreeMap of quarter-hour start to summed party size, e.g. parties of 2 at 18:07 and 4 at
        // 18:14 give 18:00 -> 6.
        val coversAtTimeMap = TreeMap<LocalTime, Int>()
        resos.forEach {
            val _15MinutesBucket = _15MinuteBucket(it.startTime)
            coversAtTimeMap[_15MinutesBucket] =
                (coversAtTimeMap[_15MinutesBucket] ?: 0) + it.partySize
        }
        val coverMap = mutableListOf<TimeAndCoversCount>()
        // Steps 15 minutes from shift start to shift end inclusive, e.g. 17:00 to 18:00 gives five
        // slots; slots without covers get 0 and buckets outside this range are not listed.
        var t = shift.startTime
        while (DateTimeUtils.isBeforeOrEqual(t, shift.endTime)) {
            // Lookup uses the time of day only, matching the LocalTime keys built from reservation
            // start times.
            val _t = t.toLocalTime()
            coverMap.add(TimeAndCoversCount(_t, coversAtTimeMap[_t] ?: 0))
            t = t.plusMinutes(15)
        }

        return coverMap
    }

    /**
     * Floors a time to its quarter hour and clears seconds and nanos, e.g. 19:52:30 becomes 19:45;
     * minute is always 0..59, so the last branch is never reached.
     */
    private fun _15MinuteBucket(time: LocalDateTime): LocalTime {
        return when (time.minute) {
            in 0..14 -> time.toLocalTime().withMinute(0).withSecond(0).withNano(0)
            in 15..29 -> time.toLocalTime().withMinute(15).withSecond(0).withNano(0)
            in 30..44 -> time.toLocalTime().withMinute(30).withSecond(0).withNano(0)
            in 45..59 -> time.toLocalTime().withMinute(45).withSecond(0).withNano(0)
            else -> throw RuntimeException("Shouldn't happen")
        }
    }

    /**
     * Chart and label both read the same historical average.
     */
    private fun setHistoricalData(shiftData: ShiftData, totalCovers: Int) {
        val shiftStats = shiftData.stats
        view?.showHistoricalChart(shiftStats.averageCovers, totalCovers)
        setHistoricalLabel(shiftData.shift, totalCovers, shiftStats.averageCovers)
    }

    private fun setHistoricalLabel(shift: Shift, coversThisShift: Int, coversAverage: Float) {
        // Abbreviated day name of the shift's logical date, formatted for the default locale.
        val day = shift.logicalDate.format(DateTimeFormatter.ofPattern("EEE"))
        val rightNow = shift.restaurant.now()
        // Change relative to the average, e.g. 60 covers against 50 gives 0.2; the branch below
        // checks the average is positive before this is shown.
        val variance = (coversThisShift - coversAverage) / coversAverage
        val varianceText: String?
        val varianceColor: Int
        val historicalText: String

        // The percent is shown only once the shift has ended and both the average and the variance
        // allow it; variance is -1 exactly when there are no covers, so an ended shift with zero
        // covers falls to the average text.
        if (rightNow.isAfter(shift.endTime) && coversAverage > 0f && variance > -1f) {
            varianceText = plusMinusPercentFormatter.format(variance)
            varianceColor = when {
                variance > 0 -> R.color.positive_revenue
                variance < 0 -> R.color.negative_revenue
                else -> R.color.black // 0 is same as average
            }
            historicalText = resourceHelper.getString(R.string.shift_stats_historical_past_shift, day)
        } else {
            // toInt truncates, e.g. an average of 47.8 shows as "47".
            varianceText = coversAverage.toInt().toString()
            varianceColor = R.color.black // Always black on average text
            historicalText = resourceHelper.getString(R.string.shift_stats_historical_future_shift, day)
        }
        view?.let { it.showHistoricalLabel(varianceText, varianceColor, historicalText) }
    }

    /**
     * Only reports the graph interaction to analytics; it does not touch the view.
     */
    fun shiftFlowCoverSelected() = analytics.interactedWithGraph()
}

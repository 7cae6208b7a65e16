/*
 * Drives the guest book screen. When a view attaches, it picks which of the three tabs to show. It
 * remembers each tab change and reports it to analytics. It also shows a status bar saying whether
 * online reservations, the waitlist, or both are blocked. Block state combines two restaurant
 * feature flags with the shift day's block data fetched for the current restaurant, and reaches
 * the view only through updateBlockBarMessage or the both-flags shortcut.
 */
package com.opentable.rallanix.ui.shift.guestbook

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.ShiftAnalytics
import com.opentable.rallanix.data.model.restaurant.config.FeatureNames
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.shift.AvailabilityNetworkDataStore
import com.opentable.rallanix.lib.dto.shift.ShiftDayBlockFeatures
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.guestbook.GuestBookTabs.GuestListTab
import com.opentable.rallanix.ui.shift.guestbook.GuestBookTabs.OverviewTab
import com.opentable.rallanix.ui.shift.guestbook.GuestBookTabs.StatsTab
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

class GuestBookPresenter(
    private val restaurantManager: RestaurantManager,
    private val shiftAnalytics: ShiftAnalytics,
    private val restaurantConfigurationStore: RestaurantConfigurationStore,
    private val networkDataStore: AvailabilityNetworkDataStore,
    rxDefaultTransformations: RxDefaultTransformations,
    private val rxSchedulers: RxSchedulers
) : Presenter<GuestBookView>(rxDefaultTransformations) {

    /**
     * Null until the user picks a tab. Once set, it stays on this presenter instance across view
     * re-attaches, so getTabToPreselect returns it instead of the default.
     */
    private var selectedTab: GuestBookTabs? = null

    override fun onViewAttached(view: GuestBookView) {
        super.onViewAttached(view)
        view.setSelectedTab(getTabToPreselect())
    }

    // A previously selected tab wins; otherwise non-Connect restaurants start on stats.
    private fun getTabToPreselect(): GuestBookTabs {
        val minimalRestaurant = restaurantManager.getCurrentMinimalRestaurant()
        // The default is StatsTab only when the restaurant is known and isConnect is false; a null
        // restaurant or a Connect one falls to GuestListTab.
        val defaultTabBasedOnPrivileges = if (minimalRestaurant?.isConnect == false) StatsTab else GuestListTab
        return selectedTab ?: defaultTabBasedOnPrivileges
    }

    fun onTabSelected(position: Int) {
        // Positions follow the GuestBookTabs ordinal order that GuestBookTabsAdapter uses, so 1
        // maps to OverviewTab; an out-of-range position falls back to StatsTab instead of failing.
        this.selectedTab = when (position) {
            0 -> StatsTab
            1 -> OverviewTab
            2 -> GuestListTab
            else -> StatsTab
        }

        // The analytics id uses the same position table, so reordering the enum means updating
        // both when blocks.
        val viewType = when (position) {
            0 -> R.id.guestbook_stats
            1 -> R.id.guestbook_overview
            2 -> R.id.guestbook_guestlist
            else -> R.id.guestbook_stats
        }

        trackSelectedView(viewType)
    }

    private fun trackSelectedView(id: Int) = shiftAnalytics.viewShown(id)

    fun loadBlockStatusBar(shiftDay: String) {
        val isOnlineAvailabilityPanicMode = restaurantConfigurationStore.hasFeature(FeatureNames.GlobalOnlineAvailability)
        val isOnlineWaitlistAvailabilityPanicMode = restaurantConfigurationStore.hasFeature(FeatureNames.GlobalOnlineWaitlistAvailability)

        // With both flags set the outcome can't change, because onSuccess only ORs more flags in,
        // so the network fetch is skipped.
        if (isOnlineAvailabilityPanicMode && isOnlineWaitlistAvailabilityPanicMode) {
            view?.showReservationAndWaitlistBlocked()
        } else {
            manageRxDisposable(
                restaurantManager.observeCurrentRestaurantRID()
                    .firstOrError()
                    .flatMap { rid ->
                        networkDataStore
                            .shiftDayBlocks(shiftDay, rid)
                            .subscribeOn(rxSchedulers.ioScheduler)
                    }
                    .map {
                        val endTimeZoned = it.coverBlockEndTime
                        val endTimeLocal = endTimeZoned?.let { time ->
                            zonedDateTimeToLocalDateTime(time)
                        }
                        // A missing end time means no block; a block counts only while its end,
                        // converted to device-local time, is still in the future.
                        val isBlocked = endTimeLocal?.isAfter(LocalDateTime.now()) ?: false
                        // Only the computed isBlocked is passed in; the second argument is fixed
                        // at false.
                        ShiftDayBlockFeatures(isBlocked, false)
                    }
                    .subscribeOn(rxSchedulers.ioScheduler)
                    .observeOn(rxSchedulers.androidScheduler)
                    .subscribeBy(
                        onError = { Timber.e(it, "Error updating shift blocks.") },
                        onSuccess = {
                            val isReservationPanic = isOnlineAvailabilityPanicMode || it.onlineAvailabilityPanicMode
                            val isWaitlistAvailabilityPanic =
                                isOnlineWaitlistAvailabilityPanicMode || it.onlineWaitlistAvailabilityPanicMode
                            updateBlockBarMessage(isReservationPanic, isWaitlistAvailabilityPanic)
                        }
                    )
            )
        }
    }

    /**
     * Parses an ISO timestamp carrying an offset and zone, moves it to the same instant in the
     * device's default zone, then drops the zone so it can be compared with LocalDateTime.now().
     * Malformed text throws DateTimeParseException.
     */
    fun zonedDateTimeToLocalDateTime(zonedDateTime: String): LocalDateTime {
        val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
        return ZonedDateTime.parse(zonedDateTime, formatter)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    }

    private fun updateBlockBarMessage(
        isReservationPanic: Boolean,
        isWaitlistAvailabilityPanic: Boolean
    ) {
        // Branches are checked in order, so the combined message wins over either single one. For
        // example, reservation true and waitlist false shows only the reservation bar, and both
        // false hides it.
        when {
            isReservationPanic && isWaitlistAvailabilityPanic -> {
                view?.showReservationAndWaitlistBlocked()
            }

            isReservationPanic -> {
                view?.showReservationBlocked()
            }

            isWaitlistAvailabilityPanic -> {
                view?.showWaitlistBlocked()
            }

            else -> {
                view?.hideBlockStatusBar()
            }
        }
    }
}

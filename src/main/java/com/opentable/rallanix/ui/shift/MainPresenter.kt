/*
 * Drives the main shift screen. It loads a shift, which is either the current or next one or the
 * one holding a deep-linked reservation. It combines that shift with its logical day's shift list
 * and the month's enabled days into a ShiftViewModel, then pushes the result to the attached
 * MainView. Each shift load clears shiftStateDisposables first and then subscribes through
 * manageRx and wrapWithLoadableData. The emitted state is stored in loadingShiftState, and when
 * old and new states both have a selected shift, the change is reported to analytics. init must
 * run before a view attaches, and settings or reviews tabs suppress shift display while an
 * interval started on attach refreshes the block bar.
 */
package com.opentable.rallanix.ui.shift

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.MakeReservationAnalytics
import com.opentable.rallanix.analytics.RestaurantAnalytics
import com.opentable.rallanix.analytics.ShiftAnalytics
import com.opentable.rallanix.analytics.ShiftChangeUIFlow
import com.opentable.rallanix.data.NetworkErrorWithStringResource
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.shift.AvailabilityManager
import com.opentable.rallanix.data.shift.ShiftContextManager
import com.opentable.rallanix.data.shift.ShiftManager
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.customsnackbar.SnackbarType
import com.opentable.rallanix.ui.wrapWithLoadableData
import com.opentable.rallanix.utils.DateTimeUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Keeps shift, tab and deep-link state across view attachments; getView() may return null, so
 * every view call here is null-safe.
 */
@ScreenScope
open class MainPresenter(
        private val shiftManager: ShiftManager,
        private val availabilityManager: AvailabilityManager,
        private val analytics: ShiftAnalytics,
        private val makeReservationAnalytics: MakeReservationAnalytics,
        private val restaurantAnalytics: RestaurantAnalytics,
        private val restaurantConfigurationStore: RestaurantConfigurationStore,
        rxDefaultTransformations: RxDefaultTransformations,
        private val rxSchedulers: RxSchedulers,
        private val shiftContextManager: ShiftContextManager
) : Presenter<MainView>(rxDefaultTransformations) {

    /**
     * Chooses the search in doShiftNavigation: PREVIOUS keeps shifts starting before the search
     * time and takes the last match, NEXT keeps later ones and takes the first.
     */
    enum class ShiftNavigationDirection {
        NEXT,
        PREVIOUS
    }

    /**
     * Set by init and consumed once in onViewAttached, which resets it so later attachments do not
     * navigate to reservation details again.
     */
    private var deepLinkToReservationDetails = false
    /**
     * Makes init run only once; onViewAttached throws AssertionError while this is still false.
     */
    private var initialized = false
    /**
     * Written only by fetchCurrentShift (null on error) and compared by equality in isLiveShift to
     * decide the live-shift button state.
     */
    private var liveShift: Shift? = null
    private var reservationId: String? = null
    private var selectedDay: CalendarDay? = null
    /**
     * Holds a navigation menu item id, not an index; 0 means no tab has been chosen yet, which
     * makes onViewAttached select the guest book tab.
     */
    private var selectedTab = 0

    /**
     * While one of these is selected, showShiftState returns early and setNonShiftMode puts the
     * view into non-shift mode.
     */
    private val nonShiftNavigationTabs = listOf(
            R.id.navigation_settings,
            R.id.navigation_reviews)

    /**
     * Last view model shown; set by the loadingShiftState setter on success and directly by
     * updateShiftWithoutNotes. doShiftNavigation starts from it and the block bar interval reads
     * its day.
     */
    var shiftViewModel: ShiftViewModel? = null

    /**
     * Holds subscriptions of the shift load in progress; clearShiftStateDisposables disposes and
     * replaces it so starting a new load cancels the old one.
     */
    internal var shiftStateDisposables = CompositeDisposable()
    /**
     * Kept apart from shiftStateDisposables so onMonthSelected can dispose just the previous month
     * request.
     */
    private var monthDisposable: Disposable? = null

    /**
     * Starts as LOADING, which showShiftState draws as nothing; the setter copies only SUCCESS
     * data into shiftViewModel, so LOADING or ERROR keep the previous model for navigation and the
     * block bar.
     */
    private var loadingShiftState: LoadableData<ShiftViewModel> = LoadableData.LOADING()
        set(value) {
            field = value
            if (value is LoadableData.SUCCESS) {
                shiftViewModel = value.data
            }
        }

    /**
     * Starts the first load: a deep link loads the shift holding the reservation (reservationId
     * must then be non-null or !! throws), otherwise the current or next shift. Calls after the
     * first are ignored, whatever their arguments.
     */
    fun init(deepLinkToReservationDetails: Boolean = false, reservationId: String? = null) {
        if (!initialized) {
            initialized = true
            this.deepLinkToReservationDetails = deepLinkToReservationDetails
            this.reservationId = reservationId
            if (deepLinkToReservationDetails) {
                fetchReservationShift(reservationId!!)
            } else {
                fetchCurrentShift()
            }
        }
    }

    /**
     * Replays presenter state onto a freshly attached view: pending deep link, default tab, stored
     * shift state, non-shift mode, make-reservation button and the block bar interval, then logs
     * the landing view.
     */
    override fun onViewAttached(view: MainView) {
        super.onViewAttached(view)
        if (!initialized) {
            throw AssertionError("Presenter not initialized")
        }

        // Reset before navigating so the deep link is followed by one attachment only.
        if (deepLinkToReservationDetails) {
            deepLinkToReservationDetails = false
            view.gotoReservationDetails(reservationId!!)
        }

        if (selectedTab == 0) {
            view.selectTab(R.id.navigation_guest_book)
        }
        // Re-shows the stored state instead of refetching; while still LOADING nothing is drawn
        // and the pending subscription will update the view when it emits.
        showShiftState(loadingShiftState)
        setNonShiftMode()
        initMakeReservationButton()
        // Called on every attach, so each attachment subscribes to a new interval.
        scheduleBlockBarAutoRefresh()
        restaurantAnalytics.trackRestaurantLandingView()
    }

    /**
     * Disposing every pending shift subscription keeps a late emission from an earlier load from
     * overwriting the newer state; a new container is then assigned.
     */
    private fun clearShiftStateDisposables() {
        shiftStateDisposables.clear()
        shiftStateDisposables = CompositeDisposable()
    }

    /**
     * The toggle marks the feature as disabled, so its presence turns the button off.
     */
    private fun initMakeReservationButton() {
        val hasMakeReservationToggle = restaurantConfigurationStore.hasToggle(RestaurantToggleNames.MakeReservationDisable)
        getView()?.setIsMakeReservationsEnabled(!hasMakeReservationToggle)
    }

    /**
     * Asks the shift manager to refresh before opening the make-reservation flow.
     */
    fun onMakeReservationClicked() {
        shiftManager.refresh()
        getView()?.startMakeReservation()
        makeReservationAnalytics.trackMakeReservationStart()
    }

    /**
     * Unwraps Result into a plain Shift: success records it as the live shift and sends the view
     * its logical date; error clears liveShift and rethrows, ending the stream so
     * handleShiftObservable's onError shows it.
     */
    private fun fetchCurrentShift() {
        val currentOrNextShiftObservable: Observable<Shift> = shiftManager.currentOrNextShift()
                .map {
                    when (it) {
                        is Result.SUCCESS -> {
                            liveShift = it.data
                            getView()?.setCurrentRestaurantDay(it.data.logicalDate)
                            it.data
                        }
                        is Result.ERROR -> {
                            liveShift = null
                            throw it.throwable
                        }
                    }
                }
        handleShiftObservable(currentOrNextShiftObservable, ShiftChangeUIFlow.START)
    }

    /**
     * Same Result unwrapping as fetchCurrentShift, but liveShift and the restaurant day are left
     * untouched, so the deep-linked shift shows as live only if it equals an already fetched live
     * shift.
     */
    private fun fetchReservationShift(reservationId: String) {
        val reservationObservable: Observable<Shift> = shiftManager.shiftFromReservationId(reservationId)
                .map {
                    when (it) {
                        is Result.SUCCESS -> {
                            it.data
                        }
                        is Result.ERROR -> {
                            throw it.throwable
                        }
                    }
                }
        handleShiftObservable(reservationObservable, ShiftChangeUIFlow.START)
    }

    /**
     * Refreshes, which also logs a refresh event, then reloads the current shift whatever load had
     * failed.
     */
    fun onClickRetry() {
        onRefresh()
        fetchCurrentShift()
    }

    fun onPrevShiftClick() = doShiftNavigation(ShiftNavigationDirection.PREVIOUS)

    fun onNextShiftClick() = doShiftNavigation(ShiftNavigationDirection.NEXT)

    /**
     * Returns without action until a view model exists. Example: shifts at 08:00, 12:00 and 18:00
     * with 12:00 selected; NEXT filters to [18:00] and takes it, PREVIOUS filters to [08:00] and
     * takes the last match. From 18:00, NEXT finds nothing and moves to the next day, picking its
     * first shift, or null if that day is empty.
     */
    private fun doShiftNavigation(direction: ShiftNavigationDirection) {
        val isPrevious = direction == ShiftNavigationDirection.PREVIOUS
        val currentShiftState: ShiftViewModel = shiftViewModel ?: return

        clearShiftStateDisposables()

        // Captured before the new load starts so shiftChangeAnalytics compares the shift shown
        // before with the one shown after.
        val capturedCurrentShiftState = loadingShiftState

        // Without a selected shift, the search starts at midnight of the selected day
        var startShiftSearchingTime: LocalDateTime = currentShiftState.day.atStartOfDay()

        // If there's a selected shift, its start time is used as start for the search.
        if (currentShiftState.hasShiftsToday() && currentShiftState.selectedShift != null) {
            // isBefore and isAfter are strict, so the selected shift itself never passes the
            // filter below.
            startShiftSearchingTime = currentShiftState.selectedShift!!.startTime
        }

        // The callback given to shiftsForLogicalDay builds a view model from the same selection
        // and hands it to updateShiftWithoutNotes; its subscription joins shiftStateDisposables so
        // the next navigation cancels it.
        val shiftVMObservable = shiftManager.shiftsForLogicalDay(currentShiftState.day) { shiftList ->
            // Shifts starting before / after the search start time
            val filteredList = shiftList.filter { if (isPrevious) it.startTime.isBefore(startShiftSearchingTime) else it.startTime.isAfter(startShiftSearchingTime) }

            if (filteredList.isNotEmpty()) {
                val nextShift = if (isPrevious) filteredList.last() else filteredList.first()
                val sameDayShiftVM = createShiftViewModelFromShiftList(shiftList, currentShiftState.day, nextShift)
                sameDayShiftVM.manageRx().take(1).doOnSubscribe {
                    shiftStateDisposables.add(it)
                }.subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = ::updateShiftWithoutNotes
                ).manageRxDisposable()
            } else {
                // No matching shift on this day, switching to the previous / next day
                val newDay = if (isPrevious) currentShiftState.day.minusDays(1) else currentShiftState.day.plusDays(1)
                // blockingFirst waits on the calling thread for the adjacent day's first emission.
                shiftManager.shiftsForLogicalDay(newDay) { updatedShiftList ->
                    val nextShift = if (updatedShiftList.isEmpty()) null else if (isPrevious) updatedShiftList.last() else updatedShiftList.first()
                    val emptyDayShiftVM = createShiftViewModelFromShiftList(updatedShiftList, newDay, nextShift)
                    emptyDayShiftVM.manageRx().take(1).doOnSubscribe {
                        shiftStateDisposables.add(it)
                    }.subscribeBy(
                            onError = { Timber.e(it) },
                            onNext = ::updateShiftWithoutNotes
                    ).manageRxDisposable()
                }.blockingFirst()
            }
        }.switchMap { shiftList ->
            // Shifts starting before / after the search start time
            val filteredList = shiftList.filter { if (isPrevious) it.startTime.isBefore(startShiftSearchingTime) else it.startTime.isAfter(startShiftSearchingTime) }

            // This switchMap applies the same selection again and its result goes to
            // waitForShiftClick, which also updates loadingShiftState and publishes it.
            if (filteredList.isNotEmpty()) {
                val nextShift = if (isPrevious) filteredList.last() else filteredList.first()
                return@switchMap createShiftViewModelFromShiftList(shiftList, currentShiftState.day, nextShift)
            } else {
                // No matching shift on this day, switching to the previous / next day
                val newDay = if (isPrevious) currentShiftState.day.minusDays(1) else currentShiftState.day.plusDays(1)

                // Only the first emission of the previous day is used
                val dayObservable = if (isPrevious) shiftManager.shiftsForLogicalDay(newDay).take(1) else shiftManager.shiftsForLogicalDay(newDay)

                // Re-selects the adjacent day's first or last shift on each emission; for PREVIOUS
                // the take(1) above allows one emission, while NEXT keeps following updates.
                return@switchMap dayObservable.switchMap { updatedShiftList ->
                    val nextShift = if (updatedShiftList.isEmpty()) null else if (isPrevious) updatedShiftList.last() else updatedShiftList.first()
                    return@switchMap createShiftViewModelFromShiftList(updatedShiftList, newDay, nextShift)
                }
            }
        }

        val analyticsUIFlow = if (isPrevious) ShiftChangeUIFlow.PREVIOUS_BUTTON else ShiftChangeUIFlow.NEXT_BUTTON

        waitForShiftClick(shiftVMObservable, capturedCurrentShiftState, analyticsUIFlow)
    }

    /**
     * Each emission becomes loadingShiftState, is shown, published to shiftContextManager and
     * compared against the captured state for analytics; the subscription joins
     * shiftStateDisposables so the next load cancels it.
     */
    private fun waitForShiftClick(observable: Observable<ShiftViewModel>, capturedCurrentShiftState: LoadableData<ShiftViewModel>, analyticsUIFlow: ShiftChangeUIFlow) {
        observable
                .manageRx()
                .wrapWithLoadableData()
                .doOnSubscribe {
                    shiftStateDisposables.add(it)
                }.subscribeBy(
                        onError = { showError(it) },
                        onNext = {
                            loadingShiftState = it
                            showShiftState(it)
                            shiftContextManager.publishNewShiftState(loadingShiftState)
                            shiftChangeAnalytics(capturedCurrentShiftState, it, analyticsUIFlow)
                        }
                )
                .manageRxDisposable()
    }

    /**
     * Updates the model and view without touching loadingShiftState, passing false to setShift,
     * unlike showShift, which uses its default.
     */
    internal fun updateShiftWithoutNotes(viewModel: ShiftViewModel) {
        shiftViewModel = viewModel
        getView()?.setShift(viewModel, false)
    }

    /**
     * Looks up enabled days for the YearMonth containing day; take(1) completes the result after
     * the first set, so later availability changes are not followed.
     */
    internal fun createShiftViewModelFromShiftList(shiftList: List<Shift>, day: LocalDate, selectedShift: Shift?): Observable<ShiftViewModel> {
        val yearMonth = YearMonth.from(day)
        return availabilityManager.enabledDaysForMonth(yearMonth).map {
            ShiftViewModel(selectedShift, shiftList, day, it)
        }.take(1)
    }

    /**
     * Reloads the live shift and closes the calendar picker.
     */
    fun onLiveShiftClick() {
        fetchCurrentShift()
        getView()?.hideCalendarPicker()
    }

    /**
     * For each emitted shift, zips that day's shift list with the month's enabled days into one
     * view model; take(1) keeps the first pair, and switchMap drops an unfinished pairing once a
     * newer shift arrives.
     */
    private fun handleShiftObservable(shiftObservable: Observable<Shift>, uiflow: ShiftChangeUIFlow) {
        clearShiftStateDisposables()
        val newObserv = shiftObservable.switchMap { shift ->
            return@switchMap Observable.zip(
                    shiftManager.shiftsForLogicalDay(shift.logicalDate),
                    availabilityManager.enabledDaysForMonth(YearMonth.from(shift.logicalDate)),
                    BiFunction<List<Shift>, Set<Int>, ShiftViewModel> { shiftList, enabledDays -> ShiftViewModel(shift, shiftList, shift.logicalDate, enabledDays) }
            ).take(1)
        }
        // Captured after clearing but before subscribing, so analytics compare against the state
        // that was on screen.
        val capturedCurrentShiftState = loadingShiftState

        newObserv
                .manageRx()
                .wrapWithLoadableData()
                .doOnSubscribe {
                    shiftStateDisposables.add(it)
                }.subscribeBy(
                        onError = { showError(it) },
                        onNext = {
                            loadingShiftState = it
                            showShiftState(it)
                            shiftContextManager.publishNewShiftState(loadingShiftState)
                            shiftChangeAnalytics(capturedCurrentShiftState, it, uiflow)
                        }
                ).manageRxDisposable()
    }

    /**
     * Skipped on settings or reviews tabs; the state stays stored and onNavigationItemSelected
     * re-shows it on leaving those tabs. LOADING draws nothing.
     */
    private fun showShiftState(loadingShiftState: LoadableData<ShiftViewModel>) {
        if (nonShiftNavigationTabs.contains(selectedTab)) {
            return
        }
        when (loadingShiftState) {
            is LoadableData.ERROR -> showError(loadingShiftState.throwable)
            is LoadableData.SUCCESS -> showShift(loadingShiftState.data)
            is LoadableData.LOADING -> {}
        }
    }

    /**
     * Errors carrying a string resource show that message with false; any other error shows the
     * generic shift loading message with true.
     */
    private fun showError(error: Throwable?) {
        Timber.e(error)
        if (error is NetworkErrorWithStringResource) {
            getView()?.showError(error.messageStringResource, false)
        } else {
            getView()?.showError(R.string.errMessage_shift_loading_error, true)
        }
    }

    /**
     * A null selection means the day has no shifts; otherwise the block bar refreshes for the
     * shift's logical date in ISO form such as 2020-01-31. The live-shift button is updated in
     * both cases.
     */
    private fun showShift(shiftViewModel: ShiftViewModel) {
        if (shiftViewModel.selectedShift == null) {
            getView()?.showNoShiftsToday()
        } else {
            getView()?.setShift(shiftViewModel)
            refreshBlockBar(shiftViewModel.selectedShift!!.logicalDate.format(DateTimeFormatter.ISO_DATE))
        }
        getView()?.updateLiveShiftButton(isLiveShift(shiftViewModel.selectedShift))
    }

    /**
     * Follows the chosen shift's updates through handleShiftObservable, attributed to the date
     * selector.
     */
    fun onShiftSelected(shift: Shift) {
        val obs = shiftManager.observeShift(shift)
        handleShiftObservable(obs, ShiftChangeUIFlow.DATE_SELECTOR)
    }

    /**
     * Selects the day's first shift, or none when the day is empty. CalendarDay months count from
     * 0 here, hence the +1: month 0 becomes January. Without take(1) the view keeps following
     * updates, and unlike the other loads nothing is published to shiftContextManager.
     */
    fun onDaySelected(calendarDay: CalendarDay) {
        selectedDay = calendarDay

        clearShiftStateDisposables()
        val capturedCurrentShiftState = loadingShiftState
        shiftManager.shiftsForLogicalDay(DateTimeUtils.toLocalDate(calendarDay))
                .switchMap { dayShifts ->
                    availabilityManager.enabledDaysForMonth(YearMonth.of(calendarDay.year, calendarDay.month + 1))
                            .map { enabledDays ->
                                val selectedShift = if (dayShifts.isEmpty()) null else dayShifts[0]
                                ShiftViewModel(selectedShift, dayShifts, DateTimeUtils.toLocalDate(calendarDay), enabledDays)
                            }
                }
                .manageRx()
                .wrapWithLoadableData()
                .doOnSubscribe {
                    shiftStateDisposables.add(it)
                }.subscribeBy(
                        onError = { showError(it) },
                        onNext = {
                            loadingShiftState = it
                            showShiftState(loadingShiftState)
                            shiftChangeAnalytics(capturedCurrentShiftState, it, ShiftChangeUIFlow.DATE_SELECTOR)
                        }
                )
                .manageRxDisposable()
    }

    fun onMonthSelected(date: YearMonth) {
        // Each call replaces the previous month's subscription, so only the latest month updates the view.
        monthDisposable?.dispose()
        // Also added to shiftStateDisposables, so any later shift load cancels this request too;
        // wrapWithResult delivers failures as Result.ERROR in onNext.
        monthDisposable = availabilityManager.restaurantDaysForMonth(date)
                .manageRx()
                .wrapWithResult()
                .doOnSubscribe {
                    shiftStateDisposables.add(it)
                }.subscribeBy(
                        onError = { showError(it) },
                        onNext = {
                            when (it) {
                                is Result.ERROR -> {
                                    showError(it.throwable)
                                }
                                is Result.SUCCESS -> {
                                    getView()?.setRestaurantDaysInMonth(it.data)
                                }
                            }
                        }
                )
                .manageRxDisposable()
    }

    /**
     * With no view attached nothing happens, not even recording the tab. The back stack is popped
     * even when the same tab is reselected, but only a real change loads the fragment, logs the
     * view and may switch modes.
     */
    fun onNavigationItemSelected(newTab: Int) {
        getView()?.apply {
            val previousTab = selectedTab
            selectedTab = newTab

            popFragmentsBackStack()
            if (previousTab == newTab) return@apply

            val wasNonShiftNavgiationTab = nonShiftNavigationTabs.contains(previousTab)
            val isNonShiftNavigationTab = nonShiftNavigationTabs.contains(newTab)

            loadFragment(newTab)
            // Shift state was suppressed on the old tab, so it is re-drawn from loadingShiftState
            // here.
            if (wasNonShiftNavgiationTab) {
                clearBackStack()
                showShiftState(loadingShiftState)
            }
            // The mode changes only when crossing between shift and non-shift tabs.
            if (wasNonShiftNavgiationTab || isNonShiftNavigationTab) {
                setNonShiftMode()
            }
            analytics.viewShown(newTab)
        }

    }

    private fun setNonShiftMode() {
        if (nonShiftNavigationTabs.contains(selectedTab)) {
            getView()?.enterNonShiftMode()
        } else {
            getView()?.leaveNonShiftMode()
        }
    }

    fun onRefresh() {
        shiftRefresh()
        analytics.refreshEvent()
    }

    private fun refreshBlockBar(shiftDay: String) {
        getView()?.refreshBlockBar(shiftDay)
    }

    /**
     * The period is the configured check interval in milliseconds, raised to at least 1000: a
     * setting of 250 gives 1000 ms, 5000 stays 5000. Ticks are handled on the Android scheduler
     * and refresh only when the current model has shifts today.
     */
    private fun scheduleBlockBarAutoRefresh() {
        Observable.interval(
                max(restaurantConfigurationStore.getAvailabilityConstraintsCheck(), 1000L),
                TimeUnit.MILLISECONDS,
                rxSchedulers.computationScheduler
        )
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onError = { error -> Timber.e(error, "Error in Block Bar Auto Refresh") },
                        onNext = {
                            val hasShift = shiftViewModel?.hasShiftsToday() ?: false
                            val logicalDay = shiftViewModel?.day?.format(DateTimeFormatter.ISO_DATE)

                            if (hasShift && logicalDay != null) {
                                refreshBlockBar(logicalDay)
                            }
                        }
                )
                .manageRxDisposable()

    }

    fun shiftRefresh() {
        shiftManager.refresh()
    }

    /** Capture shift states before and after to emit proper analytics */
    private fun shiftChangeAnalytics(capturedCurrentShiftState: LoadableData<ShiftViewModel>, newShiftState: LoadableData<ShiftViewModel>, uiflow: ShiftChangeUIFlow) {
        // Logs only when both old and new states are SUCCESS with a selected shift; first loads,
        // errors and empty days return silently.
        val shiftItem: Shift
        val newShiftItem: Shift
        if (capturedCurrentShiftState is LoadableData.SUCCESS && capturedCurrentShiftState.data.selectedShift != null) {
            shiftItem = capturedCurrentShiftState.data.selectedShift!!
            if (newShiftState is LoadableData.SUCCESS && newShiftState.data.selectedShift != null) {
                newShiftItem = newShiftState.data.selectedShift!!
            } else {
                return
            }
        } else {
            return
        }

        analytics.shiftChange(shiftItem, newShiftItem, selectedTab, uiflow)
    }

    fun setToolbarTitle(titleId: Int) {
        getView()?.setToolbarTitle(titleId)
    }

    /**
     * False until fetchCurrentShift has stored a live shift; afterwards plain equality decides, so
     * a null selection never counts as live.
     */
    private fun isLiveShift(shiftToCheck: Shift?): Boolean {
        when {
            liveShift != null -> return liveShift == shiftToCheck
        }
        return false
    }

    fun handleErrorExtra(errorExtra: String?) {
        // Only the exact value "prepaid" shows the prepaid card error; null or any other value is
        // ignored.
        if (errorExtra != null && errorExtra == "prepaid") {
            getView()?.displaySnackBar(R.string.credit_card_prepaid_error, SnackbarType.ERROR)
        }
    }
}

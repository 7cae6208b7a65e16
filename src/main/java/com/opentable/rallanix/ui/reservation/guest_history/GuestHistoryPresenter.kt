/*
 * Drives the guest-history screen for whichever reservation is currently selected. Attaching the
 * view subscribes to that selection. Each reservation that arrives starts a zipped fetch of its
 * history events, reservation summaries and, for experience reservations, the experience version;
 * the work runs on the io scheduler and results come back on the Android scheduler. The combined
 * GuestHistoryTabData becomes guest statistics, a date-grouped event list and a summary list split
 * into upcoming and historical sections. Tab-toggle analytics carry the latest reservation id, and
 * the automatic first tab event waits until a reservation has arrived.
 */
package com.opentable.rallanix.ui.reservation.guest_history

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.HistoryTab
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics
import com.opentable.rallanix.data.experiences.ExperiencesRepository
import com.opentable.rallanix.data.model.GuestStatistics
import com.opentable.rallanix.data.model.ReservationSummary
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.Experience.Companion.NULL_EXPERIENCE
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.reservations.ReservationRepository
import com.opentable.rallanix.data.staff.StaffManager
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.ExperienceUtils
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.reservation.guest_history.models.GuestHistoryTabData
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventModelFactory
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventViewModel
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryFactory
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryItem
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryItem.ReservationSummaryDetails
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryItem.ReservationSummaryTitle
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.isExperience
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

@ScreenScope
class GuestHistoryPresenter(
        private val reservationRepository: ReservationRepository,
        private val restaurantManager: RestaurantManager,
        private val reservationManager: ReservationManager,
        private val resourceHelper: ResourceHelper,
        private val localeUtils: LocaleUtils,
        rxDefaultTransformations: RxDefaultTransformations,
        private val reservationDetailsAnalytics: ReservationDetailsAnalytics,
        private val staffManager: StaffManager,
        private val experiencesRepository: ExperiencesRepository,
        private val experienceUtils: ExperienceUtils,
        private val rxSchedulers: RxSchedulers
) : Presenter<GuestHistoryView>(rxDefaultTransformations) {

    /**
     * Set on each non-null reservation and read by the analytics calls, so a tab event sent before
     * any reservation arrives carries null.
     */
    private var currentReservationId: String? = null

    /**
     * Holds only the latest extra-data subscription, so fetchExtraData can cancel a fetch still
     * running for an earlier reservation.
     */
    private var extraDataDisposable: Disposable? = null

    /**
     * Set true on attach and cleared when the first reservation arrives, so each attach sends at
     * most one automatic CurrentVisit event, and only after currentReservationId is known.
     */
    private var initialTabEventPending = false

    private fun subscribeToReservationChanges() {
        // The loading indicator is shown on subscribe and hidden on every emission and on error.
        // An empty optional means no reservation is selected and is reported as the generic
        // unknown error.
        val disposable = reservationManager.getSelectedReservation()
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .doOnSubscribe { view?.showReservationLoading() }
                .subscribeBy(
                        onError = {
                            view?.hideReservationLoading()
                            showError(it)
                        },
                        onNext = {

                            view?.hideReservationLoading()

                            val reservation: Reservation? = it.orElse(null)
                            if (reservation != null) {
                                // Assigned before the analytics call below so the event carries
                                // this reservation's id rather than null or a previous one.
                                currentReservationId = reservation.id
                                if (initialTabEventPending) {
                                    initialTabEventPending = false
                                    registerHistoryTabShownEvent(HistoryTab.CurrentVisit, false)
                                }
                                fetchExtraData(reservation)
                                setCurrentReservationButtonText(reservation)
                            } else {
                                // Passing null logs nothing and displays the unknown_error string.
                                showError(null)
                            }
                        }
                )
        manageRxDisposable(disposable)
    }

    /**
     * The pattern gives an abbreviated weekday, an abbreviated month name, an unpadded day of
     * month and the year, using the formatter's default locale.
     */
    private fun setCurrentReservationButtonText(reservation: Reservation) {

        // format scheduled at date / no timezone conversion needed
        val formattedDate = reservation.scheduledAt
                .format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy"))

        // set button text
        view?.setCurrentReservationButtonDate(formattedDate)
    }

    private fun fetchExtraData(reservation: Reservation) {

        // Disposing first keeps one fetch active; otherwise a slow response for an earlier
        // reservation could arrive later and overwrite the newer data.
        extraDataDisposable?.dispose()
        val history = reservationRepository.fetchReservationHistoryEvents(reservation)
        val summaries = restaurantManager.getReservationSummaries(reservation)
        val exp = getReservationExperience(reservation)

        // zip emits only when all three sources have emitted, pairing their items in order. An
        // error in any one source fails the whole result and goes to showError, so a failed
        // summary fetch also leaves the history unshown.
        val disposable = Observables.zip(history, summaries, exp) { foundHistory, foundSummaries, experience ->
            val ex = if (experience == NULL_EXPERIENCE) null else experience //NULL_EXPERIENCE means we were unable to retrieve an experience. Then we provide null instead so we can check against it later on
            GuestHistoryTabData(
                    reservationHistory = foundHistory,
                    reservationSummaries = foundSummaries,
                    reservation = reservation,
                    reservationExperience = ex
            )
        }
        .subscribeOn(rxSchedulers.ioScheduler)
        .observeOn(rxSchedulers.androidScheduler)
        .doOnSubscribe { view?.showExtraDataProgress() }
        .subscribeBy (
                onError = { showError(it) },
                onNext = { setFields(it) }
        )
        // Kept here so the next reservation can cancel it, and also registered with
        // manageRxDisposable alongside the presenter's other subscriptions.
        extraDataDisposable = disposable
        manageRxDisposable(disposable)
    }

    // Returns either an actual experience, or NULL_EXPERIENCE which indicates we were unable to retrieve one.
    private fun getReservationExperience(reservation: Reservation): Observable<Experience> {
        // Only experience reservations with a positive experience id and a positive version
        // trigger a fetch. Missing order details default to 0; for example, id 12 with version 0
        // skips the repository and yields NULL_EXPERIENCE.
        if (reservation.isExperience()) {

            val restaurantId = reservation.restaurant.rid
            val experienceId = reservation.experienceOrder?.experienceDetails?.id ?: 0L
            val experienceVersion = reservation.experienceOrder?.experienceDetails?.versionId ?: 0

            if (experienceId > 0L && experienceVersion > 0) {
                return experiencesRepository
                        .getSingleExperienceVersion(restaurantId, experienceId, experienceVersion)
                        .toObservable()
            }
        }
        // Emitting a placeholder instead of completing empty matters, because zip would never emit
        // if one source finished without an item.
        return Observable.just(NULL_EXPERIENCE)
    }

    /**
     * Each attach re-arms the automatic first tab event and opens a new subscription to the
     * selected reservation.
     */
    override fun onViewAttached(view: GuestHistoryView) {
        initialTabEventPending = true
        subscribeToReservationChanges()
        // The first tab event is sent once a reservation arrives and is marked not user-initiated. The later toggle handlers pass true.
    }

    /**
     * Guests without an id get no statistics panel; otherwise the statistics come from the same
     * summaries used for the summary list.
     */
    private fun setFields(tabData: GuestHistoryTabData) {
        view?.hideExtraDataProgress()
        if (tabData.reservation.guest.id == null) {
            view?.hideStatistics()
        } else {
            setGuestStats(tabData.reservationSummaries)
        }
        val viewModels = mapEventsToViewModels(tabData)
        view?.setReservationEvents(viewModels)
        setupReservationSummaries(tabData)
    }

    private fun setGuestStats(reservationSummaries: List<ReservationSummary>) {
        val stats = GuestStatistics.fromReservationSummaries(reservationSummaries)
        view?.setGuestStats(stats)
    }

    /**
     * Each non-empty group gets a title item before its entries, upcoming first and then history;
     * an empty group adds neither, so no summaries produces an empty list.
     */
    private fun setupReservationSummaries(data: GuestHistoryTabData) {

        val resos = ArrayList<ReservationSummaryItem>()

        // Captured once so both filters compare against the same day.
        val now = LocalDateTime.now()

        val upcoming = getUpcomingResos(data.reservationSummaries, now)
        if (!upcoming.isEmpty()) {
            resos.add(ReservationSummaryTitle(R.string.upcoming))
            resos += upcoming
        }

        val historical = getHistoricalResos(data.reservationSummaries, now)
        if (!historical.isEmpty()) {
            resos.add(ReservationSummaryTitle(R.string.history))
            resos += historical
        }

        view?.setReservationSummary(resos)
    }

    private fun getUpcomingResos(
            reservationSummaries: List<ReservationSummary>,
            now: LocalDateTime
    ): List<ReservationSummaryDetails> {
        // Upcoming means not finished and scheduled today or later, compared by date only, so an
        // unfinished reservation from earlier today still counts as upcoming.
        return reservationSummaries
                .filter { !it.state.isFinished && it.scheduled.toLocalDate() >= now.toLocalDate() }
                .map { ReservationSummaryFactory.create(it, resourceHelper, localeUtils.use24HrFormat()) }
    }

    private fun getHistoricalResos(
            reservationSummaries: List<ReservationSummary>,
            now: LocalDateTime
    ) : List<ReservationSummaryDetails> {
        // This filter is the exact complement of the upcoming one, so each summary lands in
        // exactly one group.
        return reservationSummaries
                .filter { it.state.isFinished || it.scheduled.toLocalDate() < now.toLocalDate() }
                .map { ReservationSummaryFactory.create(it, resourceHelper, localeUtils.use24HrFormat()) }
    }

    /**
     * Adds a date header for each key in the map's iteration order, followed by that date's
     * events. A header is still added when that date's list is null or all of its events are
     * filtered out.
     */
    internal fun mapEventsToViewModels(data: GuestHistoryTabData): List<ReservationEventItem> {
        val viewModels = ArrayList<ReservationEventItem>()
        val reservationHistory = data.reservationHistory
        for (date in reservationHistory.keys) {
            viewModels += ReservationEventItem.ReservationEventDate(date)
            reservationHistory[date]?.forEach { event ->
                val viewModel = ReservationEventViewModel()
                viewModel.use24HrFormat = localeUtils.use24HrFormat()
                // The staff name is looked up for each event; when there is no modifier id or no
                // matching staff, the name is empty.
                viewModel.staffNameText = returnStaffName(event.modifiedBy)?:""
                viewModel.from(
                        event,
                        data.reservation,
                        data.reservationExperience,
                        experienceUtils,
                        resourceHelper
                )

                val isConnect = data.reservation.restaurant.isConnect
                // For Connect restaurants, an event is dropped only when its icon is the orphan
                // icon and its status text equals the overbooked string. An orphan event with any
                // other text is kept, and non-Connect restaurants keep every event.
                val hasValidOrphanAndReason = !isConnect || viewModel.statusIconResource == null || viewModel.statusIconResource != R.drawable.res_icon_orphan || viewModel.statusText != resourceHelper.getString(R.string.overbooked)
                if (hasValidOrphanAndReason) viewModels += ReservationEventModelFactory().create(viewModel)
            }
        }
        return viewModels
    }

    /**
     * This hides only the extra-data progress; the reservation loading indicator is hidden by the
     * caller. An error with a null message falls back to the unknown_error string.
     */
    private fun showError(error: Throwable?) {
        view?.hideExtraDataProgress()
        error?.let {
            Timber.e(error, "GuestHistoryPresenter showError " + error.message)
        }
        val errMessage = error?.message ?: resourceHelper.getString(R.string.unknown_error)
        view?.showError(errMessage)
    }

    /**
     * Acts only when isChecked is false: it shows the current reservation, hides all activity,
     * toggles the buttons and logs a user-initiated CurrentVisit event.
     */
    fun chooseCurrentReso(isChecked: Boolean) {
        if (!isChecked) {
            view?.showAllActivity(false)
            view?.showCurrentReservation(true)
            view?.toggleButtons()
            registerHistoryTabShownEvent(HistoryTab.CurrentVisit, true)
        }
    }

    /**
     * Mirrors chooseCurrentReso with the panels swapped, logging a user-initiated AllActivity
     * event.
     */
    fun chooseAllActivity(isChecked: Boolean) {
        if (!isChecked) {
            view?.showCurrentReservation(false)
            view?.showAllActivity(true)
            view?.toggleButtons()
            registerHistoryTabShownEvent(HistoryTab.AllActivity, true)
        }
    }

    /**
     * Blocks the calling thread until the staff search emits its first list. Returns null for a
     * missing id or no results, and an empty string when results exist but none has exactly this
     * id or the matching name is null.
     */
    private fun returnStaffName(staffId: String?): String? {
        if (staffId == null || staffId.isEmpty()) return null
        val staffMembers: List<Staff>?  = staffManager.searchForStaffID(staffId).blockingFirst()

        if (staffMembers == null || staffMembers.isEmpty()) return null
        val name = staffMembers.firstOrNull { it.id == staffId }?.name

        return if (name == null) "" else name
    }

    /**
     * The reservation id is null if this runs before any reservation has arrived.
     */
    private fun registerHistoryTabShownEvent(historyTab: HistoryTab, userInitiated: Boolean) {
        reservationDetailsAnalytics.historyTabShown(
                tab = historyTab,
                userInitiated = userInitiated,
                reservationId = currentReservationId
        )
    }

}

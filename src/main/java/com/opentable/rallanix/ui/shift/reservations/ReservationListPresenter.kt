/*
 * Turns the stream of current shifts into grouped reservation sections on the list view. Each
 * loaded shift starts a fetch of that day's schedule, and the shift and schedule together become a
 * LoadableData state. That state is cached in dataState, rendered at once, and rendered again
 * whenever a view attaches. Rendering splits the day's reservations into waitlist, upcoming,
 * seated, finished and removed sections. Each section carries a count and a diner total taken from
 * a separate counting list, plus row models whose icons depend on experiment flags and restaurant
 * toggles. Retry sends the held shift through the same pipeline again.
 */
package com.opentable.rallanix.ui.shift.reservations

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.DaySchedule
import com.opentable.rallanix.data.model.experiences.ExperiencePaymentStatus
import com.opentable.rallanix.data.model.reservation.DepositDetailsStatus
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.shift.ScheduleManager
import com.opentable.rallanix.data.shift.ShiftStream
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.ReservationWaitlist
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.reservations.models.ReservationRowViewModel
import com.opentable.rallanix.ui.shift.reservations.models.ReservationsSectionViewModel
import com.opentable.rallanix.ui.shift.reservations.models.WaitlistReservationRowViewModel
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.addIfNotNull
import com.opentable.rallanix.utils.conflictDetails
import com.opentable.rallanix.utils.getGuestName
import com.opentable.rallanix.utils.hasAnyExperienceError
import com.opentable.rallanix.utils.hasInventoryProblem
import com.opentable.rallanix.utils.isAnyExperience
import com.opentable.rallanix.utils.isExperience
import com.opentable.rallanix.utils.reservationsInShiftForCounting
import com.opentable.rallanix.utils.reservationsInShiftForDisplay
import com.opentable.rallanix.utils.reservationState.ReservationStateParser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.ZoneOffset
import timber.log.Timber

/**
 * Subscribes to shifts as soon as it is constructed, so states can arrive before any view is
 * attached; the view?. calls do nothing until then, and onViewAttached replays the cached state.
 */
@ScreenScope
class ReservationListPresenter(
        private val experimentConfig: ExperimentConfig,
        private val scheduleManager: ScheduleManager,
        rxDefaultTransformations: RxDefaultTransformations,
        private val resourceHelper: ResourceHelper,
        private val localeUtils: LocaleUtils,
        restaurantConfigurationManager: RestaurantConfigurationManager,
        private val reservationStateParser: ReservationStateParser,
        private val restaurantConfigurationStore: RestaurantConfigurationStore,
        private val rxSchedulers: RxSchedulers,
        shiftStream: ShiftStream) : Presenter<ReservationListView>(rxDefaultTransformations) {

    /**
     * Pairs a shift with the schedule fetched for its logical date, so a rendered state always has
     * the schedule that matches its shift.
     */
    private data class CurrentShiftWithSchedule(val currentShift: Shift, val daySchedule: DaySchedule)

    /**
     * Stays null until the pipeline emits its first state, and after that always holds the latest
     * emitted state.
     */
    private var dataState: LoadableData<CurrentShiftWithSchedule>? = null

    /**
     * Set as soon as a SUCCESS shift arrives, before its schedule fetch ends, so a retry after a
     * failed fetch still has a shift to reload.
     */
    private var lastShift: Shift? = null

    /**
     * Table text shown when no fixed table can be displayed.
     */
    private val delimiter = "-"

    init {
        handleShiftChange(manageRx(shiftStream.get()))
        restaurantConfigurationManager.startPolling()
    }

    private fun handleShiftChange(dataStream: Observable<LoadableData<Shift>>) {
        val dataStateStream = dataStream
                .switchMapSingle {
                    return@switchMapSingle when (it) {
                        is LoadableData.SUCCESS -> {
                            val shift = it.data
                            lastShift = shift
                            // firstOrError uses only the schedule stream's first emission for each
                            // shift; later emissions from that stream are not used here.
                            manageRx(scheduleManager.scheduleForDay(it.data.logicalDate))
                                    .firstOrError()
                                    .map {
                                        // A Result.ERROR is rethrown so that onErrorReturn below
                                        // turns it into LoadableData.ERROR; an error reaching
                                        // switchMapSingle would otherwise end the whole shift
                                        // subscription.
                                        when (it) {
                                            is Result.SUCCESS -> it.data
                                            is Result.ERROR -> throw it.throwable
                                        }
                                    }
                                    .map<LoadableData<CurrentShiftWithSchedule>> {
                                        LoadableData.SUCCESS(CurrentShiftWithSchedule(shift, it))
                                    }
                                    .onErrorReturn { x -> LoadableData.ERROR(x) }
                        }
                        is LoadableData.ERROR -> (Single.just<LoadableData<CurrentShiftWithSchedule>>(LoadableData.ERROR(it.throwable)))
                        else -> Single.just<LoadableData<CurrentShiftWithSchedule>>(LoadableData.LOADING())
                    }
                }
                .startWith(LoadableData.LOADING<CurrentShiftWithSchedule>())

        // onError only logs, and a terminated stream emits no further states; onNext caches each
        // state before rendering it so a later attach can replay it.
        manageRxDisposable(dataStateStream
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onNext = {
                    dataState = it
                    showReservationState(it)
                }))
    }

    override fun onViewAttached(view: ReservationListView) {
        dataState?.let { showReservationState(it) }
    }

    /**
     * Acts only when a shift is already held, after a load or a failed schedule fetch. That shift
     * is fed back through as a one-item stream,
     * so its schedule is fetched again and LOADING is shown first.
     */
    fun onClickNetworkErrorRetry() {
        if (dataState != null && dataState is LoadableData.SUCCESS) {

            val shiftWithSchedule = dataState as LoadableData.SUCCESS<CurrentShiftWithSchedule>
            val dataStream = Observable.just(LoadableData.SUCCESS(shiftWithSchedule.data.currentShift) as LoadableData<Shift>)

            handleShiftChange(dataStream)
        } else if (dataState is LoadableData.ERROR) {
            // When the shift stream itself failed before any shift loaded, lastShift is null and
            // the retry does nothing.
            lastShift?.let { handleShiftChange(Observable.just(LoadableData.SUCCESS(it) as LoadableData<Shift>)) }
        }
    }

    /**
     * An ERROR state only hides progress and logs; no error content is pushed to the view from
     * here.
     */
    private fun showReservationState(dataState: LoadableData<CurrentShiftWithSchedule>) {
        when (dataState) {
            is LoadableData.LOADING -> {
                view?.showProgress()
            }
            is LoadableData.SUCCESS -> {
                view?.hideProgress()
                showData(dataState.data.daySchedule, dataState.data.currentShift)
            }
            is LoadableData.ERROR -> {
                view?.hideProgress()
                Timber.w(dataState.throwable)
            }
        }
    }

    private fun showData(schedule: DaySchedule, currentShift: Shift) {
        // Only this list is limited to the shift; the seated and waitlist lists below are drawn
        // from every reservation in the day.
        val reservationsInShift = schedule.reservationsInShiftForDisplay(currentShift)
        val seatedReservations = schedule.allReservationsInDay.filter { it.state.isSeated }
        val waitlistReservations = schedule.allReservationsInDay.filter { it.isWaiting }

        // The empty view is shown only when all three lists are empty. For example, no shift
        // reservations plus one seated party from earlier in the day still builds sections.
        if (reservationsInShift.isEmpty() && seatedReservations.isEmpty() && waitlistReservations.isEmpty()) {
            view?.showEmpty()

        } else {
            // With the experiment on, sections are built on the computation scheduler and
            // delivered on the Android scheduler; with it off, they are built synchronously on the
            // calling thread.
            if (experimentConfig.isExperimentEnabled(ExperimentNames.SHIFT_SECTION_LIST_REFACTOR)) {
                val reservationsSectionObserver = Single.create<List<ReservationsSectionViewModel>> { emitter -> emitter.onSuccess(generateSectionList(schedule, currentShift, reservationsInShift, seatedReservations, waitlistReservations)) }
                        .subscribeOn(rxSchedulers.computationScheduler)
                        .observeOn(rxSchedulers.androidScheduler)

                        manageRxDisposable(reservationsSectionObserver
                                .subscribeBy(
                                        onError = {
                                            view?.showEmpty()

                                            Timber.e(it, "Unable to calculate Shift Sections")

                                        },
                                        onSuccess = {
                                            view?.showListSections(it)
                                        }

                                ))
            } else {
                view?.showListSections(generateSectionList(schedule, currentShift, reservationsInShift, seatedReservations, waitlistReservations))
            }
        }
    }

    /**
     * Sections are added in a fixed order: waitlist, upcoming, seated, finished, removed; a
     * section builder returns null when it has no rows, and that section is skipped. Rows come
     * from the display lists, while header counts come from the counting list, so a header's count
     * can differ from its number of rows.
     */
    private fun generateSectionList(schedule: DaySchedule, currentShift: Shift, reservationsInShift: List<Reservation>, seatedReservations: List<Reservation>, waitlistReservations: List<Reservation>): List<ReservationsSectionViewModel> {
        val reservationsInShiftForCounting = schedule.reservationsInShiftForCounting(currentShift)

        val sectionData = ArrayList<ReservationsSectionViewModel>()

        sectionData.addIfNotNull(waitlistSection(waitlistReservations, schedule))
        sectionData.addIfNotNull(upcomingSection(reservationsInShift, reservationsInShiftForCounting, schedule))
        sectionData.addIfNotNull(seatedSection(seatedReservations, reservationsInShiftForCounting))
        sectionData.addIfNotNull(finishedSection(reservationsInShift, reservationsInShiftForCounting))
        sectionData.addIfNotNull(removedSection(reservationsInShift, reservationsInShiftForCounting))
        return sectionData
    }

    private fun removedSection(reservationsInShift: List<Reservation>, reservationsInShiftForCounting: List<Reservation>): ReservationsSectionViewModel? {
        // Cancelled reservations appear only here; finishedSection excludes them.
        val cancelledReservations = reservationsInShift.filter { it.state.isCancelled }

        if (cancelledReservations.isEmpty()) {
            return null
        }
        val reservationForCount = reservationsInShiftForCounting.filter { it.state.isCancelled }

        val count = reservationForCount.size.toString()
        val dinerCount = dinerCount(reservationForCount).toString()

        // Newest completion first; with Kotlin's null ordering, rows with no completedAt sort last
        // under a descending order.
        val reservationRowViewModels = cancelledReservations.sortedByDescending { it.completedAt?.toEpochSecond(ZoneOffset.UTC) }.map { reservationToViewMapper(it, reservationForCount, null) }

        return ReservationsSectionViewModel(R.string.resolist_section_title_removed, count, dinerCount, reservationRowViewModels)
    }

    private fun finishedSection(reservationsInShift: List<Reservation>, reservationsInShiftForCounting: List<Reservation>): ReservationsSectionViewModel? {
        // Finished but cancelled reservations are left out here because removedSection lists them.
        val finishedReservations = reservationsInShift.filter { it.state.isFinished && !it.state.isCancelled }

        if (finishedReservations.isEmpty()) {
            return null
        }
        val reservationsForCount = reservationsInShiftForCounting.filter { it.state.isFinished && !it.state.isCancelled }

        val count = reservationsForCount.size.toString()
        val dinerCount = dinerCount(reservationsForCount).toString()

        // BusTable rows come first, since true sorts above false when descending, then newest
        // completion, then last name. For example, a BusTable row finished at 20:00 is listed
        // above a non-BusTable row finished at 21:00.
        val reservationRowViewModels = finishedReservations.sortedWith(compareByDescending<Reservation> { it.state == ReservationState.BusTable }.thenByDescending { it.completedAt?.toEpochSecond(ZoneOffset.UTC) }.thenBy { it.guest.lastName }).map { reservationToViewMapper(it, reservationsForCount, null) }

        return ReservationsSectionViewModel(R.string.resolist_section_title_finished, count, dinerCount, reservationRowViewModels)
    }

    private fun seatedSection(reservationsSeated : List<Reservation>, reservationsInShiftForCounting: List<Reservation>): ReservationsSectionViewModel? {


        if (reservationsSeated.isEmpty()) {
            return null
        }

        // Counting uses only reservations in the shift, filtered by the reservation's own
        // isSeated, while rows come from the whole day's seated list.
        val seatedReservationsForCounting = reservationsInShiftForCounting.filter { it.isSeated && !it.state.isCancelled }

        val count = seatedReservationsForCounting.size.toString()
        val dinerCount = dinerCount(seatedReservationsForCounting).toString()

        // Earliest seated first, with ties broken by guest last name.
        val rowViewModels = reservationsSeated.sortedWith(compareBy<Reservation> { it.seatedAt }.thenBy { it.guest.lastName }).map { reservationToViewMapper(it, seatedReservationsForCounting, null) }

        return ReservationsSectionViewModel(R.string.resolist_section_title_seated, count, dinerCount, rowViewModels)
    }

    private fun upcomingSection(reservationsInShift: List<Reservation>, reservationsInShiftForCounting: List<Reservation>, schedule: DaySchedule): ReservationsSectionViewModel? {
        // Unseated waitlist entries are excluded so they appear only in the waitlist section.
        val resoForRow = reservationsInShift.filter { !it.isUnseatedWaitList && it.state.isUpcoming }

        if (resoForRow.isEmpty()) {
            return null
        }

        val resoForCount = reservationsInShiftForCounting.filter { !it.isUnseatedWaitList && it.state.isUpcoming }

        val count = resoForCount.size.toString()
        val dinerCount = dinerCount(resoForCount).toString()

        // Only the upcoming and waitlist rows receive the schedule, so inventory conflicts are
        // looked up for those rows alone.
        val rowViewModels = resoForRow.sortedWith(compareBy<Reservation> { it.scheduledAt }.thenBy { it.guest.lastName }).map { reservationToViewMapper(it, resoForCount, schedule) }

        return ReservationsSectionViewModel(R.string.resolist_section_title_upcoming, count, dinerCount, rowViewModels)
    }

    private fun waitlistSection(waitlistReservations: List<Reservation>, schedule: DaySchedule): ReservationsSectionViewModel? {
        if (waitlistReservations.isEmpty()) {
            return null
        }

        // Cancelled waitlist entries are still shown as rows but do not add to the count or the
        // diner total.
        val resoForCount = waitlistReservations.filter { !it.state.isCancelled }

        val count = resoForCount.size.toString()
        val dinerCount = dinerCount(resoForCount).toString()

        // Ordered by when each party joined the waitlist, oldest first, with ties broken by last
        // name.
        val rowViewModels = waitlistReservations.sortedWith(compareBy<Reservation> { it.addedToWaitListAt }.thenBy { it.guest.lastName }).map { waitlistToViewMapper(it, resoForCount, schedule) }

        return ReservationsSectionViewModel(R.string.resolist_section_title_waitlist, count, dinerCount, rowViewModels)
    }

    /**
     * Sums party sizes, for example parties of 2, 4 and 6 give 12; an empty list gives 0.
     */
    private fun dinerCount(resos: List<Reservation>): Int {
        var dinerCount = 0

        resos.forEach {
            dinerCount += it.partySize
        }

        return dinerCount
    }

    /**
     * With a null schedule, the conflict flag stays false and the problem flag comes only from the
     * reservation itself.
     */
    private fun reservationToViewMapper(reso: Reservation, reservationsForCount: List<Reservation>, schedule: DaySchedule?): ReservationRowViewModel {
        var hasInventoryProblem = reso.hasInventoryProblem()
        var hasInventoryConflict = false

        if (schedule != null) {

            // Any conflict details turn on the conflict flag. isProblem also sets the problem
            // flag, and hideConflict then clears only the conflict flag. So details with both
            // isProblem and hideConflict end up with problem on and conflict off.
            val conflictDetails = schedule.conflictDetails(reso)

            hasInventoryConflict = conflictDetails != null

            if (conflictDetails?.isProblem == true) {
                hasInventoryProblem = true
            }
            if (conflictDetails?.hideConflict == true) {
                hasInventoryConflict = false
            }

        }

        val isAnyExperience = reso.isAnyExperience()
        val hasExperienceError = reso.hasAnyExperienceError()
        val hasDiningAreaPref = reso.hasDiningAreaPreference()
        // The experiment picks between the two payment icon paths below; they differ for
        // experiences and for deposit precedence.
        val paymentIcon = if (experimentConfig.isExperimentEnabled(ExperimentNames.PAYMENT_ICON_REFACTOR)) {
            getPaymentIconResource(reso)
        } else {
            getPaymentIconResourceLegacy(reso)
        }


        // The counted flag uses list membership by equality, which marks rows that appear but are
        // left out of the header count. Both private-dining flags need the experiment and
        // externalDetails, and the second also needs a party of 10 or more.
        return ReservationRowViewModel(reso.getGuestName(resourceHelper),
                reso.partySize.toString(),
                DateTimeUtils.formatToLocaleTime(reso.startTime.toLocalTime(), localeUtils),
                getTableID(reso),
                reso.reservationSource.equals(Origin.WEB) && !reso.isOpentablePromotion(),
                paymentIcon,
                !reso.dinerNotes.isNullOrBlank(),
                reso.hasNotes(),
                reso.hasSeatingRequest() || hasDiningAreaPref,
                reso.isVIP(),
                reso.isWarning(),
                reso.hasVerifiedForEntryTag(),
                reso.hasDietaryNeeds(),
                reso.isSpecialOccasion(),
                reso.isBirthday(),
                reso.isAnniversary(),
                hasInventoryConflict,
                hasInventoryProblem,
                reservationStateParser.getStatusIconForListLeftColumn(reso),
                reservationsForCount.contains(reso),
                experimentConfig.isExperimentEnabled(ExperimentNames.PRIVATE_DINING_SUMMARY) && reso.externalDetails != null,
                experimentConfig.isExperimentEnabled(ExperimentNames.PRIVATE_DINING_SUMMARY) && reso.externalDetails != null && reso.partySize >= 10,
                reso,
                isAnyExperience,
                hasExperienceError,
                reservationStateParser.getStatusIconForListRightColumn(reso),
                reso.isOpentablePromotion())

    }

        // Shows the first fixed table, with "+" when more tables are assigned
        private fun getTableID(reso: Reservation): String =
                if (reso.tablesAssignmentIsFixed) when (reso.assignedTables.size) {
                    // A table assignment that is not fixed and a fixed one with no tables both
                    // show the delimiter.
                    0 -> delimiter
                    1 -> reso.assignedTables[0]
                    else -> "${reso.assignedTables[0]}+"
                } else delimiter


        private fun waitlistToViewMapper(reso: Reservation, resoForCount: List<Reservation>, daySchedule: DaySchedule): WaitlistReservationRowViewModel {
            // Builds the standard row first, with the schedule, so waitlist rows carry the same
            // flags and conflict checks as upcoming rows.
            val reservationViewModel = reservationToViewMapper(reso, resoForCount, daySchedule)
            val formattedDurationUntilQuotedTime = ReservationWaitlist.formattedCountdownTime(reso, resourceHelper)
            val formmattedWaitDuration = ReservationWaitlist.formatHoursMinutes(reso.quotedWait, resourceHelper)
            // A negative duration until the quoted time picks the overtime drawable; otherwise the
            // countdown drawable is used.
            return WaitlistReservationRowViewModel(
                    if (ReservationWaitlist.durationUntilQuotedTime(reso).isNegative) R.drawable.waitlist_overtime else R.drawable.waitlist_countdown,
                    formmattedWaitDuration,
                    reservationViewModel,
                    formattedDurationUntilQuotedTime)
        }


        /**
         * For experiences, only the unpaid icon is ever returned, and only when the restaurant
         * toggle is on and payment is pending. Other reservations get deposit icons only under the
         * deposits experiment and only when they are neither waitlisted nor walk-ins.
         */
        fun getPaymentIconResourceLegacy(reservation: Reservation): Int? {
            when {
                reservation.isExperience() -> {
                    return if (restaurantConfigurationStore.hasToggle(RestaurantToggleNames.DirectDinerPaymentSlice2)
                            && reservation.isPendingPaymentExperience()) R.drawable.ic_payment_unpaid else null
                }
                experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_AND_REFUNDS_FEATURE) && !reservation.isOnWaitlist && !reservation.isWalkIn -> {
                    when (reservation.depositDetails?.status) {
                        DepositDetailsStatus.PENDING, DepositDetailsStatus.PENDING_CAPTURE, DepositDetailsStatus.PENDING_DINER_PAYMENT -> {
                            return R.drawable.ic_payment_unpaid
                        }
                        DepositDetailsStatus.PAID, DepositDetailsStatus.PARTIAL_REFUND, DepositDetailsStatus.FULL_REFUND, DepositDetailsStatus.NO_REFUND -> {
                            return R.drawable.ic_payment
                        }
                        else -> {
                            return null
                        }
                    }
                }
                else -> {
                    return null
                }
            }
        }

        /**
         * Experience reservations take their icon from the diner payment; all other reservations
         * go through deposit and diner payment checks.
         */
        fun getPaymentIconResource(reservation: Reservation) = if (reservation.isExperience()) {
            calculateExperiencePaymentIcon(reservation)
        } else {
            calculatePaymentIcon(reservation)
        }

        /**
         * Compares the raw status string with each enum's value. A vaulted payment shows paid,
         * vault or prepayment pending shows unpaid, and any other string or null shows no icon.
         */
        private fun calculateDinerPaymentIcon(status: String?): Int? = when (status) {
            ExperiencePaymentStatus.VAULT_SUCCESSFUL.value -> R.drawable.ic_payment
            ExperiencePaymentStatus.VAULT_PENDING.value, ExperiencePaymentStatus.PREPAYMENT_PENDING.value -> R.drawable.ic_payment_unpaid
            else -> null
        }

        /**
         * Pending states map to the unpaid icon, paid and all refund outcomes map to the paid
         * icon, and null or any other status maps to no icon.
         */
        private fun calculateDepositPaymentIcon(status: DepositDetailsStatus?) = when (status) {
            DepositDetailsStatus.PENDING, DepositDetailsStatus.PENDING_CAPTURE, DepositDetailsStatus.PENDING_DINER_PAYMENT -> R.drawable.ic_payment_unpaid
            DepositDetailsStatus.PAID, DepositDetailsStatus.PARTIAL_REFUND, DepositDetailsStatus.FULL_REFUND, DepositDetailsStatus.NO_REFUND -> R.drawable.ic_payment
            else -> null
        }

        private fun calculateExperiencePaymentIcon(reservation: Reservation): Int? {
            // An experience with no diner payment shows no icon.
            if (reservation.dinerPayment == null) {
                return null
            } else {
                return calculateDinerPaymentIcon(reservation.dinerPayment?.status)
            }
        }

        /**
         * Waitlisted and walk-in reservations never get an icon. Deposit details take precedence:
         * if they exist with a status outside both lists, the result is null and the diner payment
         * is not checked.
         */
        private fun calculatePaymentIcon(reservation: Reservation): Int? = when {
            reservation.isOnWaitlist || reservation.isWalkIn -> null
            reservation.depositDetails != null -> calculateDepositPaymentIcon(reservation.depositDetails?.status)
            reservation.dinerPayment != null -> calculateDinerPaymentIcon(reservation.dinerPayment?.status)
            else -> null
        }

    }

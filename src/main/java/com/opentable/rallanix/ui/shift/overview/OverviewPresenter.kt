/*
 * Presenter for the shift overview screen, which turns the current shift's reservations into
 * grouped sections for the view. It subscribes to the shift context at construction, loads the
 * day's schedule for each successful shift, keeps only the reservations that belong to that shift,
 * and caches the outcome in reservationState before rendering it. Rendering sorts reservations by
 * time and then guest name, splits them into categories, and builds category, shift-note and
 * experience sections. Work can finish before a view is attached, so onViewAttached replays the
 * cached state, and retry runs the last loaded shift through the same pipeline again.
 */
package com.opentable.rallanix.ui.shift.overview

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.TagCategory
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.notes.ShiftNoteMapper
import com.opentable.rallanix.data.shift.ScheduleManager
import com.opentable.rallanix.data.shift.ShiftContextManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.overview.factories.OverViewExperienceSectionViewModelFactory
import com.opentable.rallanix.ui.shift.overview.models.OverviewRowViewModel
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionModel
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.DIETARY_NEED
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.GENERAL_NOTE
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.GENERAL_NOTES
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.GUEST_REQUEST
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.RESERVATION_NOTE
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.SEATING_REQUEST
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.SPECIAL_DAY
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.SPECIAL_EVENT
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType.SPECIAL_GUEST
import com.opentable.rallanix.ui.shift.overview.models.ShiftNoteSection
import com.opentable.rallanix.ui.shift.services.ReservationGroupsService
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.addIfNotNull
import com.opentable.rallanix.utils.getGuestName
import com.opentable.rallanix.utils.getLabel
import com.opentable.rallanix.utils.reservationsInShiftForDisplay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.Locale

import timber.log.Timber

@ScreenScope
class OverviewPresenter(
        private val experimentConfig: ExperimentConfig,
        private val scheduleManager: ScheduleManager,
        rxDefaultTransformations: RxDefaultTransformations,
        private val resourceHelper: ResourceHelper,
        private val localeUtils: LocaleUtils,
        private val reservationGroupsService: ReservationGroupsService,
        private val overViewExperienceSectionViewModelFactory: OverViewExperienceSectionViewModelFactory,
        private val shiftContextManager: ShiftContextManager,
        private val shiftNoteMapper: ShiftNoteMapper
) : Presenter<OverviewView>(rxDefaultTransformations) {

    /**
     * Only a SUCCESS shift event sets this, so it keeps the last loaded shift through later
     * LOADING or ERROR events. It supplies the large-party threshold, shift notes, experiences,
     * the RID and retry.
     */
    private var currentShift: Shift? = null
    /**
     * Starts as LOADING so that a view attached before the first result shows progress.
     */
    var reservationState: LoadableData<List<Reservation>> = LoadableData.LOADING()
    /**
     * Goes between tag labels inside one row's body text.
     */
    private val TAG_SEPARATOR = "  ·  "

    init {
        // Runs before any view exists, so every render goes through the nullable view and is
        // replayed later from reservationState.
        listenForShiftChanges()
    }

    private fun listenForShiftChanges() {
        shiftContextManager.getObservable()
                .manageRx()
                .handleShift()
    }

    private fun Observable<LoadableData<Shift>>.handleShift(): Disposable {
        // switchMapSingle drops an unfinished fetch when a new shift event arrives, so an older
        // shift's reservations cannot overwrite newer ones. fetchReservations turns its own errors
        // into ERROR values, so onError only logs failures of the upstream stream.
        return this.switchMapSingle {
            when (it) {
                is LoadableData.SUCCESS -> {
                    // Set before fetching so that the render after the fetch reads this shift's
                    // party threshold and notes.
                    currentShift = it.data
                    fetchReservations(it.data)
                }
                is LoadableData.ERROR -> {
                    Single.just(LoadableData.ERROR(it.throwable))
                }
                is LoadableData.LOADING -> Single.just(LoadableData.LOADING())
            }
        }.subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    reservationState = it
                    showReservationState(reservationState)
                }
        )
    }

    private fun fetchReservations(shift: Shift): Single<LoadableData<List<Reservation>>> {
        // Takes only the first schedule emission for the shift's logical date. An empty stream
        // fails firstOrError, and that failure becomes an ERROR value through onErrorReturn.
        return scheduleManager.scheduleForDay(shift.logicalDate)
                .manageRx()
                .firstOrError()
                .map {
                    // Throwing here sends a failed Result to onErrorReturn below rather than to
                    // the subscriber.
                    when (it) {
                        is Result.SUCCESS -> it.data
                        is Result.ERROR -> throw it.throwable
                    }
                }.map<LoadableData<List<Reservation>>> {
                    LoadableData.SUCCESS(it.reservationsInShiftForDisplay(shift))
                }.onErrorReturn {
                    LoadableData.ERROR(it)
                }
    }

    override fun onViewAttached(view: OverviewView) {
        // Re-renders the cached state for a view that attaches after loading has finished.
        showReservationState(reservationState)
    }

    private fun showReservationState(reservationState: LoadableData<List<Reservation>>) {
        when (reservationState) {
            is LoadableData.LOADING -> {
                view?.showProgress()
            }
            is LoadableData.ERROR -> {
                Timber.w(reservationState.throwable)
                view?.showError()
            }
            is LoadableData.SUCCESS -> {
                val reservationData = reservationState.data

                val byTime: Comparator<Reservation> = compareBy { it.scheduledAt }

                // Reservations at the same time are ordered by lowercase guest name, so Alice
                // comes before bob at 19:00. Locale.ROOT keeps the case mapping the same on every
                // device locale.
                val comparator: Comparator<Reservation> = byTime.thenBy {
                    it.getGuestName(resourceHelper).toLowerCase(Locale.ROOT)
                }

                val sortedReservations = reservationData.sortedWith(comparator)
                // Without a loaded shift, parties at the fallback size of 10 count as large.
                val sheet = reservationGroupsService.generateBreakdown(sortedReservations, currentShift?.largePartySize ?: 10)

                val sections: ArrayList<OverviewSectionModel> = arrayListOf()

                // The order of these calls is the order of sections on screen. Empty categories
                // are skipped because sectionCreator returns null for them.
                sections.addIfNotNull(largePartiesSection(sheet.largeParties))
                sections.addIfNotNull(sectionWithPartySizeAndText(sheet.withGuestRequests, GUEST_REQUEST))
                sections.addIfNotNull(sectionWithPartySizeAndText(sheet.withNotes, RESERVATION_NOTE))
                sections.addIfNotNull(sectionWithPartySizeAndText(sheet.withGeneralNotes, GENERAL_NOTE))
                sections.addIfNotNull(sectionWithPartySizeAndText(sheet.vip, SPECIAL_GUEST))
                sections.addIfNotNull(sectionWithPartySizeAndText(sheet.specialOccasions, SPECIAL_EVENT))
                sections.addIfNotNull(sectionWithPartySizeAndText(sheet.seatingRequests, SEATING_REQUEST))
                sections.addIfNotNull(sectionWithPartySizeAndText(sheet.dietaryNeeds, DIETARY_NEED))

                // Sized for the two note types added below. Each one is skipped when the mapper
                // returns null.
                val shiftNoteSections  = ArrayList<ShiftNoteSection>(2)
                shiftNoteSections.addIfNotNull(shiftNoteMapper.mapShiftNotesSection(currentShift, SPECIAL_DAY))
                shiftNoteSections.addIfNotNull(shiftNoteMapper.mapShiftNotesSection(currentShift, GENERAL_NOTES))


                val experienceSection = overViewExperienceSectionViewModelFactory.createViewModel(currentShift, sheet.experiences)

                when {
                    // The experience section counts only when it is non-null and has items. The
                    // `!= true` check treats a null section and null items as empty.
                    sections.isEmpty() && shiftNoteSections.isEmpty() && experienceSection?.items?.isNotEmpty() != true -> {
                        view?.showEmpty()
                    }
                    else -> {
                        view?.showData(sections, shiftNoteSections, experienceSection)
                    }
                }
            }
        }
    }

    private fun largePartiesSection(resos: List<Reservation>): OverviewSectionModel? {
        return sectionCreator(resos, {
            // Large-party rows carry no body text.
            OverviewRowViewModel(this.time(it), it.getGuestName(resourceHelper), it.partySize.toString(), null, it)
        }, OverviewSectionType.LARGE_PARTY)

    }

    private fun sectionWithPartySizeAndText(sectionReservations: List<Reservation>, sectionType: OverviewSectionType): OverviewSectionModel? {
        return sectionCreator(sectionReservations, {
            OverviewRowViewModel(this.time(it), it.getGuestName(resourceHelper), it.partySize.toString(), sectionType.rowBodyText(it), it)
        }, sectionType)
    }

    private fun sectionCreator(reservations: List<Reservation>, rowCreator: (Reservation) -> OverviewRowViewModel, sectionType: OverviewSectionType): OverviewSectionModel? {
        // Returning null for an empty list lets the callers leave out the whole section.
        if (reservations.isEmpty()) return null

        val resoRows = reservations.map { reso -> rowCreator(reso) }

        // The section count is the number of rows, one row per reservation.
        return OverviewSectionModel(sectionType, resoRows.size, resoRows)
    }

    private fun OverviewSectionType.rowBodyText(it: Reservation): String? {
        // Chooses the note text and tag category that fill a row body for each type. Special
        // events show only tags, and any other type has no body.
        return when (this) {
            GUEST_REQUEST -> it.getRowText(it.dinerNotes, null)
            RESERVATION_NOTE -> it.getRowText(it.venueNotes, null)
            GENERAL_NOTE -> it.getRowText(it.guest.notes, null)
            SPECIAL_GUEST -> it.getRowText(it.guest.notesSpecialRelationship, TagCategory.special_guests)
            SPECIAL_EVENT -> it.getRowText(null, TagCategory.special_events_and_promos)
            SEATING_REQUEST -> it.getRowText(it.guest.notesSeating, TagCategory.seating_requests)
            DIETARY_NEED -> it.getRowText(it.guest.notesFoodAndDrink, TagCategory.dietary_needs)
            else -> null
        }
    }


    private fun Reservation.getRowText(text: String?, category: TagCategory?): String? {
        // Joins the reservation's tags and auto-tags for the category, sorted by lowercase label.
        // For example, Window and booth become "booth  ·  Window".
        val tagText: String? = category?.let {
            tagsOfCategory(it).plus(autoTagsOfCategory(it)).sortedBy { tag -> tag.getLabel(resourceHelper).toLowerCase(Locale.ROOT) }.joinToString(TAG_SEPARATOR, transform = { tag -> tag.getLabel(resourceHelper) })
        }

        // Leaves out a blank tag line or blank text and puts an empty line between the two. Tags
        // "booth  ·  Window" and text "Quiet" give "booth  ·  Window\n\nQuiet". When both are
        // blank, the result is an empty string, not null.
        return listOf(tagText, text)
                .filterNot { textToCheck -> textToCheck.isNullOrBlank() }
                .joinToString(separator = "\n\n")
    }

    private fun time(reservation: Reservation): String =
            if (localeUtils.use24HrFormat()) {
                DateTimeUtils.formatLocal24HrTimeOnly(reservation.scheduledAt)
            } else {
                DateTimeUtils.formatLocal12HrTimeOnly(reservation.scheduledAt)
            }

    fun onClickNetworkErrorRetry() {
        // Does nothing if no shift has loaded. Otherwise it sends the last shift through
        // handleShift as a new one-off subscription, separate from the context stream.
        currentShift?.let {
            Observable.just(LoadableData.SUCCESS(it) as LoadableData<Shift>)
                    .handleShift()
        }
    }

    fun onExperienceClick(experienceId: Long, experienceVersion: Int) {
        val currentRID = getCurrentRID()
        // A RID of 0 means there is no shift or restaurant, so the details screen is not opened.
        if (currentRID > 0) {
            view?.showExperienceDetailsScreen(currentRID, experienceId, experienceVersion)
        }
    }

    /**
     * Falls back to 0 when there is no current shift, restaurant or rid.
     */
    fun getCurrentRID(): Long = currentShift?.restaurant?.rid ?: 0
}

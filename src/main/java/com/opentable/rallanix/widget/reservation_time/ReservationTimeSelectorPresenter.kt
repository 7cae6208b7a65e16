/*
 * Presenter for a reservation time picker that shows time slots for a table-type tab, filtered by
 * the chosen experience and then by the chosen dining area. init must run first because it sets
 * viewModel, which every other method reads. User events (tab, experience, dining area, time tap,
 * passcode result) update index fields or the shared selected-schedule-item stream. Each event
 * then calls displaySections, which reads that stream once and redraws the view. Overbooked slots
 * need a second tap on the same item, plus a passcode when the view model requires one, before the
 * listener receives the time.
 */
package com.opentable.rallanix.widget.reservation_time

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.availability.getTitle
import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.data.model.diningareas.DiningAreaSelection
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.diningarea.SelectedDiningAreaStream
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream
import com.opentable.rallanix.ui.makereservation.time.SelectedScheduleItemStream
import com.opentable.rallanix.utils.DiningAreaSectionsFilter
import com.opentable.rallanix.utils.ExperienceSectionsFilter
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.widget.ReservationTurnControlHelper
import com.opentable.rallanix.widget.reservation_time.models.ReservationTimeModel

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy

import java.util.Optional

/**
 * Screen-scoped, so index fields such as tableTypeIndex survive repeated init calls on the same
 * instance.
 */
@ScreenScope
class ReservationTimeSelectorPresenter(
        private val reservationTurnControlHelper: ReservationTurnControlHelper,
        rxDefaultTransformations: RxDefaultTransformations,
        private val restaurantManager: RestaurantManager,
        private val experimentConfig: ExperimentConfig,
        private val displayConfirmOverbookingUseCase: DisplayConfirmOverbookingUseCase,
        private val selectedExperienceStream: SelectedExperienceStream,
        private val rxSchedulers: RxSchedulers,
        private val selectedDiningAreaStream: SelectedDiningAreaStream,
        private val selectedScheduleItemStream: SelectedScheduleItemStream) : Presenter<ReservationTimeSelectorView>(rxDefaultTransformations) {

    /**
     * Entry counts for the experience and dining-area lists at or below which no real choice
     * exists.
     */
    companion object {
        const val ALACARTE_SELECTOR_SIZE = 1
        const val DINING_AREA_NO_PREFERENCE_SELECTOR_SIZE = 1
    }

    private lateinit var viewModel: ReservationTimeModel

    /**
     * Receives each committed time with the experience and dining area current at that moment; it
     * stays null until the end of init.
     */
    private var timeSelectedListener: ((ScheduleSectionItem, Experience?, ReservationDiningArea?) -> Unit)? = null
    private var tableTypeIndex: Int = 0 //will be a default 0
    /**
     * Overbooked slot awaiting confirmation: the first tap stores it, and a second tap on the same
     * instance or a valid passcode commits it.
     */
    private var selectedOverbookRow: ScheduleSectionItem? = null

    /**
     * Lets the first experience or dining-area selection after init keep the existing time; later
     * selections wipe it.
     */
    private var shouldClear = false

    /**
     * Only ever 0 in this class; getSelectedDiningArea maps this index to DiningAreaSelection.ANY.
     */
    private var defaultDiningAreaIndex = 0
    private var diningAreaIndex = 0

    private var defaultExperienceIndex = 0
    private var experienceIndex = 0
    /**
     * Ensures getExperienceSelection moves an index off 0 at most once until one of the stream
     * checks resets it.
     */
    private var preSelectionMade = false
    /**
     * Position handed to the view for scrolling, recomputed from the view model whenever the time
     * or the experience changes.
     */
    private var selectedReservationPosition: Int = 0

    fun init( viewModel: ReservationTimeModel, timeSelectedListener: (ScheduleSectionItem, Experience?, ReservationDiningArea?) -> Unit) {
        this.viewModel = viewModel

        // indexOf returns -1 when the initial type is not listed; that is replaced by 0 below.
        var initialTableTypeIndex = viewModel.tableTypes.indexOf(viewModel.initialTableType)
        // Seeding the stream before the take(1) subscriptions below ensures they see this section
        // or its absence.
        selectedScheduleItemStream.update(Optional.ofNullable(viewModel.initialSection))
        selectedReservationPosition = viewModel.getInitialSectionPosition(getSelectedExperience())


        if (initialTableTypeIndex == -1)
            initialTableTypeIndex = 0

        if (viewModel.tableTypes.size > 1) {
            view?.showTableTypes(viewModel.tableTypes)

            // A previous non-zero, in-range tab is kept, e.g. tabs [A, B, C] with initial B give
            // 1, but an earlier choice of 2 stays 2.
            if (tableTypeIndex == 0 || tableTypeIndex >= viewModel.tableTypes.size) {
                tableTypeIndex = initialTableTypeIndex
            }
        } else {
            view?.hideTableTypes()
        }

        view?.hideExperienceSelector()
        verifyExperienceAndUpdateSection()

        view?.hideDiningAreaSelector()
        subscribeDiningAreaSelection()

        shouldClear = false

        view?.resetScrolling()

        if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_AND_REFUNDS_FEATURE)) {
            if(viewModel.isEdit && viewModel.hasDepositPolicy){
                view?.displayDepositPolicyWarning()
            }
        }

        // In edit mode the experience and dining-area selectors stay hidden; elsewhere each
        // appears only when it has at least two entries.
        if(!viewModel.isEdit){
            val experiences = viewModel.experiences
            if(!experiences.isEmpty() && experiences.size > 1){
                view?.showExperienceSelector(experiences)
            }

            val diningAreas = viewModel.diningAreas
            if(!diningAreas.isEmpty() && diningAreas.size > 1){
                view?.showDiningAreaSelector(diningAreas)
            }

        }

        displaySections()
        //store the listener
        this.timeSelectedListener = timeSelectedListener
    }

    /**
     * Runs once on the first combined value: a dining area is selected but no time is, so the
     * dining-area index and pre-selection flag reset and the view clears its choice.
     */
    private fun subscribeDiningAreaSelection(){
        val experiencesStream = selectedDiningAreaStream.stream()
        val sectionsStream = selectedScheduleItemStream.stream()

        manageRxDisposable(Observables.combineLatest(experiencesStream, sectionsStream)
                .take(1)
                .observeOn(rxSchedulers.getAndroidScheduler())
                .subscribeBy(onNext = { selectedDiningAreaStream ->
                    val selectedDiningArea = selectedDiningAreaStream.first
                    val section = selectedDiningAreaStream.second

                    if (selectedDiningArea.isPresent && !section.isPresent) {
                        diningAreaIndex = defaultDiningAreaIndex
                        preSelectionMade = false
                        view?.clearDiningAreaSelection()
                    }
                }))
    }

    /**
     * Runs once on the first combined value: with neither an experience nor a time selected, the
     * experience index returns to its default and pre-selection may run again.
     */
    private fun verifyExperienceAndUpdateSection(){
        val experiencesStream= selectedExperienceStream.stream()
        val sectionsStream =selectedScheduleItemStream.stream()

        manageRxDisposable(Observables.combineLatest(experiencesStream, sectionsStream)
                .take(1)
                .observeOn(rxSchedulers.getAndroidScheduler())
                .subscribeBy(onNext = { experienceAndSection ->
                    if(experienceAndSection.first.orElse(null) == null &&
                            !experienceAndSection.second.isPresent){
                        experienceIndex = defaultExperienceIndex
                        preSelectionMade = false
                    }
                }))
    }

    /**
     * Reads the current selection once on the computation scheduler and draws on the Android
     * scheduler; an empty Optional becomes a null section.
     */
    private fun displaySections(){
        val observable: Observable<Optional<ScheduleSectionItem>> = selectedScheduleItemStream.stream()
                .take(1)
                .subscribeOn(rxSchedulers.getComputationScheduler())
                .observeOn(rxSchedulers.getAndroidScheduler())
        manageRxDisposable(observable
                .subscribeBy(onNext = { sectionOrNull ->
                    val section = sectionOrNull.orElse(null)

                    displaySections(section)
                }))
    }

    private fun displaySections(initialSection: ScheduleSectionItem?) {
        // The given section is highlighted only when its category matches the current tab; for
        // example, a section from tab B is dropped while tab A is shown.
        val section: ScheduleSectionItem? = if (viewModel.tableTypes.size > tableTypeIndex && initialSection?.category == viewModel.tableTypes.get(tableTypeIndex)) {
            initialSection
        } else {
            null
        }

//      sections for tab
        val sections = if (viewModel.tableTypes.size > tableTypeIndex)
            // A tab missing from the map, or an out-of-range index, yields no slots instead of
            // failing.
            viewModel.scheduleSectionsMap.get(viewModel.tableTypes.get(tableTypeIndex))
                    ?: emptyList()
        else
            emptyList()

        val selectedExperience = getSelectedExperience()
        val selectedDiningArea = getSelectedDiningArea()

        // Filter order matters: slots are first limited to the experience, then that result is
        // limited to the dining area.
        val experienceOnly = ExperienceSectionsFilter.getOnlyExperienceEnabledSections(sections, selectedExperience)

        //now query for the dining Area enabled time slots
        val diningAreaEnabled = DiningAreaSectionsFilter.getOnlyDiningAreaEnabledSections(experienceOnly, selectedDiningArea)

        //display sections
        view?.showSections(tableTypeIndex, experienceIndex, selectedReservationPosition, diningAreaEnabled, section, selectedExperience, selectedDiningArea)
    }

    fun onTimeSelected( item: ScheduleSectionItem,
                        selectedExperience: Experience?,
                        selectedDiningArea: ReservationDiningArea?) {

        // An overbooking check on the tapped item decides between immediate commit and the
        // two-step confirmation.
        val isOverbooking: Boolean = displayConfirmOverbookingUseCase
                .shouldDisplayConfirmOverbooking(item, selectedExperience, selectedDiningArea)

        if (isOverbooking) {
            // Uses reference identity, so an equal but different instance counts as a first tap.
            if (item === selectedOverbookRow) {
                //first check for passcode protection
                if (viewModel.isOverbookingPassCodeProtected) {
                    view?.showEnterPassCodeView(reservationTurnControlHelper.getFeatureType(selectedOverbookRow))
                } else {
                    selectedScheduleItemStream.update(Optional.of(item))
                    // The listener gets the presenter's current experience and dining area, not
                    // the parameters passed to this method.
                    timeSelectedListener?.invoke(item, getSelectedExperience(), getSelectedDiningArea())
                }
            } else {
                selectedOverbookRow = item
            }
        } else {
            selectedScheduleItemStream.update(Optional.of(item))
            selectedOverbookRow = null
            timeSelectedListener?.invoke(item, getSelectedExperience(), getSelectedDiningArea())

        }

        // Runs for every tap, including the first tap on an overbooked slot, so the position moves
        // even before it is committed.
        viewModel.initialTime = item.time
        selectedReservationPosition = viewModel.getInitialSectionPosition(selectedExperience)

        displaySections()
    }

    fun onPasscodeEntered(validPasscode: Boolean) {
        if (validPasscode) {
            // Commits the pending row only on a valid passcode; the pending row is cleared on
            // either outcome.
            selectedScheduleItemStream.update(Optional.ofNullable(selectedOverbookRow))
            selectedOverbookRow?.let {
                timeSelectedListener?.invoke(it, getSelectedExperience(), getSelectedDiningArea())
            }
        }
        selectedOverbookRow = null

        displaySections()
    }

    fun onTableTypeSelected(position: Int) {
        tableTypeIndex = position

        displaySections()
    }

    fun onExperienceSelected(position: Int) {
        experienceIndex = position

        // The flag is set after the redraw, so only the second and later selections after init
        // clear the time.
        if(shouldClear){
            clearSelection()
        }

        displaySections()
        shouldClear = true
    }

    fun onDiningAreaSelected(position: Int) {
        diningAreaIndex = position

        if(shouldClear){
            clearSelection()
        }

        displaySections()
        shouldClear = true
    }


    /**
     * Clears the time in both the view model and the shared stream so the next redraw highlights
     * nothing.
     */
    private fun clearSelection() {
        viewModel.initialTime = null
        selectedScheduleItemStream.clear()
        selectedOverbookRow = null
        selectedReservationPosition = viewModel.getInitialSectionPosition(getSelectedExperience())

    }

    /**
     * Compares with equals, unlike the identity check in onTimeSelected.
     */
    fun isSelectedOverbookRow(item: ScheduleSectionItem): Boolean {
        return selectedOverbookRow == item
    }

    fun mapTableTypes(tableTypes: List<String>, resourceHelper: ResourceHelper): List<String> {
        // The non-null assertion throws NullPointerException when there is no current restaurant
        // or its grocery flag is null.
        val isGroceryEnabled = restaurantManager.getCurrentMinimalRestaurant()?.isGroceryEnabled!!

        return tableTypes.map { resourceHelper.getString(TableType.mapTableType(it).getTitle(isGroceryEnabled)) }
    }

    /**
     * Returns null for an empty list or an index past its end.
     */
    private fun getSelectedExperience(): Experience? {
        if (!viewModel.experiences.isEmpty()) {
            if(viewModel.experiences.size > experienceIndex){
                return viewModel.experiences[experienceIndex]
            }
        }
        return null
    }

    /**
     * Zero or one area gives NONE with id 0, and the default index gives ANY with id 0. An
     * in-range index gives CUSTOM with that area's id, e.g. index 2 of three areas; an index past
     * the end returns null.
     */
    private fun getSelectedDiningArea(): ReservationDiningArea? {
        var diningAreaSelection: DiningAreaSelection
        var diningAreaId: Long = 0

        if (!viewModel.diningAreas.isEmpty()) {
            if (viewModel.diningAreas.size > DINING_AREA_NO_PREFERENCE_SELECTOR_SIZE) {
                if (diningAreaIndex == defaultDiningAreaIndex) {
                    diningAreaSelection = DiningAreaSelection.ANY
                } else {
                    if(viewModel.diningAreas.size <= diningAreaIndex) return null

                    diningAreaId = viewModel.diningAreas[diningAreaIndex].id
                    diningAreaSelection = DiningAreaSelection.CUSTOM
                }
            } else {
                diningAreaSelection = DiningAreaSelection.NONE
            }
        } else {
            diningAreaSelection = DiningAreaSelection.NONE
        }
        return ReservationDiningArea(diningAreaId, diningAreaSelection)
    }

    /**
     * True for zero or one experience, meaning nothing beyond the first entry can be picked.
     */
    private fun isOnlyAlacarteSelectable(): Boolean {
        return viewModel.experiences.isEmpty() || viewModel.experiences.size == ALACARTE_SELECTOR_SIZE
    }

    /**
     * Reads only the first experience; an empty list counts as offered.
     */
    private fun isAlacarteOffered(): Boolean {
        return if (!viewModel.experiences.isEmpty()) viewModel.experiences[0].isOffered else true
    }

    /**
     * Checks the party size against the first experience only; an empty list never violates.
     */
    fun violatesPartySizeRange():Boolean{
        return if (!viewModel.experiences.isEmpty()) {
            val experience = viewModel.experiences[0]
            !experience.hasPartySizeInRange(viewModel.partySize)
        } else {
            false
        }
    }

    /**
     * Moves index 0 to 1 once, when the first entry is not offered or rejects the party size and a
     * second experience exists. For example, [base not offered, X] with 0 gives 1, and a later
     * call with 0 gives 0 until preSelectionMade is reset.
     */
    fun getExperienceSelection(selectedExperienceIdx:Int):Int{
        var selectedExperienceIdx = selectedExperienceIdx
        if (selectedExperienceIdx == 0 && ((!isAlacarteOffered()) ||  violatesPartySizeRange())) {
            if (!isOnlyAlacarteSelectable() &&
                    !preSelectionMade) {
                preSelectionMade = true
                selectedExperienceIdx += 1
            }
        }
        return selectedExperienceIdx
    }
}

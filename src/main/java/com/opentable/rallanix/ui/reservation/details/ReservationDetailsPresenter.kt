/*
 * Drives the reservation details screen. It combines the current restaurant stream with the
 * selected reservation stream, renders every field of the reservation into the view, and records
 * the user's edits both on a working copy of the reservation and in a RestaurantChangeTracker.
 * Each edit feeds an action into a RestaurantChangeState machine, and each assignment to
 * currentState re-renders the save bar through renderViewState. Saving sends the tracker's changes
 * as restaurant patch commits, then resets the tracker or keeps what failed. onViewAttached must
 * run before any click or save handler, because most of them read the lateinit reservation and
 * restaurant that the first combined emission sets.
 */
package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics
import com.opentable.rallanix.analytics.Tab
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.diningareas.DiningAreaRepository
import com.opentable.rallanix.data.model.DaySchedule
import com.opentable.rallanix.data.model.PolicyFeatureType
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.TagCategory
import com.opentable.rallanix.data.model.TagType
import com.opentable.rallanix.data.model.VirtualTag
import com.opentable.rallanix.data.model.reservation.DinerPaymentReason
import com.opentable.rallanix.data.model.reservation.DinerPaymentRequirement
import com.opentable.rallanix.data.model.reservation.OpentableTag
import com.opentable.rallanix.data.model.reservation.OpentableTagType
import com.opentable.rallanix.data.model.reservation.PhoneNumber
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.model.reservation.TicketOrderState
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.data.model.restaurant.config.FeatureNames
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.model.visit_spend.GuestCheckResponse
import com.opentable.rallanix.data.model.visit_spend.GuestSpendResponse
import com.opentable.rallanix.data.model.visit_spend.GuestVisitSpend
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitException
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitExceptionType
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchManager
import com.opentable.rallanix.data.shift.AvailabilityRepository
import com.opentable.rallanix.data.shift.ScheduleManager
import com.opentable.rallanix.data.staff.StaffManager
import com.opentable.rallanix.features.tags.legacy.getDiningAreaTag
import com.opentable.rallanix.features.tags.legacy.toTag
import com.opentable.rallanix.helpers.DateTimeHelper
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.ReservationStatus
import com.opentable.rallanix.ui.ReservationWaitlist
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.reservation.ReservationUpdateTrackingUseCase
import com.opentable.rallanix.ui.reservation.change_tracking.RestaurantChangeAction
import com.opentable.rallanix.ui.reservation.change_tracking.RestaurantChangeState
import com.opentable.rallanix.ui.reservation.change_tracking.RestaurantChangeTracker
import com.opentable.rallanix.ui.reservation.change_tracking.use_cases.ReservationStateChangeUseCase
import com.opentable.rallanix.utils.CreditCardUtils
import com.opentable.rallanix.utils.CurrencyUtils
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.biggestReservableTableSizeAtReservationTime
import com.opentable.rallanix.utils.conflictDetails
import com.opentable.rallanix.utils.hasInventoryProblem
import com.opentable.rallanix.utils.getLogicalDate
import com.opentable.rallanix.utils.isExperience
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.PhoneUtils
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.getIconByCategoryId
import com.opentable.rallanix.utils.getLabel
import com.opentable.rallanix.utils.maxPartySizeForShift
import com.opentable.rallanix.utils.reservableTableCanFitReservation
import com.opentable.rallanix.utils.tableCanFitReservation
import com.opentable.rallanix.utils.timeIsInShift

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy

import java.util.LinkedHashSet
import java.util.Locale

import kotlin.properties.Delegates

import retrofit2.HttpException

import timber.log.Timber

/**
 * The view inherited from Presenter is read through null-safe calls, so every UI update here is
 * skipped while no view is attached. Subscriptions are handed to manageRxDisposable rather than
 * kept in fields.
 */
@ScreenScope
class ReservationDetailsPresenter(
        private val experimentConfig: ExperimentConfig,
        private val resourceHelper: ResourceHelper,
        private val phoneUtils: PhoneUtils,
        private val scheduleManager: ScheduleManager,
        private val localeUtils: LocaleUtils,
        private val restaurantConfigurationStore: RestaurantConfigurationStore,
        private val guestSpendRepository: GuestSpendRepository,
        private val restaurantManager: RestaurantManager,
        private val restaurantPatchManager: RestaurantPatchManager,
        private val creditCardUtils: CreditCardUtils,
        private val staffManager: StaffManager,
        private val currencyUtils: CurrencyUtils,
        private val dateTimeHelper: DateTimeHelper,
        private val stateChangeUseCase: ReservationStateChangeUseCase,
        private val reservationDetailsAnalytics: ReservationDetailsAnalytics,
        private val analyticsTrackingUseCase: ReservationUpdateTrackingUseCase,
        private val diningAreaRepository: DiningAreaRepository,
        private val availabilityRepository: AvailabilityRepository,
        private val useCase: ReservationDetailsUseCase,
        private val reservationManager: ReservationManager,
        private val rxSchedulers: RxSchedulers,
        rxDefaultTransformations: RxDefaultTransformations
) : Presenter<ReservationDetailsView>(rxDefaultTransformations) {

    /**
     * Set by onReservationStateUpdate when the status stayed the same but the minutes-late value
     * changed. It is passed to the update analytics on save and then reset to false.
     */
    private var onlyStatusModifierChanged = false
    /**
     * The working copy of the reservation. setReservation assigns it only the first time, and the
     * edit handlers then mutate it in place. Later server copies reach it only through the merge
     * in onServerReservationUpdated or through refreshReservationUI. Reading it before the first
     * combined emission throws UninitializedPropertyAccessException.
     */
    private lateinit var reservation: Reservation
    /**
     * Replaced on every combined emission, unlike reservation, so policies and configuration are
     * always the latest ones received.
     */
    private lateinit var restaurant: Restaurant
    /**
     * Accumulates the field-level edits that sendRestaurantPatchCommitsRequest sends. A successful
     * patch resets it. On a partial failure, the commit types that succeeded are cleared so that
     * only the failed ones remain.
     */
    val changeTracker = RestaurantChangeTracker()

    /**
     * Holds the last non-null action reported by onPhoneNumberUpdated and is passed to update
     * analytics on save. It is not reset afterwards, so a later save reports the same action
     * again.
     */
    private var phoneAction = "Unknown"
    /**
     * Starts true so the first render draws the experience. After that, only setExperienceChanged
     * sets it, and that happens only on server updates when the experience id or version differs.
     */
    private var shouldRefreshExperience = true

    /**
     * Delegates.observable calls renderViewState after every assignment, even when the new state
     * equals the old one, so each consumeAction result is rendered at once. The initial
     * ProcessingState(null) is not rendered, because construction does not trigger the callback.
     */
    var currentState: RestaurantChangeState by Delegates.observable<RestaurantChangeState>(RestaurantChangeState.ProcessingState(null))
    { _, _, newState -> renderViewState(newState) }

    /**
     * Loads the availability plan on the io scheduler and hands a SUCCESS payload to the dining
     * area repository on the main thread. ERROR results and stream errors are only logged, and any
     * other Result variant is ignored.
     */
    private fun fetchAvailabilityPlan(){
        availabilityRepository.availabilityPlan()
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {result ->
                            if (result is Result.SUCCESS) {
                                diningAreaRepository.updateAvailabilityPlan(result.data)
                            } else if (result is Result.ERROR) {
                                Timber.e(result.throwable)
                            }
                        }
                ).also { manageRxDisposable(it) }
    }

    /**
     * Both streams feed a single combined subscription, so any change to either the restaurant or
     * the selected reservation re-runs showDataState with the latest value of each.
     */
    private fun subscribeToReservationChanges() {
        // Non-success restaurant results are dropped, so the screen stays in its loading state
        // until a successful restaurant arrives.
        val imRestaurantStream = restaurantManager.currentRestaurant()
                .filter {restaurant -> restaurant is Result.SUCCESS  }
                .map { (it as Result.SUCCESS).data }

        // Empty selections are dropped. The warning lookup starts for each selected reservation
        // before the combine, so it runs even while no restaurant has been received yet.
        val imReservationStream = reservationManager.getSelectedReservation().filter { it.isPresent }
                .map { it.get() }
                .doOnNext { fetchWarningMessage(it) }

        // combineLatest emits nothing until both streams have emitted at least once. After that,
        // each emission from either stream is paired with the other's latest value.
        Observables.combineLatest(imRestaurantStream, imReservationStream)
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .doOnSubscribe {
                    // The loading indicator shown here is hidden in showDataState once the first
                    // pair has been rendered.
                    view?.showLoading()
                }.subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { (restaurantData, resoData) ->
                            showDataState(restaurantData, resoData)
                        }).also { manageRxDisposable(it) }
    }

    /**
     * With TAG_FRAGMENT_REFACTOR enabled, the view shows its newer tag UI, and
     * refreshReservationUI hides the legacy tag list on every render.
     */
    override fun onViewAttached(view: ReservationDetailsView) {
        fetchAvailabilityPlan()
        subscribeToReservationChanges()
        if (experimentConfig.isExperimentEnabled(ExperimentNames.TAG_FRAGMENT_REFACTOR)) { view.showTagsV2() }
    }

    /**
     * Runs on the main thread for each combined emission. The dining area is pushed to the
     * repository before setReservation, so the dining area tag computed during the render can use
     * this reservation's area.
     */
    private fun showDataState(restaurant: Restaurant, reservation: Reservation){
        if (experimentConfig.isExperimentEnabled(ExperimentNames.PRIVATE_DINING_SUMMARY)) {
            view?.showPrivateDiningSummary(reservation.id)
        }
        diningAreaRepository.updateReservationDiningArea(reservation.reservationDiningArea)
        // setReservation needs a non-null view. Without a view, the restaurant and working copy
        // are not updated and the loading state stays as it is.
        view?.let { setReservation(it, restaurant, reservation) }
        view?.hideLoading()
        view?.let { showGuestProfile(it, reservation) }
        if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_AND_REFUNDS_FEATURE)) {
            view?.showDepositStatus()
        }
    }

    /**
     * The restaurant is always replaced, but the reservation is adopted only on the first call.
     * Later emissions therefore never overwrite local edits here, and the summary tab analytics
     * fire once per presenter.
     */
    private fun setReservation(view: ReservationDetailsView, restaurant: Restaurant, reservation: Reservation) {
        this.restaurant = restaurant

        if (!this::reservation.isInitialized) {
            this.reservation = reservation
            reservationDetailsAnalytics.tabShown(Tab.Summary, false, reservation.id, useCase.isPrivateDining(reservation))
        }

        // Pending edits keep the machine in a changed state. Otherwise the server-success action
        // is consumed, and renderViewState handles whichever state results.
        if(changeTracker.hasChanges()){
            currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(this.reservation))
        } else {
            currentState = currentState.consumeAction(RestaurantChangeAction.ResoServerSuccess(this.reservation))
        }

        // Staff are refreshed only when the restaurant allows at least one of these six change
        // types. The refresh happens on every combined emission, not just the first.
        if (restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_DATE_AND_TIME) ||
                restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_PARTY_SIZE) ||
                restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_TO_LEFT_MESSAGE) ||
                restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_TO_CANCELLED) ||
                restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_TO_CONFIRMED) ||
                restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_TO_NO_SHOW)) {
            staffManager.updateStaff(restaurant)
        }

        // Renders this.reservation, the kept working copy, rather than the incoming parameter.
        // This can be a second render in the same pass if the state change above already refreshed
        // the UI.
        refreshReservationUI(view, this.reservation)
    }

    /**
     * Public so that state rendering and patch success can reuse it. Whatever reservation it
     * receives becomes the working copy. Each field's edit flag combines the general editable
     * check with a per-field check, and the date also requires that the reservation is not seated.
     */
    fun refreshReservationUI(view: ReservationDetailsView, reservation: Reservation) {
        this.reservation = reservation
        val editable = useCase.isEditable(reservation)
        setDate(view, reservation, editable && useCase.isDateEditable(reservation) && !useCase.isSeated(reservation))
        setStatus(view, reservation, editable && useCase.isStatusEditable(reservation))
        setLastFour(view, reservation, editable)
        setPartySize(view, reservation, editable && useCase.isPartySizeEditable(reservation))
        setTable(view, reservation)
        setGuestPhone(view, reservation)
        // The legacy tag list is built only when the refactor experiment is off. Otherwise it is
        // hidden in favour of the view's newer tag UI.
        if (!experimentConfig.isExperimentEnabled(ExperimentNames.TAG_FRAGMENT_REFACTOR)) { setTags(view, reservation, editable) }
                else { view.hideTags() }
        setGuestRequests(view, reservation)
        // Skipped when a server update kept the same experience id and version, so the experience
        // section is not redrawn needlessly.
        if (shouldRefreshExperience) {
            setExperience(view, reservation)
        }
        // Focused note fields are skipped so that a refresh from a stream or a save does not
        // overwrite text the user is still typing. This also applies to the four guest note fields
        // below.
        if(! view.isViewFocused(R.id.edit_visit_notes)) {
            setVisitNotes(view, reservation)
        }
        if(! view.isViewFocused(R.id.edit_general_notes)) {
            setGeneralNotes(view, reservation)
        }
        if(! view.isViewFocused(R.id.edit_special_relationship)) {
            setSpecialRelationshipNotes(view, reservation)
        }
        if(! view.isViewFocused(R.id.edit_seating_preferences)) {
            setSeatingPreferences(view, reservation)
        }
        if(! view.isViewFocused(R.id.edit_food_and_drink)) {
            setFoodAndDrink(view, reservation)
        }
        hasDirectDinerCreditCardHoldPending(view, reservation)
        setTicketExperience(view, reservation)
        setReferralText(view, reservation)
        setKitchenPacingExempted(view, reservation)
        requestGuestVisitSpend(reservation)
        setSpecials(view, reservation)
        setVengaNotes(view, reservation)
    }

    /**
     * SynchronizedState renders its reservation, if it has one, and hides the save bar. Changed
     * and failed states show the bar so the user can save or retry, and ProcessingState leaves the
     * screen untouched. With no view attached, none of these UI updates happen.
     */
    fun renderViewState(newState: RestaurantChangeState){
        when (newState) {
            is RestaurantChangeState.SynchronizedState -> {
                view?.let {
                    newState.synchronizedReso?.let { reservation -> refreshReservationUI(it, reservation) }
                    view?.enableSaveReservationChangesLayout(show = false)
                }
            }
            is RestaurantChangeState.ChangedState -> { view?.enableSaveReservationChangesLayout(show = true) }
            is RestaurantChangeState.FailedState -> { view?.enableSaveReservationChangesLayout(show = true) }
            is RestaurantChangeState.ProcessingState -> {}
        }
    }

    /**
     * Null, empty and whitespace-only notes all disable the specials section. The UK locale flag
     * is passed along with the text so the view can format it.
     */
    private fun setSpecials(view: ReservationDetailsView, reservation: Reservation) {
        val openTableNotes = reservation.openTableNotes
        if (openTableNotes.isNullOrBlank()) {
            view.enableSpecials(false)
        } else {
            view.enableSpecials(true)
            view.setSpecialsContent(localeUtils.isUK(), openTableNotes)
        }
    }

    /**
     * A null exemption flag is shown as unchecked. The exclude-from-party control is hidden for
     * Connect restaurants.
     */
    private fun setKitchenPacingExempted(view: ReservationDetailsView, reservation: Reservation) {
        view.enableKitchenPacingExempted(useCase.isEditable(reservation))
        view.showExcludeFromParty(!reservation.restaurant.isConnect)
        view.setKitchenPacingExempted(reservation.kitchenPacingExempted == true)
    }

    /**
     * Builds the text from whichever referrer fields are non-blank, adding a comma before the
     * company only when a name precedes it. For example, first name "A", last name blank and
     * company "C" give "Referred by A, C", while only company "C" gives "Referred by C". If all
     * three are blank, the text is hidden.
     */
    private fun setReferralText(view: ReservationDetailsView, reservation: Reservation) {
        val referrer = reservation.referrer

        if(referrer == null) {
            view.setReferralTextVisible(false)
        } else {
            val hasFirstName = !referrer.firstName.isNullOrBlank()
            val hasLastName = !referrer.lastName.isNullOrBlank()
            val hasCompanyName = !referrer.companyName.isNullOrBlank()

            var referralText = "Referred by"

            if (hasFirstName) {
                referralText += " " + referrer.firstName
            }

            if (hasLastName) {
                referralText += " " + referrer.lastName
            }

            if (hasCompanyName) {
                if (hasFirstName || hasLastName) {
                    referralText +=  ","
                }
                referralText += " " + referrer.companyName
            }

            if (hasFirstName || hasLastName || hasCompanyName) {
                view.setReferralTextVisible(true)
                view.setReferralText(referralText)
            } else {
                view.setReferralTextVisible(false)
            }
        }

    }

    /**
     * A null order, a null status and any status not listed here all disable the section. Only
     * PAID and WAIVED have their own renderings, and every other listed state is shown as unpaid.
     */
    private fun setTicketExperience(view: ReservationDetailsView, reservation: Reservation) {
        when (reservation.tickedOrder?.status) {
            TicketOrderState.PAID -> view.setPaidTicketExperience(reservation.tickedOrder)
            TicketOrderState.WAIVED -> view.setWaivedTicketExperience(reservation.tickedOrder)
            TicketOrderState.PENDING,
            TicketOrderState.CLIENT_PENDING,
            TicketOrderState.DECLINED,
            TicketOrderState.NOT_PAID,
            TicketOrderState.FAILED,
            TicketOrderState.SUBMITTED -> view.setUnpaidTicketExperience(reservation.tickedOrder)
            else -> view.disableTicketExperience()
        }
    }

    /**
     * Flags the card as not saved only when payment is REQUIRED for the VAULT reason and the
     * reservation has no card id. Otherwise nothing is called, so a flag set earlier is not
     * cleared here.
     */
    private fun hasDirectDinerCreditCardHoldPending(view: ReservationDetailsView, reservation: Reservation){
        val dinerPayment = reservation.dinerPayment

        if(dinerPayment?.requirement == DinerPaymentRequirement.REQUIRED.type
                && dinerPayment?.reason == DinerPaymentReason.VAULT.type
                && reservation.creditCardId == null) {
            view.setCCNotSaved()
            if (restaurantConfigurationStore.shouldHideCCFieldsForEdit()) {
                view.removeCCNotSavedListeners()
            }
        }
    }

    /**
     * The dining area tag arrives asynchronously and is prepended, so it ends up first whenever it
     * lands. Virtual tags come next, then the sorted guest, reservation and auto tags. With no
     * tags of any kind, a non-editable reservation hides the section.
     */
    fun setTags(view: ReservationDetailsView, reservation: Reservation, editable: Boolean) {
        view.clearTags()
        setDiningAreaTag(view)

        val virtualTags = getVirtualTags(reservation)
        val guestTags = reservation.guest.tags
        val reservationTags = reservation.tags
        val guestAutoTags = reservation.guest.autoTags

        // Virtual tags count here, so a reservation with only a table type or system tag still
        // shows the section.
        if (virtualTags.isNotEmpty() || reservationTags.isNotEmpty() || !guestTags.isNullOrEmpty() || !guestAutoTags.isNullOrEmpty()) {

            // Merge reservation tags and guest tags to represent in UI.
            val allTags = mergeTags(guestTags, reservationTags).toMutableList()
            
            // Auto tags are added only to a copy used for display. allTags, which is written back
            // to the reservation below, excludes them, so auto tags never reach the change
            // tracker.
            val tagsWithCategoryAndAutoTags = allTags.toMutableList().apply { addAll(guestAutoTags ?: emptyList()) }

            val sortedTags = sortTags(tagsWithCategoryAndAutoTags)

            // Splits the merged list back into guest and visit tags on the working copy, without
            // recording anything in the change tracker.
            updateReservationTags(allTags)
            virtualTags.forEach {
                addTag(view, it)
            }
            addTags(view = view, tags = sortedTags)
        } else if (!editable) {
            view.hideTags()
        }

        if (editable) {
            view.showAddTagsButton()
        }
    }

    /**
     * Entry point for the tag editor result. Without an attached view, the selection is dropped
     * and nothing is stored or tracked.
     */
    fun saveUpdatedTags(selectedTags: List<Tag>) {
        this@ReservationDetailsPresenter.view?.let {
            saveUpdatedTags(it, selectedTags)
        }
    }

    /**
     * Rebuilds the tag list from the editor's selection rather than from the reservation. An empty
     * selection on an editable reservation clears both stored tag lists and records the empty
     * lists as a change. On a non-editable reservation, the section is hidden and the stored tags
     * are left as they were.
     */
    private fun saveUpdatedTags(view: ReservationDetailsView, selectedTags: List<Tag>) {
        view.clearTags()
        setDiningAreaTag(view)
        val virtualTags = getVirtualTags(reservation)
        virtualTags.forEach { addTag(view, it) }

        if (selectedTags.isEmpty()) {
            if (useCase.isEditable(reservation)) {
                view.showAddTagsButton()

                // Note: This handles the case when a tag is removed and left with no tags
                updateReservationTags(selectedTags)
                saveTagsToChangeTracker()
            } else {
                view.hideTags()
            }
        } else {

            // Auto tags are added for display only. The selection itself, without them, is what
            // gets stored and tracked.
            val tagsWithCategoryAndAutoTags = selectedTags.toMutableList().apply { addAll(reservation.guest.autoTags ?: emptyList()) }

            val sortedTags = sortTags(tagsWithCategoryAndAutoTags)
            addTags(view = view, tags = sortedTags)
            if (useCase.isEditable(reservation)) {
                view.showAddTagsButton()
            }

            updateReservationTags(selectedTags)
            saveTagsToChangeTracker()
        }
    }

    /**
     * Reads the tag ids back from the reservation after updateReservationTags has split them, so a
     * tag whose appliesTo contains both types is recorded in both lists. Nothing is recorded for a
     * non-editable reservation.
     */
    private fun saveTagsToChangeTracker() {
        if (useCase.isEditable(reservation)) {
            changeTracker.setGuestTags(extractStringFromTag(reservation.guest.tags))
            changeTracker.setReservationTags(extractStringFromTag(reservation.tags))
            currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))
        }
    }

    /**
     * Orders by TagCategorySortKey first, then by lowercased label, so labels "beta" and "Alpha"
     * in the same category come out as "Alpha", "beta".
     */
    fun sortTags(allGuestTags: List<Tag>) : List<Tag> {
        return allGuestTags.sortedWith(compareBy( { TagCategorySortKey(it) }, {it.getLabel(resourceHelper).lowercase()}))
    }

    /*
    Guest tags take precedence over reservation tags with the same id.
     */
    fun mergeTags(guestTags: List<Tag>?, reservationTags: List<Tag>): MutableList<Tag> {
        // Tracks the ids already taken, in insertion order. For guest tags [g1, x] and reservation
        // tags [x, r1], the result is g1, the guest's x, then r1. Duplicate ids inside the guest
        // list are all kept, because the guest loop does not check the set. A null guest list
        // yields the reservation tags with duplicate ids removed.
        val tagSet = LinkedHashSet<String>()
        val mergedTagsList = mutableListOf<Tag>()

        if (guestTags != null) {
            for (tag in guestTags) {
                mergedTagsList.add(tag)
                tagSet.add(tag.tagId)
            }
        }

        for(tag in reservationTags) {
            if(!tagSet.contains(tag.tagId)) {
                mergedTagsList.add(tag)
                tagSet.add(tag.tagId)
            }
        }

        return mergedTagsList
    }

    private fun addTags(view: ReservationDetailsView, tags: List<Tag>) {
        tags.forEach {
            addTag(view, it)
        }
    }

    /**
     * The disabled state comes from the tag itself, while icon and label are resolved from its
     * category and the resource helper.
     */
    private fun addTag(view: ReservationDetailsView, tag: Tag) {
        val icon = tag.getIconByCategoryId()
        val label = tag.getLabel(resourceHelper)

        view.addTag(tag, icon, label, tag.disabled)
    }

    /**
     * Virtual tags carry only an icon and a label, and their last argument is always true.
     */
    private fun addTag(view: ReservationDetailsView, tag: VirtualTag) {
        view.addTag(tag.iconRes, tag.label, true)
    }

    private fun prependTag(view: ReservationDetailsView, tag: VirtualTag) {
        view.prependTag(tag.iconRes, tag.label, true)
    }

    /**
     * Uses only the first details emission. The tag is built from this.reservation as it is when
     * the details arrive, not when the call was made. If getDiningAreaTag returns null, nothing is
     * prepended.
     */
    private fun setDiningAreaTag(view: ReservationDetailsView) {
        diningAreaRepository.calculateDiningAreaDetails()
                .take(1)
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { details ->

                            val diningAreaTag = reservation.reservationDiningArea.getDiningAreaTag(
                                    tagName = details.name,
                                    booked = resourceHelper.getString(R.string.global_tag_capitalized_label_booked)
                            )

                            diningAreaTag?.let {
                                prependTag(view, getVirtualTag(it))
                            }
                        }
                ).also { manageRxDisposable(it) }

    }

    /**
     * A missing table category is treated as OTHER. toTag may return null, in which case no table
     * tag is added. System tags follow the table tag in their original order. restaurant must
     * already be set.
     */
    private fun getVirtualTags(reservation: Reservation) : MutableList<VirtualTag> {
        val tags = mutableListOf<VirtualTag>()

        val tableType = reservation.tableCategory?.let { TableType.mapTableType(it) } ?: TableType.OTHER

        tableType.toTag(restaurant.isGroceryEnabled)?.let {
            tags.add(getVirtualTag(it))
        }

        systemTagAddition(reservation.openTableTags, tags)

        return tags
    }

    private fun getVirtualTag(tag: Tag) : VirtualTag {
        val icon = tag.getIconByCategoryId()
        val label = tag.getLabel(resourceHelper)
        return VirtualTag(icon, label)
    }

    /**
     * POP tags get the promoted inventory icon and a localized label, and CapitalOne tags get a
     * localized label. Every other type keeps its own label. Except for POP, all of them use the
     * empty drawable.
     */
    private fun systemTagAddition(
            openTableTags: List<OpentableTag>,
            tags: MutableList<VirtualTag>
    ) {
        openTableTags.forEach {
            var icon = R.drawable.empty
            val label = when(it.tagType) {
                OpentableTagType.POP -> {
                    icon = R.drawable.ic_promoted_inventory_fill
                    resourceHelper.getString(R.string.global_tag_label_pop)
                }
                OpentableTagType.CapitalOne -> {
                    resourceHelper.getString(R.string.global_tag_label_capital_one)
                }
                else -> {
                    it.label
                }
            }

            tags.add(VirtualTag(icon, label))
        }

        openTableTags.size
    }

    /**
     * The null third argument opens the editor without a preselected tag. Nothing happens for a
     * non-editable reservation.
     */
    fun onAddTagsClick() {
        if (useCase.isEditable(reservation)) {
            view?.showEditTagsScreen(getAllTags(), getRestaurantTags(), null)
        }
    }

    fun onTagClick(tag: Tag) {
        if (useCase.isEditable(reservation)) {
            view?.showEditTagsScreen(getAllTags(), getRestaurantTags(), tag)
        }
    }

    private fun getAllTags() : ArrayList<Tag> {
        // Guest tags come first, then reservation tags; a tag on both is listed once.
        return ArrayList(mergeTags(reservation.guest.tags, reservation.tags))
    }

    /**
     * Offers only visible, non-internal tags of the reservation's restaurant, sorted by label with
     * case-sensitive String ordering, unlike the lowercased ordering in sortTags.
     */
    private fun getRestaurantTags() : ArrayList<Tag> {

        val tags =  reservation.restaurant.tags.values
                .filter {
                    it.visible && it.categoryId != TagCategory.opentable_internal
                }.sortedBy {
                    it.getLabel(resourceHelper)
                }

        return ArrayList(tags)
    }

    /**
     * Writes directly onto the shared reservation object. A tag whose appliesTo contains both
     * Guest and Visit lands in both lists, and a tag with a null appliesTo is dropped from both.
     */
    fun updateReservationTags(selectedTags: List<Tag>) {
        reservation.guest.tags = selectedTags.filter {
            it.appliesTo?.contains(TagType.Guest) ?: false
        }

        reservation.tags = selectedTags.filter {
            it.appliesTo?.contains(TagType.Visit) ?: false

        }
    }

    /**
     * Returns the ids in list order. A null or empty list gives an empty list, so callers can
     * always pass the result to the tracker.
     */
    fun extractStringFromTag(tagsList: List<Tag>?):List<String>{
        val tagsId = ArrayList<String>()
        if(!tagsList.isNullOrEmpty()){
            for (tag in tagsList) {
                tagsId.add(tag.tagId)
            }
        }
        return tagsId
    }


    /**
     * Formats the primary number using the device's default country. If the guest has numbers but
     * no primary, an empty string is formatted. An empty result falls back to the add-phone or
     * no-data text, depending on editability. Validity is checked only when a real number is
     * shown, so the fallback text is always reported as valid.
     */
    private fun setGuestPhone(view: ReservationDetailsView, reservation: Reservation) {
        var hasToAddOption = false

        val isEditable = useCase.isEditable(reservation)
        val phoneNumbers = reservation.guest.phoneNumbers
        var phoneText =
                if (!phoneNumbers.isNullOrEmpty()) {
                    val countryCode = Locale.getDefault().country
                    phoneUtils.formatNumber(reservation.guest.primaryPhone?.number ?: "", countryCode)
                } else {
                    hasToAddOption = true
                    if (isEditable) resourceHelper.getString(R.string.add_phone) else resourceHelper.getString(R.string.no_data)
                }
        if (phoneText.isNullOrEmpty()) {
            hasToAddOption = true
            phoneText = if (isEditable) resourceHelper.getString(R.string.add_phone) else resourceHelper.getString(R.string.no_data)
        }

        val phoneValid = hasToAddOption || phoneUtils.isValidPhone(phoneText)
        view.setGuestPhone(phoneText, phoneValid, isEditable)
    }

    /**
     * Hidden for Connect restaurants. Only fixed assignments are shown: one table shows its name,
     * and several tables, such as ["12", "14"], show the multi_table string built from the first,
     * "12". Otherwise the no-data text is shown.
     */
    private fun setTable(view: ReservationDetailsView, reservation: Reservation) {
        if (reservation.restaurant.isConnect) {
            view.hideTable()
        } else {
            var tableText = resourceHelper.getString(R.string.no_data)
            val assignedTables = reservation.assignedTables
            if (reservation.tablesAssignmentIsFixed && assignedTables.isNotEmpty()) {
                if (assignedTables.size == 1) {
                    tableText = assignedTables[0]
                } else {
                    tableText = resourceHelper.getString(R.string.multi_table, assignedTables[0])
                }
            }
            view.setTable(tableText)
        }
    }

    /**
     * When editable and the restaurant enables cards, the row is shown even with no card, with
     * missing parts as empty strings. Otherwise a complete type and last four are shown read-only,
     * but only if adding a card is enabled. In every other case the row is hidden.
     */
    private fun setLastFour(view: ReservationDetailsView, reservation: Reservation, isEditable: Boolean) {
        val lastFourCreditCardType = reservation.creditCardType
        val lastFourCreditCard = reservation.creditCardLastFour
        val isDirectDinerHoldEnabled = restaurant.policies.directDinerPaymentEnabled
        if (isEditable && restaurant.creditCardEnabled) {
            view.setLastFour(resourceHelper.getString(R.string.credit_card_last_four, lastFourCreditCardType ?: "", lastFourCreditCard ?: ""), isDirectDinerHoldEnabled, isEditable)
        } else if (lastFourCreditCardType != null && lastFourCreditCard != null && useCase.isAddCreditCardEnabled(restaurant, reservation)) {
            view.setLastFour(resourceHelper.getString(R.string.credit_card_last_four, lastFourCreditCardType, lastFourCreditCard), isDirectDinerHoldEnabled)
        } else {
            view.hideLastFour()
        }
    }

    private fun setStatus(view: ReservationDetailsView, reservation: Reservation, isEditable: Boolean) {
        view.setStatus(with(ReservationStatus) { reservation.statusLabel() }, with(ReservationStatus) { reservation.statusIcon(true) }, isEditable)
    }

    private fun setPartySize(view: ReservationDetailsView, reservation: Reservation, isEditable: Boolean) {
        view.setPartySize(reservation.partySize, isEditable)
    }

    /**
     * Waitlisted reservations show a countdown and the quoted wait instead of a date. The overtime
     * icon is chosen once the time until the quoted wait is negative. Other reservations show the
     * start time in the locale's 12- or 24-hour format.
     */
    private fun setDate(view: ReservationDetailsView, reservation: Reservation, isEditable: Boolean) {
        if (reservation.isWaiting) {
            view.showWaitlistTime(
                    countdownTime = ReservationWaitlist.formattedCountdownTime(reservation, resourceHelper),
                    quotedTime = ReservationWaitlist.formatHoursMinutes(reservation.quotedWait, resourceHelper),
                    waitlistOverTimeIcon = if (ReservationWaitlist.durationUntilQuotedTime(reservation).isNegative) {
                        R.drawable.waitlist_overtime
                    } else {
                        R.drawable.waitlist_countdown
                    }
                    )
        } else {
            val rawDate = if (localeUtils.use24HrFormat()) {
                DateTimeUtils.format24HrDateTime(reservation.startTime)
            } else {
                DateTimeUtils.format12HrDateTime(reservation.startTime)
            }
            view.setDate(rawDate, isEditable)
        }
    }

    private fun setVisitNotes(view: ReservationDetailsView, reservation: Reservation) {
        if (useCase.isEditable(reservation)) { view.setEditableVisitNotes(reservation.venueNotes) }
        else { view.setReadOnlyVisitNotes(reservation.venueNotes) }
    }

    /**
     * Null input is ignored. The comparison uses the raw input, while the stored value is what
     * replaceCardInfo returns. The working copy changes even when the reservation is not editable,
     * but the tracker and state change only when it is. The view receives the stored text.
     */
    fun saveUpdatedVisitNotes(visitNotes: String?) {
        visitNotes?.let {
            if (visitNotes != reservation.venueNotes) {
                reservation.venueNotes = creditCardUtils.replaceCardInfo(visitNotes)
                if (useCase.isEditable(reservation)) {
                    reservation.venueNotes?.let { notes -> changeTracker.setReservationVenueNotes(notes) }
                    currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))
                }
                view?.setEditableVisitNotes(reservation.venueNotes)
            }
        }
    }

    private fun setFoodAndDrink(view: ReservationDetailsView, reservation: Reservation) {
        if (useCase.isEditable(reservation)) { view.setEditableFoodAndDrinkNotes(reservation.guest.notesFoodAndDrink) }
        else { view.setReadOnlyFoodAndDrinkNotes(reservation.guest.notesFoodAndDrink) }
    }

    private fun setSeatingPreferences(view: ReservationDetailsView, reservation: Reservation) {
        if (useCase.isEditable(reservation)) { view.setEditableSeatingNotes(reservation.guest.notesSeating) }
        else { view.setReadOnlySeatingNotes(reservation.guest.notesSeating) }
    }

    private fun setSpecialRelationshipNotes(view: ReservationDetailsView, reservation: Reservation) {
        if (useCase.isEditable(reservation)) { view.setEditableSpecialRelationshipNotes(reservation.guest.notesSpecialRelationship) }
        else { view.setReadOnlySpecialRelationshipNotes(reservation.guest.notesSpecialRelationship) }
    }

    private fun setGeneralNotes(view: ReservationDetailsView, reservation: Reservation) {
        if (useCase.isEditable(reservation)) { view.setEditableGeneralNotes(reservation.guest.notes) }
        else { view.setReadOnlyGeneralNotes(reservation.guest.notes) }
    }

    /**
     * Follows the same pattern as visit notes, but for the guest's general notes and the tracker's
     * guest notes field.
     */
    fun saveUpdatedGeneralNotes(generalNotes: String?) {
        generalNotes?.let {
            if (generalNotes != reservation.guest.notes) {
                reservation.guest.notes = creditCardUtils.replaceCardInfo(generalNotes)
                if (useCase.isEditable(reservation)) {
                    reservation.guest.notes?.let { notes -> changeTracker.setGuestNotes(notes) }
                    currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))
                }
                view?.setEditableGeneralNotes(reservation.guest.notes)
            }
        }
    }

    /**
     * Unlike the other note savers, this shows the save bar directly as soon as the text differs,
     * before and independent of the editable check.
     */
    fun saveUpdatedSpecialRelationshipNotes(specialRelationshipNotes: String?) {
        specialRelationshipNotes?.let {
            if (specialRelationshipNotes != reservation.guest.notesSpecialRelationship) {
                view?.enableSaveReservationChangesLayout(show = true)
                reservation.guest.notesSpecialRelationship = creditCardUtils.replaceCardInfo(specialRelationshipNotes)
                if (useCase.isEditable(reservation)) {
                    reservation.guest.notesSpecialRelationship?.let { notes -> changeTracker.setGuestNotesSpecialRelationship(notes) }
                    currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))
                }
                view?.setEditableSpecialRelationshipNotes(reservation.guest.notesSpecialRelationship)
            }
        }
    }

    /**
     * Follows the same pattern as visit notes, for the guest's seating notes.
     */
    fun saveUpdatedSeatingNotes(seatingNotes: String?) {
        seatingNotes?.let {
            if (seatingNotes != reservation.guest.notesSeating) {
                reservation.guest.notesSeating = creditCardUtils.replaceCardInfo(seatingNotes)
                if (useCase.isEditable(reservation)) {
                    reservation.guest.notesSeating?.let { notes -> changeTracker.setGuestNotesSeating(notes) }
                    currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))
                }
                view?.setEditableSeatingNotes(reservation.guest.notesSeating)
            }
        }
    }

    /**
     * Follows the same pattern as visit notes, for the guest's food and drink notes.
     */
    fun saveUpdatedFoodAndDrinkNotes(foodAndDrinkNotes: String?) {
        foodAndDrinkNotes?.let {
            if (foodAndDrinkNotes != reservation.guest.notesFoodAndDrink) {
                reservation.guest.notesFoodAndDrink = creditCardUtils.replaceCardInfo(foodAndDrinkNotes)
                if (useCase.isEditable(reservation)) {
                    reservation.guest.notesFoodAndDrink?.let { notes -> changeTracker.setGuestNotesFoodAndDrink(notes) }
                    currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))
                }
                view?.setEditableFoodAndDrinkNotes(reservation.guest.notesFoodAndDrink)
            }
        }
    }

    private fun setGuestRequests(view: ReservationDetailsView, reservation: Reservation) {
        view.setGuestRequests(reservation.dinerNotes)
    }

    /**
     * A null warning leaves the view untouched, so a warning shown earlier is not cleared.
     */
    private fun showWarning(warning: String?) {
        warning?.let {
            view?.showWarning(it)
        }
    }

    /**
     * Uses the first schedule emitted for the reservation's logical date. If that stream completes
     * without a value, firstOrError errors and the error is only logged. One lookup runs for each
     * emission of the selected reservation.
     */
    private fun fetchWarningMessage(reservation: Reservation) {
        scheduleManager.scheduleForDay(reservation.getLogicalDate()).firstOrError()
                .map { ScheduleResultExtractor(it) }
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onError = { Timber.e(it, "Error fetching schedule for reservation ${reservation.id}") },
                        onSuccess = { dayWithReservations ->
                            showWarning(calculateWarningMessage(reservation, dayWithReservations))
                        }
                )
                .also { manageRxDisposable(it) }
    }

    /**
     * With an inventory problem, the checks go in order: closed day, then time outside every
     * shift, then the overbooking or party size reasons for non-Connect restaurants. A Connect
     * restaurant gets null. Without an inventory problem, a non-Connect restaurant gets a conflict
     * message only when conflict details exist and are not hidden, for example an overlap of 15
     * minutes. Every other path returns null.
     */
    private fun calculateWarningMessage(reservation: Reservation, schedule: DaySchedule): String? {
        when {
            reservation.hasInventoryProblem() -> {
                return when {
                    !schedule.isOpen -> resourceHelper.getString(R.string.reservation_warning_closed_day)
                    !schedule.timeIsInShift(reservation.scheduledAt) -> resourceHelper.getString(R.string.reservation_warning_fall_outside_shifts)
                    !reservation.restaurant.isConnect -> getOverbookingAndPartySizeMessage(reservation, schedule)
                    else -> null
                }
            }
            !reservation.restaurant.isConnect -> schedule.conflictDetails(reservation)?.let { details ->
                if (!details.hideConflict) {
                    return resourceHelper.getString(R.string.reservation_warning_conflict, details.overlap.toMinutes())
                }
            }
            else -> return null
        }

        return null
    }

    /**
     * A null maximum is treated as unlimited, so the accommodate message is chosen. For example, a
     * shift maximum of 6 with a party of 8 gives the max party size message, and a maximum of 10
     * with a party of 8 gives the accommodate message. The reservable table checks apply the same
     * rule. Reservations that fit both checks get the overbooked message when no tables are
     * assigned, and the unknown message otherwise.
     */
    private fun getOverbookingAndPartySizeMessage(reservation: Reservation, schedule: DaySchedule) : String {
        return when {
            !schedule.tableCanFitReservation(reservation) -> {
                val maxPartySize = schedule.maxPartySizeForShift(reservation)
                when {
                    (maxPartySize ?: Int.MAX_VALUE) < reservation.partySize -> resourceHelper.getString(R.string.reservation_warning_max_party_size)
                    else -> resourceHelper.getString(R.string.reservation_warning_accomodate_party_size)
                }
            }
            !schedule.reservableTableCanFitReservation(reservation) -> {
                val reservableMaxPartySize = schedule.biggestReservableTableSizeAtReservationTime(reservation)
                when {
                    (reservableMaxPartySize ?: Int.MAX_VALUE) < reservation.partySize -> resourceHelper.getString(R.string.reservation_warning_reservable_max_party_size)
                    else -> resourceHelper.getString(R.string.reservation_warning_reservable_accomodate_party_size)
                }
            }
            reservation.assignedTables.isEmpty() -> resourceHelper.getString(R.string.reservation_warning_overbooked)
            else -> resourceHelper.getString(R.string.reservation_warning_unknown)
        }
    }

    /**
     * Decides on the first stored number but shows the primary number in the popup. If either is
     * missing, the edit dialog opens with no number instead.
     */
    fun onPhoneClick() {
        val number = reservation.guest.phoneNumbers?.firstOrNull()?.number

        if (number.isNullOrEmpty()) {
            view?.openEditNumber(null)
        } else {
            val primaryNumber = reservation.guest.primaryPhone?.number
            if (primaryNumber == null) {
                view?.openEditNumber(null)
            } else {
                view?.showPhonePopup(primaryNumber)
            }
        }
    }

    fun onEditPhoneNumberClick() {
        view?.openEditNumber(reservation.guest.primaryPhone?.number)
    }

    /**
     * A null number removes the primary phone and records an empty list. The change is always
     * marked, without the editable check used by the other handlers, and the phone row is
     * re-rendered.
     */
    fun onPhoneNumberUpdated(phoneNumber: PhoneNumber?, action: String?) {
        if (action != null) { phoneAction = action }
        if (phoneNumber == null) {
            reservation.guest.removePrimaryPhone()
            changeTracker.setGuestPhoneNumbers(emptyList())
        } else {
            reservation.guest.setPrimaryPhone(phoneNumber)
            changeTracker.setGuestPhoneNumbers(listOf(phoneNumber))
        }

        currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))

        view?.let { setGuestPhone(it, reservation) }
    }

    fun onReferralClick() {
        reservation.referrer?.let { referrer ->
            view?.openReferrer(referrer)
        }
    }

    /**
     * Skipped when the guest has no id, for Connect restaurants, when the GuestSpendDisabled
     * toggle is set, or without POS integration. Because each UI refresh calls this, every refresh
     * issues a new request.
     */
    private fun requestGuestVisitSpend(reservation: Reservation) {
        val guestId = reservation.guest.id
        if (guestId.isNullOrEmpty()) {
            return
        }

        if (!restaurant.isConnect &&
                !restaurantConfigurationStore.hasToggle(RestaurantToggleNames.GuestSpendDisabled) &&
                restaurant.isPosIntegrationEnabled) {
            guestSpendRepository.getGuestVisitSpendData(reservation.restaurant.rid, reservation.id, guestId, restaurant.timeZone.id)
                    .subscribeOn(rxSchedulers.ioScheduler)
                    .observeOn(rxSchedulers.androidScheduler)
                    .subscribeBy(
                            onError = { Timber.e(it) },
                            onSuccess = this::showGuestVisitSpend
                    ).also { manageRxDisposable(it) }
        }
    }

    /**
     * Needs both the VengaNotesRead feature and a guest id. Otherwise the section is hidden.
     */
    private fun setVengaNotes(view: ReservationDetailsView, reservation: Reservation) {
        val guestId = reservation.guest.id

        if (restaurantConfigurationStore.hasFeature(FeatureNames.VengaNotesRead) && guestId != null) {
            view.displayVengaNotes(reservation.restaurant.rid, guestId)
        } else {
            view.hideVengaNotes()
        }
    }

    /**
     * Sums itemsTotal across all checks, takes the currency from the first, and passes minor units
     * truncated by toInt. For example, 12.345 + 7.5 = 19.845 becomes 1984. A total of zero or
     * less, a missing currency, or a status other than "success" gives null.
     */
    private fun getGuestCheckString(guestCheck: GuestCheckResponse): String? {
        return if (guestCheck.status == "success" && guestCheck.data.isNotEmpty()) {
            val totalPrice = guestCheck.data.map { it.checkTotal.itemsTotal}.fold(0.0) { acc, price -> acc + price }
            val currency = guestCheck.data.first().currency
            if (totalPrice > 0 && currency != null) {
                currencyUtils.formatPrice (currency, (totalPrice * 100).toInt())
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Visits must be present even though only spend and currency are formatted. For example, a
     * spend of 250.0 is passed as 25000. Any missing part or a non-success status gives null.
     */
    private fun getGuestSpendString(guestSpend: GuestSpendResponse): String? {
        val guestSpendData = guestSpend.data
        return if (guestSpend.status == "success" && guestSpendData != null) {
            val currency = guestSpendData.currency
            val visits = guestSpendData.visits
            val spend = guestSpendData.spend
            if (currency.isNullOrEmpty() == false && spend != null && visits != null) {
                currencyUtils.formatPrice(currency, (spend * 100).toInt())
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * The check total is preferred over the spend total whenever it is non-blank. Analytics
     * records which of the two values were available, whether or not anything was shown.
     */
    private fun showGuestVisitSpend(guestVisitSpend: GuestVisitSpend) {
        val guestCheckString = getGuestCheckString(guestVisitSpend.guestCheck)
        val guestSpendString = getGuestSpendString(guestVisitSpend.guestSpend)
        val hasGuestCheckString = !guestCheckString.isNullOrBlank()
        val hasGuestSpendString = !guestSpendString.isNullOrBlank()
        val displayString = if (hasGuestCheckString) guestCheckString else guestSpendString

        if (displayString.isNullOrBlank()) {
            view?.setGuestVisitSpend(false)
        } else {
            view?.setGuestVisitSpend(true, displayString, true)
        }
        reservationDetailsAnalytics.trackGuestSpend(hasGuestSpendString, hasGuestCheckString)
    }

    fun onGuestVisitSpendClick() {
        reservation.guest.id?.let {
            view?.openGuestVisitSpend(reservation.restaurant.rid, it, reservation.id, restaurant.name, restaurant.timeZone.id)
        }
    }

    /**
     * The status picker opens only when the reservation and its status are editable. The flag
     * tells it whether any of the four status change policies allow actions beyond the basic ones.
     */
    fun onStatusClick() {
        if (useCase.isEditable(reservation) && useCase.isStatusEditable(reservation)) {
            val canPerformFurtherActions = restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_TO_LEFT_MESSAGE)
                    || restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_TO_CANCELLED)
                    || restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_TO_CONFIRMED)
                    || restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_TO_NO_SHOW)
            view?.openStatusSelection(reservation, canPerformFurtherActions)
        }
    }

    /**
     * Marks a modifier-only change when the status is unchanged but the minutes changed. Minutes
     * are widened to Long before multiplying, so 15 becomes 900 seconds. The working copy is
     * updated regardless of editability. The transition, the minutes and the state change are
     * recorded only when editable, using the current time converted to UTC in the restaurant's
     * time zone.
     */
    fun onReservationStateUpdate(newState: ReservationState, lateTimeMinutes: Int, selectedStaff: Staff?, minutesChanged: Boolean) {
        onlyStatusModifierChanged = (reservation.state == newState).and(minutesChanged)

        reservation.state = newState
        reservation.lateTimeInSeconds = lateTimeMinutes.toLong() * 60
        saveSelectedStaffToChangeTracker(selectedStaff)

        if (useCase.isEditable(reservation)) {
            val currentDateTime = dateTimeHelper.getLocalDateTimeNow()
            val utcStr = DateTimeUtils.toUtcString(currentDateTime, restaurant.timeZone)

            stateChangeUseCase.transitionState(newState, reservation, changeTracker, utcStr)

            if (minutesChanged) {
                changeTracker.setReservationMinutesLate(lateTimeMinutes)
            }
            currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))
        }

        view?.setStatus(
                with(ReservationStatus) { reservation.statusLabel() },
                with(ReservationStatus) { reservation.statusIcon(true) },
                useCase.isEditable(reservation))
    }

    /**
     * The selector always opens for an editable, unseated reservation with an editable date. The
     * policy flag tells it whether date and time may actually change.
     */
    fun onDateClick() {
        if (useCase.isEditable(reservation) && useCase.isDateEditable(reservation) && !useCase.isSeated(reservation)) {
            val canEditDateOrTime = restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_DATE_AND_TIME)
            view?.openDateSelector(reservation, canEditDateOrTime)
        }
    }

    /**
     * A null time leaves the schedule untouched and records only the staff member. startTime and
     * scheduledAt both take the selected time. The tracker records UTC in the restaurant's zone
     * and a normalised category. The full setReservation pass re-renders and picks the state
     * action from whether the tracker has changes.
     */
    fun onTimeSelected(selectedTime: ScheduleSectionItem?, selectedStaff: Staff?) {
       if (selectedTime != null) {
           reservation.tableCategory = selectedTime.category
           reservation.startTime = selectedTime.time
           reservation.scheduledAt = selectedTime.time

            if (useCase.isEditable(reservation)) {
                changeTracker.setReservationScheduled(DateTimeUtils.toUtcString(selectedTime.time, restaurant.timeZone))
                changeTracker.setReservationCategory(transformTableCategory(selectedTime.category))
            }
        }

        saveSelectedStaffToChangeTracker(selectedStaff)

        Timber.d("=====> onTimeSelected(selectedTime=$selectedTime, selectedStaff=$selectedStaff)")

        view?.let { setReservation(it, restaurant, reservation) }
    }

    fun onPartySizeClick() {
        if (useCase.isEditable(reservation) && useCase.isPartySizeEditable(reservation)) {
            val canEditPartySize = restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_PARTY_SIZE)
            view?.openPartySize(reservation, canEditPartySize)
        }
    }

    /**
     * The working copy and the party size and tag rows update immediately. The tracker stores the
     * size and the normalised category, and stores a turn time only when it is positive, so null
     * or 0 leaves the previous turn time in place.
     */
    fun onPartySizeSelected(partySize: Int, tableType: String, turnTime: Int?, selectedStaff: Staff?) {
        reservation.partySize = partySize
        reservation.tableCategory = tableType

        view?.let {
            setPartySize(it, reservation,(useCase.isEditable(reservation) && useCase.isPartySizeEditable(reservation)))
            if (!experimentConfig.isExperimentEnabled(ExperimentNames.TAG_FRAGMENT_REFACTOR)) { setTags(it, reservation, useCase.isEditable(reservation)) }
        }
        saveSelectedStaffToChangeTracker(selectedStaff)

        if (useCase.isEditable(reservation)) {
            changeTracker.setReservationPartySize(partySize)
            changeTracker.setReservationCategory(transformTableCategory(tableType))

            if (turnTime != null && turnTime > 0) {
                changeTracker.setReservationTurnTime(turnTime)
            }
            currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))
        }
    }

    /**
     * Updates only the working copy and the card row. Nothing is recorded in the tracker and the
     * state machine is not advanced.
     */
    fun onCreditCardUpdated(creditCardId: String, creditCardType: String, creditCardLastFour: String) {
        reservation.creditCardId = creditCardId
        reservation.creditCardType = creditCardType
        reservation.creditCardLastFour = creditCardLastFour

        view?.let { setLastFour(it, reservation, useCase.isEditable(reservation)) }
    }

    /**
     * The checkbox value always reaches the working copy, but only an editable reservation records
     * it and marks the screen as changed.
     */
    fun onKitchenPacingExempted(isChecked: Boolean) {
        reservation.kitchenPacingExempted = isChecked
        if (useCase.isEditable(reservation)) {
            changeTracker.setReservationKitchenPacingExempted(isChecked)
            currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))
        }
    }

    /**
     * Records who made the change only for an editable reservation with a staff member whose id is
     * non-null. Otherwise nothing is recorded.
     */
    private fun saveSelectedStaffToChangeTracker(selectedStaff: Staff?) {
        if (useCase.isEditable(reservation) && selectedStaff != null) {
            val userId = selectedStaff.id

            if (userId != null) {
                changeTracker.setReservationModifiedBy(userId)
            }
        }
    }

    /**
     * Removal takes precedence. The add or edit screen opens only when removal is not enabled, and
     * neither opens if both checks fail.
     */
    fun onCreditCardClicked() {
        if (useCase.isRemoveCreditCardEnabled(restaurant, reservation)) {
            view?.openRemoveCreditCard(reservation.id)
        } else if (useCase.isAddCreditCardEnabled(restaurant, reservation)) {
            view?.openEditCreditCard(reservation, restaurant)
        }
    }

    /**
     * Clearing focus first lets the refresh after the save update the note fields, which
     * refreshReservationUI skips while focused. Analytics runs before the request so it still sees
     * the tracker's contents, which success resets.
     */
    fun onSaveButtonClicked() {
        view?.clearNotesFocus()
        currentState = currentState.consumeAction(RestaurantChangeAction.ResoSaveClicked(reservation))
        saveEditReservationAnalytics()
        sendRestaurantPatchCommitsRequest()
    }

    private fun saveEditReservationAnalytics() {
        // Reports the tracker, the phone action and the modifier-only flag, then clears the flag
        // for the next save.
        analyticsTrackingUseCase.processTrackingForReservationUpdate(changeTracker, reservation, restaurant.timeZone, onlyStatusModifierChanged, phoneAction)
        onlyStatusModifierChanged = false
    }

    /**
     * The success callback reads the reservation property when it fires, so it renders the working
     * copy as it is then. A partial failure first trims the tracker to the failed commits. Every
     * error path ends in handlePatchError.
     */
    private fun sendRestaurantPatchCommitsRequest() {
        view?.savingState()

        manageRx(restaurantPatchManager.putRestaurantCommits(restaurant, reservation, changeTracker))
                .subscribe(
                        { handlePatchSuccess(reservation) },
                        {
                            it?.let { Timber.e(it, "Error sending a patch for the restaurant ${restaurant.rid}") }
                            when (it) {
                                is RestaurantPatchCommitException -> {
                                    processPartialPatchErrorType(it)
                                    handlePatchError()
                                }
                                is HttpException -> handlePatchError()
                                else -> handlePatchError()
                            }
                        }
                ).also { manageRxDisposable(it) }
    }

    /**
     * The tracker is reset before the server-success action, so later hasChanges checks see no
     * pending edits. The view then re-renders and reports the save.
     */
    private fun handlePatchSuccess(updatedReservation: Reservation) {
        changeTracker.reset()
        currentState = currentState.consumeAction(RestaurantChangeAction.ResoServerSuccess(updatedReservation))
        view?.let { refreshReservationUI(it, updatedReservation) }
        view?.showReservationPatchSuccess()
        view?.savedState()
    }

    /**
     * Leaves the tracker untouched, so the unsaved changes remain and can be retried from the save
     * bar.
     */
    private fun handlePatchError() {
        currentState = currentState.consumeAction(RestaurantChangeAction.ResoServerError(reservation))
        view?.showReservationPatchError()
        view?.savedState()
    }

    /**
     * Acts only on PARTIAL_FAILURE. Commit types the server accepted are removed from the tracker,
     * and a changed state is set if anything remains. handlePatchError then still applies the
     * server error action.
     */
    private fun processPartialPatchErrorType(error: RestaurantPatchCommitException) {
        if (error.failureType == RestaurantPatchCommitExceptionType.PARTIAL_FAILURE) {
            restaurantPatchManager.clearSuccessfulCommitTypes(error, changeTracker)
            if (changeTracker.hasChanges()) {
                currentState = currentState.consumeAction(RestaurantChangeAction.ResoChanged(reservation))
            }
        }
    }

    /**
     * Merges the server copy with the working copy through the change tracker, so tracked local
     * edits survive a server push. The merged result becomes the working copy and is rendered.
     */
    fun onServerReservationUpdated(view: ReservationDetailsView, serverReservation: Reservation) {
        if(restaurantConfigurationStore.hasToggle(RestaurantToggleNames.KillSwitchRO14708) && ::reservation.isInitialized){
            setExperienceChanged(serverReservation)
            // setExperienceChanged must run before the merge, because it compares the incoming
            // experience with the current one. With the toggle on or off, server updates are
            // ignored until the first reservation has been set.
            reservation = changeTracker.mergeLatestReservationChanges(serverReservation, reservation, changeTracker)
            refreshReservationUI(view, reservation)
        } else {
            if (::reservation.isInitialized) {
                setExperienceChanged(serverReservation)
                reservation = changeTracker.mergeLatestReservationChanges(serverReservation, reservation, changeTracker)
                refreshReservationUI(view, reservation)
            }
        }
    }

    /**
     * Clears the card only on the working copy and shows an empty, editable last-four row. Nothing
     * is recorded in the change tracker.
     */
    fun clearCreditData() {
        val isDirectDinerHoldEnabled = restaurant.policies.directDinerPaymentEnabled
        reservation.creditCardId = null
        reservation.creditCardType = null
        reservation.creditCardLastFour = null

        view?.setLastFour("", isDirectDinerHoldEnabled, true)
    }

    /**
     * Normalises a category for the tracker. Null or empty values, categories that map to
     * STANDARD, and "REGULAR" in any case, such as "regular", become null. Any other value is
     * returned unchanged.
     */
    fun transformTableCategory(category: String?): String? {
        return if (category.isNullOrEmpty() || TableType.mapTableType(category) == TableType.STANDARD || category.uppercase() == "REGULAR")
            null
        else
            category
    }

    /**
     * Only experience reservations are drawn. For any other reservation nothing is called, so an
     * experience shown earlier stays visible.
     */
    private fun setExperience(view: ReservationDetailsView, reservation: Reservation) {
        if (reservation.isExperience()) {
            view.setExperience(reservation)
        }
    }

    /**
     * Compares experience id and versionId between the working copy and the incoming reservation.
     * The same id with versions 3 and 4 counts as changed. When both reservations have no
     * experience, the values match, so the section is not redrawn.
     */
    private fun setExperienceChanged(newReservation: Reservation) {
        if (::reservation.isInitialized) {
            val newReservationDetails = newReservation.experienceOrder?.experienceDetails
            val currentReservationDetails = reservation.experienceOrder?.experienceDetails

            val isExperienceChanged = (currentReservationDetails?.id != newReservationDetails?.id) ||
                    (currentReservationDetails?.versionId != newReservationDetails?.versionId)

            shouldRefreshExperience = isExperienceChanged
        }
    }

    /**
     * Third-party guest data is requested only when the guest has an id.
     */
    private fun showGuestProfile(view: ReservationDetailsView, reservation: Reservation) {
        val rid = reservation.restaurant.rid
        val guestUuid = reservation.guest.id
        guestUuid?.let {
            view.showThirdPartyData(rid, guestUuid)
        }
    }
}

/*
 * Drives the phone make-reservation screen. It watches shared selection streams to move between
 * tabs and to recompute the submit button's status, and on submit it turns the selections into a
 * reservation request. A submit runs these steps in order: restaurant lookup, optional card
 * vaulting, guest create-or-update, optional tokenizing of the experience card, then reservation
 * creation. The created guest, the vaulted payment and the created reservation are cached in
 * fields, so a retry reuses them instead of repeating those calls. The injected streams are shared
 * state: the presenter reads them through get() or stream() and clears every one of them when the
 * view detaches.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.MakeReservationAnalytics
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore
import com.opentable.rallanix.data.guests.guestshare.GuestShareManager
import com.opentable.rallanix.data.model.BookingContext
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperienceOrderStatus
import com.opentable.rallanix.data.model.experiences.isAlacarte
import com.opentable.rallanix.data.model.payment.Payment
import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.data.model.reservation.CreditCard
import com.opentable.rallanix.data.model.reservation.DepositDetailsRequest
import com.opentable.rallanix.data.model.reservation.DepositDetailsStatus
import com.opentable.rallanix.data.model.reservation.DinerPaymentReason
import com.opentable.rallanix.data.model.reservation.DinerPaymentRequirement
import com.opentable.rallanix.data.model.reservation.ExperienceDetails
import com.opentable.rallanix.data.model.reservation.ExperienceOrder
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.PaymentDetails
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.payment.PaymentManager
import com.opentable.rallanix.data.reservations.ReservationMapper
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream
import com.opentable.rallanix.lib.reservation_stream.MakeReservationQuery
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream
import com.opentable.rallanix.ui.makereservation.category.SelectedCategoryStream
import com.opentable.rallanix.ui.makereservation.creditcard.CreditCardWarningStream
import com.opentable.rallanix.ui.makereservation.diningarea.SelectedDiningAreaStream
import com.opentable.rallanix.ui.makereservation.directpaymentvalid.SelectedDirectPaymentValidStream
import com.opentable.rallanix.ui.makereservation.experience.ExperiencesDisplayedStream
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream
import com.opentable.rallanix.ui.makereservation.guest.IsPermissionToTextEnabledStream
import com.opentable.rallanix.ui.makereservation.guest.SearchGuestStream
import com.opentable.rallanix.ui.makereservation.guest.SelectedGuestStream
import com.opentable.rallanix.ui.makereservation.paymentwaived.SelectedPaymentWaivedStream
import com.opentable.rallanix.ui.makereservation.referral.SelectedReferralStream
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream
import com.opentable.rallanix.ui.makereservation.time.SelectedScheduleItemStream
import com.opentable.rallanix.utils.CreditCardUtils
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.MakeButtonStatus
import com.stripe.android.model.Card
import com.stripe.android.model.Token

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy

import java.util.Optional

import timber.log.Timber

/**
 * Command-parameter key under which the selected staff id is sent with the reservation query.
 */
const val MODIFIED_BY_PARAMETER = "ModifiedBy"

/**
 * Every injected stream holds one piece of the user's selection, and onViewDetached clears all of
 * them. The presenter's own fields keep submit progress between calls.
 */
@ScreenScope
class MakeReservationPresenter(
    private val reservationManager: ReservationManager,
    private val restaurantManager: RestaurantManager,
    private val guestNetworkDataStore: GuestsNetworkDataStore,
    private val reservationMapper: ReservationMapper,
    private val paymentManager: PaymentManager,
    private val creditCardUtils: CreditCardUtils,
    private val guestShareManager: GuestShareManager,
    val makeReservationAnalytics: MakeReservationAnalytics,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations,
    private val makeReservationButtonUseCase: MakeReservationButtonUseCase,
    private val selectedDateStream: SelectedDateStream,
    private val selectedPartySizeStream: SelectedPartySizeStream,
    private val selectedTimeStream: SelectedTimeStream,
    private val selectedExperienceStream: SelectedExperienceStream,
    private val selectedDiningAreaStream: SelectedDiningAreaStream,
    private val selectedPaymentWaivedStream: SelectedPaymentWaivedStream,
    private val selectedDirectPaymentValidStream: SelectedDirectPaymentValidStream,
    private val selectedStaffStream: SelectedStaffStream,
    private val selectedBookingContextStream: SelectedBookingContextStream,
    private val makeReservationButtonStateStream: MakeReservationButtonStateStream,
    private val selectedGuestStream: SelectedGuestStream,
    private val creditCardWarningStream: CreditCardWarningStream,
    private val selectedCategoryStream: SelectedCategoryStream,
    private val visitNotesStream: VisitNotesStream,
    private val reservationTagsStream: ReservationTagsStream,
    private val selectedReferralStream: SelectedReferralStream,
    private val excludePartyStream: ExcludePartyStream,
    private val smsOptInStream: SmsOptInStream,
    private val experiencesDisplayedStream: ExperiencesDisplayedStream,
    private val directPaymentEnabledStream: DirectPaymentEnabledStream,
    private val groupStatisticsStream: GroupStatisticsStream,
    private val guestSourceStream: GuestSourceStream,
    private val searchGuestStream: SearchGuestStream,
    private val selectedScheduleItemStream: SelectedScheduleItemStream,
    private val selectedEmailStream: SelectedEmailStream,
    private val selectedPhoneStream: SelectedPhoneStream,
    private val isPermissionToTextEnabledStream: IsPermissionToTextEnabledStream,
    private val hasAnActivePolicyStream: CancellationPolicyStream,
    private val isWaivingDepositSelectedStream: IsWaivingDepositSelectedStream
) : Presenter<MakeReservationView>(rxDefaultTransformations) {
    // Set on each submitPressed call and passed to the created-reservation analytics event.
    private var viewName: String? = null
    // Fixed to PHONE; it is sent as a string in the query and as an object to analytics.
    private val reservationOrigin = Origin.PHONE
    // Mutable so selectStaff can add entries; makeReservation sends a toMap copy, so later edits
    // do not change a query already built.
    private val commandParameters = mutableMapOf<String, String>()
    // Once set, createOrUpdateGuest returns it without a network call, so a retry after a failed
    // reservation does not create the guest a second time.
    private var updatedGuest: Guest? = null
    // Once set, makeReservation returns it as SUCCESS without sending another request.
    private var createdReservation: Reservation? = null

    // Result of vaulting the hold card. It stays null when there is no card or when vaulting
    // fails, and then the query's card id, type and last-four fields are null.
    private var payment: Payment? = null
    // Hold card set by setCreditCardInfo; a non-null value sends submit through saveCard before
    // the reservation.
    private var card: Card? = null
    // Card used only to pay for an experience order; it is tokenized in handleSubmit when the
    // selected experience is not à la carte.
    private var cardForExperiences: Card? = null
    // Starts true. When it is false while card is null, submitPressed shows the card warning and
    // sends nothing.
    private var isCreditCardEmpty: Boolean = true

    // Null until initDinerPaymentBuilder runs. Every use goes through ?., so reason, requirement
    // and card flags set before that are dropped.
    private var dinerPaymentBuilder: DinerPaymentBuilder? = null

    // The card fields are read inside the combiner when a stream emits, not observed. Changing
    // them does not trigger this subscription, which is why the setters call
    // updateMakeReservationButtonStatus. distinctUntilChanged drops repeats of the same status. On
    // an error the button is forced to DISABLED, and this subscription then ends.
    private fun subscribeMakeReservationButtonStatusChanges() {
        val stream = Observable.combineLatest(
            makeReservationButtonUseCase.subscribeMakeReservationButtonStatus(),
            selectedGuestStream.stream()
        ) { streamsState: MakeReservationButtonUseCase.MakeReservationStreamsState,
            guestWrapper: Optional<Guest> ->
            makeReservationButtonUseCase.calculateButtonStatus(
                streamsState, commandParameters, guestWrapper.orElse(null), card, cardForExperiences, isCreditCardEmpty)
        }.distinctUntilChanged()
            .subscribeOn(rxSchedulers.computationScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(onNext = { makeReservationButtonStateStream.update(Optional.of(it)) }, onError = {
                Timber.e(it)
                makeReservationButtonStateStream.update(Optional.of(MakeButtonStatus.DISABLED))
            })
        manageRxDisposable(stream)
    }

    // Starts the reactions that clear dependent selections, open the next tab and keep the button
    // status current for as long as the view is attached.
    override fun onViewAttached(view: MakeReservationView) {
        super.onViewAttached(view)
        subscribeDateSelection()
        subscribePartySizeSelection()
        subscribeMakeReservationButtonStatusChanges()
        subscribeTimeSelection()
        subscribeExperienceSelection()
    }

    // Runs after any card vaulting. Steps: it gets the guest, takes one snapshot of the payment
    // selections, tokenizes the experience card if needed, creates the reservation, then reports
    // success or failure to the view and to analytics. Network work is subscribed on the IO
    // scheduler, and the results are handled on the Android scheduler.
    private fun handleSubmit(restaurant: Restaurant) {
        // createOrUpdateGuest reads the selected guest right away. Unless a guest is already
        // cached, a guest must be selected before submit, or its !! throws here.
        val guestSingle = createOrUpdateGuest(restaurant).toObservable()
        // combineLatest emits only after every source has emitted at least once, so each of these
        // streams must already hold a value. take(1) freezes one snapshot. If makeToken returns an
        // ERROR result, its throwable is rethrown, and the chain goes to onError without creating
        // a reservation. Without an experience card or an order-type experience, the token is
        // null. singleOrError then turns the single emission into the Single result.
        val disposable = Observables.combineLatest(
            guestSingle,
            selectedExperienceStream.stream(),
            selectedPaymentWaivedStream.stream(),
            selectedDirectPaymentValidStream.stream(),
            isWaivingDepositSelectedStream.stream(),
            hasAnActivePolicyStream.stream()
        ) { guest, experience, paymentWaived, directPaymentValid, isWaivingDepositSelected, activePolicy ->
            MakeReservationSubmitState(
                guest,
                experience.orElse(null),
                paymentWaived.orElse(false),
                directPaymentValid.orElse(false),
                isWaivingDepositSelected.orElse(false),
                activePolicy.orElse(null)
            )
        }
            .take(1)
            .flatMapSingle { state ->
                cardForExperiences?.takeIf { isExperienceOrder(state.experience) }
                    ?.let { card ->
                        paymentManager.makeToken(card).map { tokenResult ->
                            when (tokenResult) {
                                is Result.SUCCESS -> tokenResult.data
                                is Result.ERROR -> throw tokenResult.throwable
                            }
                        }
                    }
                    ?.map { token -> Pair(state, token) }
                    ?: Single.just(Pair(state, null))
            }
            .flatMap { (state, token) ->
                if (cardForExperiences != null && isExperienceOrder(experience = state.experience)) {
                    // Only the card from setCreditCardInfoForExperiences counts here. A non-order experience
                    // records false even when a card is set.
                    dinerPaymentBuilder?.hasExperienceCard(true)
                } else {
                    dinerPaymentBuilder?.hasExperienceCard(false)
                }

                // Only non-à-la-carte experiences produce an ExperienceOrder. Otherwise the query
                // carries null and no prepayment details.
                val experienceOrder = if (isExperienceOrder(experience = state.experience)) {
                    getExperienceOrder(
                        token = token,
                        experience = state.experience,
                        paymentWaived = state.paymentWaived,
                        directPaymentValid = state.directPaymentValid
                    )
                } else {
                    null
                }

                // Pairs the guest with the reservation result so handleResponse can cache the
                // guest even when the result is ERROR.
                makeReservation(restaurant, state.guest, experienceOrder, state.isWaivingDepositSelected, state.activePolicy)
                    .toObservable().map { reservationResult -> Pair(state.guest, reservationResult) }
            }.singleOrError()
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(
                onSuccess = { pair ->
                    view?.hideSaveInProgress()
                    makeReservationAnalytics.trackMakeReservationSuccess()
                    handleResponse(pair.first, pair.second)
                },
                onError = {
                    Timber.e(it, "create or update guest")
                    makeReservationAnalytics.trackMakeReservationFail()
                    view?.showError()
                    view?.hideSaveInProgress()
                }
            )

        manageRxDisposable(disposable)
    }

    // Sends the created-reservation analytics event once, using the latest values of eight
    // streams; it does nothing when the reservation is null. Missing booleans count as false, and
    // missing objects become null. The referrer is the mapped referral's Id, or an empty string
    // when there is none. dinerPaymentBuilder is built again here, so the event reflects its state
    // at tracking time.
    private fun trackMakeReservation(guest: Guest, reservation: Reservation?) {
        if (reservation != null) {

            val disposable = Observables.combineLatest(
                selectedExperienceStream.stream(),
                selectedDiningAreaStream.stream(),
                selectedReferralStream.stream(),
                smsOptInStream.stream(),
                experiencesDisplayedStream.stream(),
                guestSourceStream.stream(),
                hasAnActivePolicyStream.stream(),
                isWaivingDepositSelectedStream.stream()
            ) { experience, diningArea, referral, smsOptIn, experiencesDisplayed, guestSource, depositPolicy, depositWaived ->
                TrackMakeReservation(
                    experience.orElse(null),
                    diningArea.orElse(null),
                    referral.orElse(null),
                    smsOptIn.orElse(false),
                    experiencesDisplayed.orElse(false),
                    guestSource.orElse(null),
                    depositPolicy.orElse(null),
                    depositWaived.orElse(false)
                )
            }.take(1)
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(onNext = {
                    val referrerDto = reservationMapper.referrerDto(it.referral)
                    val source = referrerDto?.Id ?: ""
                    makeReservationAnalytics.trackMakeReservationCreated(
                        guest = guest,
                        reservation = reservation,
                        guestSource = it.guestSource,
                        viewName = viewName,
                        experience = it.experience,
                        reservationOrigin = reservationOrigin,
                        referrer = source,
                        smsOptIn = it.smsOptIn,
                        experiencesDisplayed = it.experiencesDisplayed,
                        dinerPayment = dinerPaymentBuilder?.build(),
                        diningArea = it.diningArea,
                        depositPolicy = it.depositPolicy,
                        depositWaived = it.depositWaived
                    )
                })
            manageRxDisposable(disposable)
        }
    }

    // Every emission of the date stream clears the selected time. A time chosen for one date is
    // not carried over to another date.
    private fun subscribeDateSelection() {
        val disposable = selectedDateStream.stream()
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy {
                selectedTimeStream.clear()
            }

        manageRxDisposable(disposable)
    }

    // Reads the date once. If a date is selected, back asks the user to confirm the discard; with
    // no date it closes the screen directly.
    fun onBackPressed() {
        val disposable = selectedDateStream.stream().take(1)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy { date ->
                if (date.isPresent) {
                    view?.showDiscardConfirmation()
                } else {
                    view?.closeReservationScreen()
                }
            }

        manageRxDisposable(disposable)
    }

    // The screen closes first, and then the discard is tracked with the screen name the caller
    // passed in.
    fun onDiscardPressed(currentScreen: String) {
        view?.closeReservationScreen()
        makeReservationAnalytics.trackMakeReservationDiscard(currentScreen)
    }

    // Card fields are not streams, so this starts a fresh status calculation so the button
    // reflects the new card state.
    fun setCreditCardInfo(card: Card?, isEmpty: Boolean) {
        this.card = card
        isCreditCardEmpty = isEmpty
        updateMakeReservationButtonStatus()
    }

    // Same as setCreditCardInfo but for the experience card; isCreditCardEmpty is left unchanged.
    fun setCreditCardInfoForExperiences(card: Card?) {
        cardForExperiences = card
        updateMakeReservationButtonStatus()
    }

    // Stores the staff id under the ModifiedBy command parameter, which makeReservation sends with
    // the query, then recalculates the button.
    fun selectStaff(selectedStaff: Staff) {
        commandParameters["ModifiedBy"] = selectedStaff.id.toString()
        updateMakeReservationButtonStatus()
    }

    fun showPaymentInfo() {
        view?.openTab(MakeReservationView.TAB_PAYMENT)
    }

    // With a card, it is vaulted first and the reservation follows from saveCard. That needs a
    // guest id, so a new guest is saved before the card (and kept, for the reservation to reuse).
    fun submitPressed(viewName: String = "") {
        // Kept for analytics; the retry path passes the default empty name.
        this.viewName = viewName

        // No valid card object while card input is reported as not empty: only the warning stream
        // is updated, and no progress or request starts.
        if (card == null && !isCreditCardEmpty) {
            creditCardWarningStream.update(Optional.of(true))
        } else {
            view?.showSaveInProgress()

            // Each SUCCESS emission from currentRestaurant starts the submit flow with that
            // restaurant.
            val disposable = restaurantManager.currentRestaurant().subscribeBy(onNext = { restaurantResult ->
                    when (restaurantResult) {
                        is Result.SUCCESS -> {
                            // May be null; a new guest without an id goes through
                            // createOrUpdateGuest before the card is vaulted.
                            val selectedGuest = selectedGuestStream.get()
                            // A local val is needed so Kotlin can smart-cast the mutable card
                            // property to non-null in the branches below.
                            val card = card

                            // Records whether a hold card takes part in this submit; a later
                            // handleSubmit sets the experience-card flag separately.
                            dinerPaymentBuilder?.hasCard(card != null)

                            if (card != null) {
                                // An existing guest already has the id that vaulting needs, so the
                                // card is saved straight away.
                                if (selectedGuest?.id != null) {
                                    saveCard(restaurantResult.data, card, selectedGuest)
                                } else {
                                    val restaurant = restaurantResult.data
                                    // If creating the guest fails, the error is shown and progress
                                    // hidden; no card is vaulted and no reservation is attempted.
                                    val guestDisposable = createOrUpdateGuest(restaurant)
                                        .subscribeOn(rxSchedulers.ioScheduler)
                                        .observeOn(rxSchedulers.androidScheduler)
                                        .subscribeBy(
                                            onSuccess = { guest -> updatedGuest = guest; saveCard(restaurant, card, guest) },
                                            onError = {
                                                view?.showError()
                                                view?.hideSaveInProgress()
                                            }
                                        )
                                    manageRxDisposable(guestDisposable)
                                }
                            } else {
                                // No hold card: the flow skips vaulting, so payment keeps whatever
                                // value it had before.
                                handleSubmit(restaurantResult.data)
                            }
                        }

                        is Result.ERROR -> {
                            // The restaurant could not be loaded; this counts as a failed
                            // reservation in analytics.
                            makeReservationAnalytics.trackMakeReservationFail()
                            view?.showError()
                            view?.hideSaveInProgress()
                        }
                    }
                })

            manageRxDisposable(disposable)
        }
    }

    // True only for a non-null experience that is not à la carte. A null experience gives null ==
    // true, which is false.
    private fun isExperienceOrder(experience: Experience?) = experience?.let { !it.isAlacarte() } == true

    // Returns null for a null experience. Otherwise it builds the order from the experience id and
    // version, with the third ExperienceDetails value left null and payment details from
    // getPrepaymentDetails.
    private fun getExperienceOrder(token: Token?, experience: Experience?, paymentWaived: Boolean, directPaymentValid: Boolean) = experience?.let {
        ExperienceOrder(
            experienceDetails = ExperienceDetails(
                id = it.experienceId,
                versionId = it.version,
                null),
            paymentDetails = getPrepaymentDetails(
                experience = it,
                token = token,
                paymentWaived = paymentWaived,
                directPaymentValid = directPaymentValid)
        )
    }

    // The order of checks sets precedence. Waived and direct-payment-valid both true gives WAIVED;
    // only direct payment valid gives AWAITING_PAYMENT; neither gives SUBMITTED.
    private fun getExperienceOrderStatus(paymentWaived: Boolean, directPaymentValid: Boolean): ExperienceOrderStatus {
        return when {
            paymentWaived -> ExperienceOrderStatus.WAIVED
            directPaymentValid -> ExperienceOrderStatus.AWAITING_PAYMENT
            else -> ExperienceOrderStatus.SUBMITTED
        }
    }

    // Gives payment details only when the experience requires prepayment. Only the status and card
    // are filled; totals, currency, quantity and errors are null.
    private fun getPrepaymentDetails(experience: Experience, token: Token?, paymentWaived: Boolean, directPaymentValid: Boolean) =
        if (experience.isPrePaymentRequired()) {
            PaymentDetails(
                totalPrice = null,
                totalPaid = null,
                currency = null,
                status = getExperienceOrderStatus(paymentWaived, directPaymentValid),
                creditCard = if (paymentWaived || directPaymentValid) {
                    // A waived or directly paid order sends no card, even if a token was made.
                    null
                } else {
                    // Built from the token when there is one. With no token, for example when no
                    // experience card was set, every card field is null.
                    CreditCard(
                        token = token?.id,
                        type = token?.card?.brand,
                        lastFourDigits = token?.card?.last4)
                },
                totalQuantity = null,
                errors = null)
        } else {
            null
        }

    // Returns the cached guest if there is one. Otherwise it scrubs card data from the selected
    // guest's notes and saves a copy. A guest with an id is updated; a guest without one is
    // created. After a create, if a searched guest exists, it is matched with the new guest. That
    // match runs in the background, and its outcome is ignored, so it cannot fail the guest
    // result.
    private fun createOrUpdateGuest(restaurant: Restaurant): Single<Guest> {
        updatedGuest?.let {
            return Single.just(it)
        }

        // Precondition: a guest must be selected when nothing is cached, or this throws.
        val selectedGuest = selectedGuestStream.get()!!

        // strip card numbers out of the free-text notes before saving
        val notes = creditCardUtils.replaceCardInfo(selectedGuest.notes)
        // The same scrubbing is applied to each of the four free-text note fields.
        val notesSpecialRelationship = creditCardUtils.replaceCardInfo(selectedGuest.notesSpecialRelationship)
        val notesFoodAndDrink = creditCardUtils.replaceCardInfo(selectedGuest.notesFoodAndDrink)
        val notesSeating = creditCardUtils.replaceCardInfo(selectedGuest.notesSeating)

        // copy leaves the selected guest in the stream untouched; only the saved guest carries the
        // scrubbed notes.
        val guest = selectedGuest.copy(
            notes = notes,
            notesSpecialRelationship = notesSpecialRelationship,
            notesSeating = notesSeating,
            notesFoodAndDrink = notesFoodAndDrink
        )

        // The presence of an id is the only thing that decides between an update and a create.
        return if (guest.id != null) {
            guestNetworkDataStore.updateGuest(restaurant, guest)
        } else {
            guestNetworkDataStore.createGuest(restaurant, guest)
                .doOnSuccess { createdGuest ->
                    searchGuestStream.get()?.let {
                        // Links the searched guest with the newly created one.
                        val disposable = guestShareManager.matchGuests(listOf(it, createdGuest))
                            .subscribeOn(rxSchedulers.ioScheduler)
                            .observeOn(rxSchedulers.androidScheduler)
                            .subscribeBy(
                                onError = { /* no-op */ },
                                onSuccess = { /* no-op */ }
                            )
                        manageRxDisposable(disposable)
                    }
                }
        }
    }

    // Builds and sends the reservation query from the current selections, or returns the cached
    // reservation. The guest id, party size and time must be present, or the !! calls throw. The
    // status is sent as the literal NotConfirmed. Deposit policies change the payment part of the
    // query: a diner payment is sent only when there is no deposit, and a deposit request only
    // when there is one.
    private fun makeReservation(
        restaurant: Restaurant,
        guest: Guest,
        experienceOrder: ExperienceOrder?,
        isWaivingDepositSelected: Boolean,
        activePolicy: Policy?
    ): Single<Result<Reservation>> {
        createdReservation?.let {
            return Single.just(Result.SUCCESS(it))
        }

        val rid = restaurant.rid
        val guestId = guest.id!!
        val partySize = selectedPartySizeStream.get()!!
        val localDateTime = selectedTimeStream.get()!!
        // The selected local date-time is converted to a UTC string using the restaurant's own
        // time zone.
        val time = DateTimeUtils.toUtcString(localDateTime, restaurant.timeZone)
        // Visit notes get the same card-data scrubbing as the guest notes.
        val visitNotes = creditCardUtils.replaceCardInfo(visitNotesStream.get())
        val selectedTags = reservationTagsStream.get()
        // Only tag ids are sent; no selection sends an empty list.
        val tags = selectedTags?.map { tag -> tag.tagId } ?: emptyList()
        // STANDARD or missing categories are sent as null; see verifyAndGetCategory.
        val tableType = verifyAndGetCategory(selectedCategoryStream.get())
        val referral = selectedReferralStream.get()
        // Missing exclude-party and SMS opt-in values default to false.
        val excludePartyResult = excludePartyStream.get() ?: false

        val smsOptIn = smsOptInStream.get() ?: false
        val origin = reservationOrigin.toString()
        // Snapshot copy, so edits made by selectStaff after this point do not affect this query.
        val commandParameters = commandParameters.toMap()
        // All three card fields come from the vaulted payment and are null when payment is null.
        val cardId: String? = payment?.cardId
        val cardType: String? = payment?.cardType
        val lastFour: String? = payment?.lastFour
        val diningAreaId: ReservationDiningArea? = selectedDiningAreaStream.get()
        val bookingContext: BookingContext? = selectedBookingContextStream.get()
        val cardBuilder = dinerPaymentBuilder
        // Example: a policy with deposit details sets paymentBuilder to null and builds
        // depositDetailsRequest instead. With no policy and an initialised builder, the built
        // diner payment is sent and depositDetailsRequest is null.
        val paymentBuilder = if (activePolicy?.depositDetails == null && cardBuilder != null) {
            cardBuilder.build()
        } else {
            null
        }
        val depositPolicyId = activePolicy?.id
        // The status follows the user's waiver choice; amount, currency and denominator are copied
        // from the policy's deposit details.
        val depositDetailsRequest = activePolicy?.depositDetails?.let { depositDetails ->
            DepositDetailsRequest(
                status = if (isWaivingDepositSelected) {
                    DepositDetailsStatus.WAIVED.value
                } else {
                    DepositDetailsStatus.PENDING_DINER_PAYMENT.value
                },
                totalPrice = depositDetails.totals.totalAmount,
                currency = depositDetails.currency,
                currencyDenominator = depositDetails.denominator
            )
        }

        // Arguments are positional, so their order must match MakeReservationQuery's constructor
        // parameters exactly.
        val makeReservationQuery = MakeReservationQuery(
            rid, time, origin, "NotConfirmed", partySize, guestId, visitNotes, tags, tableType, referral, excludePartyResult, smsOptIn, cardId, cardType, lastFour, commandParameters, experienceOrder, diningAreaId, bookingContext, paymentBuilder, depositPolicyId, depositDetailsRequest
        )

        return reservationManager.createReservation(makeReservationQuery).wrapWithResult()
    }

    // Returns null for a null category or one that maps to STANDARD, and otherwise returns the
    // category string unchanged.
    private fun verifyAndGetCategory(category: String?): String? {
        return if (category == null || TableType.mapTableType(category) == TableType.STANDARD) null else category
    }

    // Vaults the hold card for the guest; the guest must have an id, or the !! throws. Every
    // outcome continues to handleSubmit, so a reservation is still attempted without card data
    // when vaulting fails. An ERROR result also puts its message on the card field, when there is
    // one. Each onNext emission runs handleSubmit again.
    fun saveCard(restaurant: Restaurant, cardValue: Card, guestValue: Guest) {
        val disposable = paymentManager.vaultCreditCardForHold(restaurant.rid, cardValue, guestValue.id!!, guestValue.gpid).subscribeBy(
                onError = {
                    payment = null
                    handleSubmit(restaurant)
                }, onNext = { result ->
                    payment = when (result) {
                        is Result.SUCCESS -> result.data
                        is Result.ERROR -> {
                            result.throwable.message?.let { showErrorMessage -> view?.setCreditCardError(showErrorMessage) }
                            null
                        }
                    }
                    handleSubmit(restaurant)
                })

        manageRxDisposable(disposable)
    }

    // Repeats the whole submit; the cached guest, reservation and payment fields mean only the
    // steps that did not finish are sent again.
    fun onErrorRetryClick() {
        submitPressed()
    }

    // Always caches the guest, so a retry skips guest creation. A SUCCESS result is cached and
    // tracked. Because updatedGuest has just been set, the outcome depends only on
    // createdReservation: with a reservation the screen closes with success, and without one an
    // error is shown.
    private fun handleResponse(guest: Guest, reservationResult: Result<Reservation>) {
        this.updatedGuest = guest
        if (reservationResult is Result.SUCCESS) {
            this.createdReservation = reservationResult.data
            trackMakeReservation(guest, reservationResult.data)
        }

        if (updatedGuest == null || createdReservation == null) {
            view?.showError()
            makeReservationAnalytics.trackMakeReservationFail()
        } else {
            view?.closeReservationScreen(true)
        }
    }

    fun trackMakeReservationTabs(screenName: String) {
        makeReservationAnalytics.trackMakeReservationTabOpened(screenName)
    }

    // Each call replaces the builder, so reason, requirement and card flags set earlier are lost.
    fun initDinerPaymentBuilder(isPaymentStatusEnabled: Boolean) {
        dinerPaymentBuilder = DinerPaymentBuilder(
            isPaymentStatusEnabled = isPaymentStatusEnabled
        )
    }

    // A no-op until initDinerPaymentBuilder has run.
    fun updateDinerPaymentReason(dinerPaymentReason: DinerPaymentReason) {
        dinerPaymentBuilder?.reason(dinerPaymentReason)
    }

    // A no-op until initDinerPaymentBuilder has run.
    fun updateDinerPaymentRequirement(dinerPaymentRequirement: DinerPaymentRequirement) {
        dinerPaymentBuilder?.requirement(dinerPaymentRequirement)
    }

    fun goToPartySizeView() {
        view?.openTab(MakeReservationView.TAB_PARTY_SIZE)
    }

    // Clears every injected stream so the next use of these shared streams starts empty. The
    // presenter's own fields, such as the cached guest, reservation and cards, are left unchanged
    // here.
    override fun onViewDetached(view: MakeReservationView) {
        super.onViewDetached(view)
        selectedDateStream.clear()
        selectedPartySizeStream.clear()
        selectedTimeStream.clear()
        selectedExperienceStream.clear()
        selectedDiningAreaStream.clear()
        selectedPaymentWaivedStream.clear()
        selectedDirectPaymentValidStream.clear()
        selectedStaffStream.clear()
        selectedBookingContextStream.clear()
        makeReservationButtonStateStream.clear()
        selectedGuestStream.clear()
        creditCardWarningStream.clear()
        selectedCategoryStream.clear()
        visitNotesStream.clear()
        reservationTagsStream.clear()
        selectedReferralStream.clear()
        excludePartyStream.clear()
        smsOptInStream.clear()
        experiencesDisplayedStream.clear()
        directPaymentEnabledStream.clear()
        groupStatisticsStream.clear()
        guestSourceStream.clear()
        searchGuestStream.clear()
        selectedScheduleItemStream.clear()
        selectedEmailStream.clear()
        selectedPhoneStream.clear()
        isPermissionToTextEnabledStream.clear()
        isWaivingDepositSelectedStream.clear()
        hasAnActivePolicyStream.clear()
    }

    // A newly selected party size clears time, experience and dining area, then opens the time
    // tab. An empty value does nothing.
    private fun subscribePartySizeSelection() {
        val disposable = selectedPartySizeStream.stream().observeOn(rxSchedulers.androidScheduler).subscribeBy { partySize ->
            if (partySize.isPresent) {
                selectedTimeStream.clear()
                selectedExperienceStream.clear()
                selectedDiningAreaStream.clear()
                view?.openTab(MakeReservationView.TAB_TIME)
            }
        }

        manageRxDisposable(disposable)
    }

    // A one-off recalculation with the current card fields. Unlike the subscription started in
    // onViewAttached, it has no distinctUntilChanged. Each call adds another subscription that
    // keeps updating the button as the streams emit.
    private fun updateMakeReservationButtonStatus() {
        val disposable = Observable.combineLatest(
            makeReservationButtonUseCase.subscribeMakeReservationButtonStatus(),
            selectedGuestStream.stream()
        ) { streamsState: MakeReservationButtonUseCase.MakeReservationStreamsState,
              selectedGuest: Optional<Guest> ->
            makeReservationButtonUseCase.calculateButtonStatus(
                streamsState, commandParameters, selectedGuest.orElse(null), card, cardForExperiences, isCreditCardEmpty)
        }
            .subscribeOn(rxSchedulers.computationScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(onNext = { makeReservationButtonStateStream.update(Optional.of(it)) }, onError = {
                Timber.e(it)
                makeReservationButtonStateStream.update(Optional.of(MakeButtonStatus.DISABLED))
            })

        manageRxDisposable(disposable)
    }

    // A selected time opens the guest tab, continuing the date, party size, time and guest
    // sequence.
    private fun subscribeTimeSelection() {
        val disposable = selectedTimeStream.stream()
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy { selectedTime ->
                if (selectedTime.isPresent) {
                    view?.openTab(MakeReservationView.TAB_GUEST)
                }
            }

        manageRxDisposable(disposable)
    }

    // The payment tab is enabled only when the selected experience requires prepayment; no
    // experience gives false.
    private fun subscribeExperienceSelection() {
        val disposable = selectedExperienceStream.stream()
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy { experience ->
                view?.enablePayment(experience.orElse(null)?.isPrePaymentRequired() == true)
            }

        manageRxDisposable(disposable)
    }
}

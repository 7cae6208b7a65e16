/*
 * Runs the guest step of making a reservation: it searches for and selects guests, fills the view
 * with guest details, notes, tags, statistics and referrals, and writes edits back into shared
 * streams. onViewAttached starts subscriptions that read the current restaurant and the shared
 * selection streams, cache feature flags such as paymentEnabled, smsFeatureEnabled and
 * creditCardEnabled, and redraw the bottom bar, credit card area and SMS layout from those flags.
 * Edits from the view arrive as Observables or direct calls and are stored as copies of the guest
 * in selectedGuestStream, or in the email, phone, notes and opt-in streams. Many redraws read a
 * stream once with take(1) or firstOrError, so they show the value present at that moment. Payment
 * reasons, requirements, card data and submission are forwarded to makeReservationPresenter.
 */
package com.opentable.rallanix.ui.makereservation.guest

import androidx.core.util.PatternsCompat
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.MakeReservationAnalytics
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.guests.GuestSearchRepository
import com.opentable.rallanix.data.guests.GuestsNetworkDataStore
import com.opentable.rallanix.data.model.GuestStatistics
import com.opentable.rallanix.data.model.ReservationStatistics
import com.opentable.rallanix.data.model.ReservationSummary
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.TagCategory
import com.opentable.rallanix.data.model.experiences.isValid
import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.data.model.reservation.DinerPaymentReason
import com.opentable.rallanix.data.model.reservation.DinerPaymentRequirement
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.PhoneNumber
import com.opentable.rallanix.data.model.restaurant.config.FeatureNames
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.referral.ReferralManager
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream
import com.opentable.rallanix.features.make_reservation.streams.model.EmailState
import com.opentable.rallanix.features.make_reservation.streams.model.PhoneState
import com.opentable.rallanix.features.tags.legacy.toTag
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.CancellationPolicyStream
import com.opentable.rallanix.ui.makereservation.DirectPaymentEnabledStream
import com.opentable.rallanix.ui.makereservation.ExcludePartyStream
import com.opentable.rallanix.ui.makereservation.GroupStatisticsStream
import com.opentable.rallanix.ui.makereservation.GuestSourceStream
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonState
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonStateStream
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter
import com.opentable.rallanix.ui.makereservation.ReservationTagsStream
import com.opentable.rallanix.ui.makereservation.SmsOptInStream
import com.opentable.rallanix.ui.makereservation.VisitNotesStream
import com.opentable.rallanix.ui.makereservation.category.SelectedCategoryStream
import com.opentable.rallanix.ui.makereservation.creditcard.CreditCardWarningStream
import com.opentable.rallanix.ui.makereservation.directpaymentvalid.SelectedDirectPaymentValidStream
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream
import com.opentable.rallanix.ui.makereservation.referral.SelectedReferralStream
import com.opentable.rallanix.ui.makereservation.staff.SelectedStaffStream
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.PhoneUtils
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.getLabel
import com.opentable.rallanix.widget.CreditCardInfoListener
import com.stripe.android.model.Card
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import java.util.Optional
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Quiet period in milliseconds that onSearchQuery waits after the last non-blank text before
 * searching; typing three letters within that window sends one search instead of three.
 */
const val DEBOUNCE_MS = 300L

/**
 * Implements CreditCardInfoListener so the card widget reports edits through
 * onCreditCardInfoUpdate. The constructor takes the shared streams and services this presenter
 * reads and writes; the internal ones are also visible to other code in the module.
 */
class MakeReservationGuestPresenter(
    private val experimentConfig: ExperimentConfig,
    private val makeReservationPresenter: MakeReservationPresenter,
    private val restaurantManager: RestaurantManager,
    private val guestSearchRepository: GuestSearchRepository,
    private val guestsNetworkDataStore: GuestsNetworkDataStore,
    internal val resourceHelper: ResourceHelper,
    private val phoneUtils: PhoneUtils,
    private val referralManager: ReferralManager,
    private val restaurantConfigurationStore: RestaurantConfigurationStore,
    private val analytics: MakeReservationAnalytics,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations,
    private val selectedDirectPaymentValidStream: SelectedDirectPaymentValidStream,
    private val selectedStaffStream: SelectedStaffStream,
    private val selectedExperienceStream: SelectedExperienceStream,
    private val makeReservationButtonStateStream: MakeReservationButtonStateStream,
    private val creditCardWarningStream: CreditCardWarningStream,
    private val selectedCategoryStream: SelectedCategoryStream,
    private val visitNotesStream: VisitNotesStream,
    internal val reservationTagsStream: ReservationTagsStream,
    private val selectedReferralStream: SelectedReferralStream,
    private val excludePartyStream: ExcludePartyStream,
    internal val smsOptInStream: SmsOptInStream,
    private val directPaymentEnabledStream: DirectPaymentEnabledStream,
    private val groupStatisticsStream: GroupStatisticsStream,
    private val guestSourceStream: GuestSourceStream,
    private val searchGuestStream: SearchGuestStream,
    private val selectedPhoneStream: SelectedPhoneStream,
    private val selectedEmailStream: SelectedEmailStream,
    private val waiveDepositUseCase: WaiveDepositUseCase,
    private val selectedDateStream: SelectedDateStream,
    private val selectedPartySizeStream: SelectedPartySizeStream,
    private val selectedTimeStream: SelectedTimeStream,
    private val isPermissionToTextEnabledStream: IsPermissionToTextEnabledStream,
    private val cancellationPolicyStream: CancellationPolicyStream,
    private val currencyFormatter: CurrencyFormatter,
    internal val selectedGuestStream: SelectedGuestStream
) : Presenter<MakeReservationGuestView>(rxDefaultTransformations), CreditCardInfoListener {
    // Per-field record of whether a guest note field contains card data; the shared notes warning
    // shows while any entry is true. Visit notes are kept out of this map, see
    // onCreditCardStateChanged.
    private val notesWarnings = mutableMapOf<NoteField, Boolean>()
    // Set in onViewAttached before any init method runs, because initGuestStreams and
    // initReferrals read it.
    private var referralEnabled = false
    // Latest selectedStaffStream value; updateBottomBar shows staff selection for it only when
    // payment mode is off.
    private var needStaff = false
    // True while the selected experience passes isValid; it outranks needStaff in updateBottomBar,
    // hides the card fields and drives the SMS and direct payment rules.
    private var paymentEnabled = false
    // True only when the minimal restaurant is present and its isConnect is false; a missing
    // restaurant leaves it false.
    private var excludeFromPartyEnabled = false
    // These flags start false and are filled asynchronously from the first successful restaurant
    // load; until then the view is drawn as if each feature were off.
    private var creditCardEnabled = false
    private var smsFeatureEnabled = false
    private var phoneticFieldsEnabled = false
    private var directDinerPaymentEnabled = false
    private var showCreditCardWarning = false

    // Held apart from the managed disposables so a new call to onSearchQuery or
    // onReferralSearchQuery can dispose the previous search before replacing it.
    private var filterDisposable: Disposable? = null
    private var filterReferralDisposable: Disposable? = null
    // Each text field keeps its own subscription so binding the same field again disposes the old
    // one first, leaving one writer per field.
    private var firstNameDisposable: Disposable? = null
    private var lastNameDisposable: Disposable? = null
    private var emailDisposable: Disposable? = null
    private var generalNotesDisposable: Disposable? = null
    private var specialRelationshipDisposable: Disposable? = null
    private var seatingPreferencesDisposable: Disposable? = null
    private var foodAndDrinkPreferencesDisposable: Disposable? = null
    private var phoneticFirstNameDisposable: Disposable? = null
    private var phoneticLastNameDisposable: Disposable? = null
    private var visitNotesDisposable: Disposable? = null
    // Statistics derived from the selected guest's reservation summaries in updateGuestInfo and
    // shown by displayGuestStatistics.
    private var reservationSummaries: GuestStatistics? = null
    // Last chosen referral; onAddReferralCancelClick restores it, or shows the empty referral
    // state while it is null.
    private var selectedReferral: Referral? = null

    // Latest guest search text; used to drop stale search results and split into names by
    // addNewGuestPressed.
    private var searchCriteriaValue: String = ""
    // Latest referral search text, used to prefill the add-new-referral view.
    private var referralSearchCriteriaValue: String = ""
    private var tags: List<Tag> = listOf()
    // Cached referrals for the restaurant, loaded once by initReferrals and appended to by
    // onReferralCreated; while it is empty, referral searches find nothing.
    private var referrals: List<Referral> = listOf()
    // Retry counter for onGuestSelected: at 0 the next failure retries once, at 1 the next failure
    // shows an error and resets it to 0.
    private var guestSelectedTries = 0

    // Active only under the deposits-and-refunds experiment. Combines the restaurant with the
    // selected experience, date, time and party size and, for each distinct combination, asks
    // waiveDepositUseCase whether a policy applies. The result, present or empty, is written to
    // cancellationPolicyStream and either shows the waive-deposit view with the formatted amount
    // or hides it. combineLatest waits until all five sources have emitted once, so nothing is
    // shown before that; an error from the lookup goes to onError, which logs it and ends this
    // subscription.
    private fun showPolicyIfApplicable() {
        if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_AND_REFUNDS_BOOKING_FLOW)) {
            val policy = Observables.combineLatest(
                restaurantManager.currentRestaurant()
                    .subscribeOn(rxSchedulers.computationScheduler)
                    .observeOn(rxSchedulers.androidScheduler)
                    .filter {
                        // Loading and error results are dropped; only successful restaurant loads
                        // enter the combination.
                        it is Result.SUCCESS
                    }.map {
                        (it as Result.SUCCESS).data
                    },
                selectedExperienceStream.stream(),
                selectedDateStream.stream(),
                selectedTimeStream.stream(),
                selectedPartySizeStream.stream()
            ) { t1, t2, t3, t4, t5 -> ActivePolicyVerificationState(t1, t2.orElse(null), t3.orElse(null), t4.orElse(null), t5.orElse(null)) }
            // distinctUntilChanged compares ActivePolicyVerificationState by data-class equality,
            // so re-emitting the same restaurant, experience, date, time and party size does not
            // trigger a second lookup.
            manageRxDisposable(
                policy.distinctUntilChanged().flatMap {
                    // The lookup runs only if the restaurant has direct diner payment enabled,
                    // date, time and party size are all set, and the experience is not valid; for
                    // example a valid experience always yields the empty result and hides the
                    // view.
                    val hasAnActivePolicy =
                        if (it.restaurant.policies.directDinerPaymentEnabled &&
                            (it.date != null && it.time != null && it.partySize != null) &&
                            !it.experience.isValid()
                        ) {
                            // The lookup is subscribed on the io scheduler, with the rid sent as a
                            // string.
                            waiveDepositUseCase.hasAnActivePolicy(
                                it.restaurant.rid.toString(),
                                it.time,
                                it.partySize ?: 0
                            )
                                .toObservable().subscribeOn(rxSchedulers.ioScheduler)
                        } else {
                            // An empty Optional means no active policy; it is still written to
                            // cancellationPolicyStream and hides the waive-deposit view.
                            Observable.just(Optional.empty<Policy>())
                        }
                    hasAnActivePolicy
                }
                    .subscribeOn(rxSchedulers.computationScheduler)
                    .observeOn(rxSchedulers.androidScheduler)
                    .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            cancellationPolicyStream.update(it)
                            if (it.isPresent) {
                                val state = it.get()
                                // A present policy shows its deposit total as formatted currency.
                                renderWaivingDepositView(state)
                            } else {
                                view?.hideWaiveDepositView()
                            }
                        }
                    )
            )
        }
    }

    // Order matters here: referralEnabled is read first because initGuestStreams and initReferrals
    // depend on it. Several init methods load the restaurant separately, each taking only the
    // first successful result, and the button subscription chosen depends on the deposits
    // experiment.
    override fun onViewAttached(view: MakeReservationGuestView) {
        super.onViewAttached(view)

        referralEnabled = restaurantManager.hasRestaurantReferralsEnabled()

        initGuestStreams()
        initReferrals()
        initExcludeFromParty()
        initCreditCard()
        initMakeReservationButton()
        subscribeStaffStream()
        initSmsOptIn()
        subscribeToTableTypeChange()
        initPayment()
        initPhoneticFields()
        subscribeCreditCardWarningStream()
        showPolicyIfApplicable()
    }

    // Used instead of the plain button stream when the deposits experiment is on. Combines seven
    // streams into a MakeReservationButtonState, defaulting missing values to false, DISABLED or
    // null, and may then force the button to DISABLED. combineLatest emits only after all seven
    // streams have a value, so the button is not updated before then. The overrides apply only
    // when a policy value is present.
    private fun subscribeStreamsForMakeReservationButtonState() {
        manageRxDisposable(
            Observables.combineLatest(
                directPaymentEnabledStream.stream(),
                cancellationPolicyStream.stream(),
                isPermissionToTextEnabledStream.stream(),
                makeReservationButtonStateStream.stream(),
                selectedEmailStream.stream(),
                selectedPhoneStream.stream(),
                smsOptInStream.stream()
            ) { directPayment, policy, permissionToText, buttonStatus, email, phone, smsOptIn ->
                MakeReservationButtonState(
                    directPaymentEnabled = directPayment.orElse(false),
                    hasAnActivePolicy = policy.orElse(null),
                    isPermissionToTextEnabled = permissionToText.orElse(false),
                    makeReservationButtonState = buttonStatus.orElse(MakeButtonStatus.DISABLED),
                    isEmailValid = email.orElse(null)?.isValid ?: false,
                    isPhoneValid = phone.orElse(null)?.isValid ?: false,
                    isSmsOptInChecked = smsOptIn.orElse(false)
                )
            }.subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = {
                        var buttonState = it.makeReservationButtonState
                        if (experimentConfig.isExperimentEnabled(
                                ExperimentNames.DEPOSITS_AND_REFUNDS_BOOKING_FLOW
                            ) && it.hasAnActivePolicy != null
                        ) {
                            // With a policy, direct payment and permission to text, a valid phone
                            // without SMS opt-in blocks booking; for example true, true, phone
                            // valid, opt-in unchecked gives DISABLED.
                            if (it.directPaymentEnabled && it.isPermissionToTextEnabled && it.isPhoneValid && !it.isSmsOptInChecked) {
                                buttonState = MakeButtonStatus.DISABLED
                            }
                            // Without direct payment and permission to text, a valid email is
                            // needed instead; an empty email stream counts as invalid, so it also
                            // disables the button.
                            if (!it.directPaymentEnabled && !it.isPermissionToTextEnabled && !it.isEmailValid) {
                                buttonState = MakeButtonStatus.DISABLED
                            }
                        }
                        view?.updateMakeReservationButton(buttonState)
                    }
                )
        )
    }

    // Reads the search guest once. If a guest is already selected its details are drawn with that
    // search guest; otherwise only the referral layout is shown, and only when referrals are
    // enabled.
    private fun initGuestStreams() {
        manageRxDisposable(
            searchGuestStream.stream()
                .take(1)
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = {
                        val searchGuest = it.orElse(null)
                        val selectedGuest = selectedGuestStream.get()

                        if (selectedGuest != null) {
                            displayGuestInfo(selectedGuest, searchGuest)
                        } else {
                            view?.showReferralLayout(referralEnabled)
                        }
                    }
                )
        )
    }

    // Loads referrals once when they are enabled; a missing restaurant sends -1 as the rid. Errors
    // are only logged, so the cache stays empty and referral searches return nothing.
    private fun initReferrals() {
        if (referralEnabled) {
            manageRxDisposable(
                manageRx(
                    referralManager.getReferrals(
                        restaurantManager.getCurrentMinimalRestaurant()?.rid ?: -1L
                    )
                ).observeOn(rxSchedulers.androidScheduler)
                    .subscribeBy(
                        onError = { Timber.e(it) },
                        onSuccess = { referrals = it }
                    )
            )
        }
    }

    // Reads the stored exclude-from-party value once; the option is shown only when
    // excludeFromPartyEnabled is true, and the checkbox is set to the stored value, false when
    // empty.
    private fun initExcludeFromParty() {
        manageRxDisposable(
            excludePartyStream.stream()
                .take(1)
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = { value ->
                        val isLocalRestaurant = value.orElse(false)
                        excludeFromPartyEnabled = restaurantManager.getCurrentMinimalRestaurant()
                            ?.isConnect == false
                        view?.showExcludeFromParty(excludeFromPartyEnabled)
                        view?.setExcludeFromParty(isLocalRestaurant)
                    }
                )
        )
    }

    // Takes the first successful restaurant and records its creditCardEnabled; an error, or
    // completion without a success, leaves the flag false. Either way the card area visibility is
    // recomputed.
    private fun initCreditCard() {
        manageRxDisposable(
            manageRx(restaurantManager.currentRestaurant()
                .observeOn(rxSchedulers.androidScheduler)
                .filter { it is Result.SUCCESS }
                .map { (it as Result.SUCCESS).data }
                .firstOrError())
                .subscribeBy(
                    onError = {
                        creditCardEnabled = false
                        updateCreditCardVisibility()
                    },
                    onSuccess = {
                        creditCardEnabled = it.creditCardEnabled
                        updateCreditCardVisibility()
                    }
                )
        )
    }

    // Keeps showCreditCardWarning in step with the stream, since displayGuestInfo and
    // onCreditCardInfoUpdate read the field rather than the stream.
    private fun subscribeCreditCardWarningStream() {
        manageRxDisposable(
            creditCardWarningStream.stream()
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = {
                        showCreditCardWarning = it.orElse(false)
                        view?.showCreditCardWarning(showCreditCardWarning)
                    }
                )
        )
    }

    // Without the deposits experiment the button mirrors makeReservationButtonStateStream, showing
    // DISABLED while it is empty; with it, the combined rules in
    // subscribeStreamsForMakeReservationButtonState decide.
    private fun initMakeReservationButton() {
        if (!experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_AND_REFUNDS_BOOKING_FLOW)) {
            manageRxDisposable(
                makeReservationButtonStateStream.stream()
                    .subscribeOn(rxSchedulers.computationScheduler)
                    .observeOn(rxSchedulers.androidScheduler)
                    .subscribeBy(
                        onNext = {
                            view?.updateMakeReservationButton(it.orElse(MakeButtonStatus.DISABLED))
                        }
                    )
            )
        } else {
            subscribeStreamsForMakeReservationButtonState()
        }
    }

    // Every staff value redraws the bottom bar; an empty value counts as no staff needed.
    private fun subscribeStaffStream() {
        manageRxDisposable(
            selectedStaffStream.stream()
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = { value ->
                        needStaff = value.orElse(false)
                        updateBottomBar()
                    }
                )
        )
    }

    // Reads the SMS and direct diner payment policies from the first successful restaurant,
    // publishes whether the second direct payment slice applies, then rebuilds the SMS layout.
    // directDinerPaymentEnabled must be set before shouldDirectDinerPaymentSlice2Enabled is
    // called, or the published value would use the old flag. An error resets only
    // smsFeatureEnabled.
    private fun initSmsOptIn() {
        manageRxDisposable(
            restaurantManager.currentRestaurant()
                .observeOn(rxSchedulers.androidScheduler)
                .filter { it is Result.SUCCESS }
                .map { (it as Result.SUCCESS).data }
                .firstOrError()
                .subscribeBy(
                    onError = {
                        smsFeatureEnabled = false
                        initSmsOptInLayout()
                    },
                    onSuccess = {
                        smsFeatureEnabled = it.policies.automatedSMSEnabled
                        directDinerPaymentEnabled = it.policies.directDinerPaymentEnabled
                        directPaymentEnabledStream.update(Optional.of(shouldDirectDinerPaymentSlice2Enabled()))
                        initSmsOptInLayout()
                    }
                )
        )
    }

    // The selected category sets the virtual table-type tag, so every category change clears and
    // redraws all tags.
    private fun subscribeToTableTypeChange() {
        manageRxDisposable(
            selectedCategoryStream.stream()
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = {
                        displayTags()
                    }
                )
        )
    }

    // An experience that passes isValid turns on payment mode, and an empty stream value is
    // checked as null. Each change redraws the bottom bar, card area and SMS layout, which all
    // read paymentEnabled, so the field must be set before those calls.
    private fun initPayment() {
        manageRxDisposable(
            selectedExperienceStream.stream()
                .map { it.orElse(null).isValid() }
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = {
                        paymentEnabled = it
                        updateBottomBar()
                        updateCreditCardVisibility()
                        initSmsOptInLayout()
                    }
                )
        )
    }

    // Phonetic name fields follow the restaurant's shouldShowPhoneticNames; an error, or no
    // successful load, hides them.
    private fun initPhoneticFields() {
        manageRxDisposable(
            manageRx(
                restaurantManager.currentRestaurant()
                    .filter { it is Result.SUCCESS }
                    .map { (it as Result.SUCCESS).data }
                    .firstOrError()
            ).subscribeBy(
                onError = {
                    phoneticFieldsEnabled = false
                    updatePhoneticFields()
                },
                onSuccess = {
                    phoneticFieldsEnabled = it.shouldShowPhoneticNames()

                    updatePhoneticFields()
                }
            )
        )
    }

    // Reads the selected guest once and shows its notes only when the VengaNotesRead feature is
    // present and both the guest id and restaurant rid are known; otherwise, and on error, the
    // notes are hidden.
    private fun initVengaNotes() {
        manageRxDisposable(
            selectedGuestStream.stream()
                .firstOrError()
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onError = {
                        view?.hideVengaNotes()
                    },
                    onSuccess = {
                        val selectedGuest = it.orElse(null)
                        val guestId = selectedGuest?.id
                        val rid = restaurantManager.getCurrentMinimalRestaurant()?.rid
                        if (restaurantConfigurationStore.hasFeature(FeatureNames.VengaNotesRead) &&
                            guestId != null &&
                            rid != null
                        ) {
                            view?.displayVengaNotes(rid, guestId)
                        } else {
                            view?.hideVengaNotes()
                        }
                    }
                )
        )
    }

    // Card fields show only when no prepaid experience is selected, the restaurant accepts cards
    // and the configuration does not hide them. If the configuration hides them in that same case,
    // the VAULT reason is set and a require-card notice is shown instead. Example: paymentEnabled
    // false, creditCardEnabled true, hide true gives fields hidden, VAULT reason, notice shown;
    // paymentEnabled true hides both.
    private fun updateCreditCardVisibility() {
        view?.setCreditCardVisible(
            !paymentEnabled && creditCardEnabled &&
                    !restaurantConfigurationStore.shouldHideCCFieldsForBooking()
        )
        if (!paymentEnabled && creditCardEnabled && restaurantConfigurationStore.shouldHideCCFieldsForBooking()) {
            updateDinerPaymentReason(DinerPaymentReason.VAULT)
            view?.setRequireCCVisible(true)
        } else {
            view?.setRequireCCVisible(false)
        }
    }

    // Shows exactly one bottom action, chosen in this order: in payment mode either review or add
    // payment, depending on the second direct payment slice; then staff selection when needStaff
    // is set; otherwise make reservation.
    private fun updateBottomBar() {
        if (paymentEnabled) {
            // A prepaid experience sets the diner payment reason before the action is chosen.
            updateDinerPaymentReason(DinerPaymentReason.PREPAID_EXPERIENCE)
            if (shouldDirectDinerPaymentSlice2Enabled()) {
                view?.setAddPaymentVisible(false)
                view?.setReviewButtonVisibility(true)
            } else {
                view?.setAddPaymentVisible(true)
                view?.setReviewButtonVisibility(false)
            }
            view?.setStaffSelectionVisible(false)
            view?.setMakeReservationVisible(false)

        } else if (needStaff) {
            view?.setAddPaymentVisible(false)
            view?.setReviewButtonVisibility(false)
            view?.setStaffSelectionVisible(true)
            view?.setMakeReservationVisible(false)
        } else {
            view?.setAddPaymentVisible(false)
            view?.setReviewButtonVisibility(false)
            view?.setStaffSelectionVisible(false)
            view?.setMakeReservationVisible(true)
        }
    }

    // Each text emission updates the search text and the cancel, add-guest and loading controls
    // immediately; only non-blank text, after the debounce, reaches the search. Empty text clears
    // the list and restores either the referral layout or the selected guest's info. Each search
    // uses the latest successful restaurant, and a result is shown only when its searchCriteria
    // equals the latest text, so replies for older text are ignored.
    fun onSearchQuery(searchCriteria: Observable<String>) {
        // Successful restaurant loads only; combineLatest holds searches until one has arrived.
        val restaurant = restaurantManager.currentRestaurant()
            .filter { it is Result.SUCCESS }
            .map { (it as Result.SUCCESS).data }

        val searchCriteriaObs = searchCriteria.doOnNext {
            searchCriteriaValue = it
            val selectedGuest = selectedGuestStream.get()

            view?.showSearchCancelButton(it.isNotEmpty())
            // Empty text clears results; whitespace-only text matches neither branch and only
            // hides the loading indicator.
            if (it.isEmpty()) {
                view?.displayGuests(listOf(), !phoneticFieldsEnabled)
                view?.showReferralLayout(selectedGuest == null && referralEnabled)
                view?.showAddNewGuestButton(false)
                selectedGuest?.let { view?.showGuestInfo(true) }
            }
            if (it.isNotBlank()) {
                view?.showAddNewGuestButton(true)
            }
            view?.setLoadingVisibility(it.isNotBlank())
        }
            .filter { it.isNotBlank() }
            .debounce(DEBOUNCE_MS, TimeUnit.MILLISECONDS, rxSchedulers.computationScheduler)

        // Only one guest search subscription is alive at a time.
        filterDisposable?.dispose()
        filterDisposable = manageRx(
            Observables.combineLatest(
                restaurant,
                searchCriteriaObs
            )
                .flatMapSingle {
                    // flatMapSingle lets searches overlap, so replies can arrive out of order; the
                    // criteria check below drops the out-of-date ones.
                    guestSearchRepository.searchFor(it.first, it.second).wrapWithResult()
                }
        )
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    view?.displayError()
                },
                onNext = { result ->
                    when (result) {
                        is Result.SUCCESS -> {
                            // Example: searching for "jo" and then "joh" drops a late reply for
                            // "jo", because searchCriteriaValue is already "joh".
                            if (result.data.searchCriteria == searchCriteriaValue) {
                                view?.showReferralLayout(false)
                                view?.displayGuests(result.data.guests, !phoneticFieldsEnabled)
                                view?.showGuestInfo(false)
                            }
                        }
                        is Result.ERROR -> {
                            view?.displayError()
                        }
                    }
                }
            )
    }

    // Filters the cached referrals in memory, with no request. Each result list replaces the
    // previous one, and the add-new-referral button shows only for non-blank text with no match.
    // Example: "ann smi" matches a referral with first name Anna and last name Smith.
    fun onReferralSearchQuery(searchCriteria: Observable<String>) {
        filterReferralDisposable?.dispose()
        filterReferralDisposable = manageRx(
            searchCriteria
                .observeOn(rxSchedulers.androidScheduler)
        ).subscribeBy(
            onError = { Timber.e(it) },
            onNext = {
                referralSearchCriteriaValue = it
                view?.showReferralSearchCancelButton(it.isNotEmpty())
                val filteredReferrals = when {
                    // Empty text shows no referrals; whitespace-only text is not empty and all its
                    // terms are blank, so every cached referral matches.
                    it.isEmpty() -> listOf()
                    // Every non-blank search term must match the first, last or company name
                    else -> referrals.filter { referral ->
                        it.split("\\s+".toRegex()).all { term ->
                            term.isBlank() ||
                                    referral.firstName?.contains(term, ignoreCase = true) == true ||
                                    referral.lastName?.contains(term, ignoreCase = true) == true ||
                                    referral.companyName?.contains(term, ignoreCase = true) == true
                        }
                    }
                }
                view?.displayReferrals(filteredReferrals)
                view?.showAddNewReferralButton(it.isNotBlank() && filteredReferrals.isEmpty())
            }
        )
    }

    // Loads the full guest record, reservation summaries and statistics for the chosen search row,
    // zips them, and on full success publishes the guest through updateGuestInfo and logs the
    // selection. A guest from another restaurant is not fetched: a stripped copy with empty
    // summaries is used. Any error, or any part that is not SUCCESS, goes to errorOrRetry, which
    // repeats the whole load once. The restaurant tag list is stored in the tags field on each
    // load.
    fun onGuestSelected(selectedGuest: Guest) {
        manageRxDisposable(
            restaurantManager.currentRestaurant()
                .filter { it is Result.SUCCESS }
                .map { (it as Result.SUCCESS).data }
                .firstOrError()
                .flatMap { restaurant ->
                    tags = restaurant.tags.values.toList()

                    // Chooses between fetching a local record by id and building one from the
                    // other restaurant's data.
                    val isGuestFromOtherRestaurant =
                        selectedGuest.isGuestFromOtherRestaurant(restaurant.rid)

                    val guestSingle = if (isGuestFromOtherRestaurant) {
                        // Drops the id, notes and tags of the other restaurant's record; those
                        // notes and tags are shown separately as shared data from the search row.
                        Single.just(
                            Result.SUCCESS(
                                selectedGuest.copy(
                                    id = null,
                                    notes = null,
                                    notesSpecialRelationship = null,
                                    notesFoodAndDrink = null,
                                    notesSeating = null,
                                    tags = null
                                )
                            )
                        )
                    } else {
                        // A local guest must have an id; a null id throws inside flatMap, reaches
                        // onError and triggers the retry.
                        guestsNetworkDataStore.getGuestById(
                            restaurant,
                            selectedGuest.id!!
                        ).wrapWithResult()
                    }

                    val summariesSingle = if (isGuestFromOtherRestaurant) {
                        Single.just(Result.SUCCESS(listOf<ReservationSummary>()))
                    } else {
                        restaurantManager
                            .getReservationSummaries(restaurant, selectedGuest.id!!)
                            .firstOrError()
                            .wrapWithResult()
                    }

                    // Statistics source: no contextRid on a local guest gives empty statistics; a
                    // present contextRid is used as the context; otherwise, for another
                    // restaurant's guest without one, the current restaurant rid is used.
                    val statisticsSingle = when {
                        selectedGuest.aggregateData?.contextRid == null && !isGuestFromOtherRestaurant -> {
                            Single.just(Result.SUCCESS(ReservationStatistics(listOf())))
                        }
                        selectedGuest.aggregateData?.contextRid != null -> {
                            restaurantManager
                                .getReservationStatistics(
                                    selectedGuest.rid!!,
                                    selectedGuest.id!!,
                                    selectedGuest.aggregateData!!.contextRid!!
                                )
                                .wrapWithResult()
                                .firstOrError()
                        }
                        else -> {
                            restaurantManager.getReservationStatistics(
                                selectedGuest.rid!!,
                                selectedGuest.id!!,
                                restaurant.rid
                            )
                                .wrapWithResult()
                                .firstOrError()
                        }
                    }

                    // zip emits once all three succeed and fails as soon as one of them errors.
                    Singles.zip(guestSingle, summariesSingle, statisticsSingle)
                }
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onError = {
                        errorOrRetry(selectedGuest)
                    },
                    onSuccess = { response ->
                        when {
                            response.first is Result.SUCCESS -> {
                                val fullGuest = (response.first as Result.SUCCESS<Guest>).data

                                if (response.second is Result.SUCCESS) {
                                    val summaries =
                                        (response.second as Result.SUCCESS<List<ReservationSummary>>).data

                                    if (response.third is Result.SUCCESS) {
                                        val statistics =
                                            (response.third as Result.SUCCESS<ReservationStatistics>).data

                                        // Reset so the next selection starts with its own retry.
                                        guestSelectedTries = 0
                                        // Empty statistics are passed as null, so
                                        // groupStatisticsStream holds an empty Optional; the
                                        // original search row is kept as the search guest for
                                        // shared notes and tags.
                                        updateGuestInfo(
                                            fullGuest,
                                            summaries,
                                            if (statistics.statistics.isEmpty()) null else statistics,
                                            selectedGuest
                                        )

                                        trackGuestSearch(
                                            fullGuest,
                                            action = ANALYTICS_SELECT_GUEST_ACTION,
                                            guestSource = ANALYTICS_SELECT_GUEST_SOURCE
                                        )

                                    } else {
                                        errorOrRetry(selectedGuest)
                                    }
                                } else {
                                    errorOrRetry(selectedGuest)
                                }
                            }
                            else -> {
                                errorOrRetry(selectedGuest)
                            }
                        }
                    }
                )
        )
    }

    // One retry per failure run: the first failure sets tries to 1 and calls onGuestSelected
    // again; a second failure resets it to 0 and shows an error.
    private fun errorOrRetry(selectedGuest: Guest) {
        if (guestSelectedTries == 0) {
            guestSelectedTries++
            onGuestSelected(selectedGuest)
        } else {
            guestSelectedTries = 0
            view?.displayError()
        }
    }

    // Builds a new guest from the search text. One word becomes the last name with an empty first
    // name. With phonetic fields on, the first word is the last name and the rest the first name,
    // and unset phonetic names copy them; otherwise the first word is the first name. Example:
    // "Ana Maria Lopez" without phonetics gives first "Ana" and last "Maria Lopez".
    fun addNewGuestPressed() {
        val guest = Guest()
        // Empty text splits into one empty part, so the guest gets an empty last name and an empty
        // first name.
        val nameParts = searchCriteriaValue.trim().split("\\s+".toRegex())
        if (nameParts.size == 1) {
            guest.firstName = ""
            guest.lastName = nameParts[0]
        } else if (nameParts.size > 1) {
            if (phoneticFieldsEnabled) {
                guest.lastName = nameParts[0]
                guest.firstName = nameParts.drop(1).joinToString(" ")

                if (guest.phoneticLastName == null) {
                    guest.phoneticLastName = guest.lastName
                }
                if (guest.phoneticFirstName == null) {
                    guest.phoneticFirstName = guest.firstName
                }
            } else {
                guest.firstName = nameParts[0]
                guest.lastName = nameParts.drop(1).joinToString(" ")
            }
        }

        // A new record has no summaries, statistics or search guest.
        updateGuestInfo(guest, listOf(), null, null)

        trackGuestSearch(
            guest,
            action = ANALYTICS_ADD_TO_GUESTBOOK_ACTION,
            guestSource = ANALYTICS_ADD_GUEST_SOURCE
        )
    }

    // selectNewGuest clears the per-guest streams before the search guest and statistics are
    // published, and displayGuestInfo runs after both, so its take(1) reads see the new values.
    private fun updateGuestInfo(
        guest: Guest,
        reservationSummary: List<ReservationSummary>,
        statistics: ReservationStatistics?,
        searchGuest: Guest?
    ) {
        selectNewGuest(guest)
        searchGuestStream.update(Optional.ofNullable(searchGuest))

        // An empty list produces the statistics for a guest with no reservations.
        reservationSummaries = GuestStatistics.fromReservationSummaries(reservationSummary)
        groupStatisticsStream.update(Optional.ofNullable(statistics))

        displayGuestInfo(guest, searchGuest)
        view?.clearCreditCardInfo()
    }

    // Fills every guest field in the view and redraws notes, shared notes, tags, statistics, SMS
    // and phonetic sections. Without the email opt-in experiment, the marketing layout is enabled
    // only for a non-blank email; with it, the guest's emailMarketingOk is shown.
    private fun displayGuestInfo(guest: Guest, searchGuest: Guest?) {
        view?.clearSearchCriteriaValue()
        view?.showReferralLayout(false)
        view?.showReferralLayoutOnGuestInfo(referralEnabled)
        view?.showGuestInfo(true)
        view?.setGuestEmail(guest.email)
        if (!experimentConfig.isExperimentEnabled(ExperimentNames.RESERVATION_EMAIL_MARKETING_OPT_IN)) {
            // A null email counts as blank, which disables the layout and clears marketing opt-in.
            enableMarketingLayout(!(guest.email?.isBlank() ?: true))
        } else {
            view?.setMarketingOptInChecked(guest.emailMarketingOk)
        }
        view?.setGuestFirstName(guest.firstName)
        view?.setGuestLastName(guest.lastName)
        // The normalized number is preferred, with the raw number as fallback.
        view?.setGuestPhone(guest.primaryPhone?.normalizedNumber ?: guest.primaryPhone?.number)

        displayVisitNotes()
        view?.showExcludeFromParty(excludeFromPartyEnabled)
        displayExcludeParty()

        displayNotes(guest)
        displaySharedNotes(searchGuest)

        initSmsOptInLayout()

        displayTags()
        initVengaNotes()
        displayGuestStatistics()
        updatePhoneticFields()

        // Shows again a pending card warning after the guest layout is rebuilt.
        if (showCreditCardWarning) {
            view?.showCreditCardWarning(true)
        }
    }

    // Reads group statistics once and shows them with the cached summaries, filtered through the
    // current restaurant rid.
    private fun displayGuestStatistics() {
        manageRxDisposable(
            groupStatisticsStream.stream()
                .take(1)
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = {
                        val groupStats = it.orElse(null)
                        val restaurantStatistics = GuestStatistics.fromReservationStatistics(
                            groupStats,
                            restaurantManager.getCurrentMinimalRestaurant()?.rid
                        )
                        view?.showGuestStatistics(
                            reservationSummaries,
                            restaurantStatistics
                        )
                    }
                )
        )
    }

    private fun displayExcludeParty() {
        manageRxDisposable(
            excludePartyStream.stream()
                .take(1)
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = {
                        view?.setExcludeFromParty(it.orElse(false))
                    }
                )
        )
    }

    private fun displayVisitNotes() {
        manageRxDisposable(
            visitNotesStream.stream()
                .take(1)
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = { visitNotes ->
                        val notes = visitNotes.orElse("")
                        view?.setVisitNote(notes)
                    }
                )
        )
    }

    private fun displayNotes(guest: Guest) {
        view?.setGeneralNote(guest.notes)
        view?.setSeatingPreferences(guest.notesSeating)
        view?.setSpecialRelationship(guest.notesSpecialRelationship)
        view?.setFoodDrinkPreferences(guest.notesFoodAndDrink)
    }

    // Reads group statistics once so the fallback branch can name the source restaurant.
    private fun displaySharedNotes(searchGuest: Guest?) {
        manageRxDisposable(
            groupStatisticsStream.stream()
                .take(1)
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = {
                        val groupStats = it.orElse(null)
                        displaySharedNotes(searchGuest, groupStats)
                    }
                )
        )
    }

    // Builds four pairs of parallel lists, note text and restaurant name, at matching indexes.
    // With aggregate profiles, each profile of another restaurant adds its filled notes, ordered
    // by restaurant name. Without profiles, a guest from another restaurant adds its own notes
    // under the first statistics restaurant name. A local guest without profiles yields empty
    // lists, which still reset the view.
    private fun displaySharedNotes(searchGuest: Guest?, groupStatistics: ReservationStatistics?) {
        val sharedNotes = ArrayList<String>()
        val sharedNotesRestaurants = ArrayList<String>()
        val sharedSeatingPreferences = ArrayList<String>()
        val sharedSeatingPreferencesRestaurants = ArrayList<String>()
        val sharedSpecialRelationShip = ArrayList<String>()
        val sharedSpecialRelationShipRestaurants = ArrayList<String>()
        val sharedFoodAndDrinkPreferences = ArrayList<String>()
        val sharedFoodAndDrinkPreferencesRestaurants = ArrayList<String>()

        val profiles = searchGuest?.aggregateData?.profiles?.sortedBy { it.restaurant?.name }
        if (profiles != null) {
            profiles.forEach {
                // Profiles without a restaurant, or for the current restaurant, are skipped.
                if (it.restaurant != null && it.restaurant?.rid != restaurantManager.getCurrentMinimalRestaurant()?.rid) {
                    // General notes skip only null or empty text, while the three other fields
                    // also skip whitespace-only text.
                    if (!it.notes.isNullOrEmpty()) {
                        sharedNotes.add(it.notes!!)
                        sharedNotesRestaurants.add(it.restaurant?.name ?: "")
                    }
                    if (!it.notesSeating.isNullOrBlank()) {
                        sharedSeatingPreferences.add(it.notesSeating!!)
                        sharedSeatingPreferencesRestaurants.add(it.restaurant?.name ?: "")
                    }
                    if (!it.notesSpecialRelationship.isNullOrBlank()) {
                        sharedSpecialRelationShip.add(it.notesSpecialRelationship!!)
                        sharedSpecialRelationShipRestaurants.add(
                            it.restaurant?.name ?: ""
                        )
                    }
                    if (!it.notesFoodAndDrink.isNullOrBlank()) {
                        sharedFoodAndDrinkPreferences.add(it.notesFoodAndDrink!!)
                        sharedFoodAndDrinkPreferencesRestaurants.add(
                            it.restaurant?.name ?: ""
                        )
                    }
                }
            }
        } else if (searchGuest?.isGuestFromOtherRestaurant(restaurantManager.getCurrentMinimalRestaurant()?.rid) == true) {
            // The label is the first statistics entry's restaurant name, or empty when there are
            // no statistics.
            val restaurantName = groupStatistics?.statistics?.firstOrNull()?.restaurant?.name ?: ""
            if (!searchGuest.notes.isNullOrEmpty()) {
                sharedNotes.add(searchGuest.notes!!)
                sharedNotesRestaurants.add(restaurantName)
            }
            if (!searchGuest.notesSeating.isNullOrBlank()) {
                sharedSeatingPreferences.add(searchGuest.notesSeating!!)
                sharedSeatingPreferencesRestaurants.add(restaurantName)
            }
            if (!searchGuest.notesSpecialRelationship.isNullOrBlank()) {
                sharedSpecialRelationShip.add(searchGuest.notesSpecialRelationship!!)
                sharedSpecialRelationShipRestaurants.add(restaurantName)
            }
            if (!searchGuest.notesFoodAndDrink.isNullOrBlank()) {
                sharedFoodAndDrinkPreferences.add(searchGuest.notesFoodAndDrink!!)
                sharedFoodAndDrinkPreferencesRestaurants.add(restaurantName)
            }
        }

        view?.setSharedGeneralNote(
            sharedNotes,
            sharedNotesRestaurants
        )
        view?.setSharedSeatingPreferences(
            sharedSeatingPreferences,
            sharedSeatingPreferencesRestaurants
        )
        view?.setSharedSpecialRelationship(
            sharedSpecialRelationShip,
            sharedSpecialRelationShipRestaurants
        )
        view?.setSharedFoodDrinkPreferences(
            sharedFoodAndDrinkPreferences,
            sharedFoodAndDrinkPreferencesRestaurants
        )
    }

    // Clears and redraws all tags: the disabled virtual table-type tag, then the guest, shared,
    // restaurant and auto tags, then the add button.
    private fun displayTags() {
        view?.clearTags()

        // Virtual tags
        displayVirtualTags()

        // Guest & Visit tags
        displayGuestAndVisitTags()
        view?.showAddTagsButton()
    }

    // Maps the selected category to a table type, OTHER when none is selected, and adds its tag as
    // disabled when toTag returns one; the restaurant's grocery flag is passed to toTag.
    private fun displayVirtualTags() {
        val virtualTags = mutableListOf<Tag>()
        val tableType = selectedCategoryStream.get()?.let { TableType.mapTableType(it) } ?: TableType.OTHER
        val tag = tableType.toTag(restaurantManager.getCurrentMinimalRestaurant()?.isGroceryEnabled)
        tag?.let { virtualTags.add(it) }
        virtualTags.forEach {
            view?.addTag(it, disabled = true)
        }
    }

    // Reads reservation tags and the search guest once. Guest and shared tags are merged first,
    // then restaurant tags and the search guest's auto tags are appended, and the list is sorted
    // by category id, then label. Only shared tags are de-duplicated; restaurant and auto tags are
    // added even when their ids repeat.
    private fun displayGuestAndVisitTags() {
        manageRxDisposable(
            Observables.combineLatest(
                reservationTagsStream.stream(),
                searchGuestStream.stream()
            )
                .take(1)
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onNext = {
                        val restaurantTags = it.first.orElse(listOf())
                        val searchGuest = it.second.orElse(null)

                        // de-duplicate--and disable--any "shared" guest tags
                        // that already exist for this guest
                        val guestTags = getGuestTags()
                        val sharedTags: List<Tag> = getSharedTags(searchGuest)
                        val combinedGuestTags = mergeTags(guestTags, sharedTags)
                        val mergedTags =
                            mutableListOf<Tag>().apply {
                                addAll(combinedGuestTags)
                                addAll(restaurantTags)
                                addAll(searchGuest?.autoTags ?: listOf())
                            }
                                .sortedWith(
                                    compareBy(
                                        { it.categoryId },
                                        { it.getLabel(resourceHelper) }
                                    )
                                )
                        mergedTags.forEach {
                            // Each tag keeps its own disabled flag; shared tags were set disabled
                            // in mergeTags.
                            view?.addTag(it, disabled = it.disabled)
                        }
                    }
                )
        )
    }

    // Tags of the selected guest, empty when no guest is selected or it comes from another
    // restaurant.
    private fun getGuestTags() =
        (selectedGuestStream.get())?.run {
            if (isGuestFromOtherRestaurant(restaurantManager.getCurrentMinimalRestaurant()?.rid)) {
                listOf<Tag>()
            } else {
                // Inside run, tags is the guest's own property, not the presenter field, and null
                // becomes an empty list.
                tags ?: listOf()
            }
        } ?: listOf()

    // With aggregate profiles, every profile tag that has both id and name becomes a
    // special_guests tag labeled with that name, with no restaurant filter; without profiles, a
    // guest from another restaurant adds its own tags as they are.
    private fun getSharedTags(searchGuest: Guest?): MutableList<Tag> {
        val sharedTags = mutableListOf<Tag>()

        val profiles = searchGuest?.aggregateData?.profiles
        if (profiles != null) {
            profiles.forEach {
                (it.tags ?: listOf()).forEach { tag ->
                    if (tag.id != null && tag.name != null) {
                        sharedTags.add(
                            Tag(
                                tagId = tag.id!!,
                                categoryId = TagCategory.special_guests,
                                label = tag.name
                            )
                        )
                    }
                }
            }
        } else if (searchGuest?.isGuestFromOtherRestaurant(restaurantManager.getCurrentMinimalRestaurant()?.rid) == true) {
            sharedTags.addAll(searchGuest.tags ?: listOf())
        }

        return sharedTags
    }

    // Guest tags are kept unchanged; each shared tag is added only if its tagId is new. Example:
    // guest ids 1 and 2 with shared ids 2 and 3 gives 1, 2 and a disabled 3.
    private fun mergeTags(guestTags: List<Tag>, sharedTags: List<Tag>): MutableList<Tag> {
        val ids = mutableSetOf<Any?>()
        val mergedTags = mutableListOf<Tag>()

        guestTags.forEach {
            mergedTags.add(it)
            ids.add(it.tagId)
        }

        sharedTags.forEach {
            // Set before the id check, so a skipped duplicate shared tag is also marked disabled.
            it.disabled = true

            // Skip shared tags whose IDs are already present.
            if (!ids.contains(it.tagId)) {
                mergedTags.add(it)
                ids.add(it.tagId)
            }
        }

        return mergedTags
    }

    // Fills phonetic names from the selected guest only when enabled, then sets visibility in both
    // cases.
    private fun updatePhoneticFields() {
        if (phoneticFieldsEnabled) {
            val guest = selectedGuestStream.get()
            view?.setPhoneticFirstName(guest?.phoneticFirstName)
            view?.setPhoneticLastName(guest?.phoneticLastName)
        }
        view?.setPhoneticFieldsVisibility(phoneticFieldsEnabled)
    }

    // The second direct payment slice needs the SMS feature, restaurant direct diner payment and
    // the configuration switch; the first two are set in initSmsOptIn, so this stays false until
    // that load succeeds.
    private fun shouldDirectDinerPaymentSlice2Enabled(): Boolean {
        return smsFeatureEnabled && directDinerPaymentEnabled &&
                restaurantConfigurationStore.shouldDirectDinerPaymentSlice2Enabled()
    }

    // In direct payment mode, compares the stored validity with the current phone validity and,
    // only when they differ, updates the phone warning, review button and card link message and
    // stores the new value. Example: an empty stream (false) and a valid phone hide the warning,
    // enable review and store true.
    private fun updateDirectPaymentComponents() {
        if (paymentEnabled && shouldDirectDinerPaymentSlice2Enabled()) {
            manageRxDisposable(
                selectedDirectPaymentValidStream.stream()
                    .take(1)
                    .observeOn(rxSchedulers.androidScheduler)
                    .subscribeBy(
                        onNext = {
                            val isPhoneValid = isValidPhone()
                            if (it.orElse(false) != isPhoneValid) {
                                view?.setPhoneWarningVisibility(!isPhoneValid)
                                view?.setReviewButtonEnabled(isPhoneValid)
                                view?.updateCreditCardLinkMessage(isPhoneValid)
                                selectedDirectPaymentValidStream.update(Optional.of(isPhoneValid))
                            }
                        }
                    )
            )
        }
    }

    // Recomputes everything tied to SMS and payment mode: layout visibility, opt-in from the
    // current phone, the payment requirement, the permission-to-text stream and the phone hint. It
    // is called after paymentEnabled, smsFeatureEnabled or the selected guest changes.
    private fun initSmsOptInLayout() {
        view?.showSmsLayout(smsFeatureEnabled)
        updateSmsOptIn(isValidPhone())
        setRequireCCInfo(paymentEnabled)
        isPermissionToTextEnabledStream.update(Optional.of(paymentEnabled && shouldDirectDinerPaymentSlice2Enabled()))
        view?.updateSmsOptInLayout(paymentEnabled && shouldDirectDinerPaymentSlice2Enabled())

        when {
            paymentEnabled && shouldDirectDinerPaymentSlice2Enabled() -> {
                view?.setPhoneHint()
                updateDirectPaymentComponents()
            }
            else -> {
                view?.clearPhoneHint()
                view?.setPhoneWarningVisibility(false)
            }
        }
    }

    // Checks the selected guest's raw primary number; no guest, phone or number gives false.
    private fun isValidPhone(): Boolean {
        val selectedGuest = selectedGuestStream.get()
        return selectedGuest?.primaryPhone?.number?.let { phoneUtils.isValidPhone(it) } ?: false
    }

    // Acts only with the SMS feature. Without default opt-in, the stored value survives only while
    // the phone is valid: stored true with an invalid phone becomes false. With default opt-in,
    // opt-in follows phone validity, except on focus changes, which leave it as it is.
    private fun updateSmsOptIn(isValidPhone: Boolean, fromFocusChange: Boolean = false) {
        if (smsFeatureEnabled) {
            view?.enableSmsLayout(isValidPhone)
            if (!restaurantConfigurationStore.hasToggle(RestaurantToggleNames.SMSOptInEnabledByDefault)) {
                manageRxDisposable(
                    smsOptInStream.stream()
                        .take(1)
                        .subscribeOn(rxSchedulers.computationScheduler)
                        .observeOn(rxSchedulers.androidScheduler)
                        .subscribeBy(
                            onNext = {
                                val smsOptIn = isValidPhone && it.orElse(false)
                                smsOptInStream.update(Optional.of(smsOptIn))
                                view?.setSmsOptIn(smsOptIn)
                            }
                        )
                )
            } else if (!fromFocusChange) {
                smsOptInStream.update(Optional.of(isValidPhone))
                view?.setSmsOptIn(isValidPhone)
            }
        }
    }

    // A null tag opens the tags screen with nothing preselected.
    fun onAddTagsClick() {
        view?.showTagsScreen(null)
    }

    fun onTagClick(tag: Tag) {
        view?.showTagsScreen(tag)
    }

    // Replaces the selected guest's tags with the edited list when a guest is selected, and
    // redraws tags in both cases.
    fun onTagsUpdated(tags: List<Tag>) {
        manageRxDisposable(
            selectedGuestStream.stream()
                .firstOrError()
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                    onSuccess = {
                        it.orElse(null)?.let { guest ->
                            selectedGuestStream.update(Optional.of(guest.copy(tags = tags)))
                        }
                        displayTags()
                    }
                )
        )
    }

    fun onEmptyReferralClick() {
        view?.showReferralSearch()
    }

    fun onAddReferralCancelClick() {
        selectedReferral?.let { view?.showSelectedReferral(it) } ?: view?.showEmptyReferral()
    }

    // Prefills the new referral with the current referral search text.
    fun onAddNewReferralClick() {
        view?.showAddNewReferralView(referralSearchCriteriaValue)
    }

    // The choice is kept locally for cancel handling and published for the booking.
    fun onReferralSelected(referral: Referral) {
        selectedReferral = referral
        selectedReferralStream.update(Optional.of(referral))
        view?.clearSearchReferralCriteriaValue()
        view?.showSelectedReferral(referral)
    }

    fun onSelectedReferralClick() {
        view?.showReferralSearch()
    }

    // Adds the new referral to the cache so later searches find it, then selects it and logs the
    // guest tab.
    fun onReferralCreated(referral: Referral) {
        referrals += referral
        onReferralSelected(referral)
        trackGuestTabAfterReferral()
    }

    // Shared pattern of the field update methods: dispose the previous subscription, then store a
    // copy of the selected guest with the new value; text that arrives with no guest selected is
    // dropped.
    fun onFirstNameUpdate(observable: Observable<String>) {
        firstNameDisposable?.dispose()
        firstNameDisposable = manageRx(
            observable
        ).subscribeBy(
            onError = { Timber.e(it) },
            onNext = { name ->
                val selectedGuest = selectedGuestStream.get()

                selectedGuest?.let { selectedGuestStream.update(Optional.ofNullable(it.copy(firstName = name))) }
            }
        )
    }

    fun onLastNameUpdate(observable: Observable<String>) {
        lastNameDisposable?.dispose()
        lastNameDisposable = manageRx(
            observable
        ).subscribeBy(
            onError = { Timber.e(it) },
            onNext = { name ->
                val selectedGuest = selectedGuestStream.get()

                selectedGuest?.let { selectedGuestStream.update(Optional.ofNullable(it.copy(lastName = name))) }

            }
        )
    }

    // A null observable only disposes the previous subscription, leaving the field unbound.
    fun onPhoneticFirstNameUpdate(observable: Observable<String>?) {
        phoneticFirstNameDisposable?.dispose()
        observable?.let {
            phoneticFirstNameDisposable = manageRx(
                it
            ).subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { name ->
                    val selectedGuest = selectedGuestStream.get()

                    selectedGuest?.let { selectedGuestStream.update(Optional.ofNullable(it.copy(phoneticFirstName = name))) }
                }
            )
        }
    }

    fun onPhoneticLastNameUpdate(observable: Observable<String>?) {
        phoneticLastNameDisposable?.dispose()
        observable?.let {
            phoneticLastNameDisposable = manageRx(
                it
            ).subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { name ->
                    val selectedGuest = selectedGuestStream.get()

                    selectedGuest?.let { selectedGuestStream.update(Optional.ofNullable(it.copy(phoneticLastName = name))) }
                }
            )
        }
    }

    // Updates the guest email and marketing controls, then publishes the email with a validity
    // flag from the platform email pattern.
    fun onEmailUpdate(observable: Observable<String>) {
        emailDisposable?.dispose()
        emailDisposable = manageRx(
            observable
        ).subscribeBy(
            onError = { Timber.e(it) },
            onNext = { value: String ->
                onEmailChanged(value)
                val emailState = EmailState(
                    email = value,
                    isValid = isValidEmail(value)
                )
                selectedEmailStream.update(Optional.of(emailState))
            }
        )
    }

    private fun isValidEmail(email: CharSequence): Boolean {
        return PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
    }

    // Visit notes go to visitNotesStream instead of the guest record; selectNewGuest clears them.
    fun onVisitNotesUpdate(observable: Observable<String>) {
        visitNotesDisposable?.dispose()
        visitNotesDisposable = manageRx(
            observable
        ).subscribeBy(
            onError = { Timber.e(it) },
            onNext = { value: String ->
                visitNotesStream.update(Optional.of(value))
            }
        )
    }

    fun onGeneralNotesUpdate(observable: Observable<String>) {
        generalNotesDisposable?.dispose()
        generalNotesDisposable = manageRx(
            observable
        ).subscribeBy(
            onError = { Timber.e(it) },
            onNext = { value: String ->
                val selectedGuest = selectedGuestStream.get()

                selectedGuest?.let { selectedGuestStream.update(Optional.ofNullable(it.copy(notes = value))) }
            }
        )
    }

    fun onSpecialRelationshipUpdate(observable: Observable<String>) {
        specialRelationshipDisposable?.dispose()
        specialRelationshipDisposable = manageRx(
            observable
        ).subscribeBy(
            onError = { Timber.e(it) },
            onNext = { value: String ->
                val selectedGuest = selectedGuestStream.get()

                selectedGuest?.let { selectedGuestStream.update(Optional.ofNullable(it.copy(notesSpecialRelationship = value))) }
            }
        )
    }

    fun onSeatingPrefUpdate(observable: Observable<String>) {
        seatingPreferencesDisposable?.dispose()
        seatingPreferencesDisposable = manageRx(
            observable
        ).subscribeBy(
            onError = { Timber.e(it) },
            onNext = { value: String ->
                val selectedGuest = selectedGuestStream.get()

                selectedGuest?.let { selectedGuestStream.update(Optional.ofNullable(it.copy(notesSeating = value))) }
            }
        )
    }

    fun onFoodAndDrinkPreferencesUpdate(observable: Observable<String>) {
        foodAndDrinkPreferencesDisposable?.dispose()
        foodAndDrinkPreferencesDisposable = manageRx(
            observable
        ).subscribeBy(
            onError = { Timber.e(it) },
            onNext = { value: String ->
                val selectedGuest = selectedGuestStream.get()

                selectedGuest?.let { selectedGuestStream.update(Optional.ofNullable(it.copy(notesFoodAndDrink = value))) }
            }
        )
    }

    // Stores the phone on a copy of the selected guest, recomputes SMS opt-in and direct payment
    // validity, then publishes the phone state with the caller's validity flag.
    // updateDirectPaymentComponents reads the guest's phone, so the guest must be updated first.
    // The phone stream is updated even with no guest selected.
    fun onPhoneNumberUpdate(
        countryCode: Int,
        formattedPhone: String,
        isValidPhone: Boolean,
        fromFocusChange: Boolean = false
    ) {
        val phoneNumber = PhoneNumber(
            number = formattedPhone,
            countryCode = "+$countryCode"
        )

        val selectedGuest = selectedGuestStream.get()
        selectedGuest?.let {
            // The guest is copied before the phone is set, so the stream emits a new instance. The
            // country code is stored with a plus sign, for example 44 becomes "+44".
            val copy = selectedGuest.copy()
            copy.setPrimaryPhone(phoneNumber)
            selectedGuestStream.update(Optional.ofNullable(copy))
        }
        updateSmsOptIn(isValidPhone, fromFocusChange)
        updateDirectPaymentComponents()

        val phoneState = PhoneState(
            phone = phoneNumber,
            isValid = isValidPhone
        )
        selectedPhoneStream.update(Optional.of(phoneState))
    }

    fun setExcludeFromParty(value: Boolean) {
        excludePartyStream.update(Optional.of(value))
    }

    fun updateDinerPaymentReason(dinerPaymentReason: DinerPaymentReason) {
        makeReservationPresenter.updateDinerPaymentReason(dinerPaymentReason)
    }

    // Acts only when card fields are hidden or the second direct payment slice applies: a required
    // payment sets REQUIRED, otherwise WAIVED; in other setups the requirement is left as it is.
    fun setRequireCCInfo(isDinerPaymentRequired: Boolean) {
        if (restaurantConfigurationStore.shouldHideCCFieldsForBooking() || shouldDirectDinerPaymentSlice2Enabled()) {
            if (isDinerPaymentRequired) {
                makeReservationPresenter.updateDinerPaymentRequirement(DinerPaymentRequirement.REQUIRED)
            } else {
                makeReservationPresenter.updateDinerPaymentRequirement(DinerPaymentRequirement.WAIVED)
            }
        }
    }

    /**
     * When credit card fields are hidden for booking, initializes the diner payment builder with the
     * restaurant's direct diner payment status and applies the payment requirement.
     *
     * @param isDinerPaymentRequired whether a diner payment is required
     */
    fun initDinerPayment(isDinerPaymentRequired: Boolean) {
        if (restaurantConfigurationStore.shouldHideCCFieldsForBooking()) {
            makeReservationPresenter.initDinerPaymentBuilder(
                restaurantConfigurationStore.hasToggle(RestaurantToggleNames.DirectDinerPaymentStatus)
            )
            setRequireCCInfo(isDinerPaymentRequired)
        }
    }

    // Publishes the checkbox value; in direct payment mode it also rechecks phone validity and,
    // with a valid phone, shows a warning while opt-in is unchecked.
    fun setSmsOptIn(value: Boolean) {
        smsOptInStream.update(Optional.of(value))
        if (paymentEnabled && shouldDirectDinerPaymentSlice2Enabled()) {
            updateDirectPaymentComponents()
            if (isValidPhone()) {
                view?.setSmsWarnVisibility(!value)
            }
        }
    }

    fun onMakeReservationClick(viewName: String = "") {
        makeReservationPresenter.submitPressed(viewName)
    }

    fun onAddPaymentClick() {
        makeReservationPresenter.showPaymentInfo()
    }

    // A pending warning is cleared once a card is entered or the field reports empty; the card
    // data is forwarded in every case.
    override fun onCreditCardInfoUpdate(card: Card?, isEmpty: Boolean) {
        if (showCreditCardWarning && (card != null || isEmpty)) {
            showCreditCardWarning = false
            view?.showCreditCardWarning(false)
        }

        makeReservationPresenter.setCreditCardInfo(
            card = card,
            isEmpty = isEmpty
        )
    }

    // Visit notes have their own warning; the other fields share one warning shown while any
    // stored field reports card data. Example: general true, then seating false, keeps it shown.
    fun onCreditCardStateChanged(field: NoteField, hasCreditCardInfo: Boolean) {
        if (field == NoteField.VISIT) {
            view?.showVisitNotesHaveCreditCard(hasCreditCardInfo)
        } else {
            notesWarnings[field] = hasCreditCardInfo
            view?.showNotesHaveCreditCard(notesWarnings.any { it.value })
        }
    }

    // Disabling also unchecks opt-in and stores false on the selected guest.
    private fun enableMarketingLayout(enabled: Boolean) {
        view?.enableMarketingLayout(enabled)
        if (!enabled) {
            setMarketingOptIn(false)
            view?.setMarketingOptInChecked(false)
        }
    }

    // With the email opt-in experiment, a changed or blank email checks marketing opt-in and a
    // copied guest is published; without it, the email is set on the current guest object without
    // calling update.
    private fun onEmailChanged(email: String) {
        val selectedGuest = selectedGuestStream.get()

        if (experimentConfig.isExperimentEnabled(ExperimentNames.RESERVATION_EMAIL_MARKETING_OPT_IN)) {
            if (selectedGuest?.email != email || email.isBlank()) {
                view?.setMarketingOptInChecked(true)
            }
            selectedGuest?.let { selectedGuestStream.update(Optional.ofNullable(it.copy(email = email))) }
            view?.enableMarketingLayout(!email.isBlank())
        } else {
            selectedGuest?.let { it.email = email }
            enableMarketingLayout(!email.isBlank())
        }
    }

    fun setMarketingOptIn(checked: Boolean) {
        val selectedGuest = selectedGuestStream.get()

        selectedGuest?.let { selectedGuestStream.update(Optional.ofNullable(it.copy(emailMarketingOk = checked))) }
    }

    /**
     * Checks whether a guest belongs to the current restaurant by comparing RIDs.
     *
     * @param guestRid RID present on the Guest from the API
     *
     * @return returns true if the RID of the current restaurant matches the RID present on the
     * Guest
     */
    fun isLocalGuest(guestRid: Long): Boolean {
        // False when no restaurant is loaded.
        return restaurantManager.getCurrentMinimalRestaurant()?.rid?.run {
            guestRid == this
        } ?: false
    }

    /**
     * Checks whether a {@link Guest} instance is a "consumer" guest, i.e. has a GPID.
     *
     * @param guest Guest to check
     *
     * @return Whether the guest is a "consumer" guest or not.
     */
    fun isConsumerGuest(guest: Guest): Boolean {
        // A null or empty GPID both count as not a consumer guest.
        return guest.gpid.run {
            !this.isNullOrEmpty()
        }
    }

    fun trackGuestSearchCancelled() {
        trackGuestSearch(
            action = ANALYTICS_CANCEL_GUEST_SEARCH_ACTION,
            guest = null,
            guestSource = ANALYTICS_CANCEL_GUEST_SEARCH_SOURCE
        )
    }

    private fun trackGuestTabAfterReferral() {
        analytics.trackMakeReservationTabOpened("Guest")
    }

    // Stores the guest source in guestSourceStream before the analytics event is sent.
    private fun trackGuestSearch(guest: Guest?, action: String, guestSource: String) {
        guestSourceStream.update(Optional.of(guestSource))

        analytics.trackGuestSearch(
            guest = guest,
            action = action,
            guestSource = guestSource,
            view = "MakeReservationGuestFragment"
        )
    }

    // Formats the deposit total from cents using the policy's currency and denominator.
    private fun renderWaivingDepositView(policy: Policy) {
        val amount = currencyFormatter.format(
            currencyCode = policy.depositDetails.currency,
            amountInCents = policy.depositDetails.totals.totalAmount,
            currencyDenominator = policy.depositDetails.denominator
        )

        view?.showWaiveDepositView(amount)
    }

    // Switching guests clears visit notes, exclude-from-party and SMS opt-in so values from the
    // previous guest are not reused.
    private fun selectNewGuest(value: Guest?) {
        selectedGuestStream.update(Optional.ofNullable(value))
        visitNotesStream.clear()
        excludePartyStream.clear()
        smsOptInStream.clear()
    }

    // Action and source labels sent with guest search analytics.
    companion object {
        private const val ANALYTICS_SELECT_GUEST_ACTION = "Select Guest Record"
        private const val ANALYTICS_SELECT_GUEST_SOURCE = "Existing"
        private const val ANALYTICS_ADD_TO_GUESTBOOK_ACTION = "Add to Guestbook"
        private const val ANALYTICS_ADD_GUEST_SOURCE = "New"
        private const val ANALYTICS_CANCEL_GUEST_SEARCH_ACTION = "None"
        private const val ANALYTICS_CANCEL_GUEST_SEARCH_SOURCE = "N/A"
    }

}

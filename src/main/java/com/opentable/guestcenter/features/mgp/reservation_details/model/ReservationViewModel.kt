/*
 * Holds the UI state of the reservation details screen: LiveData for party size, time, insights
 * and loyalty, plus a Compose state for the contact card. At creation it subscribes to the
 * manager's reservation store, and each emitted reservation reloads the contact and the guest
 * insights. `saveContact` validates input, saves through the data source and then reloads the
 * contact from the returned reservation. The time and party-size updaters choose between editable
 * and fixed variants using the same eligibility test. Clearing the view model clears the store.
 */
package com.opentable.guestcenter.features.mgp.reservation_details.model

import android.support.v4.media.session.a_2
import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.opentable.guestcenter.features.mgp.loyalty_rewards.viewmodel.LoyaltyDefault
import com.opentable.guestcenter.features.mgp.loyalty_rewards.viewmodel.LoyaltyImageState
import com.opentable.guestcenter.features.mgp.loyalty_rewards.viewmodel.LoyaltyRewardsState
import contact.ContactAndTodosUiState
import contact.ContactLoading
import contact.InvalidFieldError
import contact.LinkField
import contact.NameField
import contact.PhoneField
import contact.RequiredFieldError
import core.BaseViewModel
import core.RxSchedulers
import data.GuestPreferences
import data.ReservationDataSource
import data.TagsDataSource
import experiments.ExperimentConfig
import experiments.ExperimentFlag
import formatting.Navigator
import guest.ContactDetails
import guest.ContactItem
import guest.LoyaltySource
import guestprofile.GuestProfileUseCase
import insights.GuestInsightsState
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDateTime
import java.time.format.FormatStyle
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import manager.ReservationManager
import partner.PartnerConfigurationRepository
import phone.PhoneFormatter
import reservation.ReservationDetails
import usecase.GuestInsightsUseCase
import usecase.GuestRewardsUseCase
import usecase.ReservationChangesUseCase
import validation.ValidationPatterns

class ReservationViewModel(
    val navigator: Navigator,
    val reservationDataSource: ReservationDataSource,
    val tagsDataSource: TagsDataSource,
    val reservationChangesUseCase: ReservationChangesUseCase,
    val reservationManager: ReservationManager,
    val rxSchedulers: RxSchedulers,
    val guestProfileUseCase: GuestProfileUseCase,
    val phoneFormatter: PhoneFormatter,
    val guestPreferences: GuestPreferences,
    val experimentConfig: ExperimentConfig,
    val partnerConfigurationRepository: PartnerConfigurationRepository,
    val guestInsightsUseCase: GuestInsightsUseCase,
    val guestRewardsUseCase: GuestRewardsUseCase,
) : BaseViewModel() {

    val partySizeState = MutableLiveData<PartySizeState>()
    val seatingState = MutableLiveData<Any>()
    val reservationTime = MutableLiveData<TimeState>()
    val guestState = MutableLiveData<Any>()
    val statusText = MutableLiveData("")
    val tagsState = MutableLiveData<Any>()
    val notesState = MutableLiveData<Any>()

    /**
     * A Compose `MutableState`, not LiveData. It starts as `ContactLoading` and is replaced whole
     * by `loadContact` and `saveContact`.
     */
    val contactState: MutableState<Any> = mutableStateOf(ContactLoading)

    val guestInsightsData = MutableLiveData<GuestInsightsState>()
    val guestInsights: LiveData<GuestInsightsState> = guestInsightsData

    val loyaltyRewardsData = MutableLiveData<LoyaltyRewardsState>()
    val loyaltyRewards: LiveData<LoyaltyRewardsState> = loyaltyRewardsData

    /**
     * Flags are read once at construction, so later changes to the experiment config do not reach
     * this instance.
     */
    val isDiningLocationEnabled = experimentConfig.isEnabled(ExperimentFlag.GUEST_DINING_LOCATION_ENABLED)
    val isProfilePictureEnabled = experimentConfig.isEnabled(ExperimentFlag.GUEST_PROFILE_PICTURE_ENABLED)
    val isSocialNetworkEnabled = experimentConfig.isEnabled(ExperimentFlag.GUEST_SOCIAL_NETWORK_ENABLED)
    val isLoyaltyEnabled = experimentConfig.isEnabled(ExperimentFlag.MGP_GUEST_LOYALTY_ENABLE)
    val isMostOrderedEnabled = experimentConfig.isEnabled(ExperimentFlag.MGP_GUEST_MOST_ORDERED_ENABLE)
    val isVisitStatsEnabled = experimentConfig.isEnabled(ExperimentFlag.MGP_GUEST_VISIT_STATS_ENABLE)
    val isInsightsEnabled = experimentConfig.isEnabled(ExperimentFlag.MGP_GUEST_INSIGHTS_ENABLE)
    val isLoyaltyRewardsEnabled = experimentConfig.isEnabled(ExperimentFlag.MGP_GUEST_LOYALTY_ENABLE)
    /**
     * Image state keyed by loyalty item id. This class only reads it, so any item without an entry
     * falls back to `LoyaltyDefault`.
     */
    val loyaltyImages = LinkedHashMap<String, LoyaltyImageState>()
    val isStreamlineModsEnabled = experimentConfig.isEnabled(ExperimentFlag.STREAMLINE_MODS)

    init {
        // The retry predicate always returns true, so the subscription resubscribes to the store
        // after any upstream error instead of ending.
        a_2.z(reservationManager.reservationStore.observe().retry { _: Throwable -> true })
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { Log.d("ReservationViewModel", "onErrorReservation: $it") },
                onNext = ::onNextReservation
            )
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // After base cleanup, the reservation store held by the manager is cleared as well.
        reservationManager.reservationStore.clear()
    }

    /**
     * Null or empty items give `Empty`. Otherwise each item maps to its image by id: with items of
     * ids "1" and "2" and only "1" in `loyaltyImages`, item 2 gets `LoyaltyDefault`. A null scheme
     * name becomes "" and null ties become false.
     */
    fun mapLoyaltyRewards(loyalty: LoyaltySource): LoyaltyRewardsState {
        return when {
            !loyalty.items.isNullOrEmpty() -> {
                val mapLoyaltyImages = loyalty.items.orEmpty()
                    //Associate each item to its image
                    .associateWith { item -> loyaltyImages.getOrDefault(item.id, LoyaltyDefault) }
                    .toImmutableMap()
                LoyaltyRewardsState.Success(
                    loyaltyItems = mapLoyaltyImages,
                    rewardSchemeName = loyalty.rewardSchemeName.orEmpty(),
                    loyaltyTies = loyalty.loyaltyTies ?: false
                )
            }
            else -> LoyaltyRewardsState.Empty
        }
    }

    /**
     * A guest with a profile id gets the contact from the profile use case. Otherwise the contact
     * is built locally from the phones and emails on the reservation's guest. Both paths produce
     * the same state shape, with every display flag set to false.
     */
    fun loadContact(reservationDetails: ReservationDetails) {
        val guest = reservationDetails.guest
        guest.id?.let { profileId ->
            guestProfileUseCase(profileId, reservationDetails)
                .subscribeOn(rxSchedulers.io)
                .observeOn(rxSchedulers.main)
                .subscribeBy(
                    onError = { contactState.value = ContactLoading },
                    onSuccess = { contact ->
                        contactState.value = ContactAndTodosUiState(
                            contactDetails = contact,
                            showDetails = false,
                            reservationType = reservationDetails.reservationType,
                            eventList = reservationDetails.events.toImmutableList(),
                            showProfile = false,
                            isLoyaltyTiesEnabled = false,
                            hasAttentionToDetails = false,
                            isContactComplete = contact.isComplete(),
                        )
                    }
                )
                .addTo(compositeDisposable)
        } ?: run {
            val phoneNumberFormatter = PhoneFormatter(27)
            // Phones with a null number are dropped, and a null phone list becomes an empty
            // persistent list.
            val contacts = guest.phones?.mapNotNull { contact ->
                contact.number?.let { number ->
                    val countryCode = contact.countryCode ?: phoneNumberFormatter.countryCodeFor(number)
                    // Formatting happens only when a country code is known. Otherwise the phone's
                    // existing `formattedNumber` is kept.
                    val formattedNumber = if (countryCode != null) {
                        PhoneNumberUtils.formatNumber(number, countryCode)
                    } else {
                        null
                    }

                    ContactItem(
                        type = contact.type,
                        number = contact.number ?: "",
                        countryCode = countryCode,
                        formattedNumber = formattedNumber ?: contact.formattedNumber,
                        isMobile = contact.isMobile
                    )
                }
            }?.toImmutableList() ?: persistentListOf()
            // The first remaining phone becomes the primary number, formatted if possible, else
            // raw; with no phones it is null.
            val phone = contacts.firstOrNull()?.let {
                it.formattedNumber ?: it.number
            }
            // A non-blank guest email wins, then a non-blank `defaultEmail()`, else null. So a
            // guest email of "  " falls through to the default.
            val email =
                if (!guest.email.isNullOrBlank()) {
                    guest.email
                } else if (!guest.defaultEmail().isBlank()) {
                    guest.defaultEmail()
                } else {
                    null
                }
            guest.reservationId?.trim()

            val contactDetails = ContactDetails(
                id = guest.id.orEmpty(),
                emailAddress = email,
                phoneNumber = phone,
                phones = contacts,
            )
            val eventList = reservationDetails.events.toImmutableList()
            val isContactComplete = contactDetails.isComplete()
            val seatingType = reservationDetails.reservationType
            contactState.value = ContactAndTodosUiState(
                contactDetails = contactDetails,
                showDetails = false,
                reservationType = seatingType,
                eventList = eventList,
                showProfile = false,
                isLoyaltyTiesEnabled = false,
                hasAttentionToDetails = false,
                isContactComplete = isContactComplete,
            )
        }
    }

    /**
     * Does nothing while the insights flag is off. A guest without a profile id publishes `Empty`
     * straight away.
     */
    fun loadGuestInsights(reservationDetails: ReservationDetails) {
        if (isInsightsEnabled) {
            reservationDetails.guest.id?.let { profileId ->
                guestInsightsUseCase(profileId, reservationDetails.guest.reservationId)
                    .subscribeOn(rxSchedulers.io)
                    .observeOn(rxSchedulers.main)
                    .doOnError { guestInsightsData.k(GuestInsightsState.Empty) }
                    .subscribeBy(
                        onError = { },
                        onSuccess = { guestInsightsData.k(it) }
                    )
                    .addTo(compositeDisposable)
            } ?: run {
                guestInsightsData.k(GuestInsightsState.Empty)
            }
        }
    }

    /**
     * Collects field errors. A name that is blank counts, but a null name does not, because of `==
     * true`. Each empty phone number is keyed by its position: phones "" and "555" give only
     * `PhoneField(0)`. A non-blank link that fails the pattern gets `InvalidFieldError`.
     */
    fun saveContact(contact: ContactDetails) {
        val contactValidationError: MutableMap<Any, Any> = mutableMapOf()
        val resultMapError = RequiredFieldError
        if (contact.name?.isBlank() == true) {
            contactValidationError[NameField] = resultMapError
        }
        contact.phones.forEachIndexed { i, element ->
            if (element.number.isEmpty()) {
                contactValidationError[PhoneField(i)] = resultMapError
            }
        }
        val link = contact.link
        if (link != null && !link.isBlank() && !ValidationPatterns.LINK.matcher(link).matches()) {
            contactValidationError[LinkField] = InvalidFieldError
        }
        // Only a fully valid contact is saved
        if (contactValidationError.isEmpty()) {
            // Captured before the loading state replaces it, so a failed save can restore what was
            // shown.
            val previousContactState = contactState.value
            a_2.z(reservationManager.reservationStore.observe())
                .firstOrError()
                .flatMap { reservation -> reservationDataSource.saveContact(reservation, contact) }
                .subscribeOn(rxSchedulers.io)
                .observeOn(rxSchedulers.main)
                .doOnSubscribe { contactState.value = ContactLoading }
                .subscribeBy(
                    onError = {
                        Log.d("ReservationViewModel", "onErrorSaveContact: $it")
                        contactState.value = previousContactState
                    },
                    onSuccess = { reservation -> loadContact(reservation) }
                )
                .addTo(compositeDisposable)
        }
    }

    /**
     * Calls `function` once with the store's current reservation on the main scheduler. If the
     * store ends without a value or fails, the error handler ignores it and `function` is not
     * called.
     */
    fun withReservation(function: (ReservationDetails) -> Unit) {
        a_2.z(reservationManager.reservationStore.observe())
            .take(1)
            .firstOrError()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { },
                onSuccess = { function(it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Runs for every emission from the store, and each run starts new contact and insights
     * subscriptions.
     */
    private fun onNextReservation(reservation: ReservationDetails) {
        loadContact(reservation)
        loadGuestInsights(reservation)
    }

    /**
     * An explicit time overrides the reservation's own. The time is editable only when the spot is
     * eligible, the reservation is not finalized and the seating policy is not enabled; a null
     * policy counts as not enabled.
     */
    fun updateTime(reservationDetails: ReservationDetails, time: LocalDateTime?) {
        reservationTime.i(
            navigator.formatTime(
                (time ?: reservationDetails.dateTime).toLocalTime(),
                FormatStyle.SHORT,
                Locale.getDefault()
            ).let { timeText ->
                if (tagsDataSource.isEligibleSpot(reservationDetails) &&
                    !reservationDetails.isFinalized &&
                    reservationDetails.seatingInfo?.policy?.isEnabled != true
                ) {
                    EditableTime(timeText)
                } else {
                    FixedTime(timeText)
                }
            }
        )
    }

    fun updatePartySize(reservationDetails: ReservationDetails, partySize: Int?, isPhone: Boolean) {
        // True when streamline mods are on or the caller is not a phone. On a phone with the flag
        // off, the size is always fixed.
        val isMobile = isStreamlineModsEnabled || !isPhone
        // An explicit party size overrides the reservation's, for example 4 gives "4".
        val size = (partySize ?: reservationDetails.partySize).toString()

        val isCPBEnabled = tagsDataSource.isEligibleSpot(reservationDetails)
                && !reservationDetails.isFinalized
                && reservationDetails.seatingInfo?.policy?.isEnabled != true
                && isMobile

        partySizeState.i(if (isCPBEnabled) EditablePartySize(size) else FixedPartySize(size))
    }

    /**
     * Re-pairs the current loyalty items with whatever `loyaltyImages` now holds, keeping the
     * scheme name and ties unchanged. States other than `Success` are left as they are.
     */
    fun refreshLoyaltyImages() {
        val value = loyaltyRewardsData
        when (value.value) {
            is LoyaltyRewardsState.Success -> {
                val successValue = value.value as LoyaltyRewardsState.Success
                // Only the keys are reused, so an item whose id has since been added to
                // `loyaltyImages` now gets that image instead of `LoyaltyDefault`.
                val mapLoyaltyImages = successValue.loyaltyItems.keys.toList()
                    //Associate each item to its image
                    .associateWith { item -> loyaltyImages.getOrDefault(item.id, LoyaltyDefault) }
                    .toImmutableMap()
                value.k(
                    LoyaltyRewardsState.Success(
                        mapLoyaltyImages,
                        successValue.rewardSchemeName,
                        successValue.loyaltyTies
                    )
                )
            }
            else -> { }
        }
    }
}

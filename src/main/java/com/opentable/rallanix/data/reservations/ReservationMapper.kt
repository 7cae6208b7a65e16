/*
 * Converts reservation data in both directions between the API DTOs and the app's domain models.
 * apply builds a Reservation from a ReservationDTO: it parses GMT date strings in the restaurant's
 * time zone and resolves tag ids against the restaurant's own tag map. The DTO builders go the
 * other way and produce the request bodies for making a reservation, removing a card and sending a
 * guest. A tag id that the restaurant does not know asks RestaurantManager to refresh, at most
 * once per Restaurant key. That is recorded in a map that lives as long as the mapper. Most nested
 * helpers turn a null input into a null output.
 */
package com.opentable.rallanix.data.reservations

import com.opentable.rallanix.data.model.BookingContext
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.diningareas.DiningAreaSelection
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.ExperienceOrderStatus
import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.data.model.referral.ReferralPhoneNumber
import com.opentable.rallanix.data.model.reservation.CreditCard
import com.opentable.rallanix.data.model.reservation.DepositDetailsRequest
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrder
import com.opentable.rallanix.data.model.reservation.ExperienceDetails
import com.opentable.rallanix.data.model.reservation.ExperienceOrder
import com.opentable.rallanix.data.model.reservation.ExternalDetails
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.LineItem
import com.opentable.rallanix.data.model.reservation.Match
import com.opentable.rallanix.data.model.reservation.NotableDate
import com.opentable.rallanix.data.model.reservation.NotableDateType
import com.opentable.rallanix.data.model.reservation.NotificationChannel
import com.opentable.rallanix.data.model.reservation.NotificationErrorCode
import com.opentable.rallanix.data.model.reservation.NotificationStatus
import com.opentable.rallanix.data.model.reservation.OpentableTag
import com.opentable.rallanix.data.model.reservation.OpentableTagType
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.PaymentDetails
import com.opentable.rallanix.data.model.reservation.PhoneNumber
import com.opentable.rallanix.data.model.reservation.Referrer
import com.opentable.rallanix.data.model.reservation.RemoveCreditCardBody
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.model.reservation.TicketExperience
import com.opentable.rallanix.data.model.reservation.TicketOrder
import com.opentable.rallanix.data.model.reservation.TicketOrderState
import com.opentable.rallanix.data.model.reservation.WaitListChatNotificationStatus
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.dto.reservation.BookingContextDTO
import com.opentable.rallanix.lib.dto.reservation.CreditCardDTO
import com.opentable.rallanix.lib.dto.reservation.DepositDetailsRequestDTO
import com.opentable.rallanix.lib.dto.reservation.ExperienceAddOnOrderDTO
import com.opentable.rallanix.lib.dto.reservation.ExperienceOrderDTO
import com.opentable.rallanix.lib.dto.reservation.ExternalDetailsDTO
import com.opentable.rallanix.lib.dto.reservation.GuestDTO
import com.opentable.rallanix.lib.dto.reservation.MakeReservationRequestDTO
import com.opentable.rallanix.lib.dto.reservation.NotableDateDTO
import com.opentable.rallanix.lib.dto.reservation.PhoneNumberDTO
import com.opentable.rallanix.lib.dto.reservation.ReferrerDTO
import com.opentable.rallanix.lib.dto.reservation.RemoveCreditCardRequestDTO
import com.opentable.rallanix.lib.dto.reservation.ReservationDTO
import com.opentable.rallanix.lib.dto.reservation.ReservationDiningAreaDTO
import com.opentable.rallanix.lib.dto.reservation.TicketExperienceDTO
import com.opentable.rallanix.lib.dto.reservation.TicketOrderDTO
import com.opentable.rallanix.lib.reservation_stream.MakeReservationQuery
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.mapFromDto
import com.opentable.rallanix.utils.mapToDto

import java.util.Locale

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

import timber.log.Timber

/**
 * Zero stands for a missing year; mapNotableDate uses the same value 0 when a notable date has no
 * year.
 */
const val NO_YEAR = 0

// MODEL -> DTO, DTO -> MODEL
class ReservationMapper(
    internal val restaurantManager: RestaurantManager,
    private val depositDetailsMapper: DepositDetailsMapper,
    private val dateFormatter: DateFormatter
) {
    /**
     * Records the restaurants for which an unknown tag has already requested a refresh. This caps
     * refreshes at one per Restaurant key. Entries are only ever set to true and never removed.
     */
    private val restaurantRefreshed = mutableMapOf<Restaurant, Boolean>()

    /**
     * Scheduled and Created are parsed as required strings, while the other timestamps go through
     * parseNullableDate, where null or "" gives null. QuotedWaitTime and TurnTime are minutes
     * turned into Durations. lateTimeInSeconds treats a missing MinutesLate as 0, so 7 gives 420.
     * isRemoteWaitlist is true only for the exact string "RemoteWaitList". Tag ids that are
     * unknown or hidden are dropped by lookupTag.
     */
    fun apply(restaurant: Restaurant, dto: ReservationDTO, autoTags: List<Tag>? = null) = Reservation(
        id = dto.ReservationId,
        restaurant = restaurant,
        scheduledAt = parseDate(dto.Scheduled, restaurant),
        createdAt = parseDate(dto.Created, restaurant),
        state = ReservationState.from(dto.State),
        partySize = dto.PartySize,
        quotedWait = Duration.ofMinutes(dto.QuotedWaitTime.toLong()),
        confirmationNumber = dto.ConfirmationNumber,
        addedToWaitListAt = dto.AddedToWaitList?.let { parseDate(it, restaurant) },
        turnTime = Duration.ofMinutes(dto.TurnTime.toLong()),
        assignedTables = dto.Tables,
        tablesAssignmentIsFixed = dto.TablesFixed,
        reservationSource = Origin.mapOrigin(dto.Origin),
        dinerNotes = dto.DinerNotes,
        venueNotes = dto.VenueNotes,
        guest = guest(dto, restaurant, autoTags),
        tags = dto.Tags.mapNotNull(restaurant.lookupTag()),
        arrivedAt = parseNullableDate(dto.Arrived, restaurant),
        seatedAt = parseNullableDate(dto.Seated, restaurant),
        completedAt = parseNullableDate(dto.Completed, restaurant),
        timeStamp = DateTimeUtils.localDateTimeFromMillis(dto.TimeStamp),
        tableCategory = dto.Category,
        openTableNotes = dto.OpenTableNotes,
        openTableTags = mapOpenTableTags(dto.OpenTableTags),
        creditCardId = dto.CreditCardId,
        creditCardType = dto.CreditCardType,
        creditCardZip = dto.CreditCardZip,
        creditCardMMYY = dto.CreditCardMMYY,
        creditCardLastFour = dto.CreditCardLastFour,
        isRemoteWaitlist = (dto.ConsumerReservationType != null) && dto.ConsumerReservationType == "RemoteWaitList",
        server = Staff(dto.StaffId, dto.Server, null),
        departedAt = parseNullableDate(dto.Departed, restaurant),
        sequenceId = dto.SequenceId,
        waitlistSuggestedTime = parseNullableDate(dto.WaitlistSuggestedTime, restaurant),
        waitListChatNotification = WaitListChatNotificationStatus(
            notificationStatus = dto.NotificationStatus?.let { NotificationStatus.from(it) },
            notificationStatusChanged = parseNullableDate(dto.NotificationStatusChanged, restaurant),
            notificationErrorCode = dto.NotificationErrorCode?.let { NotificationErrorCode.from(it) }
        ),
        smsOptIn = dto.SMSOptIn,
        overbookingReason = dto.OverbookingReason,
        referrer = referrer(dto.Referrer),
        tickedOrder = ticketOrder(dto.TicketOrder),
        experienceOrder = experienceOrder(dto.ExperienceOrder),
        externalDetails = externalDetails(dto.ExternalDetails, restaurant),
        lateTimeInSeconds = (dto.MinutesLate ?: 0) * 60,
        kitchenPacingExempted = dto.KitchenPacingExempted,
        emailConfirmationOptOut = dto.EmailConfirmationOptOut,
        notificationChannel = dto.NotificationChannel?.let { NotificationChannel.from(it) },
        minutesLate = dto.MinutesLate,
        dinerPayment = dto.DinerPayment.mapFromDto(),
        depositDetails = dto.depositDetailsDTO?.let { depositDetailsMapper.mapDepositDetails(it) },
        reservationDiningArea = diningArea(dto.DiningArea)
    )

    /**
     * A null or empty list gives an empty list. Otherwise each tag keeps its place in the order,
     * duplicates included. The five known ids get their own type, with the type's toString as the
     * value. Any other id becomes UnknownTag, with its last path segment as the value.
     */
    private fun mapOpenTableTags(tagsList: List<String>?): List<OpentableTag> {
        var result = mutableListOf<OpentableTag>()
        if (tagsList != null && tagsList.isNotEmpty()) {
            tagsList.forEach { tag ->
                when(tag) {
                    "ot:promoted_results" -> {
                        result.add(OpentableTag(tag, OpentableTagType.PromotedResults, OpentableTagType.PromotedResults.toString()))
                    }
                    "ot:CapitalOne" -> {
                        result.add(OpentableTag(tag, OpentableTagType.CapitalOne, OpentableTagType.CapitalOne.toString()))
                    }
                    "ot:pop" -> {
                        result.add(OpentableTag(tag, OpentableTagType.POP, OpentableTagType.POP.toString()))
                    }
                    "ot:remote_waitlist" -> {
                        result.add(OpentableTag(tag, OpentableTagType.RemoteWaitlist, OpentableTagType.RemoteWaitlist.toString()))
                    }
                    "ot:premium_access" -> {
                        result.add(OpentableTag(tag, OpentableTagType.PremiumAccess, OpentableTagType.PremiumAccess.toString()))
                    }
                    else -> {
                        // value could be urn:ot:dietaryoptions/gluten-free, the tag value is gluten-free
                        val tagValue = extractTagName(tag)
                        result.add(OpentableTag(tag, OpentableTagType.UnknownTag, tagValue))
                    }
                }
            }
        }

        return result
    }

    /**
     * Takes the text after the last ":" and then after the last "/". For example, "a:b/c" first
     * gives "b/c" and then "c". A string with neither separator comes back whole.
     */
    private fun extractTagName(tagId: String): String {
        return tagId.split(":").last()
            .split("/").last()
    }

    /**
     * Prefers the embedded GuestDTO and passes GuestDescription in as its description. Without
     * one, it builds a minimal Guest from GuestId and the restaurant's rid. GuestDescription then
     * goes in as firstName, and ContactPhone, when present, becomes a single-entry phone list.
     */
    private fun guest(dto: ReservationDTO, restaurant: Restaurant, autoTags: List<Tag>?) =
        dto.Guest
            ?.let { guest(it, restaurant, autoTags, dto.GuestDescription) }
            ?: Guest(
                id = dto.GuestId,
                rid = restaurant.rid,
                firstName = dto.GuestDescription,
                autoTags = autoTags,
                phoneNumbers = dto.ContactPhone?.let { listOf(PhoneNumber(number = it)) }
            )

    /**
     * rid comes from the DTO, not from the restaurant. Tags go through lookupTag, so unknown ids
     * may trigger a refresh and hidden tags are dropped. Notable dates that lack a valid month,
     * day or type are dropped by mapNotNull.
     */
    fun guest(dto: GuestDTO, restaurant: Restaurant, autoTags: List<Tag>? = null, description: String? = null) = Guest(
        id = dto.GuestId,
        gpid = dto.GPID,
        rid = dto.RID,
        prefix = dto.Prefix,
        firstName = dto.FirstName,
        lastName = dto.LastName,
        phoneticFirstName = dto.PhoneticFirstName,
        phoneticLastName = dto.PhoneticLastName,
        suffix = dto.Suffix,
        companyName = dto.CompanyName,
        email = dto.Email,
        notes = dto.Notes,
        notesSeating = dto.NotesSeating,
        notesFoodAndDrink = dto.NotesFoodAndDrink,
        notesBiography = dto.NotesBiography,
        notesSpecialRelationship = dto.NotesSpecialRelationship,
        tags = dto.Tags?.mapNotNull(restaurant.lookupTag()),
        autoTags = autoTags,
        emailMarketingOk = dto.EmailMarketingOk,
        paymentsEnabled = dto.PaymentsEnabled,
        notableDates = dto.NotableDates?.mapNotNull { mapNotableDate(it) },
        sequenceId = dto.SequenceId,
        deleted = dto.Deleted,
        match = dto.Match.let { match ->
            match?.let {
                // A Match is built only when the DTO carries one; otherwise match stays null.
                Match(it.MatchId, it.IsPrimary, it.PrimaryGuestId)
            }
        },
        phoneNumbers = dto.PhoneNumbers?.mapNotNull { phoneNumber(it) },
        description = description
    )

    /**
     * Returns a lambda for mapNotNull that resolves a tag id through the restaurant's tags map. It
     * yields null when the id is missing or the tag is not visible.
     */
    private fun Restaurant.lookupTag() = { tagId: String ->
        val tag = this.tags[tagId]
        if (tag == null) {
            // unknown tag: ask for a restaurant refresh once
            if (restaurantRefreshed[this] != true)
                // Even when a refresh is requested, this call still returns null. The reservation
                // being mapped is therefore built without the missing tag.
                restaurantManager.refresh()
            restaurantRefreshed[this] = true
            null
        } else {
            // A known but invisible tag is also dropped, yet it requests no refresh.
            tag.takeIf { it.visible }
        }
    }

    /**
     * Interprets the string as GMT and converts it to the restaurant's time zone through
     * DateTimeUtils.
     */
    private fun parseDate(dateTime: String, restaurant: Restaurant) = DateTimeUtils.parseFromGmtString(dateTime, restaurant.timeZone)

    /**
     * Both null and the empty string map to null, so blank timestamps from the API never reach the
     * parser.
     */
    private fun parseNullableDate(dateTime: String?, restaurant: Restaurant) = dateTime?.takeIf { it.isNotEmpty() }?.let { parseDate(it, restaurant) }

    private fun mapNotableDate(dto: NotableDateDTO): NotableDate? {
        // A date is built only when both month and day are present and above zero; a missing year
        // becomes 0. A month of 13 or a day such as February 30 makes LocalDate.of throw, and that
        // call lies outside the try below.
        val date = dto.Month?.takeIf { it > 0 }?.let { month ->
            dto.Day?.takeIf { it > 0 }?.let { day ->
                LocalDate.of(dto.Year ?: 0, month, day)
            }
        }

        // The name is upper-cased with Locale.ROOT so it does not depend on the device locale. For
        // example, "birthday" is looked up as BIRTHDAY. A name with no matching constant is
        // logged, and the type becomes null.
        val type = try { NotableDateType.valueOf(dto.Name.toUpperCase(Locale.ROOT)) } catch (e: Exception) { Timber.e(e, "ReservationMapper mapNotableDate NotableDateType ${dto.Name}"); null }

        // Returns null unless both the date and the type were resolved, so the caller's mapNotNull
        // drops incomplete entries.
        return date?.let {
            type?.let {
                NotableDate(type = type, day = date)
            }
        }
    }

    /**
     * A missing id, firstName or lastName is sent as an empty string, and the rid comes from the
     * parameter rather than from the guest. Tags are sent back as their ids. The arguments are
     * positional, so their order has to follow GuestDTO's constructor. The values 0L, false and
     * null are fixed, and a missing sequenceId is sent as 0.
     */
    fun guestDto(guest: Guest, rid: Long) =
        GuestDTO(
            guest.id ?: "",
            guest.gpid,
            rid,
            guest.prefix,
            guest.firstName ?: "",
            guest.lastName ?: "",
            guest.phoneticFirstName,
            guest.phoneticLastName,
            guest.suffix,
            guest.companyName,
            guest.email,
            guest.notes,
            guest.notesSpecialRelationship,
            guest.notesFoodAndDrink,
            guest.notesSeating,
            guest.notesBiography,
            guest.tags?.map { it.tagId },
            guest.emailMarketingOk,
            guest.paymentsEnabled,
            guest.notableDates?.map {
                // A notable date with no day sends null year, month and day. Name carries the
                // type's string, which mapNotableDate upper-cases on the way back.
                NotableDateDTO(
                    Name = it.type.type,
                    Year = it.day?.year,
                    Month = it.day?.monthValue,
                    Day = it.day?.dayOfMonth
                )
            },
            0L,
            guest.sequenceId ?: 0L,
            false,
            null,
            guest.phoneNumbers?.map {
                PhoneNumberDTO(it.label, it.number, it.normalizedNumber, it.countryCode, it.primary)
            }
        )

    /**
     * A null referrer gives null; the phone number is converted by phoneNumberDto.
     */
    private fun referrerDto(referrer: Referrer?) = referrer?.let {
        ReferrerDTO(
            Id = referrer.id,
            FirstName = referrer.firstName,
            LastName = referrer.lastName,
            CompanyName = referrer.companyName,
            Email = referrer.email,
            Location = referrer.location,
            PhoneNumber = phoneNumberDto(referrer.phoneNumber)
        )
    }

    fun referrer(referrer: ReferrerDTO?) = referrer?.let {
        Referrer(
            id = referrer.Id,
            firstName = referrer.FirstName,
            lastName = referrer.LastName,
            companyName = referrer.CompanyName,
            email = referrer.Email,
            location = referrer.Location,
            phoneNumber = phoneNumber(referrer.PhoneNumber)
        )
    }

    /**
     * globalPersonId is turned into a string, and null names or company become "". Only the first
     * entry of phoneNumbers is used; first() throws NoSuchElementException when that list is
     * empty.
     */
    fun referrer(referrer: Referral?) = referrer?.let {
        Referrer(
            id = it.globalPersonId.toString(),
            firstName = it.firstName ?: "",
            lastName = it.lastName ?: "",
            companyName = it.companyName ?: "",
            email = it.email,
            location = it.location,
            phoneNumber = phoneNumber(it.phoneNumbers.first())
        )
    }

    /**
     * Goes through the domain Referrer, so a Referral gets the same defaults as in
     * referrer(Referral) before becoming a DTO.
     */
    fun referrerDto(referral: Referral?) = referrerDto(referrer(referral))

    fun phoneNumber(phoneNumberDTO: PhoneNumberDTO?) = phoneNumberDTO?.let {
        PhoneNumber(phoneNumberDTO.Label, phoneNumberDTO.Number, phoneNumberDTO.NormalizedNumber, phoneNumberDTO.CountryCode, phoneNumberDTO.Primary)
    }

    /**
     * A referral number has no label or normalized form, so both are left null. It is always
     * marked primary, and the numeric country code becomes a string.
     */
    private fun phoneNumber(referralPhoneNumber: ReferralPhoneNumber) =
        PhoneNumber(label = null, number = referralPhoneNumber.number, normalizedNumber = null, countryCode = referralPhoneNumber.countryCode.toString(), primary = true)

    private fun phoneNumberDto(phoneNumber: PhoneNumber?) = phoneNumber?.let {
        PhoneNumberDTO(phoneNumber.label, phoneNumber.number, phoneNumber.normalizedNumber, phoneNumber.countryCode, phoneNumber.primary)
    }

    /**
     * The arguments are positional, and a missing credit card or ticket experience stays null
     * inside the order.
     */
    private fun ticketOrder(dto: TicketOrderDTO?) = dto?.let {
        TicketOrder(
            dto.Currency,
            TicketOrderState.mapState(dto.Status),
            creditCard(dto.CreditCard),
            dto.TotalPaid,
            ticketExperience(dto.TicketExperience))
    }

    private fun experienceOrder(dto: ExperienceOrderDTO?) = dto?.let {
        ExperienceOrder(
            experienceDetails = experienceDetails(dto.ExperienceDetails),
            paymentDetails = paymentDetails(dto.PaymentDetails)
        )
    }

    /**
     * Unlike its neighbours, this takes a non-null details object. A null addOns list stays null.
     */
    private fun experienceDetails(details: ExperienceOrderDTO.ExperienceDetailsDTO) = ExperienceDetails(
        id = details.Id,
        versionId = details.VersionId,
        addOns = mapFromExperienceAddOnsDTO(details.addOns)
    )

    private fun mapFromExperienceAddOnsDTO(addOns: List<ExperienceAddOnOrderDTO>?) =
        addOns?.map { addOn -> ExperienceAddOnOrder(addOn.id, addOn.quantity) }

    private fun mapToExperienceAddOnsDTO(addOns: List<ExperienceAddOnOrder>?) =
        addOns?.map { addOn -> ExperienceAddOnOrderDTO(addOn.id, addOn.quantity) }

    private fun paymentDetails(payment: ExperienceOrderDTO.PaymentDetailsDTO?) = payment?.let {
        PaymentDetails(
            totalPrice = payment.TotalPrice,
            totalPaid = payment.TotalPaid,
            currency = payment.Currency,
            status = ExperienceOrderStatus.mapStatus(payment.Status),
            creditCard = creditCard(payment.CreditCard),
            totalQuantity = payment.TotalQuantity,
            errors = payment.Errors
        )
    }

    private fun externalDetails(dto: ExternalDetailsDTO?, restaurant: Restaurant) = dto?.let {
        ExternalDetails(
            name = dto.name,
            company = dto.company,
            room = dto.room,
            type = dto.type,
            notes = dto.notes,
            startTime = formatToLocalTime(it.startTime, restaurant),
            endTime = formatToLocalTime(it.endTime, restaurant),
            setupTime = formatToLocalTime(it.setupTime, restaurant),
            teardownTime = formatToLocalTime(it.teardownTime, restaurant)
        )
    }

    /**
     * Keeps only the time of day, formatted by dateFormatter; the date part is discarded. A null
     * or empty input gives null.
     */
    private fun formatToLocalTime(dateTime: String?, restaurant: Restaurant): String? {
        val localDateTime = parseNullableDate(dateTime, restaurant)
        return localDateTime?.toLocalTime()?.let { dateFormatter.formatLocalTime(it) }
    }

    private fun creditCard(dto: CreditCardDTO?) = dto?.let {
        CreditCard(token = dto.Token, type = dto.Type, lastFourDigits = dto.LastFourDigits)
    }

    private fun ticketExperience(dto: TicketExperienceDTO?) = dto?.let {
        TicketExperience(
            id = dto.Id,
            versionId = dto.VersionId,
            lineItems = dto.LineItems?.map { LineItem(it.TicketTypeId, it.Quantity) }
        )
    }

    fun bookingContextDto(bookingContext: BookingContext?): BookingContextDTO? {
        return bookingContext?.let {
            BookingContextDTO(
                it.onlyNonReservableTablesAvailable,
                it.noTablesAvailable,
                it.eachAvailableTableViolatesATurnControl,
                it.noTablesAvailableForExperience,
                it.partySizeViolatesExperience,
                it.timeViolatesExperience
            )
        }
    }

    /**
     * with plus this?.let amounts to a null check: a null card gives null, and otherwise the three
     * fields are copied.
     */
    private fun creditCardDto(creditCard: CreditCard?): CreditCardDTO? = with(creditCard) {
        this?.let { CreditCardDTO(
            Token = it.token,
            Type = it.type,
            LastFourDigits = it.lastFourDigits
        ) }
    }

    /**
     * Rebuilds the experience order for a request. The details are always converted, and the
     * payment details only when present.
     */
    fun experienceOrderDto(experienceOrder: ExperienceOrder?) = experienceOrder?.let {
        ExperienceOrderDTO(
            ExperienceDetails = experienceDetailsDto(it.experienceDetails),
            PaymentDetails = paymentDetailsDto(it.paymentDetails)
        )
    }

    /**
     * Sends the selection's raw selection value, the form that mapDiningAreaSelection reads back
     * in diningArea.
     */
    fun diningAreaDto(diningArea: ReservationDiningArea?) = diningArea?.let {
        ReservationDiningAreaDTO(diningArea.id, diningArea.selection.selection)
    }

    private fun experienceDetailsDto(experienceDetails: ExperienceDetails) =
        ExperienceOrderDTO.ExperienceDetailsDTO(
            Id = experienceDetails.id,
            VersionId = experienceDetails.versionId,
            addOns = mapToExperienceAddOnsDTO(experienceDetails.addOns)
        )

    /**
     * A null status stays null; otherwise its value is sent.
     */
    private fun paymentDetailsDto(paymentDetails: PaymentDetails?) = paymentDetails?.let {
        ExperienceOrderDTO.PaymentDetailsDTO(
            TotalPrice = paymentDetails.totalPrice,
            TotalPaid = paymentDetails.totalPaid,
            Currency = paymentDetails.currency,
            Status = paymentDetails.status?.value,
            CreditCard = creditCardDto(paymentDetails.creditCard),
            TotalQuantity = paymentDetails.totalQuantity,
            Errors = paymentDetails.errors
        )
    }

    /**
     * The raw selection from the API is mapped to DiningAreaSelection by mapDiningAreaSelection.
     */
    private fun diningArea(dtoReservation: ReservationDiningAreaDTO?) = dtoReservation?.let {
        ReservationDiningArea(dtoReservation.id,
            DiningAreaSelection.mapDiningAreaSelection(dtoReservation.selection))
    }

    /**
     * Only deviceId and clientDateTime are carried into the request body.
     */
    fun toRemoveCreditCardRequestDTO(removeCreditCardBody: RemoveCreditCardBody): RemoveCreditCardRequestDTO =
        RemoveCreditCardRequestDTO(
            deviceId = removeCreditCardBody.deviceId,
            clientDateTime = removeCreditCardBody.clientDateTime
        )

    /**
     * Copies the query field by field. The referrer, experience order, dining area, booking
     * context, diner payment and deposit details are each converted to their DTO form, and a null
     * nested value stays null.
     */
    fun toMakeReservationRequestDTO(makeReservationQuery: MakeReservationQuery): MakeReservationRequestDTO =
        makeReservationQuery.let {
            MakeReservationRequestDTO(
                rid = makeReservationQuery.rid,
                scheduled = makeReservationQuery.scheduled,
                origin = makeReservationQuery.origin,
                state = makeReservationQuery.state,
                partySize = makeReservationQuery.partySize,
                guestId = makeReservationQuery.guestId,
                venueNotes = makeReservationQuery.venueNotes,
                tags = makeReservationQuery.tags,
                category = makeReservationQuery.category,
                referrer = referrerDto(makeReservationQuery.referrer),
                excludeParty = makeReservationQuery.excludeParty,
                smsOptIn = makeReservationQuery.smsOptIn,
                creditCardId = makeReservationQuery.creditCardId,
                creditCardType = makeReservationQuery.creditCardType,
                creditCardLastFour = makeReservationQuery.creditCardLastFour,
                commandParameters = makeReservationQuery.commandParameters,
                experienceOrder = experienceOrderDto(makeReservationQuery.experienceOrder),
                diningArea = diningAreaDto(makeReservationQuery.diningArea),
                bookingContext = bookingContextDto(makeReservationQuery.bookingContext),
                dinerPayment = makeReservationQuery.dinerPayment.mapToDto(),
                cancellationPolicyId = makeReservationQuery.cancellationPolicyId,
                depositDetailsDTO = makeReservationQuery.depositDetails?.let { depositDetails: DepositDetailsRequest ->
                    depositDetails.run {
                        // Inside run, the four names refer to the DepositDetailsRequest's own
                        // fields, which are copied unchanged.
                        DepositDetailsRequestDTO(
                            totalPrice = totalPrice,
                            currencyDenominator = currencyDenominator,
                            currency = currency,
                            status = status
                        )
                    }
                }
            )
        }
}

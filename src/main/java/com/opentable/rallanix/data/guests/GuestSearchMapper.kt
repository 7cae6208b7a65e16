/*
 * Converts guest search results from the API's DTO shape into the app's Guest model. The public
 * guest method copies scalar fields directly and hands nested pieces to private helpers: tag ids
 * are resolved against the restaurant passed in, auto-tags go through the injected AutoTagMapper,
 * and phone numbers and aggregate data are mapped field by field. Null nested collections and
 * objects in the DTO stay null in the result, except auto-tags, where null is turned into an empty
 * input list.
 */
package com.opentable.rallanix.data.guests

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.reservation.AggregateData
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.PhoneNumber
import com.opentable.rallanix.data.model.reservation.Profile
import com.opentable.rallanix.data.model.reservation.SharedGuestRestaurant
import com.opentable.rallanix.data.model.reservation.SharedTag
import com.opentable.rallanix.features.tags.model.AutoTagMapper
import com.opentable.rallanix.lib.dto.guest.AggregateDataDTO
import com.opentable.rallanix.lib.dto.guest.GuestSearchDTO
import com.opentable.rallanix.lib.dto.guest.PhoneNumberDTO
import com.opentable.rallanix.lib.dto.guest.ProfileDTO
import com.opentable.rallanix.lib.dto.guest.SharedGuestRestaurantDTO

class GuestSearchMapper constructor(private val autoTagMapper: AutoTagMapper) {
    /**
     * The restaurant must be the one the results belong to, because the DTO's tag ids are looked
     * up in its tags. Hidden or absent tags are dropped, so three ids of which one is unknown give
     * a list of two.
     */
    fun guest(guestSearchDTO: GuestSearchDTO, restaurant: Restaurant): Guest {
        return Guest(
                id = guestSearchDTO.guest_id,
                gpid = guestSearchDTO.gpid,
                rid = guestSearchDTO.rid,
                firstName = guestSearchDTO.first_name,
                lastName = guestSearchDTO.last_name,
                phoneticFirstName = guestSearchDTO.phonetic_first_name,
                phoneticLastName = guestSearchDTO.phonetic_last_name,
                email = guestSearchDTO.email,
                notes = guestSearchDTO.notes,
                notesSpecialRelationship = guestSearchDTO.notes_special_relationship,
                notesFoodAndDrink = guestSearchDTO.notes_food_and_drink,
                notesSeating = guestSearchDTO.notes_seating,
                notesBiography = guestSearchDTO.notes_biography,
                tags = guestSearchDTO.tags?.mapNotNull { lookupTag(it, restaurant) },
                autoTags = autoTagMapper.mapToTags(guestSearchDTO.autotags ?: emptyList()),
                sequenceId = guestSearchDTO.sequence_id,
                phoneNumbers = guestSearchDTO.phone_numbers?.map { guestSearchPhoneNumberDTO ->
                    phoneNumber(guestSearchPhoneNumberDTO)
                },
                aggregateData = aggregateData(guestSearchDTO.aggregate_data)
        )
    }

    /**
     * Returns the restaurant's tag for this id only when it exists and is visible, otherwise null,
     * which mapNotNull in guest filters out.
     */
    private fun lookupTag(tagId: String, restaurant: Restaurant): Tag? {
        val tag= restaurant.tags.get(tagId)
        // A missing tag makes tag?.visible null, and the elvis turns that into false.
        return if (tag?.visible ?: false) {
            tag
        } else {
            null
        }
    }

    private fun phoneNumber(phoneNumberDTO: PhoneNumberDTO): PhoneNumber {
        return PhoneNumber(
            label = phoneNumberDTO.label,
            number = phoneNumberDTO.number,
            normalizedNumber = phoneNumberDTO.normalized_number,
            countryCode = phoneNumberDTO.country_code,
            primary = phoneNumberDTO.primary
        )
    }

    /**
     * A null DTO gives null aggregate data; otherwise profiles are mapped and the context rid is
     * copied.
     */
    private fun aggregateData(dto: AggregateDataDTO?): AggregateData? {
        return dto?.let {
            AggregateData(
                    profiles(dto.profiles),
                    dto.context_rid
            )
        }
    }

    private fun profiles(profiles: List<ProfileDTO>?): List<Profile>? {
        return profiles?.map {
            // Each shared profile keeps its own notes and its tags as SharedTag id and name pairs;
            // the inner it in the tag lambda shadows the profile.
            Profile(
                    sharedRestaurant(it.restaurant),
                    it.notes,
                    it.notes_special_relationship,
                    it.notes_food_and_drink,
                    it.notes_seating,
                    it.tags?.map { SharedTag(it.id, it.name) }
            )
        }
    }

    private fun sharedRestaurant(dto: SharedGuestRestaurantDTO?): SharedGuestRestaurant? {
        return dto?.let {
            SharedGuestRestaurant(
                    it.rid,
                    it.name
            )
        }
    }
}

/*
 * Carries one guest record as an immutable data holder. Eight properties must be supplied, among
 * them GuestId, RID, FirstName and the Deleted flag; every other property defaults to null.
 */
package com.opentable.rallanix.lib.dto.reservation

/**
 * Generated equality covers all 25 properties, so two records that differ only in SequenceId are
 * unequal.
 */
data class GuestDTO(
	val GuestId: String,
	val GPID: String? = null,
	val RID: Long,
	val Prefix: String? = null,
	val FirstName: String,
	val LastName: String? = null,
	val PhoneticFirstName: String? = null,
	val PhoneticLastName: String? = null,
	val Suffix: String? = null,
	val CompanyName: String? = null,
	val Email: String? = null,
	val Notes: String? = null,
	val NotesSpecialRelationship: String? = null,
	val NotesFoodAndDrink: String? = null,
	val NotesSeating: String? = null,
	val NotesBiography: String? = null,
	val Tags: List<String>? = null,
	val EmailMarketingOk: Boolean,
	val PaymentsEnabled: Boolean,
	val NotableDates: List<NotableDateDTO>? = null,
	val TimeStamp: Long,
	val SequenceId: Long,
	val Deleted: Boolean,
	val Match: MatchDTO? = null,
	val PhoneNumbers: List<PhoneNumberDTO>? = null,
)

/*
 * Carries one guest's data: a required guestId and rid, plus nullable contact, tags, notes,
 * insights, rewards, sequenceId, timeStamp and a map of errors keyed by string.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class MgpGuestDTO constructor(
  val guestId: String,
  val rid: Long,
  val gpid: Long?,
  val contact: ContactDTO?,
  val tags: List<TagDTO>?,
  val notes: List<NoteDTO>?,
  val insights: InsightResponseDTO?,
  val rewards: LoyaltyRewardResponseDTO?,
  val sequenceId: Long?,
  val timeStamp: Long?,
  val errors: Map<String, MgpErrorDTO>?,
) {
    companion object {
        /**
         * Builds a new instance with guestId set to the empty string and every other field passed
         * through from dto, so its lists and maps are the same objects, not copies.
         */
        fun copyWithBlankGuestId(dto: MgpGuestDTO): MgpGuestDTO = MgpGuestDTO(
            guestId = "",
            rid = dto.rid,
            gpid = dto.gpid,
            contact = dto.contact,
            tags = dto.tags,
            notes = dto.notes,
            insights = dto.insights,
            rewards = dto.rewards,
            sequenceId = dto.sequenceId,
            timeStamp = dto.timeStamp,
            errors = dto.errors,
        )
    }
}

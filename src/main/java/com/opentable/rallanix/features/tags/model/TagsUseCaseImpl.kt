/*
 * Builds the tag list for the currently selected reservation. Each present selection is turned
 * into its guest tags plus any reservation tags whose id is new, then sorted by category ordinal.
 */
package com.opentable.rallanix.features.tags.model

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import io.reactivex.Observable

class TagsUseCaseImpl(
  private val reservationManager: ReservationManager
) : TagsUseCase {

  override fun tags(): Observable<List<Tag>> = reservationStream().map(this::mapReservationToTags)

  /**
   * Empty selections are dropped, so nothing is emitted while no reservation is selected.
   */
  private fun reservationStream() = reservationManager.getSelectedReservation().filter { it.isPresent }.map { it.get() }

  private fun mapReservationToTags(reservation: Reservation): List<Tag> =
      sortTags(mergeTags(reservation.guest.tags, reservation.tags))

  // Guest tags come first; reservation tags are appended only if their id isn't already present.
  private fun mergeTags(guestTags: List<Tag>?, reservationTags: List<Tag>): List<Tag> {
    // Ids are nullable, so two tags with a null id also count as duplicates and only the first is
    // kept.
    val uniqueTagIds = mutableSetOf<String?>()
    val combinedList = mutableListOf<Tag>()
    guestTags?.let {
      for (tag in it) {
        combinedList.add(tag)
        uniqueTagIds.add(tag.tagId)
      }
    }
    for (tag in reservationTags) {
      if (!uniqueTagIds.contains(tag.tagId)) {
        combinedList.add(tag)
        uniqueTagIds.add(tag.tagId)
      }
    }
    return combinedList
  }

  /**
   * sortedBy is stable, so tags in the same category keep their merge order, guest tags ahead of
   * reservation tags.
   */
  private fun sortTags(allGuestTags: List<Tag>) = allGuestTags.sortedBy { it.categoryId.ordinal }
}

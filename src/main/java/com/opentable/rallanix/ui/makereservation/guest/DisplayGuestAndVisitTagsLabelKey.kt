package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.utils.getLabel

/**
 * A selector of lowercased tag labels (strings) for alphabetizing tags.
 */
private fun DisplayGuestAndVisitTagsLabelKey(
  presenter: MakeReservationGuestPresenter,
) = { tag: Tag -> tag.getLabel(presenter.resourceHelper).lowercase() }

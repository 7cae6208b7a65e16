/*
 * Declares a stream type for Experience values by extending OptionalStreamImpl, adding no members.
 */
package com.opentable.rallanix.ui.makereservation.experience

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class SelectedExperienceStream : OptionalStreamImpl<Experience>()

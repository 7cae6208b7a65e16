/*
 * Reports whether an optional Experience requires prepayment; an empty Optional yields false.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.model.experiences.Experience
import java.util.Optional

private val ExperiencePrePaymentPredicate = { experience: Optional<Experience> ->
  experience.orElse(null)
    ?.isPrePaymentRequired() ?: false
}

/*
 * Builds the secondary text line for an experience row by joining up to three parts with " · ".
 * The parts are the per-person price with taxes, the party size range (left out for à la carte),
 * and an error message. Leading parts that are empty are skipped, so no separator comes first. For
 * example, an empty price, a range R and an error E give "R · E".
 */
package com.opentable.rallanix.widget.reservation_time.adapters

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.isAlacarte
import com.opentable.rallanix.ui.ExperienceUtils
import com.opentable.rallanix.utils.ResourceHelper

class ExperienceSpinnerAdapterUtils(
        val resourceHelper: ResourceHelper,
        val experienceUtils: ExperienceUtils,
        val partySize: Int,
) {

    /**
     * Only set to true, and only by getPriceRow when it appended an error; nothing here sets it
     * back to false. ExperiencesSpinnerAdapter clears it after reading it.
     */
    var hasError = false

    fun getPriceRow(experience: Experience): String {
        val price = experienceUtils.getPricePerPersonWithTaxes(experience)
        val partySizeLimit = experienceUtils.getPartySizeRangeString(experience)
        val error = getErrorMessage(experience)
        val builder = StringBuilder()
        if (!price.isNullOrEmpty()) {
            builder.append(price)
        }
        if (partySizeLimit.isNotEmpty() && !experience.isAlacarte()) {
            if (builder.isNotEmpty()) {
                builder.append(" · $partySizeLimit")
            } else {
                builder.append(partySizeLimit)
            }
        }
        // An error is appended even if it is the only part, so a row with an error is never empty.
        if (error.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append(" · $error")
            } else {
                builder.append(error)
            }
            hasError = true
        }
        return builder.toString()
    }

    /**
     * Checks run in order. An à la carte experience marked not offered wins first. A party size
     * out of range comes next, with wording that depends on whether the experience is à la carte.
     * Any other case returns "".
     */
    fun getErrorMessage(experience: Experience): String {
        return if (experience.isAlacarte() && experience.isOffered == false) {
            resourceHelper.getString(R.string.a_la_carte_not_offered)
        } else if (!experience.hasPartySizeInRange(partySize)) {
            if (experience.isAlacarte()) {
                resourceHelper.getString(R.string.a_la_carte_not_offered_for_party_size)
            } else {
                resourceHelper.getString(R.string.experience_not_offered)
            }
        } else {
            ""
        }
    }
}

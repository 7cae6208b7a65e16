/*
 * Builds a SharedTagsViewModel for a guest: with aggregate profiles, each profile's tags are added
 * under that profile's restaurant name; otherwise, when isGuestFromOtherRestaurant holds, the
 * guest's own tags become SharedTags with resolved labels and no restaurant name.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.SharedTag
import com.opentable.rallanix.data.model.shared_tag.SharedTagsViewModel

/**
 * Get aggregated list of tags that Guest has.
 * @return SharedTagsViewModel.
 */
fun Guest.getSharedTags(currentRid: Long, resourceHelper: ResourceHelper) : SharedTagsViewModel {
    val sharedTagsViewModel = SharedTagsViewModel()

    if (aggregateData?.profiles != null) {

        for (i in aggregateData?.profiles!!) {
            // A profile with null tags still adds an empty list.
            val tags = i.tags ?: listOf()
            sharedTagsViewModel.addTags(tags, i.restaurant?.name)
        }

    } else if (isGuestFromOtherRestaurant(currentRid)) {

        val sharedTags = tags?.map{ tag -> SharedTag(id = tag.tagId, name = tag.getLabel(resourceHelper))} ?: listOf()

        sharedTagsViewModel.addTags(sharedTags, null)
    }

    return sharedTagsViewModel
}

/*
 * Gathers shared tags into a map keyed by id and fills in restaurant names later for entries that
 * were added without one.
 */
package com.opentable.rallanix.data.model.shared_tag

import com.opentable.rallanix.data.model.reservation.SharedTag

class SharedTagsViewModel {
    val tagsMap : HashMap<String, SharedTagViewModel> = HashMap()

    fun addTags(tags: List<SharedTag>, restaurantName : String?){
        for (tag in tags) {
            val id = tag.id
            val name = tag.name

            // Tags with a null id or name are skipped, and a repeated id keeps its first entry and
            // restaurant.
            if (id != null && name != null && !tagsMap.containsKey(id)) {
                tagsMap[id] = SharedTagViewModel(id, name, restaurantName)
            }
        }
    }

    fun updateWithRestaurantName(restaurantName: String) {
        for (tag in tagsMap.values) {
            // Only null names are filled, so names set by addTags stay.
            if (tag.restaurant == null)
                tag.restaurant = restaurantName
        }
    }
    fun restaurantName(tagId : String): String? =
        tagsMap[tagId]?.restaurant
}

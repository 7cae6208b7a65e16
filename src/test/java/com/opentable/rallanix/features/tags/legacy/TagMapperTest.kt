/*
 * Checks how TagMapper turns global and restaurant tag DTOs into tag models. It checks the label
 * or string resource a global tag gets, and which restaurant tags survive with which defaults.
 */
package com.opentable.rallanix.features.tags.legacy

import com.opentable.guestcenter.features.tags.R
import com.opentable.rallanix.data.model.TagCategory
import com.opentable.rallanix.data.model.TagType
import com.opentable.rallanix.lib.dto.tag.GlobalTagDTO
import com.opentable.rallanix.lib.dto.tag.RestaurantTagDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TagMapperTest {

    private val mapper = TagMapper()

    @Test
    fun knownGlobalTagsGetTheirLocalizedLabelAndOthersKeepTheirId() {
        // A known id gets a string resource and no plain label, and the "Guest" entry of its list
        // becomes TagType.Guest.
        val vegan = mapper.globalTagMapper(GlobalTagDTO("gc:diet/vegan", "dietary_needs", "vegan", listOf("Guest"), 1))
        // An id with no resource keeps the raw id as its label.
        val unknown = mapper.globalTagMapper(GlobalTagDTO("x:unknown", "dietary_needs", "x", emptyList(), 2))

        assertEquals(R.string.global_tag_label_vegan, vegan.labelStringResource)
        assertNull(vegan.label)
        assertEquals(listOf(TagType.Guest), vegan.appliesTo)
        assertEquals("x:unknown", unknown.label)
        assertNull(unknown.labelStringResource)
    }

    @Test
    fun customRestaurantTagsWithoutCategoryAreDroppedAndOthersDefaultToNoCategory() {
        // restaurantTagMapper returns a function that maps a whole list. The two DTOs differ in
        // id, label, the two flags and the last number.
        val tags = mapper.restaurantTagMapper()(listOf(
            RestaurantTagDTO("c1", 1, null, "Custom", null, true, true, 1),
            RestaurantTagDTO("r1", 1, null, "Regular guest", null, false, false, 2)
        ))

        // Only the entry with both flags false survives. It comes back with no_category as its
        // category and visible false.
        assertEquals(listOf("r1"), tags.map { it.tagId })
        assertEquals(TagCategory.no_category, tags[0].categoryId)
        assertEquals("Regular guest", tags[0].label)
        assertEquals(false, tags[0].visible)
    }
}

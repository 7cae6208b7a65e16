package com.opentable.rallanix.features.tags.model

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.TagCategory
import com.opentable.rallanix.data.model.TagType
import com.opentable.rallanix.lib.dto.tag.AutoTagDTO

class AutoTagMapperImpl : AutoTagMapper {

    /**
     * valueOf throws on a categoryId with no exactly matching TagCategory constant, which fails
     * the whole list. guestId is what tells these tags apart.
     */
    override fun mapToTags(list: List<AutoTagDTO>): List<Tag> = list
        .map { tagDto ->
            // All auto tags share one fixed tag id
            Tag(
                tagId = "gc:other/auto_tag",
                categoryId = TagCategory.valueOf(tagDto.categoryId),
                label = tagDto.name,
                appliesTo = listOf(TagType.AutoTag),
                guestId = tagDto.guestId
            )
        }
}

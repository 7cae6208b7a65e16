package com.opentable.rallanix.features.tags.model

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.lib.dto.tag.AutoTagDTO

/**
 *
 * Interface responsible for mapping from DTO to Tags.
 *
 */
interface AutoTagMapper {

    /** Map the DTO of AutoTags to a list of Tag that can be used by the app */
    fun mapToTags(list: List<AutoTagDTO>): List<Tag>
}

/*
 * Contract for reading global tags locally; GSON_FILENAME names the JSON file the implementation
 * opens.
 */
package com.opentable.rallanix.features.tags.legacy

import com.opentable.rallanix.data.model.Tag

interface TagLocalFallbackStore {

    fun globalTags(): List<Tag>

    object Constants {
        const val GSON_FILENAME = "global_tags.json"
    }
}

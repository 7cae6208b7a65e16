/*
 * Receives the chosen tags when the tag dialog saves.
 */
package com.opentable.rallanix.ui.makereservation.tags

import com.opentable.rallanix.data.model.Tag

interface SelectedTagsListener {
    fun onTagsSelected(tags: List<Tag>)
}

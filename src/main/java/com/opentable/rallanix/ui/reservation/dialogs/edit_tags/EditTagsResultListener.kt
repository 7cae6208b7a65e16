/*
 * Callback that receives the final tag list from the tag editor.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_tags

import com.opentable.rallanix.data.model.Tag

interface EditTagsResultListener {
    fun onEditTagsResult(tags: List<Tag>)
}

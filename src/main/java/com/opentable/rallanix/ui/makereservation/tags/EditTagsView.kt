package com.opentable.rallanix.ui.makereservation.tags

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.shared_tag.SharedTagViewModel
import com.opentable.rallanix.data.model.shared_tag.SharedTagsViewModel

/**
 * Screen operations the presenter drives.
 */
interface EditTagsView {
    /**
     * allTags gives row order. The first call's selectedTags is also kept as the initial selection.
     */
    fun showTags(allTags: List<Tag>, selectedTags: List<Tag>, sharedTags: SharedTagsViewModel)
    fun showSharedTagsToSelect(tags: List<SharedTagViewModel>, select: Boolean)
    fun closeWithResult(selectedTags: List<Tag>)
    fun close()
}

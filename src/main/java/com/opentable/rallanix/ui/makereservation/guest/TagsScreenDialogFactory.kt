/*
 * Function object that builds an EditTagsFragment for the given tag; a null tag is passed through
 * as it is.
 */
package com.opentable.rallanix.ui.makereservation.guest

import androidx.fragment.app.DialogFragment
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.ui.makereservation.tags.EditTagsFragment

internal class TagsScreenDialogFactory(
    private val selectedTag: Tag?
) : (() -> DialogFragment) {
    override fun invoke() = EditTagsFragment.newInstance(selectedTag)
}

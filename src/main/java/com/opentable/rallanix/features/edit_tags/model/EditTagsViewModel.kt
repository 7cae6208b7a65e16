/*
 * Holds tag-editing state: an observed EditTagsState, a list of selected tags, and a callback that
 * receives the edit result.
 */
package com.opentable.rallanix.features.edit_tags.model

import S7.TagSelectionCallback
import f8.Tag
import javax.inject.Inject
import m2.MutableLiveData
import pd.BaseViewModel

class EditTagsViewModel @Inject constructor(

    val resultCallback: TagSelectionCallback,
) : BaseViewModel() {
    val tagsState = MutableLiveData(EditTagsState(emptyList(), emptyList()))
    val selectedTags = ArrayList<Tag>()
}

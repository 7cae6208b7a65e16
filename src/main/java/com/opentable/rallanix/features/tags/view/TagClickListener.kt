/*
 * Receives clicks on a tag chip and on the add-tag chip.
 */
package com.opentable.rallanix.features.tags.view

import com.opentable.rallanix.data.model.Tag

interface TagClickListener {

    fun onClick(tag: Tag)

    fun onAddTagClicked()
}

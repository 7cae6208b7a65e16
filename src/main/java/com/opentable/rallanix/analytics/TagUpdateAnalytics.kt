/*
 * Contract for reporting how a tag selection changed from start to finish.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.data.model.Tag

interface TagUpdateAnalytics {
  fun trackTagsUpdate(initialSelectedTags: List<Tag>, selectedTags: List<Tag>)
}

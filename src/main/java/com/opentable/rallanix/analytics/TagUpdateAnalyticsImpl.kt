/*
 * Reports a tag edit as one Mixpanel event. The event carries the ids of the final tag selection,
 * plus the ids that were added and removed compared with the starting selection.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.lib.analytics.MixpanelService

class TagUpdateAnalyticsImpl(private val mixpanelService: MixpanelService) : TagUpdateAnalytics {

  override fun trackTagsUpdate(initialSelectedTags: List<Tag>, selectedTags: List<Tag>) {
    val properties = mutableMapOf<String, Any>()
    properties.putAll(tagChangeAnalytics(initialSelectedTags, selectedTags))

    mixpanelService.track(EVENT_TAGS_UPDATE, properties)
  }

  private fun tagChangeAnalytics(
      initialSelectedTags: List<Tag>,
      selectedTags: List<Tag>
  ): Map<String, Any> {
    // Ids of the whole final selection, in list order, with duplicates kept.
    val tags = selectedTags.map { it.tagId }

    // Membership uses Tag equality, not tagId alone. For example, an initial selection of [A, B]
    // and a final selection of [B, C] give added [C] and removed [A].
    val tagsAdded = selectedTags.filter { it !in initialSelectedTags }.map { it.tagId }

    val tagsRemoved = initialSelectedTags.filter { it !in selectedTags }.map { it.tagId }

    return mapOf(
        PROP_TAGS to tags,
        PROP_TAGS_ADDED to tagsAdded,
        PROP_TAGS_REMOVED to tagsRemoved
    )
  }

  companion object {
    const val EVENT_TAGS_UPDATE = "Tags Update Event"
    const val PROP_TAGS = "Tags"
    const val PROP_TAGS_ADDED = "Tags Added"
    const val PROP_TAGS_REMOVED = "Tags Removed"
  }
}

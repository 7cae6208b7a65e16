/*
 * Holds one titled group of key-value fields and its collapsed flag.
 */
package com.opentable.rallanix.features.guest_profile.third_party.model

data class IntegrationSummarySectionDetailModel(
  val title: String,
  val items: List<KeyValueFieldModel>,
  val isCollapsed: Boolean
)

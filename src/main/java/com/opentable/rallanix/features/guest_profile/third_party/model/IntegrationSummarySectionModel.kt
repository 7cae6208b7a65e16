/*
 * Holds one integration's title, type, detail sections and checked state.
 */
package com.opentable.rallanix.features.guest_profile.third_party.model

data class IntegrationSummarySectionModel(
  val title: String,
  val integrationType: String,
  val items: List<IntegrationSummarySectionDetailModel>,
  val isChecked: Boolean
)

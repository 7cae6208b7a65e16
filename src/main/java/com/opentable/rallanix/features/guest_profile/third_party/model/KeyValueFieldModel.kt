package com.opentable.rallanix.features.guest_profile.third_party.model

/**
 * One labelled value of a third-party integration section; built only when both are present.
 */
data class KeyValueFieldModel(
  val label: String,
  val value: String
)

/*
 * Holds the single required URL of one social media profile.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class SocialMediaProfileDTO(
  val url: String,
)

/*
 * Carries the rid and guest id from the fragment arguments into injection.
 */
package com.opentable.rallanix.features.guest_profile.third_party

data class ThirdPartyDetailsParams(
    val rid: Long,
    val guestId: String,
) {
}

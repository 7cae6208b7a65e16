/*
 * Plain data record of a device's token, client, locale and user.
 */
package com.opentable.rallanix.data.model

data class Device(
    val deviceToken: String,

    val bundleId: String,

    val deviceType: String,

    val gcClientId: String,

    val locale: String,

    val userName: String
)

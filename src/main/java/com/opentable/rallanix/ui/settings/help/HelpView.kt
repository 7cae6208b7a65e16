/*
 * Describes the screen operations HelpPresenter calls and HelpFragment implements; each id has a
 * set and a hide method, so either line can be toggled.
 */
package com.opentable.rallanix.ui.settings.help

interface HelpView {

    fun setSupportPhoneNumber(formattedPhoneNumber: String)

    fun setVersion(versionName: String)

    fun dialPhone(phoneNumber: String)

    fun openUrl(url: String)

    fun setRestaurantId(rid: Long)

    fun hideRestaurantId()

    fun showNewSupportViews(show: Boolean)

    fun setDeviceId(clientId: String)

    fun hideDeviceId()
}

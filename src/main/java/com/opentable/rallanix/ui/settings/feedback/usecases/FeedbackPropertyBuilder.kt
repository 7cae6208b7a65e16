/*
 * Turns a feedback message into a flat map of string properties. The message is split into
 * numbered pieces, and diagnostics about the restaurant, product, user, device and locale are
 * added. Blank input yields null. A missing restaurant or auth state becomes empty strings rather
 * than failing.
 */
package com.opentable.rallanix.ui.settings.feedback.usecases

import com.opentable.rallanix.helpers.BuildHelper
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.utils.LocaleProvider

import timber.log.Timber

class FeedbackPropertyBuilder(
    private val authenticationManagerFactory: AuthenticationManagerFactory,
    private val restaurantManager: RestaurantManager,
    private val localeProvider: LocaleProvider,
    private val buildHelper: BuildHelper
) {
    /**
     * Upper limit on the length of each message piece.
     */
    private val maxPropertyLength = 255

    fun build(message: String): Map<String, String>? {
        // isBlank already covers the empty case.
        if (message.isEmpty() || message.isBlank()) return null

        val messageMap = getMessageMap(message)
        val diagnosticsMap = getDiagnosticsMap()
        // Message keys all start with "Feedback" plus a number, so they never collide with the
        // diagnostic keys.
        return messageMap + diagnosticsMap
    }

    /**
     * For example, a 600-character message gives Feedback0 (characters 0–254), Feedback1 (255–509)
     * and Feedback2 (the last 90).
     */
    private fun getMessageMap(message: String): Map<String, String> {
        return message
            .chunked(maxPropertyLength)
            .withIndex()
            .associate { chunk -> "Feedback${chunk.index}" to chunk.value }
    }

    private fun getDiagnosticsMap(): Map<String, String> {
        val restaurant = restaurantManager.getCurrentMinimalRestaurant()
        // A missing restaurant counts as "RallaNix".
        val product = if (restaurant?.isConnect == true) "Connect" else "RallaNix"
        val authState = authenticationManagerFactory.authenticationManager.authState
        return mapOf(
            "Restaurant" to restaurant?.name.orEmpty(),
            "Product" to product,
            "Name" to authState?.name.orEmpty(),
            "User ID" to authState?.userId.orEmpty(),
            "Device" to getDeviceDescription(),
            "Locale" to getLocaleString()
        )
    }

    /**
     * Produces "Android/<release>; <model>".
     */
    private fun getDeviceDescription(): String =
        "Android/${buildHelper.versionRelease()}; ${buildHelper.buildModel()}"

    /**
     * Any error from the locale provider is logged and replaced by an empty string, so sending
     * goes on.
     */
    private fun getLocaleString(): String =
        try {
            localeProvider.toString()
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            ""
        }
}

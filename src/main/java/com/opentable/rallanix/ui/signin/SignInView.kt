/*
 * Screen operations the sign-in presenter calls: launching the authorization and web intents,
 * navigating after sign-in, and toggling errors, loading and QA shortcuts.
 */
package com.opentable.rallanix.ui.signin

import android.content.Intent

interface SignInView {
    fun startOktaAuthorization(authIntent: Intent)
    fun startRestaurantSelectorV3()
    fun toggleAuthenticationError(show: Boolean)
    fun toggleEmailErrorMessage(show: Boolean)
    fun toggleLoadingOverlay(show: Boolean)
    fun showQAShortcuts()
    fun launchQAShortcuts()
    fun openWebIntent(url: String)
}

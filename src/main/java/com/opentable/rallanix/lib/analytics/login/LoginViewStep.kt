/*
 * Names the login screens tracked by trackLoginView, each with its label.
 */
package com.opentable.rallanix.lib.analytics.login

enum class LoginViewStep (val stepString: String) {
    CREDENTIALS("Credentials"),
    CHALLENGE_REGISTRATION("2FA Registration"),
    CHALLENGE_CODE("2FA Code")
}

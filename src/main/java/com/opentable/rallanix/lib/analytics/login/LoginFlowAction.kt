/*
 * Lists the login flow steps that can be tracked, each with its text label in propString; the
 * entries cover bootstrap, how the flow was started, credential and 2FA results, and which screen
 * the user was sent to.
 */
package com.opentable.rallanix.lib.analytics.login

enum class LoginFlowAction (val propString: String) {
    BOOTSTRAP("Bootstrap"),
    STARTED_BUTTON("Started from layout button"),
    STARTED_KEYBOARD("Started from keyboard button"),
    CREDENTIALS_ACCEPTED("Credentials accepted"),
    CREDENTIALS_FAILED("Credentials failed"),
    CHALLENGE_REGISTRATION_ACCEPTED("2FA registration accepted"),
    CHALLENGE_REGISTRATION_FAILED("2FA registration failed"),
    CHALLENGE_CODE_ACCEPTED("2FA code accepted"),
    CHALLENGE_CODE_FAILED("2FA code failed"),
    JWT_VALIDATION_FAILED("JWT validation failed"),
    DESTINATION_RESTAURANT_SELECTOR("Sent to restaurant selector"),
    DESTINATION_SINGLE_RESTAURANT("Sent to single restaurant")
}

/*
 * Lists failure reasons for login flow tracking, each with its text label in propString; NONE has
 * the label None, so a value can be sent without leaving the reason out.
 */
package com.opentable.rallanix.lib.analytics.login

enum class LoginFlowFailureReason (val propString: String) {
    NONE("None"),
    BAD_CREDENTIALS("Bad credentials"),
    RATE_LIMIT("Rate limit"),
    GENERAL_LOGIN_FAIL("General login fail"),
    USER_NOT_FOUND("User not found"),
    CODE_NEEDED("Code needed"),
    JWT_INVALID_SIGNATURE("Invalid JWT Signature"),
    NETWORK_ERROR("Network error"),
    GENERAL_ERROR("General error"),
    FETCHING_BOOTSTRAP("Bootstrap error when fetching config"),
    FETCHING_OIDC("Bootstrap error when fetching OIDC")
}

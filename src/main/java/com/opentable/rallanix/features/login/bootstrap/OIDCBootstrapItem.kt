/*
 * Carries one OIDC bootstrap entry: client id, discovery and redirect settings, scopes, flow names
 * and refresh intervals in seconds.
 */
package com.opentable.rallanix.features.login.bootstrap

data class OIDCBootstrapItem(
    val type: String,
    val flow: String,
    val clientId: String,
    val discoveryUri: String,
    val redirectResource: String,
    val scopes: List<String>,
    val bootstrapRefreshIntervalSeconds: Int,
    val tokenRefreshIntervalSeconds: Int,
    val loginFlow: String,
)

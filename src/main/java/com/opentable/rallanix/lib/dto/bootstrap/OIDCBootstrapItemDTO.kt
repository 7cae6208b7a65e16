/*
 * Holds one OIDC bootstrap entry: client ID, discovery URI, requested scopes, refresh intervals in
 * seconds and an optional redirect resource.
 */
package com.opentable.rallanix.lib.dto.bootstrap

data class OIDCBootstrapItemDTO(
    val type: String,
    val flow: String,
    val clientId: String,
    val discoveryUri: String,
    val redirectResource: String?,
    val scopes: List<String>,
    val bootstrapRefreshIntervalSeconds: Int,
    val tokenRefreshIntervalSeconds: Int,
    val loginFlow: String
)

/*
 * Holds one OIDC bootstrap configuration, with refresh intervals in seconds; OIDCBootstrapMapper
 * builds it from the network DTO.
 */
package com.opentable.rallanix.data.bootstrap

data class OIDCBootstrapItem(
        val type: String,
        val flow: String,
        val clientId: String,
        val discoveryUri: String,
        val redirectResource: String,
        val scopes: List<String>,
        val bootstrapRefreshIntervalSeconds: Int,
        val tokenRefreshIntervalSeconds: Int,
        val loginFlow: String
)

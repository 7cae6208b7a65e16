/*
 * Converts the bootstrap DTO returned by the API into an OIDCBootstrapItem, copying every field as
 * given except the redirect resource.
 */
package com.opentable.rallanix.data.bootstrap

import com.opentable.rallanix.lib.dto.bootstrap.OIDCBootstrapItemDTO

class OIDCBootstrapMapper(
) {

    /**
     * A null redirectResource in the DTO becomes DEFAULT_REDIRECT, so the item always carries a
     * redirect; no other field is checked or defaulted.
     */
    fun mapItem(dto: OIDCBootstrapItemDTO): OIDCBootstrapItem {
        return OIDCBootstrapItem(
                type = dto.type,
                flow = dto.flow,
                clientId = dto.clientId,
                discoveryUri = dto.discoveryUri,
                redirectResource = dto.redirectResource ?: DEFAULT_REDIRECT,
                scopes = dto.scopes,
                bootstrapRefreshIntervalSeconds = dto.bootstrapRefreshIntervalSeconds,
                tokenRefreshIntervalSeconds = dto.tokenRefreshIntervalSeconds,
                loginFlow = dto.loginFlow
        )
    }

    companion object {
        private const val DEFAULT_REDIRECT = "ot4r://home"
    }
}

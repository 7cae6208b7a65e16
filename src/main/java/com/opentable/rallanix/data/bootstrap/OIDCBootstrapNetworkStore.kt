/*
 * Fetches the bootstrap configuration from OIDCBootstrapApi and turns each emitted DTO into an
 * OIDCBootstrapItem through OIDCBootstrapMapper.
 */
package com.opentable.rallanix.data.bootstrap

import android.content.pm.PackageInfo

import com.opentable.rallanix.lib.api.OIDCBootstrapApi

import io.reactivex.Observable

class OIDCBootstrapNetworkStore(
        private val oidcBootstrapApi: OIDCBootstrapApi,
        private val oidcBootstrapMapper: OIDCBootstrapMapper,
        private val packageInfo: PackageInfo
) {
    fun getBootstrap(): Observable<OIDCBootstrapItem> {
        // Asks for the okta variant with the app's versionName; errors from the API or the mapper
        // reach subscribers as onError.
        return oidcBootstrapApi.getBootstrapWithOkta("okta", packageInfo.versionName)
                .map { oidcBootstrapMapper.mapItem(it) }
    }
}

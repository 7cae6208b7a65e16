/*
 * Hands the bootstrap Observable to callers by delegating to OIDCBootstrapNetworkStore, adding no
 * caching or mapping here.
 */
package com.opentable.rallanix.data.bootstrap

import io.reactivex.Observable

class OIDCBootstrapRepository(
        private val oidcBootstrapNetworkStore: OIDCBootstrapNetworkStore
) {

    fun getBootstrap(): Observable<OIDCBootstrapItem> {
        return oidcBootstrapNetworkStore.getBootstrap()
    }

}

/*
 * Fetches global toggle keys from the API and keeps only those listed in
 * GlobalToggleNames.toggleKeys, dropping unknown keys.
 */
package com.opentable.rallanix.data.toggles.global

import com.opentable.rallanix.data.model.toggles.global.GlobalToggleNames
import com.opentable.rallanix.lib.api.GlobalTogglesApi
import io.reactivex.Single

class GlobalToggleNetworkStore(private val globalTogglesApi: GlobalTogglesApi) {

    fun getGlobalToggles(): Single<List<String>> {
        val toggleKeys = GlobalToggleNames.toggleKeys

        // An empty or entirely unknown list becomes an empty list, not an error.
        return globalTogglesApi.getGlobalToggles()
                .map { list -> list.filter { toggleKeys.contains(it) } }
    }

}

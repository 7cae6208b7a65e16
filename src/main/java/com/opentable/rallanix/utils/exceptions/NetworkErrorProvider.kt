/*
 * Declares how a login error response and its throwable become a network error that carries a
 * string resource.
 */
package com.opentable.rallanix.utils.exceptions

import com.opentable.rallanix.data.NetworkErrorWithStringResource
import com.opentable.rallanix.lib.dto.auth.LoginExceptionDTO

interface NetworkErrorProvider {
    fun createNetworkErrorWithStringResource(
            loginExceptionDTO: LoginExceptionDTO,
            throwable: Throwable,
    ): NetworkErrorWithStringResource
}

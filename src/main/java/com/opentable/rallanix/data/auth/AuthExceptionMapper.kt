/*
 * Converts a login error payload and the throwable that carried it into a
 * NetworkErrorWithStringResource. All of the work is delegated to the injected
 * NetworkErrorProvider, which decides the result.
 */
package com.opentable.rallanix.data.auth

import com.opentable.rallanix.data.NetworkErrorWithStringResource
import com.opentable.rallanix.lib.dto.auth.LoginExceptionDTO
import com.opentable.rallanix.utils.exceptions.NetworkErrorProvider

class AuthExceptionMapper(private val networkErrorProvider: NetworkErrorProvider) {

    fun apply(loginExceptionDTO: LoginExceptionDTO, throwable: Throwable): NetworkErrorWithStringResource {
        return networkErrorProvider.createNetworkErrorWithStringResource(loginExceptionDTO, throwable)
    }
}

/*
 * User-not-found error; the two-argument form wraps resource and cause in a
 * NetworkErrorWithStringResource passed as the throwable.
 */
package com.opentable.rallanix.data.auth.exceptions

import com.opentable.rallanix.data.NetworkErrorWithStringResource

class UserNotFoundException : NetworkErrorWithStringResource {
    constructor(throwable: Throwable) : super(throwable)
    constructor(stringResource: Int, throwable: Throwable) : this(NetworkErrorWithStringResource(stringResource, throwable))
}

/*
 * Code-required error with an optional private description; the description constructors wrap the
 * cause in a NetworkErrorWithStringResource, pass it as the throwable, then store the description.
 */
package com.opentable.rallanix.data.auth.exceptions

import com.opentable.rallanix.data.NetworkErrorWithStringResource

class CodeNeededException : NetworkErrorWithStringResource {
    /**
     * Stays null when built with only a throwable.
     */
    private var description: String? = null

    constructor(throwable: Throwable) : super(throwable)

    constructor(throwable: Throwable, description: String) : this(NetworkErrorWithStringResource(throwable)) {
        this.description = description
    }

    constructor(stringResource: Int, throwable: Throwable, description: String) : this(NetworkErrorWithStringResource(stringResource, throwable)) {
        this.description = description
    }
}

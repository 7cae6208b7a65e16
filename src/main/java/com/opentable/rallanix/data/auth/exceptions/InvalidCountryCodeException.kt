/*
 * Auth error for an invalid country code, carrying a string resource and its cause.
 */
package com.opentable.rallanix.data.auth.exceptions

import com.opentable.rallanix.data.NetworkErrorWithStringResource

class InvalidCountryCodeException(resourceString: Int, throwable: Throwable) : NetworkErrorWithStringResource(resourceString, throwable)

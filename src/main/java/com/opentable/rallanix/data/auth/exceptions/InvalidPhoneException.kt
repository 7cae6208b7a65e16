/*
 * Auth error for an invalid phone number, carrying a string resource and cause.
 */
package com.opentable.rallanix.data.auth.exceptions

import com.opentable.rallanix.data.NetworkErrorWithStringResource

class InvalidPhoneException(stringResource: Int, throwable: Throwable) : NetworkErrorWithStringResource(stringResource, throwable)

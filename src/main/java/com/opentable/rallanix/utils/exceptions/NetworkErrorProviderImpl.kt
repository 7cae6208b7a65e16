/*
 * Turns a login error response into a typed auth exception that holds a string resource for the
 * user message and is passed the throwable. The response's description is parsed into an
 * AuthExceptionType, with UNKNOWN used when parsing fails. That type then selects one exception
 * class and one message resource.
 */
package com.opentable.rallanix.utils.exceptions

import com.opentable.rallanix.R
import com.opentable.rallanix.data.NetworkErrorWithStringResource
import com.opentable.rallanix.data.auth.AuthExceptionType
import com.opentable.rallanix.data.auth.exceptions.AlreadyRegisteredException
import com.opentable.rallanix.data.auth.exceptions.BadCredentialsException
import com.opentable.rallanix.data.auth.exceptions.CodeExpiredException
import com.opentable.rallanix.data.auth.exceptions.CodeNeededException
import com.opentable.rallanix.data.auth.exceptions.ErrorSendingCodeException
import com.opentable.rallanix.data.auth.exceptions.InvalidCodeException
import com.opentable.rallanix.data.auth.exceptions.InvalidCountryCodeException
import com.opentable.rallanix.data.auth.exceptions.InvalidMobilePhoneException
import com.opentable.rallanix.data.auth.exceptions.InvalidPhoneException
import com.opentable.rallanix.data.auth.exceptions.NeedRegistrationException
import com.opentable.rallanix.data.auth.exceptions.RateLimitException
import com.opentable.rallanix.data.auth.exceptions.UnknownAuthException
import com.opentable.rallanix.data.auth.exceptions.UserAccountLockedException
import com.opentable.rallanix.data.auth.exceptions.UserNotFoundException
import com.opentable.rallanix.lib.dto.auth.LoginExceptionDTO

/**
 * Has no fields, so each result depends only on the arguments of that call.
 */
class NetworkErrorProviderImpl : NetworkErrorProvider {

    /**
     * Only an IllegalArgumentException from fromString becomes UNKNOWN; any other exception thrown
     * while parsing reaches the caller of createNetworkErrorWithStringResource.
     */
    private fun getType(loginExceptionDTO: LoginExceptionDTO): AuthExceptionType =
        try {
            AuthExceptionType.fromString(loginExceptionDTO.description)
        } catch (e: IllegalArgumentException) {
            AuthExceptionType.UNKNOWN
        }

    /**
     * The when has no else branch, so it must name every AuthExceptionType value; adding a value
     * to that type means adding a branch here whose class is a NetworkErrorWithStringResource.
     */
    override fun createNetworkErrorWithStringResource(loginExceptionDTO: LoginExceptionDTO, throwable: Throwable): NetworkErrorWithStringResource {
        return when (getType(loginExceptionDTO)) {
            AuthExceptionType.ALREADY_REGISTERED -> AlreadyRegisteredException(R.string.error_already_registered, throwable)

            AuthExceptionType.INVALID_PHONE -> InvalidPhoneException(R.string.error_invalid_phone, throwable)

            AuthExceptionType.INVALID_MOBILE_PHONE -> InvalidMobilePhoneException(R.string.error_invalid_mobile_phone, throwable)

            // Several types share the login-failed message: invalid country code, failed code
            // send, unknown user, locked account and unknown error all show the same text, though
            // callers can still tell them apart by exception class.
            AuthExceptionType.INVALID_COUNTRY_CODE -> InvalidCountryCodeException(R.string.error_login_failed, throwable)

            AuthExceptionType.ERROR_SENDING_CODE -> ErrorSendingCodeException(R.string.error_login_failed, throwable)

            AuthExceptionType.USER_NOT_FOUND -> UserNotFoundException(R.string.error_login_failed, throwable)

            AuthExceptionType.USER_ACCOUNT_LOCKED -> UserAccountLockedException(R.string.error_login_failed, throwable)

            AuthExceptionType.BAD_CREDENTIALS -> BadCredentialsException(R.string.error_message_bad_credentials, throwable)

            AuthExceptionType.INVALID_CODE -> InvalidCodeException(R.string.error_invalid_code, throwable)

            AuthExceptionType.CODE_EXPIRED -> CodeExpiredException(R.string.error_code_expired, throwable)

            AuthExceptionType.NEED_REGISTRATION -> NeedRegistrationException(R.string.error_message_bad_credentials, throwable)

            AuthExceptionType.RATE_LIMIT -> RateLimitException(R.string.error_rate_limit, throwable)

            // Only this branch also passes the description, which here is the same string that
            // fromString parsed as CODE_NEEDED.
            AuthExceptionType.CODE_NEEDED -> CodeNeededException(R.string.error_message_bad_credentials, throwable, loginExceptionDTO.description)

            AuthExceptionType.UNKNOWN -> UnknownAuthException(R.string.error_login_failed, throwable)
        }
    }
}

/*
 * Hands any Throwable to Timber.e for error-level logging, no message.
 */
package com.opentable.rallanix.ui.makereservation.guest

import timber.log.Timber

private val PhoneticLastNameUpdateErrorLogger = { it: Throwable -> Timber.e(it) }

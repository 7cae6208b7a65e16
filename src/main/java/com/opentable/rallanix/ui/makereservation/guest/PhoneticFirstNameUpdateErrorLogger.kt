/*
 * Writes the Throwable to Timber's error log, with no extra message.
 */
package com.opentable.rallanix.ui.makereservation.guest

import timber.log.Timber

private val PhoneticFirstNameUpdateErrorLogger = { it: Throwable -> Timber.e(it) }

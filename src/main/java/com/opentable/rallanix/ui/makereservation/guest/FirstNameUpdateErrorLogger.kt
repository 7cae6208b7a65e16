/*
 * Logs a Throwable at error level through Timber, adding no message.
 */
package com.opentable.rallanix.ui.makereservation.guest

import timber.log.Timber

private val FirstNameUpdateErrorLogger = { it: Throwable -> Timber.e(it) }

/*
 * Logs the given Throwable through Timber at error level, no message.
 */
package com.opentable.rallanix.ui.makereservation.guest

import timber.log.Timber

private val LastNameUpdateErrorLogger = { it: Throwable -> Timber.e(it) }

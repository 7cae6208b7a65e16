/*
 * Sends any Throwable to Timber's error log without message text.
 */
package com.opentable.rallanix.ui.makereservation.guest

import timber.log.Timber

private val EmailUpdateErrorLogger = { it: Throwable -> Timber.e(it) }

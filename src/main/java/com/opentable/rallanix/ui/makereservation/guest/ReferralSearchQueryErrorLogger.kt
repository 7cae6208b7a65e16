/*
 * Logs the Throwable at error level through Timber without message text.
 */
package com.opentable.rallanix.ui.makereservation.guest

import timber.log.Timber

private val ReferralSearchQueryErrorLogger = { t: Throwable -> Timber.e(t) }

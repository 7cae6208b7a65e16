/*
 * Passes the Throwable straight to Timber.e, logging it at error level.
 */
package com.opentable.rallanix.ui.makereservation.guest

import timber.log.Timber

private val InitReferralsErrorLogger = { it: Throwable -> Timber.e(it) }

/*
 * Logs dining area retrieval errors through Timber, adding a fixed explanatory message.
 */
package com.opentable.rallanix.ui.reservation.details

import timber.log.Timber

internal object DiningAreaErrorLogger: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error thrown when retrieving dining area")
    }

}

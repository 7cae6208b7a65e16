package com.opentable.rallanix.ui.makereservation.guest

import timber.log.Timber

/**
 * Logs an error raised while updating general notes.
 */
private val GeneralNotesUpdateErrorLogger = { it: Throwable ->
  Timber.e(it)
}

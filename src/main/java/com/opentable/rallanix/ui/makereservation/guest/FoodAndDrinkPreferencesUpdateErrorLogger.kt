package com.opentable.rallanix.ui.makereservation.guest

import timber.log.Timber

/**
 * Logs an error raised while updating food and drink preferences.
 */
private val FoodAndDrinkPreferencesUpdateErrorLogger = { it: Throwable ->
  Timber.e(it)
}

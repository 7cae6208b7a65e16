package com.opentable.rallanix.data.preferences

/**
 * Specifies feature flags for the current app set.  False values result in disabled functionality
 *
 * @property newLoginFlow True to enable using the new login flow.
 */
data class AppFeatureSet(val newLoginFlow: Boolean = false)

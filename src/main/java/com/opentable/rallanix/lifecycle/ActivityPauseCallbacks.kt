/*
 * Receiver for activity pause and resume, implemented by the lifecycle manager.
 */
package com.opentable.rallanix.lifecycle

interface ActivityPauseCallbacks {

    fun onPause()

    fun onResume()
}

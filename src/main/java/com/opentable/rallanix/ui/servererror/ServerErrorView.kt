/*
 * Callback the server-error presenter uses to send its screen to the start screen.
 */
package com.opentable.rallanix.ui.servererror

interface ServerErrorView {
    fun gotoStartActivity()
}

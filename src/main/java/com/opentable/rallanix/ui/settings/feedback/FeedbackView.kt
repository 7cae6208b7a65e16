/*
 * Calls the presenter makes to update the feedback screen.
 */
package com.opentable.rallanix.ui.settings.feedback

interface FeedbackView {
    fun initialize()
    fun showForm()
    fun showConfirmation()
    fun showSupportClickableText()
    fun openUrl(url: String)
}

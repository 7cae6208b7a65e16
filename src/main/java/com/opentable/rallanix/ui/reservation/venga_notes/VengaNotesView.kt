/*
 * Callbacks the presenter uses to switch the notes screen between loading, content, error and
 * hidden.
 */
package com.opentable.rallanix.ui.reservation.venga_notes

import com.opentable.rallanix.data.venga.VengaViewModel

interface VengaNotesView {

    fun displayProgress()

    fun displayInfo(viewModel: VengaViewModel)

    fun displayError()

    fun hideInfo()
}

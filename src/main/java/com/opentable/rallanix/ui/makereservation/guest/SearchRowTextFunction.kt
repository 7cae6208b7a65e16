/*
 * Function object that turns an after-text-change event into the current text of the view that
 * raised it.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

internal object SearchRowTextFunction :
    ((TextViewAfterTextChangeEvent) -> String) {
    override fun invoke(event: TextViewAfterTextChangeEvent) =
        event.view().text.toString()
}

/*
 * Function object that turns an after-text-change event into the current text of the view that
 * raised it.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

internal object GuestInfoTextFunction2 :
    ((TextViewAfterTextChangeEvent) -> String) {
    override fun invoke(it: TextViewAfterTextChangeEvent) =
        it.view().text.toString()
}

/*
 * Forwards a retry click to the attached view as navigation to the start screen, and does nothing
 * when no view is attached.
 */
package com.opentable.rallanix.ui.servererror

import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations

class ServerErrorPresenter(rxDefaultTransformations: RxDefaultTransformations) :
    Presenter<ServerErrorView>(rxDefaultTransformations) {

    fun onRetryClick() {
        view?.gotoStartActivity()
    }
}

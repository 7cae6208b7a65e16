/*
 * Forwards the sign-in request to the attached view; nothing happens if no view is attached.
 */
package com.opentable.rallanix.ui.lockout

import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations

class LockoutPresenter(
        rxDefaultTransformations: RxDefaultTransformations
) : Presenter<LockoutView>(rxDefaultTransformations) {



    fun goToLogin() {
        view?.startLogin()
    }

}

/*
 * Runs a form that creates a staff member from a typed name and a host/server role. The name
 * stream and the role are kept in presenter fields, so a re-attached view is refilled from them.
 * Submit sends both to StaffManager.createStaff. It then either closes the view with the created
 * Staff or shows an error.
 */
package com.opentable.rallanix.ui.makereservation.staff

import com.opentable.rallanix.data.model.reservation.StaffRole
import com.opentable.rallanix.data.staff.StaffManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class StaffCreatingPresenter(private val staffManager: StaffManager,
                             rxDefaultTransformations: RxDefaultTransformations
) : Presenter<StaffCreatingView>(rxDefaultTransformations) {

    /**
     * Tracks only the name-stream subscription, so a newly supplied stream can replace the old
     * one.
     */
    private var staffCreateDisposal: Disposable? = null
    /**
     * Required params
     */
    private var staffName = ""
    /**
     * Defaults to HOST; setServerRoleEnabled(false) also gives HOST.
     */
    private var staffRole = StaffRole.HOST

    override fun onViewAttached(view: StaffCreatingView) {
        super.onViewAttached(view)

        // Skipped for a blank name, so a fresh view keeps its empty field.
        if (staffName.isNotBlank()) {
            view.setSearchQuery(staffName)
        }

        view.enableServerCheckbox(staffRole == StaffRole.SERVER)
    }

    fun onSubmitClick() {
        manageRxDisposable(
                manageRx(staffManager.createStaff(staffName, staffRole))
                        .subscribeBy(
                                onError = {
                                    when (it) {
                                        is IllegalArgumentException -> view?.showDuplicationError()
                                        else -> view?.showNetworkError(true)
                                    }
                                },
                                onNext = {
                                    view?.closeWithResult(it)
                                }
                        )
        )
    }

    fun onBackClick() {
        view?.close()
    }

    fun onStaffNameUpdate(observable: Observable<String>) {
        // Disposing first stops an older name stream from still overwriting staffName.
        staffCreateDisposal?.dispose()
        staffCreateDisposal = manageRx(observable)
                .subscribeBy(
                        onNext = {
                            staffName = it
                            view?.enableSubmitButton(staffName.isNotBlank())
                        }
                )
    }

    fun setServerRoleEnabled(enabled: Boolean) {
        staffRole = if (enabled) StaffRole.SERVER else StaffRole.HOST
    }

    /**
     * Resubmits the current name and role, then hides the network error.
     */
    fun retryClick() {
        onSubmitClick()
        view?.showNetworkError(false)
    }
}

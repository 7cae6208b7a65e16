/*
 * Loads guest notes through VengaManager and maps the outcome to a view state. Every assignment to
 * vengaData re-renders through displayCurrentState. Attaching a view replays the current state, so
 * a view attached after loading finishes still sees the result.
 */
package com.opentable.rallanix.ui.reservation.venga_notes

import com.opentable.rallanix.data.venga.VengaManager
import com.opentable.rallanix.data.venga.VengaViewModel
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations

import io.reactivex.rxkotlin.subscribeBy

class VengaNotesPresenter constructor(
    private val vengaManager: VengaManager,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<VengaNotesView>(rxDefaultTransformations) {

    private var vengaData: LoadableData<VengaViewModel> = LoadableData.LOADING()
        set(value) {
            field = value
            displayCurrentState()
        }

    override fun onViewAttached(view: VengaNotesView) {
        super.onViewAttached(view)
        displayCurrentState()
    }

    fun init(rid: Long, guestId: String) {
        // Resetting to loading first shows progress even when init runs again on a screen that
        // already has data.
        vengaData = LoadableData.LOADING()

        // A source that completes without a value becomes success with an empty model. The view
        // then hides every panel instead of showing an error.
        manageRxDisposable(
            manageRx(vengaManager.getNotes(rid, guestId)).subscribeBy(
                onError = { vengaData = LoadableData.ERROR(it) },
                onComplete = { vengaData = LoadableData.SUCCESS(VengaViewModel.empty()) },
                onSuccess = { vengaData = LoadableData.SUCCESS(it) }
            )
        )
    }

    private fun displayCurrentState() {
        when (val data = vengaData) {
            is LoadableData.SUCCESS -> {
                // Empty data hides all panels rather than showing a blank info panel.
                if (data.data.isEmpty) {
                    view?.hideInfo()
                } else {
                    view?.displayInfo(data.data)
                }
            }
            is LoadableData.LOADING -> view?.displayProgress()
            is LoadableData.ERROR -> view?.displayError()
        }
    }
}

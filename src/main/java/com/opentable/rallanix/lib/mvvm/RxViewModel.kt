/*
 * Gives subclasses one shared CompositeDisposable; clear() disposes everything added to it when
 * the ViewModel is cleared.
 */
package com.opentable.rallanix.lib.mvvm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class RxViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }
}

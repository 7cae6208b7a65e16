/*
 * Gives the fragment direct access to the repository and schedulers, and holds uiState, which
 * starts empty and then takes loading markers, notes, errors or null.
 */
package com.opentable.rallanix.features.venga_notes.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import notes.VengaNotesRepository

@HiltViewModel
class VengaNotesViewModel @Inject constructor(
    val repository: VengaNotesRepository,
    val rxSchedulers: RxSchedulers
) : BaseViewModel() {
    val uiState: MutableLiveData<Any?> = MutableLiveData()
}

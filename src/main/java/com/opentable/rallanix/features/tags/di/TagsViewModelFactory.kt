/*
 * ViewModelProvider factory that builds TagsViewModel from the schedulers and use case given to
 * its constructor. Any other requested class throws IllegalStateException.
 */
package com.opentable.rallanix.features.tags.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.tags.model.TagsUseCase
import com.opentable.rallanix.features.tags.model.TagsViewModel
import com.opentable.rallanix.lib.mvvm.RxSchedulers

class TagsViewModelFactory(
    private val rxSchedulers: RxSchedulers,
    private val useCase: TagsUseCase
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because this branch matched modelClass exactly, so T is
     * TagsViewModel there.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            TagsViewModel::class.java -> {
                TagsViewModel(rxSchedulers, useCase) as T
            }
            else -> throw IllegalStateException("Unknown ViewModel class")
        }
}

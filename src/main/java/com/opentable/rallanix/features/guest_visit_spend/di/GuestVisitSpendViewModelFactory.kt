/*
 * Builds GuestVisitSpendViewModel from the params, spend repository, check mapper and Rx
 * schedulers it holds, for a ViewModelProvider to call.
 */
package com.opentable.rallanix.features.guest_visit_spend.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendParams
import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendViewModel
import com.opentable.rallanix.features.guest_visit_spend.model.GuestCheckModelMapper
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository
import com.opentable.rallanix.lib.mvvm.RxSchedulers

class GuestVisitSpendViewModelFactory(
    private val params: GuestVisitSpendParams,
    private val repository: GuestSpendRepository,
    private val guestCheckMapper: GuestCheckModelMapper,
    private val rxSchedulers: RxSchedulers
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GuestVisitSpendViewModel(params, repository, guestCheckMapper, rxSchedulers) as T
    }
}

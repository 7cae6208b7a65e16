/*
 * An injectable view model with no constructor dependencies and no members beyond those of
 * RxViewModel.
 */
package com.opentable.rallanix.features.history.reservation

import javax.inject.Inject
import com.opentable.rallanix.lib.mvvm.RxViewModel as BaseViewModel

class ReservationHistoryViewModel @Inject constructor(

) : BaseViewModel()

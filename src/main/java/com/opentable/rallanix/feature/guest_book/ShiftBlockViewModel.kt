/*
 * View model that keeps the given schedulers, restaurant sources, manager, filter and shift
 * stream, and exposes one N_2 instance created along with it as shiftCache.
 */
package com.opentable.rallanix.feature.guest_book

import core.BaseViewModel
import core.RxSchedulers
import m2.N_2
import manager.RestaurantManager
import source.RestaurantSource
import stream.RestaurantFilter
import stream.ShiftStream

class ShiftBlockViewModel(
    private val rxSchedulers: RxSchedulers,
    private val restaurantSource: RestaurantSource?,
    private val restaurantManager: RestaurantManager,
    private val restaurantFilter: RestaurantFilter?,
    private val shiftStream: ShiftStream,
) : BaseViewModel() {

    val shiftCache = N_2()
}

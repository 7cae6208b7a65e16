/*
 * Property delegate that passes each newly assigned RestaurantChangeState to the presenter's
 * renderViewState once the value is stored. The initial value is not rendered; only assignments
 * trigger afterChange, even ones that set an equal value.
 */
package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.ui.reservation.change_tracking.RestaurantChangeState

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Re-renders the presenter's view each time the observed change state is updated.
 */
class RenderViewStateObserver(
    initialValue: RestaurantChangeState,
    private val presenter: ReservationDetailsPresenter,
) : ObservableProperty<RestaurantChangeState>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: RestaurantChangeState, newValue: RestaurantChangeState) {
        presenter.renderViewState(newValue)
    }
}

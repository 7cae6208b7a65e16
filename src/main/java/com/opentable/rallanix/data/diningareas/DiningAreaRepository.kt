package com.opentable.rallanix.data.diningareas

import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.data.model.diningareas.DiningAreaDetails
import com.opentable.rallanix.data.model.diningareas.DiningAreaSelection
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlan
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional

/**
 * Joins the reservation's dining area with the restaurant's dining areas of the availability plan,
 * so that the area's name can be shown.
 */
class DiningAreaRepository {

    private val diningAreas = BehaviorSubject.create<List<DiningArea>>()
    private val reservationDiningArea = BehaviorSubject.create<Optional<ReservationDiningArea>>()

    fun updateAvailabilityPlan(availabilityPlan: AvailabilityPlan) {
        diningAreas.onNext(availabilityPlan.diningAreas.orEmpty())
    }

    fun updateReservationDiningArea(reservationDiningArea: ReservationDiningArea?) {
        this.reservationDiningArea.onNext(Optional.ofNullable(reservationDiningArea))
    }

    /**
     * Emits once both the plan and the reservation's dining area are known, and again on each update.
     */
    fun calculateDiningAreaDetails(): Observable<DiningAreaDetails> =
        Observables.combineLatest(diningAreas, reservationDiningArea) { areas, selected ->
            val area = selected.orElse(null)
            DiningAreaDetails(
                id = area?.id,
                name = areas.firstOrNull { it.id == area?.id }?.name,
                selection = area?.selection ?: DiningAreaSelection.NONE
            )
        }
}

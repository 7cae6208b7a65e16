/*
 * Checks that DiningAreaRepository's details stream waits for both the reservation's dining area
 * and the availability plan. Once both are known, it names the area by looking up its id in the
 * plan's area list. A null reservation area then yields an empty NONE entry.
 */
package com.opentable.rallanix.data.diningareas

import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.data.model.diningareas.DiningAreaDetails
import com.opentable.rallanix.data.model.diningareas.DiningAreaSelection
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlan
import com.opentable.rallanix.features.tags.legacy.getDiningAreaTag
import com.opentable.rallanix.features.tags.model.Mocks
import org.junit.Assert.assertEquals
import org.junit.Test

class DiningAreaRepositoryTest {

    @Test
    fun reservationAreaIsNamedFromThePlanOnceBothAreKnown() {
        val repository = DiningAreaRepository()
        // Subscribing first lets the test observer see every emission, including any made during
        // the updates below.
        val details = repository.calculateDiningAreaDetails().test()
        val patio = ReservationDiningArea(2L, DiningAreaSelection.CUSTOM)

        repository.updateReservationDiningArea(patio)
        // With only the reservation area known, the stream stays silent.
        details.assertNoValues()
        repository.updateAvailabilityPlan(AvailabilityPlan(Mocks.restaurant(), "plan-1", emptyMap(), emptyMap(), null,
            listOf(DiningArea(1L, "Main room"), DiningArea(2L, "Patio")), 8))
        // Clearing the area after the plan arrives produces the second, empty value.
        repository.updateReservationDiningArea(null)

        details.assertValues(
            DiningAreaDetails(2L, "Patio", DiningAreaSelection.CUSTOM),
            DiningAreaDetails(null, null, DiningAreaSelection.NONE)
        )
        // The tag label joins the area name and the suffix with a space.
        assertEquals("Patio booked", patio.getDiningAreaTag("Patio", "booked")!!.label)
    }
}

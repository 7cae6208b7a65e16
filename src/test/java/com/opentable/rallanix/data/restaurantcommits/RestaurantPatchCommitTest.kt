/*
 * Checks that RestaurantPatchNetworkDataStore.putRestaurantCommits, through
 * RestaurantPatchCommitMapper, turns a typed query into the DTO handed to
 * RestaurantPatchCommitApi. The proxy records the rid and DTO and returns a Single that never
 * emits, so only what was sent is checked. Each commit becomes an entry with a dotted type string
 * and its value as body, and order and context are kept.
 */
package com.opentable.rallanix.data.restaurantcommits

import com.opentable.rallanix.lib.api.RestaurantPatchCommitApi
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitQueryDTO
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class RestaurantPatchCommitTest {

    @Test
    fun commitsAreSentInOrderUnderTheirDottedTypesWithBodiesUnchanged() {
        var sentRid = 0L
        var sent: RestaurantPatchCommitQueryDTO? = null
        // Whichever API method is called, its first argument is captured as the rid and its second
        // as the query DTO.
        val api = Proxy.newProxyInstance(RestaurantPatchCommitApi::class.java.classLoader, arrayOf(RestaurantPatchCommitApi::class.java)) { _, _, args ->
            sentRid = args[0] as Long
            sent = args[1] as RestaurantPatchCommitQueryDTO
            Single.never<Any>()
        } as RestaurantPatchCommitApi
        val query = RestaurantPatchCommitQuery(
            deviceId = "device-1",
            context = RestaurantPatchCommitContext(guestId = "g-1", reservationId = "r-1"),
            commits = listOf(
                ReservationPartySizePatchCommit(4),
                ReservationTagsPatchCommit(listOf("gc:service/birthday")),
                ReservationArrivedPatchCommit(null)
            ),
            clientDateTime = "2026-12-17T06:00:00Z"
        )

        // Nothing subscribes to the returned Single, so these assertions pass only if the API
        // method is invoked during putRestaurantCommits itself.
        RestaurantPatchNetworkDataStore(api, RestaurantPatchCommitMapper()).putRestaurantCommits(42L, query)

        val dto = sent!!
        assertEquals(42L, sentRid)
        assertEquals("device-1", dto.deviceId)
        // The third type is compared against the enum's value rather than a literal.
        assertEquals(listOf("Reservation.PartySize", "Reservation.Tags", RestaurantPatchCommitType.ReservationArrived.value), dto.commits.map { it.type })
        // Bodies are the bare values: an Int, a list of tag strings, and null for the arrived
        // commit.
        assertEquals(listOf(4, listOf("gc:service/birthday"), null), dto.commits.map { it.body })
        assertEquals("g-1" to "r-1", dto.context.guestId to dto.context.reservationId)
    }
}

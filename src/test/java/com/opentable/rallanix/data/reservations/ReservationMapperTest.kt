/*
 * Maps gateway reservation data through ReservationMapper and the history mappers, using a New
 * York restaurant built in code. Times are converted to the restaurant's zone. Tags missing from
 * the restaurant or marked invisible are dropped, with one refresh requested. In history, each
 * entry is mapped against a base reservation, and events are grouped by local date with the newest
 * first. A changed snapshot becomes one EDITED event.
 */
package com.opentable.rallanix.data.reservations

import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import com.opentable.rallanix.data.model.AdministrationSettings
import com.opentable.rallanix.data.model.Policies
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.StreetAddress
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.TagCategory
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.dto.reservation.ReservationDTO
import com.opentable.rallanix.lib.dto.reservation.ReservationHistoryDTO
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * Robolectric supplies the Application that AndroidThreeTen.init needs to load its time-zone data.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationMapperTest {

    private var refreshes = 0

    /**
     * Every RestaurantManager call returns null. Only refresh is counted.
     */
    private val restaurantManager = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(RestaurantManager::class.java)
    ) { _, method, _ -> if (method.name == "refresh") refreshes++; null } as RestaurantManager

    @Test
    fun gatewayReservationIsMappedInTheRestaurantZoneKeepingOnlyKnownVisibleTags() {
        val restaurant = restaurant()
        val dto = Gson().fromJson(
            """{"ReservationId":"r1","Scheduled":"2024-05-01T23:30:00Z","Created":"2024-04-30T12:00:00Z",
               "State":"Seated","PartySize":4,"TurnTime":90,"Tables":["12"],"Origin":"Web",
               "Tags":["gc:vip","gc:old","gc:gone","gc:gone2"],"ConsumerReservationType":"RemoteWaitList",
               "MinutesLate":15}""",
            ReservationDTO::class.java
        )

        val reservation = ReservationMapper(restaurantManager, DepositDetailsMapper(), DateFormatter()).apply(restaurant, dto)

        // 23:30 UTC on 1 May is 19:30 in New York, which is on UTC−4 daylight time.
        assertEquals(LocalDateTime.of(2024, 5, 1, 19, 30), reservation.scheduledAt)
        assertEquals(ReservationState.Seated, reservation.state)
        assertEquals(Duration.ofMinutes(90), reservation.turnTime)
        assertEquals(listOf("12"), reservation.assignedTables)
        assertEquals(Origin.WEB, reservation.reservationSource)
        assertTrue(reservation.isRemoteWaitlist)
        // Fifteen minutes late times 60 gives 900 seconds.
        assertEquals(900L, reservation.lateTimeInSeconds)
        // gc:old is known but hidden, while gc:gone and gc:gone2 are unknown. All three are
        // dropped.
        assertEquals(listOf("gc:vip"), reservation.tags.map { it.tagId })
        // Unknown tags ask for one restaurant refresh, not one per tag.
        assertEquals(1, refreshes)
    }

    @Test
    fun historyGivesOneEditedEventPerChangeAgainstThePreviousSnapshot() {
        val restaurant = restaurant()
        val mapper = ReservationMapper(restaurantManager, DepositDetailsMapper(), DateFormatter())
        // Each entry starts from the same base reservation, party 4 and turn 90, and maps one
        // history record whose snapshot carries the given values.
        fun entry(action: String, date: String, partySize: Int, turnTime: Int) = ReservationHistoryMapper(
            mapper.apply(restaurant, reservationDto(4, 90)), mapper
        ).apply(Gson().fromJson(
            """{"ReservationId":"r1","Cursor":1,"Action":"$action","Date":"$date","Trigger":"web",
               "ModifiedBy":"Ann","Reservation":${Gson().toJson(reservationDto(partySize, turnTime))}}""",
            ReservationHistoryDTO::class.java
        ))
        val added = entry("EntityAdded", "2024-04-30T12:00:00Z", 4, 90)
        // Party size and turn time change together; the turn time is implied by the party size.
        val changed = entry("EntityChanged", "2024-05-01T16:00:00Z", 6, 120)
        val ignored = entry("Unknown", "2024-05-01T17:00:00Z", 8, 150)

        // The current reservation is paired with the entries in order, oldest first.
        val events = ReservationHistoryToEventsMapper().apply(added.reservation to listOf(added, changed, ignored))

        // Keys are local dates as yyyyMMdd, newest first. 16:00 UTC on 1 May is 12:00 in New York,
        // and 12:00 UTC on 30 April is 08:00 the same day.
        assertEquals(listOf("20240501", "20240430"), events.keys.toList())
        // The Unknown entry also falls on 1 May (13:00 local), yet the day holds just one event.
        val edited = events.getValue("20240501").single()
        assertEquals(ReservationEventType.EDITED, edited.eventType)
        assertEquals("partySize", edited.editedField)
        // previousState comes from the earlier snapshot, with party size 4.
        assertEquals(4, edited.previousState?.partySize)
        // The lowercase trigger "web" maps to WEB.
        assertEquals(ReservationEventSource.WEB, edited.source)
        assertEquals(LocalDateTime.of(2024, 5, 1, 12, 0), edited.date)
    }

    private fun reservationDto(partySize: Int, turnTime: Int) = Gson().fromJson(
        """{"ReservationId":"r1","Scheduled":"2024-05-01T23:30:00Z","Created":"2024-04-30T12:00:00Z",
           "State":"NotConfirmed","PartySize":$partySize,"TurnTime":$turnTime,"Tables":[],"Origin":"Web","Tags":[]}""",
        ReservationDTO::class.java
    )

    private fun restaurant(): Restaurant {
        // Runs before ZoneId.of so the zone rules are loaded.
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
        return Restaurant(
            rid = 7, name = "Bistro", address = StreetAddress(), isTest = false,
            timeZone = ZoneId.of("America/New_York"), administrationSettings = AdministrationSettings(),
            waitlistMessagingEnabled = false, paymentsEnabled = false, isSuspended = false,
            timeStamp = 0, sequenceId = 0, creditCardEnabled = false,
            tags = mapOf(
                "gc:vip" to Tag("gc:vip", TagCategory.special_guests),
                "gc:old" to Tag("gc:old", TagCategory.other, visible = false)
            ),
            policies = Policies(false, false, null, false, false, false, false, emptyList())
        )
    }
}

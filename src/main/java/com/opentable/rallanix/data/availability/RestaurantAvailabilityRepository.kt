/*
 * Turns availability DTOs from the data store into domain models through the mapper. The plain
 * date query also fetches that logical day's shifts and zips both requests, so shift party ranges
 * can be merged into the result. A failed shift lookup is only logged and dropped, while a failed
 * availability call fails the Single. The other two queries map the DTO directly.
 */
package com.opentable.rallanix.data.availability

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.restaurant.availability.AvailabilityForPartySizes
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailability
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailabilityMapper
import com.opentable.rallanix.data.shift.ShiftManager
import com.opentable.rallanix.data.wrapWithResult
import io.reactivex.Single
import org.threeten.bp.LocalDate
import timber.log.Timber

class RestaurantAvailabilityRepository(
    private val dataStore: RestaurantAvailabilityDataStore,
    private val restaurantAvailabilityMapper: RestaurantAvailabilityMapper,
    private val shiftManager: ShiftManager,
    private val rxSchedulers: RxSchedulers
) {

    fun getAvailability(rid: Long, date: String, partySize: Int): Single<RestaurantAvailability> {
        // Wraps both sources in Result so that zip sees each outcome instead of failing on the
        // first error. Only the first shift emission is used. LocalDate.parse throws at call time,
        // before any subscription, if the date is not in ISO yyyy-MM-dd form.
        return Single.zip(
            shiftManager.shiftsForLogicalDay(LocalDate.parse(date)).firstOrError().wrapWithResult(),
            dataStore.getAvailability(rid, date, partySize)
                .subscribeOn(rxSchedulers.ioScheduler)
                .wrapWithResult()
        ) { shifts, availability ->
            val shiftList = when (shifts) {
                is Result.SUCCESS -> shifts.data
                is Result.ERROR -> {
                    Timber.e(shifts.throwable, "Unable to map shifts to availability")
                    // Continues with null so that availability still loads without shift data.
                    null
                }
            }

            val availabilityDTO = when (availability) {
                is Result.SUCCESS -> availability.data
                is Result.ERROR -> throw availability.throwable
            }

            restaurantAvailabilityMapper.mapAvailabilityWithShiftPartyRanges(
                availabilityDTO,
                shiftList
            )
        }
    }

    /**
     * Merges no shifts here, and an API error propagates as the Single's error.
     */
    fun getAvailabilityForDateTime(
        rid: Long,
        reservationId: String,
        date: String,
        partySize: Int,
        confirmationNumber: Int
    ): Single<RestaurantAvailability> =
        dataStore.getAvailabilityForDateTime(rid, reservationId, date, partySize, confirmationNumber)
            .map { restaurantAvailabilityMapper.mapAvailability(it) }

    fun getAvailabilityForPartySizes(rid: Long, reservationId: String, date: String, time: String, partySizes: Array<Int>, confirmationNumber: Int) :
            Single<AvailabilityForPartySizes> =
        dataStore.getAvailabilityForPartySizes(rid, reservationId, date, time, partySizes, confirmationNumber)
            .map { restaurantAvailabilityMapper.mapAvailabilityForPartySizes(it) }

}

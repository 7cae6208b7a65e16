/*
 * Sends a restaurant's pending guest and reservation changes as one patch commit, then turns the
 * per-item reply into either a success object or a typed exception. putRestaurantCommits builds
 * the query from the change tracker, stamped with the current time as UTC in the restaurant's
 * zone. It hands the query to the network data store on the IO scheduler and delivers results on
 * the Android scheduler. A reply succeeds only when at least one item has an id and every item
 * with an id reports 200 or 204; otherwise generateError classifies the failure. After a partial
 * failure, callers can pass the exception to clearSuccessfulCommitTypes so the tracker drops only
 * the changes that went through.
 */
package com.opentable.rallanix.data.restaurantcommits

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.helpers.DateTimeHelper
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitItemDTO
import com.opentable.rallanix.ui.reservation.change_tracking.RestaurantChangeTracker
import com.opentable.rallanix.ui.reservation.change_tracking.RestaurantPatchCommitQueryBuilder
import com.opentable.rallanix.utils.DateTimeUtils
import io.reactivex.Single
import java.net.HttpURLConnection

/**
 * clientID is passed unchanged into every query built here.
 */
class RestaurantPatchManager(
        private val restaurantPatchNetworkDataStore: RestaurantPatchNetworkDataStore,
        private val dateTimeHelper: DateTimeHelper,
        private val rxSchedulers: RxSchedulers,
        private val clientID: String
) {

    fun putRestaurantCommits(
            restaurant: Restaurant,
            reservation: Reservation,
            restaurantChangeTracker: RestaurantChangeTracker
    )
            : Single<RestaurantPatchCommitObject> {
        val query: RestaurantPatchCommitQuery =
                getQuery(restaurant, reservation, restaurantChangeTracker)

        return makeRestaurantPatch(
                rid = restaurant.rid,
                query = query
        )
                .observeOn(rxSchedulers.androidScheduler)
    }

    private fun getQuery(
            restaurant: Restaurant,
            reservation: Reservation,
            restaurantChangeTracker: RestaurantChangeTracker
    ): RestaurantPatchCommitQuery {
        // The helper's current local time and the restaurant's time zone are given to
        // DateTimeUtils to get the UTC string used as the query's date.
        val utcDateTimeString: String = DateTimeUtils.toUtcString(
                dateTime = dateTimeHelper.getLocalDateTimeNow(),
                zoneId = restaurant.timeZone
        )

        val query = RestaurantPatchCommitQueryBuilder(
                restaurantChangeTracker = restaurantChangeTracker,
                reservationId = reservation.id,
                guestId = reservation.guest.id,
                clientID = clientID,
                utcIsoDate = utcDateTimeString
        ).build()

        return query
    }

    private fun makeRestaurantPatch(
            rid: Long,
            query: RestaurantPatchCommitQuery
    ): Single<RestaurantPatchCommitObject> {

        // subscribeOn keeps the network request on the IO scheduler, while the flatMap below runs
        // on the Android scheduler and turns each reply into a value or an error.
        return restaurantPatchNetworkDataStore.putRestaurantCommits(rid, query)
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .flatMap { response: RestaurantPatchCommitDTO ->
                    val guestContext = getContextItem(response.guest)
                    val reservationContext = getContextItem(response.reservation)

                    val guestStatusCode: Int? = response.guest?.response?.status
                    val reservationStatusCode: Int? = response.reservation?.response?.status

                    // Success needs at least one item with an id, and every present item must
                    // report 200 or 204. Example: guest 204 with no reservation item succeeds;
                    // guest 200 with reservation 409 goes to generateError; no item with an id
                    // also goes there.
                    if (
                            (guestContext != null ||
                            reservationContext != null) &&
                            (guestContext == null || isSuccessStatusCode(guestStatusCode)) &&
                            (reservationContext == null ||
                             isSuccessStatusCode(reservationStatusCode))

                    ) {
                        Single.just(
                                RestaurantPatchCommitObject(
                                        reservation = reservationContext,
                                        guest = guestContext,
                                        deviceId = response.deviceId,
                                        clientDateTime = response.clientDateTime
                                )
                        )
                    } else {
                        Single.error(generateError(response = response))
                    }
                }
    }

    /**
     * A null status never counts as success.
     */
    private fun isSuccessStatusCode(statusCode: Int?): Boolean =
            statusCode == HttpURLConnection.HTTP_NO_CONTENT ||
            statusCode == HttpURLConnection.HTTP_OK

    private fun generateError(
            response: RestaurantPatchCommitDTO
    ): RestaurantPatchCommitException {
        val guestContext = getContextItem(response.guest)
        val reservationContext = getContextItem(response.reservation)

        var guest: RestaurantPatchCommitStatusObject? = null
        var reservation: RestaurantPatchCommitStatusObject? = null

        val fullFailure: Boolean

        // Neither item carried an id, so no status can be tied to a guest or a reservation.
        if (guestContext == null && reservationContext == null) {
            return RestaurantPatchCommitException(
                    message = "A response with no success or faulure status was detected. " +
                              "Contant service owner as this is not expected.",
                    failureType = RestaurantPatchCommitExceptionType.UNEXPECTED_FAILURE,
                    guestStatus = null,
                    reservationStatus = null
            )
        }

        // A status object is built only for an item that exists and did not report 200 or 204, and
        // a null status counts as not reporting them.
        if (guestContext != null && !isSuccessStatusCode(response.guest?.response?.status)) {
            guest = RestaurantPatchCommitStatusObject(
                    status = response.guest?.response?.status,
                    error = response.guest?.response?.error
            )
        }

        if (reservationContext != null &&
            !isSuccessStatusCode(response.reservation?.response?.status)) {
            reservation = RestaurantPatchCommitStatusObject(
                    status = response.reservation?.response?.status,
                    error = response.reservation?.response?.error
            )
        }

        // Example: guest 500 and reservation 409 give FULL_FAILURE, while guest 204 and
        // reservation 409 give PARTIAL_FAILURE with only reservationStatus set. This runs only
        // after the success check failed, so at least one status object is set by here.
        fullFailure = guest != null && reservation != null

        val message: String
        val failureType: RestaurantPatchCommitExceptionType

        if (fullFailure) {
            failureType = RestaurantPatchCommitExceptionType.FULL_FAILURE
            message = "A response with no success or faulure status was detected. " +
                      "Contant service owner as this is not expected."
        } else {
            failureType = RestaurantPatchCommitExceptionType.PARTIAL_FAILURE
            message = "At least one of the commit types failed."
        }

        return RestaurantPatchCommitException(
                message = message,
                failureType = failureType,
                guestStatus = guest,
                reservationStatus = reservation
        )
    }

    /**
     * Returns null when the item or its id is null or empty. An id of only whitespace still yields
     * a context, but its patchId is set to null.
     */
    private fun getContextItem(
            contextItem: RestaurantPatchCommitItemDTO?
    ): RestaurantPatchCommitContextObject? {
        val guestId = contextItem?.id
        val guestPatchId = if (guestId.isNullOrBlank()) null else contextItem?.patchId

        return if (guestId.isNullOrEmpty()) {
            null
        } else
            RestaurantPatchCommitContextObject(
                    id = guestId!!,
                    patchId = guestPatchId
            )
    }

    /**
     * Only PARTIAL_FAILURE changes the tracker. When one side carries an error status and the
     * other does not, the other side's changes are cleared, because a null status object means
     * that side succeeded or was not sent. FULL_FAILURE and UNEXPECTED_FAILURE leave every change
     * in place.
     */
    fun clearSuccessfulCommitTypes(
            error: RestaurantPatchCommitException,
            restaurantChangeTracker: RestaurantChangeTracker
    ) {
        if (error.failureType == RestaurantPatchCommitExceptionType.PARTIAL_FAILURE) {
            when {
                typeHasPartialError(error.guestStatus) &&
                !typeHasPartialError(statusType = error.reservationStatus) -> {
                    restaurantChangeTracker.clearReservationChanges()

                }
                typeHasPartialError(error.reservationStatus) &&
                !typeHasPartialError(error.guestStatus) -> {
                    restaurantChangeTracker.clearGuestChanges()
                }
            }
        }
    }

    /**
     * True for a status object whose code is missing or is anything but 200 or 204, and false for
     * a null object. The elvis operator binds tighter than &&, so a null object is never checked
     * for a code.
     */
    private fun typeHasPartialError(
            statusType: RestaurantPatchCommitStatusObject?
    ) =
            statusType != null &&
            statusType.status?.let { httpCode ->
                when (httpCode) {
                    HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_OK -> false
                    else -> true
                }
            } ?: true
}

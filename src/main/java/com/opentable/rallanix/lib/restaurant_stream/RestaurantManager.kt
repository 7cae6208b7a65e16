package com.opentable.rallanix.lib.restaurant_stream

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.ReservationStatistics
import com.opentable.rallanix.data.model.ReservationSummary
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Reservation

import io.reactivex.Observable
import io.reactivex.Single

interface RestaurantManager {

    /**
     * Observes the rid of the currently selected restaurant.
     */
    fun observeCurrentRestaurantRID(): Observable<Long>

    /**
     * Currently selected restaurant.
     * @return a @MinimalRestaurant if a restaurant is selected; null otherwise.
     */
    fun getCurrentMinimalRestaurant(): MinimalRestaurant?

    /**
     * Set currently selected restaurant
     */
    fun setCurrentRestaurant(restaurant: MinimalRestaurant)

    /**
     * Get restaurant user has currently selected
     * @return [Restaurant] Observable
     */
    fun currentRestaurant(): Observable<Result<Restaurant>>

    /**
     * Check whether a restaurant is currently selected
     */
    val isCurrentRestaurantSelected: Boolean
        get() = getCurrentMinimalRestaurant() != null

    /**
     * @return true if the selected restaurant is a Connect customer; false if not or if no restaurant is selected.
     */
    val isConnect: Boolean
        get() = getCurrentMinimalRestaurant()?.isConnect ?: false

    /**
     * @return true if a restaurant is selected and it is not a Connect customer; false otherwise.
     */
    fun hasRestaurantReferralsEnabled(): Boolean {
        // Read once, so the null check and the isConnect test see the same restaurant even if the
        // selection changes between calls.
        val restaurant = getCurrentMinimalRestaurant()
        return (restaurant != null && !restaurant.isConnect)
    }

    /**
     * Retrieves the [MinimalRestaurant] with the given rid
     */
    fun getMinimalRestaurant(rid: Long): Observable<MinimalRestaurant>

    /**
     * Trigger a refresh for current [Restaurant]
     */
    fun refresh()

    /**
     * Requests the reservation summaries for the given reservation
     */
    fun getReservationSummaries(reservation: Reservation): Observable<List<ReservationSummary>>

    /**
     * Overload keyed by a restaurant and a guest id instead of a reservation.
     */
    fun getReservationSummaries(
        restaurant: Restaurant,
        guestId: String
    ): Observable<List<ReservationSummary>>

    fun getReservationStatistics(
        rid: Long,
        guestId: String,
        contextRid: Long
    ): Observable<ReservationStatistics>

    /**
     * A Single emits exactly one value or an error; subscribe again to check again.
     */
    fun isOverbookingPassCodeProtected(): Single<Boolean>

    fun isWaivePaymentPassCodeProtected(): Single<Boolean>

    fun isPassCodeProtectedByFeatureName(featureName: String): Single<Boolean>

    /**
     * Plain feature names for isPassCodeProtectedByFeatureName; a caller's string must match one
     * of them exactly.
     */
    companion object {
        const val PASSCODE_FEATURE_OVERBOOKING = "Overbooking"
        const val PASSCODE_FEATURE_WAIVE_PAYMENT = "WaiveTicketPayment"
        const val PASSCODE_FEATURE_DEPOSIT_REFUND = "PaymentRefunds"
    }
}

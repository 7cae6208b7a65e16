/*
 * Keeps track of the app's current restaurant. Selecting a restaurant saves it to prefs, publishes
 * its rid on a replaying relay, and fetches the full restaurant on the io scheduler, which is then
 * published as a success or error Result. While a switch is pending, a switching flag hides the
 * relay's replayed value from currentRestaurant subscribers, and any fetch result whose rid no
 * longer matches the stored restaurant is dropped. Guest reservation summaries, statistics and
 * passcode checks come from the API or from the current restaurant stream.
 */
package com.opentable.rallanix.data.restaurant

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.ReservationStatistics
import com.opentable.rallanix.data.model.ReservationSummary
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.notifications.PushSubscriptionManager
import com.opentable.rallanix.data.reservations.summary.ReservationSummaryMapper
import com.opentable.rallanix.lib.api.RestaurantApi
import com.opentable.rallanix.lib.auth.LogoutHelper
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore
import com.opentable.rallanix.utils.fromDTO
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class RestaurantManagerImpl(
    private val restaurantApi: RestaurantApi,
    private val restaurantPrefsDataStore: RestaurantPrefsDataStore,
    private val rxSchedulers: RxSchedulers,
    private val logoutHelper: LogoutHelper,
    private val restaurantRepository: RestaurantRepository,
    private val pushSubscriptionManager: PushSubscriptionManager,
) : RestaurantManager {

    /**
     * Replays the latest rid to each new subscriber. Only startup and setCurrentRestaurant feed
     * it; fetch results never do.
     */
    private val ridPublisher: Relay<Long> = BehaviorRelay.create()
    /**
     * Set to true by setCurrentRestaurant and cleared once the fetch for the current rid succeeds
     * or fails. The filter in currentRestaurant reads it each time a value is emitted or replayed.
     */
    private var switchingRestaurant = AtomicBoolean(false)
    /**
     * Holds the last Result that was published, so late subscribers receive it unless
     * switchingRestaurant is set.
     */
    private var currentRestaurantPublisher: BehaviorRelay<Result<Restaurant>> = BehaviorRelay.create()

    /**
     * Runs at construction, so a restaurant saved in an earlier session is fetched without setting
     * switchingRestaurant.
     */
    init {
        // Populate observables on startup with initial values if they exist.
        getCurrentMinimalRestaurant()?.let {
            ridPublisher.accept(it.rid)

            fetchFromNetwork(it)
        }
    }

    override fun setCurrentRestaurant(restaurant: MinimalRestaurant) {
        restaurantPrefsDataStore.save(restaurant)

        ridPublisher.accept(restaurant.rid)

        // Set this so UI does not get updated with stale info as we switch
        switchingRestaurant.set(true)

        // The flag is already set at this point, so the old restaurant's replayed value is
        // withheld until this fetch settles.
        fetchFromNetwork(restaurant)
    }

    override fun currentRestaurant(): Observable<Result<Restaurant>> {
        return currentRestaurantPublisher.filter { !switchingRestaurant.get() }
    }

    override fun getMinimalRestaurant(rid: Long): Observable<MinimalRestaurant> {
        return restaurantRepository.getMinimalRestaurant(rid).toObservable()
    }

    override fun getCurrentMinimalRestaurant(): MinimalRestaurant? {
        return restaurantPrefsDataStore.getValue()
    }

    private fun fetchFromNetwork(minimalRestaurant: MinimalRestaurant) {
        restaurantRepository.getRestaurant(minimalRestaurant)
            .subscribeOn(rxSchedulers.ioScheduler)
            .doOnSuccess {
                // doOnSuccess runs before the rid check in subscribeBy, so the push subscription
                // check also happens for a result that is later dropped.
                pushSubscriptionManager.pushSubscriptionCheck()
            }
            .subscribeBy(onError = {
                Timber.w(it)
                if (getCurrentMinimalRestaurant()?.rid == minimalRestaurant.rid) {
                    // Clearing the flag first lets the error reach subscribers of
                    // currentRestaurant.
                    switchingRestaurant.set(false)
                    currentRestaurantPublisher.accept(Result.ERROR(it))
                }
            }) {
                // A result for a restaurant that is no longer current is dropped.
                if (getCurrentMinimalRestaurant()?.rid != minimalRestaurant.rid) return@subscribeBy
                switchingRestaurant.set(false)
                // When lockout is enabled, the flag is cleared but no Result is published and the
                // grocery flag is not updated; logoutHelper receives the restaurant instead.
                if (it.policies.lockoutEnabled) {
                    logoutHelper.lockout(it)
                } else {
                    updateMinimalRestaurantWithGroceryFlag(minimalRestaurant, it)

                    currentRestaurantPublisher.accept(Result.SUCCESS(it))
                }
            }
    }

    /**
     * Updates cached restaurant data with new grocery flag if it has changed.
     */
    private fun updateMinimalRestaurantWithGroceryFlag(minimalRestaurant: MinimalRestaurant, fullRestaurant: Restaurant) {
        // The rid check stops a flag from another restaurant from overwriting this entry. The
        // passed object itself is changed before it is saved.
        if (minimalRestaurant.rid == fullRestaurant.rid && minimalRestaurant.isGroceryEnabled != fullRestaurant.isGroceryEnabled) {
            minimalRestaurant.isGroceryEnabled = fullRestaurant.isGroceryEnabled
            restaurantPrefsDataStore.save(minimalRestaurant)
        }
    }

    override fun refresh() {
        // If no restaurant is stored, refresh does nothing.
        val restaurant = getCurrentMinimalRestaurant() ?: return

        fetchFromNetwork(restaurant)
    }

    override fun observeCurrentRestaurantRID(): Observable<Long> = ridPublisher

    override fun getReservationSummaries(reservation: Reservation): Observable<List<ReservationSummary>> {
        // A guest without an id yields an empty list without calling the API.
        return reservation.guest.id?.let { getReservationSummaries(reservation.restaurant, it) }
                ?: Observable.just(arrayListOf())
    }

    override fun getReservationSummaries(restaurant: Restaurant, guestId: String): Observable<List<ReservationSummary>> {
        return restaurantApi.getGuestReservationSummaries(
            restaurant.rid,
            guestId
        )
            .map { dtoList ->
                val mapper = ReservationSummaryMapper(restaurant)
                // One mapper is built per emission and shared by every DTO, since all of them use
                // this restaurant's time zone.
                val list = ArrayList<ReservationSummary>()
                for (dto in dtoList) {
                    list.add(mapper.apply(dto))
                }
                // Sorts newest first, so summaries scheduled on days 3, 1 and 5 come out as 5, 3,
                // 1.
                list.sortByDescending { it.scheduled }
                list
            }
    }

    override fun getReservationStatistics(rid: Long, guestId: String, contextRid: Long): Observable<ReservationStatistics> {
        return restaurantApi.getGuestReservationStatistics(rid, guestId, contextRid)
            .map { it.fromDTO() }
    }

    override fun isOverbookingPassCodeProtected(): Single<Boolean> {
        return isPassCodeProtectedByFeatureName("Overbooking")
    }

    override fun isWaivePaymentPassCodeProtected(): Single<Boolean> {
        return isPassCodeProtectedByFeatureName("WaiveTicketPayment")
    }

    override fun isPassCodeProtectedByFeatureName(featureName: String): Single<Boolean> {
        return currentRestaurant()
            .firstOrError()
            .map {
                // firstOrError takes the first value that passes the switching filter, so during a
                // switch it waits for the new result. An ERROR result is rethrown and becomes the
                // Single's error.
                when (it) {
                    is Result.SUCCESS -> it.data
                    is Result.ERROR -> throw it.throwable
                }
            }
            .map {
                // Gives false when passcodes are off or unset, or when enabled but settings or
                // features are null.
                if (it.passcodeEnabled == true) {
                    // For example, with passcodes on and features containing "Overbooking",
                    // isOverbookingPassCodeProtected gives true.
                    return@map it.passcodeSettings?.features?.contains(featureName) == true
                }
                return@map false
            }
    }

}

/*
 * Drives the reservation time picker. Whenever the selected date, the selected party size or the
 * current restaurant changes, it fetches that restaurant's availability and pairs it with the
 * overbooking pass-code flag. It then hands the view either a built time model or a network error.
 * The pipeline is subscribed on view attach, and retry only re-emits the current date into that
 * same pipeline. Picking a time writes experience, category, time, dining area and booking context
 * into shared selection streams. Mutable fields carry per-emission data between pipeline steps.
 */
package com.opentable.rallanix.ui.makereservation.time

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.availability.RestaurantAvailabilityManager
import com.opentable.rallanix.data.model.BookingContext
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailability
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream
import com.opentable.rallanix.ui.makereservation.category.SelectedCategoryStream
import com.opentable.rallanix.ui.makereservation.diningarea.SelectedDiningAreaStream
import com.opentable.rallanix.ui.makereservation.experience.ExperiencesDisplayedStream
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream
import com.opentable.rallanix.utils.getCurrentBookingContext
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory
import com.opentable.rallanix.widget.reservation_time.models.ReservationTimeModel
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Optional

@ScreenScope
class MakeReservationTimePresenter constructor(private val restaurantManager: RestaurantManager,
                                               private val localeUtils: LocaleUtils,
                                               private val availabilityManager: RestaurantAvailabilityManager,
                                               private val resoTimeModelFactory: ReservationTimeModelFactory,
                                               private val resourceHelper: ResourceHelper,
                                               private val rxSchedulers: RxSchedulers,
                                               rxDefaultTransformations: RxDefaultTransformations,
                                               private val selectedDateStream: SelectedDateStream,
                                               private val selectedPartySizeStream: SelectedPartySizeStream,
                                               private val selectedTimeStream: SelectedTimeStream,
                                               private val selectedExperienceStream: SelectedExperienceStream,
                                               private val selectedDiningAreaStream: SelectedDiningAreaStream,
                                               private val selectedBookingContextStream: SelectedBookingContextStream,
                                               private val selectedCategoryStream: SelectedCategoryStream,
                                               private val experiencesDisplayedStream: ExperiencesDisplayedStream)
    : Presenter<MakeReservationTimeView>(rxDefaultTransformations) {

    // Overwritten on every availability emission, together with the pass-code flag, before
    // sections are built from it.
    private var cachedAvailabilityResult: Result<RestaurantAvailability>? = null
    private var cachedIsPassCodeProtected: Boolean = false
    // Set from the restaurant's creditCardEnabled in the switchMapSingle step and read by
    // createSections further down the same chain, so for a given emission it always holds that
    // emission's restaurant value.
    private var prepaidExperiencesEnabled: Boolean = false

    // Each attach builds a new subscription, registered through manageRxDisposable.
    override fun onViewAttached(view: MakeReservationTimeView) {
        super.onViewAttached(view)
        subscribe()
    }

    // Experience and dining area may be null and become empty Optionals, while category and time
    // go through Optional.of and must be non-null. The stored time is the item's
    // after-midnight-adjusted value, and the booking context is derived from the same item and
    // experience.
    fun setSelectedTime(item: ScheduleSectionItem, selectedExperience: Experience?, selectedDiningArea: ReservationDiningArea?) {
        selectedExperienceStream.update(Optional.ofNullable(selectedExperience))
        selectedCategoryStream.update(Optional.of(item.category))
        selectedTimeStream.update(Optional.of(item.adjustAfterMidnightTime()))
        selectedDiningAreaStream.update(Optional.ofNullable(selectedDiningArea))
        selectedBookingContextStream.update(Optional.of(BookingContext().getCurrentBookingContext(item, selectedExperience)))
    }

    fun onNetworkErrorRetry() {
        // Re-emit the current date to trigger a new availability request
        val loadEvent = selectedDateStream.stream()
                .take(1)
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .doOnSubscribe { view?.displayLoading() }
        // Only a present date is pushed back into selectedDateStream, where the combineLatest in
        // subscribe picks it up and starts a fresh availability request.
        manageRxDisposable(loadEvent.subscribeBy(
                        onNext = { if (it.isPresent) selectedDateStream.update(it) }
                )
        )
    }

    // Date and party size are filtered to present values, so no request is made until both are
    // chosen and the restaurant stream has emitted.
    private fun subscribe() {
        val selectedDateStream = selectedDateStream.stream()
                .filter { it.isPresent }
                .map { it.get() }
        val selectedPartySizeStream = selectedPartySizeStream.stream()
                .filter { it.isPresent }
                .map { it.get() }
        val availabilityRequest = Observables
                .combineLatest(selectedDateStream, selectedPartySizeStream, restaurantManager.currentRestaurant())
                .switchMapSingle {
                    // A failed restaurant load skips the availability call and passes its
                    // throwable on as an ERROR result.
                    if (it.third is Result.ERROR) return@switchMapSingle Single.just(Result.ERROR((it.third as Result.ERROR<Restaurant>).throwable))

                    val restaurant = (it.third as Result.SUCCESS<Restaurant>).data
                    prepaidExperiencesEnabled = restaurant.creditCardEnabled

                    // The date is sent as an ISO local date string (yyyy-MM-dd) along with the
                    // restaurant id and the selected party size.
                    return@switchMapSingle availabilityManager
                            .getAvailability(restaurant.rid, it.first.format(DateTimeFormatter.ISO_LOCAL_DATE), it.second)
                            .wrapWithResult()
                }
                .flatMapSingle { availability ->
                    val overbookingPassCodeProtected = restaurantManager.isOverbookingPassCodeProtected()
                    // Each availability result, success or error, is paired with a fresh pass-code
                    // lookup, so the flag is re-read on every availability emission.
                    return@flatMapSingle overbookingPassCodeProtected.map { availability to it }
                }
                .map {
                    cachedAvailabilityResult = it.first
                    cachedIsPassCodeProtected = it.second

                    // Party size for the model comes from the availability response rather than
                    // the selection stream.
                    return@map if (cachedAvailabilityResult is Result.ERROR)
                        Result.ERROR((cachedAvailabilityResult as Result.ERROR<RestaurantAvailability>).throwable)
                    else Result.SUCCESS(createSections((cachedAvailabilityResult as Result.SUCCESS<RestaurantAvailability>).data, cachedIsPassCodeProtected, (cachedAvailabilityResult as Result.SUCCESS<RestaurantAvailability>).data.partySize))
                }
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .doOnSubscribe { view?.displayLoading() }

        // Failures carried as Result.ERROR keep the chain alive so a retry can re-trigger it,
        // while a thrown error is logged, shown as a network error, and ends this subscription.
        manageRxDisposable(availabilityRequest.subscribeBy(
                onError = {
                    Timber.e(it); handleState(Result.ERROR(it))
                },
                onNext = this::handleState
        ))
    }

    // The standard option label passed to the factory is the localized a_la_carte string.
    private fun createSections(availability: RestaurantAvailability, isPassCodeProtected: Boolean, partySize: Int) =
            resoTimeModelFactory.create(availability, localeUtils, partySize, isPassCodeProtected, prepaidExperiencesEnabled = prepaidExperiencesEnabled, standardOptionString = resourceHelper.getString(R.string.a_la_carte))


    // On success, whether the model has experiences to show is published before the view receives
    // it, so listeners to experiencesDisplayedStream are updated first.
    private fun handleState(state: Result<ReservationTimeModel>) {
        when (state) {
            is Result.ERROR -> {
                view?.showError(R.string.errMessage_network_error, true)
            }
            is Result.SUCCESS -> {
                experiencesDisplayedStream.update(Optional.of(state.data.hasExperiencesToShow()))
                view?.showTimeSelection(state.data)
            }
        }
    }
}

/*
 * Loads the selected reservation and renders its guest into GuestDetailsView. Attaching a view
 * starts a subscription to the reservation stream, and each emitted reservation is formatted field
 * by field and sent to the view. Restaurant toggles are read again on every emission, so a toggle
 * change takes effect on the next reservation update. The subscription is handed to
 * manageRxDisposable.
 */
package com.opentable.rallanix.ui.reservation.guest

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.NotableDate
import com.opentable.rallanix.data.model.reservation.NotableDateType
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.PhoneUtils

import io.reactivex.rxkotlin.subscribeBy

import java.util.Locale

import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

@ScreenScope
class GuestDetailsPresenter(
    private val phoneUtils: PhoneUtils,
    private val reservationManager: ReservationManager,
    private val restaurantConfigurationStore: RestaurantConfigurationStore,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<GuestDetailsView>(rxDefaultTransformations) {

    /**
     * Formats dates as short month plus day, so a day of March 5 becomes "Mar 5", in the default
     * locale.
     */
    private val dateDisplayFormatter = DateTimeFormatter.ofPattern("MMM d")

    /**
     * Both toggles are getters, so each access queries the configuration store again.
     */
    private val isFeatureMakeReservationEnabled: Boolean
        get() = restaurantConfigurationStore.hasToggle(RestaurantToggleNames.EditReservation)

    private val isWaitListEditable: Boolean
        get() = restaurantConfigurationStore.hasToggle(RestaurantToggleNames.EditWaitlistReservation)

    override fun onViewAttached(view: GuestDetailsView) {
        subscribeToReservationChanges()
    }

    private fun subscribeToReservationChanges() {
        // Empty Optionals are filtered out, so having no selected reservation leaves the current
        // display unchanged.
        val query = reservationManager.getSelectedReservation()
                .filter { it.isPresent }
                .map { it.get() }
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .doOnSubscribe {
                    // Loading shows once per subscription, and the first reservation or an error
                    // hides it again.
                    view?.showLoading()
                }
                .subscribeBy(
                        onError = {
                            view?.hideLoading()
                            Timber.e(it)
                        },
                        onNext = { reservation ->
                            view?.hideLoading()
                            showDataState(reservation)
                        }
                )

        manageRxDisposable(query)
    }

    private fun showDataState(reservation: Reservation) {
        // The walk-in controls are updated only when reservation editing is enabled. Otherwise
        // they keep their layout defaults.
        if (isFeatureMakeReservationEnabled) {
            view?.updateWalkInViews(reservation, isWaitListEditable)
        }
        setGuest(reservation.guest)
    }

    private fun setGuest(guest: Guest) {
        setPhone(guest)
        setEmail(guest)
        setCompany(guest)
        setMarketingOptIn(guest)
        setBirthday(guest)
        setAnniversary(guest)
    }

    private fun setPhone(guest: Guest) {
        // No phone numbers, or numbers without a primary one, clear the field to "".
        if (guest.phoneNumbers.isNullOrEmpty()) {
            view?.setPhone("")
            return
        }

        // The number is formatted for the device's default country, not for the restaurant's.
        val primaryPhone = guest.primaryPhone?.number?.let { phoneUtils.formatNumber(it, Locale.getDefault().country) } ?: ""

        view?.setPhone(primaryPhone)
    }

    private fun setEmail(guest: Guest) {
        view?.setEmail(guest.email)
    }

    private fun setCompany(guest: Guest) {
        view?.setCompany(guest.companyName)
    }

    private fun setMarketingOptIn(guest: Guest) {
        view?.setMarketingOptin(guest.emailMarketingOk)
    }

    private fun setBirthday(guest: Guest) {
        // A birthday that has no day also clears the field.
        val notableDate = getNotableDate(guest, NotableDateType.BIRTHDAY)

        // A missing date clears the field to "".
        view?.setBirthday(notableDate?.day?.format(dateDisplayFormatter) ?: "")
    }

    private fun setAnniversary(guest: Guest) {
        val notableDate = getNotableDate(guest, NotableDateType.ANNIVERSARY)

        view?.setAnniversary(notableDate?.day?.format(dateDisplayFormatter) ?: "")
    }

    private fun getNotableDate(guest: Guest, type: NotableDateType): NotableDate? {
        // Returns the first date of the type. A null list or no match gives null.
        return guest.notableDates?.firstOrNull { it.type == type }
    }
}

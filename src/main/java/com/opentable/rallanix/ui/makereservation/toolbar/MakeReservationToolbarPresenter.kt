/*
 * Keeps the reservation toolbar view in step with the shared selection streams and the current
 * restaurant. When a view attaches, the presenter opens one subscription per source and hands each
 * disposable to the base Presenter through manageRxDisposable. Date and party-size choices decide
 * which tabs are enabled. Time and guest choices become labels, and restaurant data sets the
 * payment label and whether guest names are shown phonetically. Submit and back presses are passed
 * straight to the parent MakeReservationPresenter.
 */
package com.opentable.rallanix.ui.makereservation.toolbar

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.MakeReservationButtonStateStream
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream
import com.opentable.rallanix.ui.makereservation.guest.SelectedGuestStream
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.toCalendarDay
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDateTime
import timber.log.Timber

@ScreenScope
class MakeReservationToolbarPresenter(
        private val makeReservationPresenter: MakeReservationPresenter,
        private val localeUtils: LocaleUtils,
        private val restaurantManager: RestaurantManager,
        private val rxSchedulers: RxSchedulers,
        rxDefaultTransformations: RxDefaultTransformations,
        private val selectedDateStream: SelectedDateStream,
        private val selectedPartySizeStream: SelectedPartySizeStream,
        private val selectedTimeStream: SelectedTimeStream,
        private val selectedExperienceStream: SelectedExperienceStream,
        private val makeReservationButtonStateStream: MakeReservationButtonStateStream,
        private val selectedGuestStream: SelectedGuestStream
) : Presenter<MakeReservationToolbarView>(rxDefaultTransformations) {

    /**
     * Read by updateGuestLabel and set only in initSubscriptions. It stays false until the first
     * successful restaurant result arrives, so until then guest names are shown first name first.
     */
    private var phoneticFieldsEnabled = false

    override fun onViewAttached(
            view: MakeReservationToolbarView
    ) {
        super.onViewAttached(view)
        // The restaurant subscription also re-renders the guest label, so the label is rebuilt
        // when either the restaurant or the selected guest changes.
        initSubscriptions()
        updatePaymentLabel()
        subscribeDateSelection()
        subscribePartySizeSelection()
        subscribeTimeSelection()
        subscribeTabState()
        subscribeExperienceStream()
        subscribeMakeReservationButtonState()
        subscribeGuestStream()
    }

    private fun initSubscriptions() {
        // Non-SUCCESS results are dropped without notice. Every successful restaurant refreshes
        // the phonetic flag and re-renders the label, so a changed flag applies to a guest who is
        // already selected. Unlike the other subscriptions this chain has no observeOn, so view
        // calls run on whichever thread the restaurant stream emits on.
        restaurantManager.currentRestaurant()
            .subscribeOn(rxSchedulers.androidScheduler)
            .filter { it is Result.SUCCESS }
            .map { (it as Result.SUCCESS).data }
            .manageRx()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    phoneticFieldsEnabled = it.shouldShowPhoneticNames()
                    updateGuestLabel()
                }
            ).manageRxDisposable()
    }

    private fun subscribeExperienceStream() {
        // An empty Optional and an experience that does not require prepayment both give false,
        // which turns the payment toggle off.
        selectedExperienceStream.stream()
            .subscribeOn(rxSchedulers.computationScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(
                onNext = {
                    view?.setPaymentEnabled(
                            it.orElse(null)?.isPrePaymentRequired() ?: false
                    )
                }
            ).manageRxDisposable()
    }

    private fun updateGuestLabel() {
        // Reads the current guest synchronously rather than from the stream, so both the
        // restaurant and guest subscriptions can call this method.
        val selectedGuest = selectedGuestStream.get()

        // With the phonetic flag on and both phonetic names blank, last name "B" and first name
        // "A" give "B A". With the flag off they give "A B". If every name is null, trim leaves
        // "", and takeIf turns that into null.
        selectedGuest?.let { guest ->
            val formattedName =
                    if (phoneticFieldsEnabled) {
                        // Check for missing phonetic names
                        if (guest.phoneticLastName.isNullOrBlank() &&
                                guest.phoneticFirstName.isNullOrBlank()) {
                            // Falls back to the real name
                            "${guest.lastName.orEmpty()} ${guest.firstName.orEmpty()}".trim()
                        } else {
                            // Display the phonetic name
                            "${guest.phoneticLastName.orEmpty()} " +
                                    guest.phoneticFirstName.orEmpty()
                        }.trim()
                    } else {
                        // Display the real name
                        "${guest.firstName.orEmpty()} ${guest.lastName.orEmpty()}".trim()
                    }

            // Do not display a blank name
            val displayName = formattedName.takeIf { it.isNotBlank() }
            // The view receives null both when no guest is selected and when the built name is
            // blank.
            view?.onGuestUpdated(displayName)
        } ?: view?.onGuestUpdated(null)
    }

    private fun updatePaymentLabel() {
        // Only the first successful result is used, so later restaurant changes do not update the
        // label, and this code only ever switches the label to review. If the stream completes
        // without a success, firstOrError raises NoSuchElementException, which is logged.
        restaurantManager.currentRestaurant()
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .filter { it is Result.SUCCESS }
            .map { (it as Result.SUCCESS).data }
            .firstOrError()
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    if (it.policies.automatedSMSEnabled && it.policies.directDinerPaymentEnabled) {
                        view?.setPaymentLabelToReview()
                    }
                }
            ).manageRxDisposable()
    }

    /**
     * Both actions are forwarded unchanged to the parent presenter, which owns submission and
     * navigation.
     */
    fun submitPressed() = makeReservationPresenter.submitPressed()
    fun backPressed() = makeReservationPresenter.onBackPressed()

    private fun subscribeTabState() {
        // combineLatest emits only after both streams have emitted at least once. With a date
        // present and no party size, tab 1 is enabled and tab 2 is disabled. Tab 2 needs both
        // values.
        Observables.combineLatest(
                        selectedDateStream.stream(),
                        selectedPartySizeStream.stream()
                )
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onNext = {
                            view?.setTabEnabled(
                                    1,
                                    it.first.isPresent
                            )
                            view?.setTabEnabled(
                                    2,
                                    it.first.isPresent && it.second.isPresent
                            )
                        }
                ).manageRxDisposable()
    }

    private fun subscribeDateSelection() {
        // Empty Optionals are filtered out, so clearing the date leaves the previous date on the
        // view. This differs from the time subscription, which clears its label.
        selectedDateStream.stream()
                .filter { it.isPresent }
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onNext = { view?.onDateUpdated(it.get().toCalendarDay()) }
                ).manageRxDisposable()
    }

    private fun subscribePartySizeSelection() {
        // As with dates, an empty party size is ignored rather than sent to the view.
        selectedPartySizeStream.stream()
                .filter { it.isPresent }
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onNext = { view?.onPartySizeUpdated(it.get()) }
                ).manageRxDisposable()
    }

    private fun subscribeTimeSelection() {
        // An empty selection sends null, so the time label is cleared instead of keeping the old
        // value.
        selectedTimeStream.stream()
            .subscribeOn(rxSchedulers.computationScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(
                    onNext = { selectedTime ->
                        if (selectedTime.isPresent) {
                            val formattedTime = getFormattedTime(selectedTime.get())
                            view?.onTimeUpdated(formattedTime)
                        } else {
                            view?.onTimeUpdated(null)
                        }
                    }
            ).manageRxDisposable()
    }

    /**
     * The locale setting is checked on every emission, so the 12-hour or 24-hour format is chosen
     * per call rather than cached.
     */
    private fun getFormattedTime(time: LocalDateTime) =
            if (localeUtils.use24HrFormat()) {
                DateTimeUtils.formatLocal24HrTimeOnly(time)
            } else {
                DateTimeUtils.formatLocal12HrTimeOnly(time)
            }

    private fun subscribeMakeReservationButtonState() {
        // An absent status maps to DISABLED, so the button is disabled until the stream supplies a
        // real status.
        makeReservationButtonStateStream.stream()
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onNext = {
                            view?.updateCreateReservationButton(
                                    it.orElse(MakeButtonStatus.DISABLED)
                            )
                        }
                ).manageRxDisposable()
    }

    private fun subscribeGuestStream() {
        // The emitted value is ignored. updateGuestLabel reads the guest through get() and
        // combines it with the latest phonetic flag.
        selectedGuestStream.stream()
                .subscribeOn(rxSchedulers.computationScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onNext = { updateGuestLabel() }
                ).manageRxDisposable()
    }
}

/*
 * Lists the shared reservation streams and the deposit-waiving use case that a parent must expose.
 * Dagger treats these provision methods as the bindings GuestComponent takes from its
 * GuestParentComponent dependency.
 */
package com.opentable.rallanix.features.make_reservation.guest.di

import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositUseCase
import com.opentable.rallanix.features.make_reservation.streams.IsWaivingDepositSelectedStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedEmailStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPhoneStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedTimeStream

/**
 * The instances come from the implementer, so guest screens share state with anything else that
 * uses the implementer's streams.
 */
interface GuestParentComponent {
    fun selectedDateStream(): SelectedDateStream
    fun selectedTimeStream(): SelectedTimeStream
    fun selectedPartySizeStream(): SelectedPartySizeStream
    fun isWaivingDepositSelectedStream(): IsWaivingDepositSelectedStream
    fun selectedPhoneStream(): SelectedPhoneStream
    fun selectedEmailStream(): SelectedEmailStream
    fun waiveDepositUseCase(): WaiveDepositUseCase
}

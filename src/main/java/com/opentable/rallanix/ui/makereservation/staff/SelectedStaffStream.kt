/*
 * Declares a Boolean specialisation of OptionalStreamImpl; SelectedStaffPresenter publishes the
 * staff-policy flag to it.
 */
package com.opentable.rallanix.ui.makereservation.staff

import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class SelectedStaffStream: OptionalStreamImpl<Boolean>()

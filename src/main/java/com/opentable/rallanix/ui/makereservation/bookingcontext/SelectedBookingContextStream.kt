/*
 * Optional stream holding the selected booking context; it adds nothing to its base class.
 */
package com.opentable.rallanix.ui.makereservation.bookingcontext

import com.opentable.rallanix.data.model.BookingContext
import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class SelectedBookingContextStream : OptionalStreamImpl<BookingContext>()

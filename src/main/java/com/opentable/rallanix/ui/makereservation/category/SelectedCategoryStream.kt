package com.opentable.rallanix.ui.makereservation.category

import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

/**
 * A stream with data indicating what is the category user has selected from a category list
 */
class SelectedCategoryStream : OptionalStreamImpl<String>()

/*
 * Holds the intent extra key that marks the date range result as needing a refetch.
 */
@file:JvmName("ReviewsDateRangeActivityKt")

package com.opentable.rallanix.ui.reviews.date_range

const val RANGE_DATA_FETCH_EXTRA = "RangeFetchExtra"

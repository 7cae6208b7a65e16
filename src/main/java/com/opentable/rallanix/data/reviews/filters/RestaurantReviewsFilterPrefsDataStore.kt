/*
 * Saves the reviews filter choices (star ratings, the ratings-only flag, date range and sort
 * order) in SharedPreferences under four fixed keys, with one save and load pair per choice. Star
 * selections are stored as a sorted JSON array through Gson and read back as List<Int>. The other
 * values are stored as native preference types. Every write uses apply(), so it returns before the
 * change reaches disk, and clear() removes all four keys in a single edit.
 */
package com.opentable.rallanix.data.reviews.filters

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RestaurantReviewsFilterPrefsDataStore(
    private val gson: Gson,
    private val prefs: SharedPreferences,
) {
    companion object {
        private const val REVIEWS_FILTERS_STARS = "REVIEWS_FILTERS_STARS"
        private const val REVIEWS_FILTERS_RATINGS_ONLY = "REVIEWS_FILTERS_RATINGS_ONLY"
        private const val REVIEWS_FILTERS_DATE_RANGE = "REVIEWS_FILTERS_DATE_RANGE"
        private const val REVIEWS_FILTERS_DATE_SORT = "REVIEWS_FILTERS_DATE_SORT"
    }

    fun saveStarsSelection(starSelectionList: List<Int>) {
        // Sorting makes the stored text independent of the order of selection: both [5, 3] and [3,
        // 5] are saved as "[3,5]".
        val serializedStarSelection = gson.toJson(starSelectionList.sorted())
        prefs.edit().putString(REVIEWS_FILTERS_STARS, serializedStarSelection).apply()
    }

    /**
     * Returns null when nothing has been saved, so callers can tell an unset selection from an
     * empty one, which is saved as "[]".
     */
    fun loadStarSelection(): List<Int>? {
        val savedStarSelection = prefs.getString(REVIEWS_FILTERS_STARS, null)

        return if (savedStarSelection != null) {
            // The anonymous TypeToken subclass keeps the List<Int> generic type at runtime, so
            // Gson can build the right list type.
            val collectionType = object : TypeToken<List<Int>>() {}.type

            gson.fromJson(savedStarSelection, collectionType)
        } else {
            null
        }
    }

    /**
     * A null selection writes nothing and leaves any earlier saved value in place.
     */
    fun saveIncludeRatingsOnlySelection(selection: Boolean?) {
        selection?.let {
            prefs
                .edit()
                .putBoolean(REVIEWS_FILTERS_RATINGS_ONLY, it)
                .apply()
        }
    }

    /**
     * Returns false when the flag has never been saved.
     */
    fun loadIncludeRatingsOnlySelection(): Boolean = prefs.getBoolean(REVIEWS_FILTERS_RATINGS_ONLY, false)

    fun saveSortBySelection(sortBy: String) {
        prefs
            .edit()
            .putString(REVIEWS_FILTERS_DATE_SORT, sortBy)
            .apply()
    }

    fun loadSortBySelection(): String? = prefs.getString(REVIEWS_FILTERS_DATE_SORT, null)

    /**
     * Passing null to putString removes the key, so the next load returns null.
     */
    fun saveDateRangeSelection(dateRange: String?) {
        prefs
            .edit()
            .putString(REVIEWS_FILTERS_DATE_RANGE, dateRange)
            .apply()
    }

    fun loadDateRangeSelection(): String? = prefs.getString(REVIEWS_FILTERS_DATE_RANGE, null)

    fun clear() {
        prefs
            .edit()
            .remove(REVIEWS_FILTERS_STARS)
            .remove(REVIEWS_FILTERS_RATINGS_ONLY)
            .remove(REVIEWS_FILTERS_DATE_RANGE)
            .remove(REVIEWS_FILTERS_DATE_SORT)
            .apply()
    }
}

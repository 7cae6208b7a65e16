/*
 * Keeps the in-memory ReviewsFilterState and the saved preferences in step. Each save updates the
 * state first and then writes to the data store, while each getter reads only from storage.
 * getFilterSelectionCount reloads the stars and the ratings-only flag from storage into the state
 * before counting, so the count reflects the saved choices.
 */
package com.opentable.rallanix.data.reviews.filters

class ReviewsFilterRepository(
    private val filtersDataStore: RestaurantReviewsFilterPrefsDataStore,
    private val reviewsFilterState: ReviewsFilterState,
) {
    fun saveStarsSelection(starSelectionList: List<Int>) {
        reviewsFilterState.updateRatingOptions(starSelectionList)
        filtersDataStore.saveStarsSelection(starSelectionList)
    }

    fun getStarSelection(): List<Int>? = filtersDataStore.loadStarSelection()

    fun saveIncludeRatingsOnlySelection(selection: Boolean?) {
        reviewsFilterState.includeRatingsOnly = selection
        filtersDataStore.saveIncludeRatingsOnlySelection(selection)
    }

    fun getIncludeRatingsOnlySelection(): Boolean = filtersDataStore.loadIncludeRatingsOnlySelection()

    fun saveSortBySelection(sortBy: String) {
        reviewsFilterState.sortBy = sortBy
        filtersDataStore.saveSortBySelection(sortBy)
    }

    /**
     * Falls back to REVIEW_DATE when no sort has been saved, which matches the default in the
     * state.
     */
    fun getSortBySelection(): String = filtersDataStore.loadSortBySelection() ?: ReviewsFilterState.REVIEW_DATE

    fun saveDateRangeSelection(dateRange: String?) {
        reviewsFilterState.dateFilter = dateRange
        filtersDataStore.saveDateRangeSelection(dateRange)
    }

    fun getDateRangeSelection() = filtersDataStore.loadDateRangeSelection()

    fun getFilterSelectionCount(): Int {
        // A null star list, meaning none was ever saved, leaves the rating options in the state
        // unchanged.
        getStarSelection()?.let {
            reviewsFilterState.updateRatingOptions(it)
        }

        // Overwrites the flag in the state with the stored value, which is false if it was never
        // saved.
        reviewsFilterState.includeRatingsOnly = getIncludeRatingsOnlySelection()

        return reviewsFilterState.getFilterSelectionCount()
    }
}

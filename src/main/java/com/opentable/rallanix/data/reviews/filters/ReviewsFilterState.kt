/*
 * Mutable holder for the current reviews filter: five nullable flags for ratings 1 to 5, the
 * ratings-only flag, a date filter, and a sort key that defaults to REVIEW_DATE. Ratings are set
 * by number, and getFilterSelectionCount counts the flags that are true.
 */
package com.opentable.rallanix.data.reviews.filters

class ReviewsFilterState {
    var ratingOption1: Boolean? = null
    var ratingOption2: Boolean? = null
    var ratingOption3: Boolean? = null
    var ratingOption4: Boolean? = null
    var ratingOption5: Boolean? = null
    var includeRatingsOnly: Boolean? = null
    var dateFilter: String? = null
    var sortBy: String = REVIEW_DATE

    /**
     * Ratings outside 1 to 5 match no branch and are ignored.
     */
    fun setRatingByValue(rating: Int, isChecked: Boolean) {
        when (rating) {
            1 -> ratingOption1 = isChecked
            2 -> ratingOption2 = isChecked
            3 -> ratingOption3 = isChecked
            4 -> ratingOption4 = isChecked
            5 -> ratingOption5 = isChecked
        }
    }

    /**
     * Sets every option from 1 to 5, so options missing from the list become false instead of
     * keeping old values; for example, [2, 4] leaves options 2 and 4 true and the rest false.
     */
    fun updateRatingOptions(selectedOptions: List<Int>) {
        val mutableSelectedOptions = listOf(1, 2, 3, 4, 5)

        mutableSelectedOptions.forEach {
            setRatingByValue(it, selectedOptions.contains(it))
        }
    }

    /**
     * Only true counts, so null and false add nothing; dateFilter and sortBy are never counted,
     * which keeps the result between 0 and 6.
     */
    fun getFilterSelectionCount(): Int {
        var filterSelectionCount = 0

        if (ratingOption1 == true) filterSelectionCount++
        if (ratingOption2 == true) filterSelectionCount++
        if (ratingOption3 == true) filterSelectionCount++
        if (ratingOption4 == true) filterSelectionCount++
        if (ratingOption5 == true) filterSelectionCount++

        if (includeRatingsOnly == true) filterSelectionCount++

        return filterSelectionCount
    }

    companion object {
        const val VISIT_DATE = "visit-date"
        const val REVIEW_DATE = "review-date"
    }
}

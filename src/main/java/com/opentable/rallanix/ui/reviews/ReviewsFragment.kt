/*
 * Shows a restaurant's reviews and is driven by ReviewsPresenter, which calls the ReviewsView
 * methods here to fill the adapter and to switch between the spinner, the empty-state screens, the
 * failure screens and the list. The binding exists only from onCreateView to onDestroyView.
 * Fetching starts in onViewCreated and again from the retry text. The filters and date-range
 * screens are opened for a result, and a returned intent that carries the expected extra makes the
 * presenter refetch.
 */
package com.opentable.rallanix.ui.reviews

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.reviews.ReviewsRowItem
import com.opentable.rallanix.data.reviews.ReviewsSummaryItem
import com.opentable.rallanix.databinding.FragmentReviewsBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragmentWithActivityScope
import com.opentable.rallanix.ui.reviews.date_range.ReviewsDateRangeActivity
import com.opentable.rallanix.ui.reviews.filters.ReviewsFiltersActivity
import com.opentable.rallanix.ui.reviews.ratings.RatingDetailsActivity
import com.opentable.rallanix.ui.shift.MainActivity

/**
 * The two request codes only need to differ so that onActivityResult can tell which screen
 * returned.
 */
private const val REQUEST_CODE_REVIEWS_FILTERS = 101
private const val REQUEST_CODE_REVIEWS_DATE_RANGE = 102

class ReviewsFragment : MVPFragmentWithActivityScope<ReviewsPresenter>(), ReviewsView,
    ReviewsAdapter.ReviewsSummaryClickListener {

    private var _binding: FragmentReviewsBinding? = null
    /**
     * This accessor throws if it is used outside the onCreateView to onDestroyView window, when
     * _binding is null.
     */
    private val binding get() = _binding!!
    private val reviewsAdapter = ReviewsAdapter(this)

    /**
     * The presenter is injected from the hosting MainActivity's component, so the cast fails
     * unless MainActivity hosts this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.updateFilterCounter()
        presenter.updateDateRange()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentReviewsBinding.inflate(inflater, container, false)
        initRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.retryText.setOnClickListener {
            startFetching()
        }

        startFetching()
    }

    /**
     * The presenter's one-error allowance is cleared first, so that after a retry a single failure
     * again shows partial content rather than the full failure screen.
     */
    private fun startFetching() {
        presenter.resetError()
        presenter.fetchReviewsSummary()
        presenter.fetchReviews()
        toggleLoading(true)
    }

    private fun initRecyclerView() {
        binding.reviewsRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.reviewsRecyclerView.adapter = reviewsAdapter
    }

    override fun navigateToRatingDetails(ratingReviewsSummaryItem: ReviewsSummaryItem) {
        val intent = Intent(context, RatingDetailsActivity::class.java)

        intent.putExtra("EXTRA_KEY_RATING", ratingReviewsSummaryItem)
        startActivity(intent)
    }

    override fun onReviewsFetched(reviews: List<ReviewsRowItem>) {
        reviewsAdapter.setData(reviews)
        // The presenter's rows are the summary when present, then a header, then the reviews, so
        // more than two rows means at least one review. For example, summary + header + 1 review
        // gives 3 rows and hides the spinner. Summary + header alone gives 2 rows and leaves the
        // spinner up until an empty-state toggle hides it.
        if (reviews.size > 2) {
            toggleLoading(false)
        }
    }

    /**
     * This shares noReviewsLayout with toggleNoMatchesScreen and differs only in the text, so
     * whichever was called last sets the message. Hiding the layout turns the spinner on.
     */
    override fun toggleNoReviewsScreen(show: Boolean) {
        binding.noReviewsLayout.visibility =
            if (show) View.VISIBLE else View.GONE
        binding.noReviewsText.text =
            getString(R.string.review_not_found)
        toggleLoading(!show)
    }

    override fun toggleNoMatchesScreen(show: Boolean) {
        binding.noReviewsLayout.visibility =
            if (show) View.VISIBLE else View.GONE
        binding.noReviewsText.text =
            getString(R.string.review_try_filters)
        toggleLoading(!show)
    }

    override fun toggleServerFailureBottom(show: Boolean) {
        binding.noInternetLayout.visibility = if (show) View.VISIBLE else View.GONE
        toggleLoading(!show)
    }

    /**
     * Unlike toggleServerFailureBottom, this also hides the list, so the failure layout stands
     * alone.
     */
    override fun toggleServerFailureScreen(show: Boolean) {
        binding.noInternetLayout.visibility = if (show) View.VISIBLE else View.GONE
        toggleRecycler(!show)
        toggleLoading(!show)
    }

    override fun showError(errorMsg: String) {
        toggleLoading(true)
    }

    override fun onClick(ratingReviewsSummaryItem: ReviewsSummaryItem) {
        presenter.onReviewsSummarySelected(ratingReviewsSummaryItem)
    }

    override fun onDatesFilterClicked() {
        startActivityForResult(
            Intent(context, ReviewsDateRangeActivity::class.java),
            REQUEST_CODE_REVIEWS_DATE_RANGE
        )
    }

    override fun onFiltersClicked() {
        startActivityForResult(
            Intent(context, ReviewsFiltersActivity::class.java),
            REQUEST_CODE_REVIEWS_FILTERS
        )
    }

    /**
     * Only the presence of the extra is checked, not resultCode; without the extra nothing is
     * refetched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_REVIEWS_FILTERS -> {
                if (data != null && data.hasExtra("FilterFetchExtra")) {
                    presenter.handleFiltersChange()
                    toggleLoading(true)
                }
            }
            REQUEST_CODE_REVIEWS_DATE_RANGE -> {
                if (data != null && data.hasExtra("RangeFetchExtra")) {
                    presenter.handleDateRangeChange()
                    toggleLoading(true)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun toggleLoading(show: Boolean) {
        binding.progressbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun toggleRecycler(show: Boolean) {
        binding.reviewsRecyclerView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun filterCounterUpdated(selectedFilterCount: Int) {
        reviewsAdapter.setSelectedFiltersNumber(selectedFilterCount)
    }

    /**
     * The pair is (resource id, quantity). The all-time string id is read as plain text, and
     * anything else as a plurals id formatted with the quantity. For example, (month plurals, 6)
     * gives getQuantityString(id, 6, 6). A null pair passes null to the adapter.
     */
    override fun dateRangeUpdated(selectedDateRange: Pair<Int, Int>?) {
        val selectedFilterDateRangeStr = selectedDateRange?.let {
            if (it.first == R.string.reviews_date_filter_all_time_option) {
                resources.getString(R.string.reviews_date_filter_all_time_option)
            } else {
                resources.getQuantityString(it.first, it.second, it.second)
            }
        }
        reviewsAdapter.setSelectedDateRangeFilters(selectedFilterDateRangeStr)
    }
}

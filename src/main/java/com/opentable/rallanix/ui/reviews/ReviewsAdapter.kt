/*
 * Shows a reviews screen in a RecyclerView as one list that mixes a rating summary, a header with
 * filter controls, and single review rows. getItemViewType maps each item's runtime type to a view
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder sends each holder
 * to its own bind method. The selected-filter count and the date-range text are held on the
 * adapter and read by HeaderViewHolder whenever it binds. Taps are not handled here but passed to
 * the ReviewsSummaryClickListener.
 */
package com.opentable.rallanix.ui.reviews

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.reviews.HeaderReviewItem
import com.opentable.rallanix.data.reviews.ReviewsRowItem
import com.opentable.rallanix.data.reviews.ReviewsSummaryItem
import com.opentable.rallanix.data.reviews.SingleReviewItem
import com.opentable.rallanix.databinding.RestaurantRatingHeaderBinding
import com.opentable.rallanix.databinding.ReviewHeaderItemBinding
import com.opentable.rallanix.databinding.ReviewRowItemBinding
import com.opentable.rallanix.utils.DateTimeUtils
import org.threeten.bp.ZoneId

class ReviewsAdapter(val listener: ReviewsSummaryClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read by every holder while binding, so binding depends on a
     * holder having been created first, which RecyclerView does before any bind.
     */
    private lateinit var context: Context

    // View types
    private var reviewsSummary = 0
    private val reviewsHeader = 1
    /**
     * Nothing matches this value directly: onCreateViewHolder's else branch inflates a review row
     * for any view type other than 0 or 1.
     */
    private val singleReviewRow = 2

    /**
     * Assigning this directly does not notify the RecyclerView; setData assigns it and redraws in
     * one call.
     */
    var reviews: List<ReviewsRowItem> = emptyList()

    /**
     * A null or empty value makes the header show the date icon instead of text.
     */
    private var selectedDateRangeFilters: String? = null
    /**
     * Zero or below makes the header show the filter icon; above zero shows the count text.
     */
    private var selectedReviewFilters: Int = 0

    /**
     * Rebinds every visible row with no item diffing, so even a one-item change redraws the whole
     * list.
     */
    fun setData(data: List<ReviewsRowItem>) {
        reviews = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            reviewsSummary -> {
                val binding = RestaurantRatingHeaderBinding.inflate(LayoutInflater.from(context), parent,
                        false
                )
                ReviewsHeader(binding)
            }
            reviewsHeader -> {
                val binding = ReviewHeaderItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                val binding = ReviewRowItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                ReviewViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = reviews.size

    /**
     * Dispatches on the holder class rather than the view type, so each holder reads what it needs
     * from the adapter's fields.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReviewsHeader -> {
                // Always binds the list's first element, not the item at position, so a
                // ReviewsSummaryItem must be at index 0 whenever a summary row is shown, or the
                // cast fails.
                holder.bind(reviews.first() as ReviewsSummaryItem)
            }
            is HeaderViewHolder -> {
                holder.bindData()
            }
            is ReviewViewHolder -> holder.bindData(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any ReviewsRowItem subtype not listed also gets the review-row type, and that row casts
        // its item to SingleReviewItem when bound.
        return when (reviews[position]) {
            is ReviewsSummaryItem -> reviewsSummary
            is HeaderReviewItem -> reviewsHeader
            is SingleReviewItem -> singleReviewRow
            else -> singleReviewRow
        }
    }

    /**
     * Triggers a full refresh so the header rebinds and shows the new count, e.g. 3 gives the
     * review_filters_selected text filled with 3.
     */
    fun setSelectedFiltersNumber(selectedReviewFilters: Int) {
        this.selectedReviewFilters = selectedReviewFilters
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the new text only appears the next time the header is bound,
     * for example after setData or setSelectedFiltersNumber.
     */
    fun setSelectedDateRangeFilters(selectedDates: String?) {
        this.selectedDateRangeFilters = selectedDates
    }

    /**
     * Inner, so it can reach the adapter's context and listener.
     */
    private inner class ReviewsHeader(private val binding: RestaurantRatingHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(ratingReviewsSummaryItem: ReviewsSummaryItem) {
            binding.overallScoreText.text = ratingReviewsSummaryItem.rating.toString()
            binding.reviewsRatingBar.rating = ratingReviewsSummaryItem.rating
            binding.pastDaysText.text = context.getString(
                    R.string.last_number_of_days,
                    ratingReviewsSummaryItem.lookBackDays
            )

            // The whole card and the navigation button both report the same summary item to the
            // listener.
            binding.root.setOnClickListener { listener.onClick(ratingReviewsSummaryItem) }
            binding.headerNavigationButton.setOnClickListener {
                listener.onClick(ratingReviewsSummaryItem)
            }
        }
    }

    inner class HeaderViewHolder(private val binding: ReviewHeaderItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * Click listeners are reset on every bind, so a recycled header always calls the current
         * listener.
         */
        fun bindData() {
            binding.headerText.text = context.getString(R.string.review_header)
            setUpFilters()
            setUpDatesFilters()
        }

        private fun setUpFilters() {
            binding.reviewsFiltersContainer.setOnClickListener {
                listener.onFiltersClicked()
            }
            showFiltersIconOrText()
        }

        private fun setUpDatesFilters() {
            binding.reviewsDatesFilterContainer.setOnClickListener {
                listener.onDatesFilterClicked()
            }
            showDateIconOrText()
        }

        private fun showDateIconOrText() {
            // Example: "Jan 1 - Jan 7" hides the date icon and shows that text; null or "" shows
            // the icon and hides the text.
            if (selectedDateRangeFilters.isNullOrEmpty()) {
                binding.reviewsDatesFilter.visibility = View.VISIBLE
                binding.reviewsDatesFilterText.visibility = View.GONE
            } else {
                binding.reviewsDatesFilter.visibility = View.GONE
                binding.reviewsDatesFilterText.visibility = View.VISIBLE
                binding.reviewsDatesFilterText.text = selectedDateRangeFilters
            }
        }

        private fun showFiltersIconOrText() {
            if (selectedReviewFilters > 0) {
                binding.reviewsFilters.visibility = View.GONE
                binding.reviewsFiltersText.visibility = View.VISIBLE
                binding.reviewsFiltersText.text = context.getString(R.string.review_filters_selected, selectedReviewFilters)
            } else {
                binding.reviewsFilters.visibility = View.VISIBLE
                binding.reviewsFiltersText.visibility = View.GONE
            }
        }
    }

    interface ReviewsSummaryClickListener {
        fun onClick(ratingReviewsSummaryItem: ReviewsSummaryItem)
        fun onFiltersClicked()
        fun onDatesFilterClicked()
    }

    inner class ReviewViewHolder(private val binding: ReviewRowItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            // Relies on getItemViewType having given this row the review-row type, so the item at
            // position is expected to be a SingleReviewItem.
            val currentData = reviews[position] as SingleReviewItem
            // A null date gives null text, which clears the view, so a recycled row never keeps
            // the previous review's date.
            binding.ratingDateTxt.text = currentData.reviewDate?.let {
                DateTimeUtils.formatAsShortDate(it, ZoneId.systemDefault())
            }
            // The visit date is formatted without an explicit zone, while the review date above
            // uses the system default zone.
            val visitedDate = currentData.visitDate?.let { DateTimeUtils.formatAsShortDate(it) }
            binding.visitDateTxt.text = visitedDate?.let {
                context.getString(
                        R.string.review_visited,
                        it
                )
            }
            setRatingStars(currentData)
            setUserName(currentData)
            setRatingTable(currentData)
            // Must run before setRecommend, which reads noiseLayout's visibility to decide whether
            // to hide the shared container.
            setNoise(currentData)
            setRecommend(currentData.wouldRecommend)
            setPrivateNote(currentData)
            setComment(currentData)
            setCategories(currentData)
        }

        private fun setRatingStars(currentData: SingleReviewItem) {
            // Rejected reviews swap in a second rating bar and show the rejected label; every
            // branch sets all three views because holders are reused across reviews.
            if (currentData.rejected) {
                binding.rejectedTxt.visibility = View.VISIBLE
                binding.reviewRatingBar.visibility = View.GONE
                binding.reviewRatingBarRejected.visibility = View.VISIBLE
                binding.reviewRatingBarRejected.rating = currentData.rating
            } else {
                binding.rejectedTxt.visibility = View.GONE
                binding.reviewRatingBar.visibility = View.VISIBLE
                binding.reviewRatingBarRejected.visibility = View.GONE
                binding.reviewRatingBar.rating = currentData.rating
            }
        }

        private fun setUserName(currentData: SingleReviewItem) {
            val firstName = currentData.userName
            // An empty name shows the anonymous-user string instead of a blank field.
            if (!firstName.isEmpty()) {
                binding.userNameTxt.text = firstName
            } else {
                binding.userNameTxt.text = context.getString(R.string.review_anonymous_user)
            }
        }

        private fun setRatingTable(currentData: SingleReviewItem) {
            binding.foodRatingText.text = currentData.foodRating.toString()
            binding.serviceRatingText.text = currentData.serviceRating.toString()
            binding.ambianceRatingText.text = currentData.ambianceRating.toString()
            binding.valueRatingText.text = currentData.valueRating.toString()
        }

        private fun setNoise(currentData: SingleReviewItem) {
            // Example: noise 2 gives the moderate string, shown as noise_rating with that word; 0
            // or any value outside 1 to 3 gives "", which hides the noise layout.
            val noise = when (currentData.noise) {
                1 -> {
                    context.getString(R.string.review_noise_quiet)
                }
                2 -> {
                    context.getString(R.string.review_noise_moderate)
                }
                3 -> {
                    context.getString(R.string.review_noise_energetic)
                }
                else -> {
                    ""
                }
            }
            if (noise.isNotEmpty()) {
                binding.noiseLayout.visibility = View.VISIBLE
                binding.noiseText.text = context.getString(R.string.noise_rating, noise)
            } else {
                binding.noiseLayout.visibility = View.GONE
            }
        }

        private fun setRecommend(recommend: Boolean) {
            // Reset to visible first because a recycled holder may have hidden it; it is hidden
            // again only when the review does not recommend and the noise layout is also gone.
            binding.noiseAndRecommendLayout.visibility = View.VISIBLE
            if (recommend) {
                binding.recommendLayout.visibility = View.VISIBLE
            } else {
                binding.recommendLayout.visibility = View.GONE
                if (binding.noiseLayout.visibility == View.GONE) {
                    binding.noiseAndRecommendLayout.visibility = View.GONE
                }
            }
        }

        private fun setPrivateNote(currentData: SingleReviewItem) {
            if (currentData.privateNote.isNotEmpty()) {
                binding.privateNoteLayout.visibility = View.VISIBLE
                // The text view is also made visible here, so the note shows even if the inner
                // view had been hidden.
                binding.privateNoteTxt.visibility = View.VISIBLE
                binding.privateNoteTxt.text = currentData.privateNote
            } else {
                binding.privateNoteLayout.visibility = View.GONE
            }
        }

        private fun setComment(currentData: SingleReviewItem) {
            // An empty comment shows the no-comments label in place of the comment text.
            if (currentData.comment.isEmpty()) {
                binding.noCommentsTxt.visibility = View.VISIBLE
                binding.commentsTxt.visibility = View.GONE
            } else {
                binding.noCommentsTxt.visibility = View.GONE
                binding.commentsTxt.visibility = View.VISIBLE
                binding.commentsTxt.text = currentData.comment
            }
        }

        private fun setCategories(currentData: SingleReviewItem) {
            if (currentData.categories.isEmpty()) {
                binding.categoriesTxt.visibility = View.GONE
            } else {
                // joinToString uses ", " as the separator, e.g. ["Romantic", "Quiet"] becomes
                // "Romantic, Quiet" inside the review_categories string.
                val categoryNames = currentData.categories.joinToString()
                binding.categoriesTxt.visibility = View.VISIBLE
                // The formatted resource string is parsed as HTML so any markup in it is rendered;
                // the suppression covers the one-argument fromHtml overload.
                @Suppress("DEPRECATION")
                binding.categoriesTxt.text = Html.fromHtml(context.getString(R.string.review_categories, categoryNames))
            }
        }
    }

    /**
     * Item ids equal positions, so an item's id changes whenever rows shift; RecyclerView only
     * uses ids when stable ids are enabled.
     */
    override fun getItemId(position: Int) = position.toLong()
}

/*
 * Shows the detail screen for one ratings summary passed in the launching intent. onCreate
 * inflates the view binding, reads the item and either finishes with RESULT_CANCELED when it is
 * missing or hands it to the presenter. The presenter calls back setRatingDetails, which fills the
 * header score, the four category ratings, the recommendation percentage, the noise label and the
 * five distribution bars in turn. Every setter writes through the shared binding field, so that
 * field must be assigned before any of them runs.
 */
package com.opentable.rallanix.ui.reviews.ratings

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.opentable.rallanix.R
import com.opentable.rallanix.data.reviews.ReviewsSummaryItem
import com.opentable.rallanix.databinding.ActivityRatingDetailsBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.utils.changeToolbarFont

import timber.log.Timber

/**
 * Intent extra key under which the launcher must put a parcelable ReviewsSummaryItem; onCreate
 * reads it back with the same key.
 */
const val EXTRA_KEY_RATING = "EXTRA_KEY_RATING"

class RatingDetailsActivity : MVPActivity<RatingDetailsPresenter>(), RatingDetailsView {

    /**
     * Assigned in onCreate before presenter.init, so it is set by the time any setter below reads
     * it.
     */
    private lateinit var binding: ActivityRatingDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so that dependencies are in place before presenter.init is called
        // further down.
        component.inject(this)
        binding = ActivityRatingDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val rating = intent.getParcelableExtra<ReviewsSummaryItem>(EXTRA_KEY_RATING)

        // With no item there is nothing to show, so the screen ends with RESULT_CANCELED and
        // returns before the presenter or toolbar are set up.
        if (rating == null) {
            Timber.e("Unable to open RatingsDetailsActivity: Null Rating passed to onCreate.")
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // Only stores the item; the presenter passes it back through setRatingDetails when this
        // view is attached.
        presenter.init(rating)
        setSupportActionBar(binding.toolbar)
        initToolbar()
    }

    private fun initToolbar() {
        binding.toolbar.inflateMenu(R.menu.toolbar_menu)
        binding.toolbar.changeToolbarFont(this)
        // The navigation icon closes the screen without setting a result.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun setRatingDetails(ratingSummaryItem: ReviewsSummaryItem) {
        setRatingHeaderDetails(ratingSummaryItem)
        setRatingBreakdownDetails(ratingSummaryItem)
        setNoiseAndRecommendationsBreakdown(ratingSummaryItem)
        setRatingDistributionDetails(ratingSummaryItem)
    }

    private fun setNoiseAndRecommendationsBreakdown(ratingSummaryItem: ReviewsSummaryItem) {
        ratingSummaryItem.dinerRecommendations?.let { recommendations ->
            val recommendationText = (recommendations.yes.toFloat() / recommendations.count) * 100
            // Share of yes answers as a percentage, e.g. yes 45 out of count 60 gives 75.0, shown
            // as 75; a value of 0 or below hides the recommendation container instead.
            if (recommendationText > 0) {
                binding.recommendationText.text = getString(R.string.recommendation_rating, recommendationText.toInt())
            } else {
                binding.recommendationContainer.visibility = View.GONE
            }
        }

        // With no recommendation data the container stays visible and shows 0.
        if (ratingSummaryItem.dinerRecommendations == null) {
            binding.recommendationText.text = getString(R.string.recommendation_rating, 0)
        }

        val noiseRating = ratingSummaryItem.noise
        // Codes 1, 2 and 3 map to quiet, moderate and energetic; any other value, including 0,
        // falls to the no-data string.
        val noiseText = when (noiseRating) {
            1 -> getString(R.string.review_noise_quiet)
            2 -> getString(R.string.review_noise_moderate)
            3 -> getString(R.string.review_noise_energetic)
            else -> getString(R.string.review_noise_no_data)
        }
        // Only an empty resolved string hides the noise container, and the recommendation
        // container then gets a raw 16-pixel left margin, since margins on layout params are in
        // pixels.
        if (noiseText.isNotEmpty()) {
            binding.noiseText.text = noiseText
        } else {
            binding.noiseContainer.visibility = View.GONE
            (binding.recommendationContainer.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 16
        }
    }

    private fun setRatingDistributionDetails(ratingSummaryItem: ReviewsSummaryItem) {
        val isDistributionEmpty = isRatingDistributionEmpty(ratingSummaryItem)

        // For an empty distribution every bar gets the zero style and every count label is hidden,
        // and the method returns before the total is ever used as a divisor.
        if (isDistributionEmpty) {
            listOf(
                binding.fiveRatingBar,
                binding.fourRatingBar,
                binding.threeRatingBar,
                binding.twoRatingBar,
                binding.oneRatingBar
            ).forEach { ratingBar -> setZeroCountStyle(ratingBar) }

            listOf(
                binding.fiveRatingCount,
                binding.fourRatingCount,
                binding.threeRatingCount,
                binding.twoRatingCount,
                binding.oneRatingCount
            ).forEach { ratingCountItem ->
                ratingCountItem.visibility = View.GONE
            }

            return
        }

        // Nonzero here, because the empty check above returns when it is 0; it is the denominator
        // for all five bars.
        val totalRatings = ratingSummaryItem.getTotalRatingCount().toFloat()
        val ratingDistribution = ratingSummaryItem.ratingDistribution
        ratingDistribution?.let {
            setRatingsBar(
                ratingDistribution.one,
                totalRatings,
                binding.oneRatingBar,
                binding.oneRatingCount
            )
            setRatingsBar(
                ratingDistribution.two,
                totalRatings,
                binding.twoRatingBar,
                binding.twoRatingCount
            )
            setRatingsBar(
                ratingDistribution.three,
                totalRatings,
                binding.threeRatingBar,
                binding.threeRatingCount
            )
            setRatingsBar(
                ratingDistribution.four,
                totalRatings,
                binding.fourRatingBar,
                binding.fourRatingCount
            )
            setRatingsBar(
                ratingDistribution.five,
                totalRatings,
                binding.fiveRatingBar,
                binding.fiveRatingCount
            )
        }
    }

    /**
     * Example: 30 of 200 ratings gives 0.15 × 1000 = 150 pixels; 1 of 500 gives 2, raised to 10; a
     * count of 0 gets the zero style. The count label always shows the raw count.
     */
    private fun setRatingsBar(
        ratingCount: Int,
        totalRatings: Float,
        ratingBar: LinearLayout,
        ratingCountText: TextView
    ) {
        // Bar width is the share of all ratings scaled to 1000, with a minimum of 10
        val barLength = ((ratingCount / totalRatings) * 1000).toInt()
        if (ratingCount > 0) {
            ratingBar.layoutParams.width = if (barLength <= 10) 10 else barLength
        } else {
            setZeroCountStyle(ratingBar)
        }
        ratingCountText.text = ratingCount.toString()
    }

    /**
     * Used both when the whole distribution is empty and for a single zero count; bars with a
     * positive count keep their existing background.
     */
    private fun setZeroCountStyle(ratingBar: LinearLayout) {
        ratingBar.layoutParams.width = 10
        ratingBar.setBackgroundColor(ContextCompat.getColor(this, R.color.otkit_color_ash_lighter))
    }

    /**
     * True when the distribution is null or getTotalRatingCount reports 0.
     */
    private fun isRatingDistributionEmpty(ratingSummaryItem: ReviewsSummaryItem): Boolean {
        val distribution = ratingSummaryItem.ratingDistribution
        return if (distribution == null) {
            true
        } else {
            val totalRatings = ratingSummaryItem.getTotalRatingCount().toFloat()
            totalRatings == 0f
        }
    }

    /**
     * Each category rating is shown through toString, without extra formatting.
     */
    private fun setRatingBreakdownDetails(ratingSummaryItem: ReviewsSummaryItem) {
        binding.foodRatingText.text = ratingSummaryItem.foodRating.toString()
        binding.serviceRatingText.text = ratingSummaryItem.serviceRating.toString()
        binding.ambianceRatingText.text = ratingSummaryItem.ambianceRating.toString()
        binding.valueRatingText.text = ratingSummaryItem.valueRating.toString()
    }

    /**
     * The overall rating feeds both the score text and the rating bar, and lookBackDays fills the
     * days placeholder.
     */
    private fun setRatingHeaderDetails(ratingSummaryItem: ReviewsSummaryItem) {
        binding.overallScoreText.text = ratingSummaryItem.rating.toString()
        binding.pastNumberOfDaysText.text =
            getString(R.string.last_number_of_days, ratingSummaryItem.lookBackDays)
        binding.reviewsRatingBar.rating = ratingSummaryItem.rating
    }
}

/*
 * Shows the reviews date range and sort-by modal, passing user choices to the presenter and
 * applying the stored selections the presenter sends back. Radio options send a filter key on each
 * change, and the two sort buttons send their checked state on each click. Apply lets the
 * presenter save both choices and then call closeWithRefetch. That call finishes the screen with
 * an OK result carrying a refetch flag.
 */
package com.opentable.rallanix.ui.reviews.date_range

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.ActivityReviewDateRangeBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity

class ReviewsDateRangeActivity : MVPActivity<ReviewsDateRangePresenter>(), ReviewsDateRangeView {


    private lateinit var binding: ActivityReviewDateRangeBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        binding = ActivityReviewDateRangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initOptions()
        initDateSortBy()
        binding.applyButton.setOnClickListener {
            presenter.onApplyClicked()
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Each label uses the same number as plural quantity and format argument, so 6 picks the
     * matching plural form and shows six months.
     */
    private fun initOptions() {
        binding.rangeOption2w.text = resources.getQuantityString(
            R.plurals.reviews_date_filter_week_option,
            2,
            2
        )
        binding.rangeOption1m.text = resources.getQuantityString(
            R.plurals.reviews_date_filter_month_option,
            1,
            1
        )
        binding.rangeOption6m.text = resources.getQuantityString(
            R.plurals.reviews_date_filter_month_option,
            6,
            6
        )
        binding.rangeOption1y.text = resources.getQuantityString(
            R.plurals.reviews_date_filter_year_option,
            1,
            1
        )
        // Maps the checked radio id to the key the presenter stores, and any id not listed,
        // including the all option, becomes "all". RadioGroup.check also fires this listener, so a
        // restored selection is sent back to the presenter as its key.
        binding.rangeOptions.setOnCheckedChangeListener { _, checkedId ->
            val filter = when (checkedId) {
                R.id.range_option_1m -> "1m"
                R.id.range_option_6m -> "6m"
                R.id.range_option_1y -> "1y"
                R.id.range_option_2w -> "2w"
                else -> "all"
            }
            presenter.onOptionChanged(filter)
        }
    }

    /**
     * A null key leaves the group as it is. Any key not listed selects the all option.
     */
    override fun setDateFilterSelection(key: String?) {
        if (key != null) {
            val optionId = when (key) {
                "1m" -> R.id.range_option_1m
                "6m" -> R.id.range_option_6m
                "1y" -> R.id.range_option_1y
                "2w" -> R.id.range_option_2w
                else -> R.id.range_option_all
            }
            binding.rangeOptions.check(optionId)
        }
    }

    /**
     * Only the two known keys change the buttons. A null key or any other key leaves both buttons
     * untouched.
     */
    override fun setSortBySelection(key: String?) {
        if (key != null) {
            when {
                key == "review-date" -> {
                    binding.btnReviewDate.isChecked = true
                    binding.btnVisitDate.isChecked = false
                }
                key == "visit-date" -> {
                    binding.btnReviewDate.isChecked = false
                    binding.btnVisitDate.isChecked = true
                }
            }
        }
    }

    /**
     * Finishes with RESULT_OK and RANGE_DATA_FETCH_EXTRA set to true, which the caller can read as
     * a sign that reviews must be fetched again.
     */
    override fun closeWithRefetch() {
        val intent = Intent()
        intent.putExtra(RANGE_DATA_FETCH_EXTRA, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Same OK result, but the intent has no refetch extra.
     */
    override fun closeModal() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Each click sends the checked state read inside the listener, and the presenter acts only
     * when that state is false.
     */
    private fun initDateSortBy() {
        binding.btnReviewDate.setOnClickListener {
            presenter.chooseReviewDate(binding.btnReviewDate.isChecked)
        }
        binding.btnVisitDate.setOnClickListener {
            presenter.chooseVisitDate(binding.btnVisitDate.isChecked)
        }
    }

    /**
     * Flips both buttons instead of setting them, so the result depends on their states when this
     * runs.
     */
    override fun toggleSortByButtons() {
        binding.btnReviewDate.isChecked = !binding.btnReviewDate.isChecked
        binding.btnVisitDate.isChecked = !binding.btnVisitDate.isChecked
    }
}

/*
 * Shows a filter screen of five star-rating checkboxes and a without-comments checkbox, and
 * forwards every check change to the presenter, which owns the selection and pushes it back
 * through the view callbacks. onCreate must inject before any presenter call and must inflate the
 * binding before the toolbar and rating setup read it. Apply asks the presenter to save, then
 * closes with a result whose extra says the reviews should be fetched again.
 */
package com.opentable.rallanix.ui.reviews.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.ActivityReviewFiltersBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity

/**
 * Result extra key: closeWithRefetch sets it to true and closeModal leaves it absent.
 */
const val FILTER_DATA_FETCH_EXTRA = "FilterFetchExtra"

class ReviewsFiltersActivity : MVPActivity<ReviewsFiltersPresenter>(), ReviewsFiltersView {
    private lateinit var binding: ActivityReviewFiltersBinding
    /**
     * Maps each star value from 1 to 5 to its checkbox, so the presenter's lists of star values
     * can be applied by key.
     */
    private lateinit var ratingOptionsListMap: Map<Int, CheckBox>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.inject(this)
        binding = ActivityReviewFiltersBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initRatingOptions()

        binding.applyButton.setOnClickListener { presenter.onApplyClicked() }
        binding.withoutComments.setOnCheckedChangeListener { _, isChecked ->
            presenter.onWithoutCommentsClicked(isChecked)
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.toolbar_reviews)
        val item = binding.toolbar.menu?.findItem(R.id.reset_filters)
        item?.setOnMenuItemClickListener { onResetClick() }
    }

    /**
     * Setting isChecked re-fires a checkbox listener only when the state actually changes, so this
     * sync settles once the presenter's list matches.
     */
    override fun updatedSelectedRatingOptions(selectedRatingOptions: List<Int>) {
        ratingOptionsListMap.forEach { ratingOption ->
            ratingOption.value.isChecked = selectedRatingOptions.contains(ratingOption.key)
        }
    }

    private fun initRatingOptions() {
        ratingOptionsListMap =
                mapOf(
                        1 to binding.ratingOption1,
                        2 to binding.ratingOption2,
                        3 to binding.ratingOption3,
                        4 to binding.ratingOption4,
                        5 to binding.ratingOption5
                )

        // The key is both the plural quantity and the format argument, so key 1 picks the singular
        // form showing 1 and key 3 the plural form showing 3.
        ratingOptionsListMap.forEach { ratingOption ->
            ratingOption.value.text =
                    this.resources.getQuantityString(
                            R.plurals.reviews_filter_star_option,
                            ratingOption.key,
                            ratingOption.key
                    )
            ratingOption.value.setOnCheckedChangeListener { _, isChecked ->
                presenter.onRatingOptionClicked(ratingOption.key, isChecked)
            }
        }
    }

    /**
     * Returns true so the toolbar treats the reset click as handled.
     */
    private fun onResetClick(): Boolean {
        presenter.onResetClicked()
        return true
    }

    override fun closeWithRefetch() {
        val data = Intent()
        data.putExtra(FILTER_DATA_FETCH_EXTRA, true)
        this.setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun closeModal() {
        this.setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun updatedIncludeRatingsOnly(checked: Boolean) {
        binding.withoutComments.isChecked = checked
    }
}

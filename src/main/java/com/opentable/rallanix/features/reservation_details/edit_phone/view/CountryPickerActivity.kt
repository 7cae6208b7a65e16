/*
 * Shows a list of countries and returns the one the user taps to the activity that opened it. The
 * list contents come from CountryPickerViewModel's countries. Only a CountryListState.Loaded state
 * fills the adapter, and any other state is ignored. A tap sets RESULT_OK with the chosen item
 * under SELECTED_COUNTRY_INTENT_KEY and finishes, so the caller reads the choice in its result
 * callback. A scroll listener passes the first visible row to the list's indicator each time
 * scrolling stops.
 */
package com.opentable.rallanix.features.reservation_details.edit_phone.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.R
import com.opentable.rallanix.features.reservation_details.edit_phone.viewmodel.CountryPickerViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCountryPickerBinding
import editphone.CountryAdapter
import editphone.CountryListState

@AndroidEntryPoint
class CountryPickerActivity : BaseActivity<ActivityCountryPickerBinding>() {

    private val viewModel: CountryPickerViewModel by viewModels()

    private lateinit var adapter: CountryAdapter

    override fun inflate(inflater: LayoutInflater) = ActivityCountryPickerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.activityCountryPickerToolbar)
        supportActionBar?.let {
            it.u(R.string.pe_select_country)
            it.o(true)
        }

        binding.activityCountryPickerToolbar.setNavigationOnClickListener(this::navigateBack)

        // The handler puts whatever item CountryAdapter passes into the result extra, then
        // finishes right away, so each open of the picker yields at most one selection.
        adapter = CountryAdapter(layoutInflater, clickHandler = {
            setResult(RESULT_OK, Intent().apply { putExtra(SELECTED_COUNTRY_INTENT_KEY, it) })
            finish()
        })
        binding.activityCountryPickerList.adapter = adapter
        binding.activityCountryPickerList.layoutManager = LinearLayoutManager(this)
        binding.activityCountryPickerList.i(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state is handled, so the indicator updates once scrolling stops
                // rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast relies on the LinearLayoutManager assigned above; setting another
                    // kind of layout manager would make this line throw.
                    val firstVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                    // NO_POSITION comes back when no row is visible, for example on an empty list,
                    // and is skipped.
                    if (firstVisibleItemPosition != RecyclerView.NO_POSITION)
                        binding.activityCountryPickerList.updateIndicatorFirstVisibleItem(firstVisibleItemPosition)
                }
            }
        })

        // Initial and any other non-Loaded state leave the adapter untouched, so the list stays
        // empty until a Loaded state arrives.
        viewModel.countries.e(this) {
            when(it) {
                is CountryListState.Loaded ->
                    adapter.setCountryList(it.countries)
                else -> Unit
            }
        }
    }

    /**
     * Returning true tells the framework that Up was handled, after the call to the back-press
     * dispatcher.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.d()
        return true
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}

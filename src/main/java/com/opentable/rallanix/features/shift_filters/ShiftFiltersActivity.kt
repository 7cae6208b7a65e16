/*
 * Hosts the Compose filter screen for a Hilt-provided view model and starts loading the filters
 * for the type named in the launching intent.
 */
package com.opentable.rallanix.features.shift_filters

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import filters.ShiftFilterType

@AndroidEntryPoint
class ShiftFiltersActivity : ComponentActivity() {

    private val viewModel by viewModels<ShiftFiltersViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ShiftFiltersScreen(viewModel) }

        // When the extra is missing, reservation filters are used; a string that names no
        // ShiftFilterType entry makes valueOf throw IllegalArgumentException.
        val initialType =
            intent.getStringExtra(ShiftFiltersType)?.let(ShiftFilterType::valueOf)
                ?: ShiftFilterType.RESERVATION_FILTERS

        viewModel.loadFilters(initialType)
    }

    companion object {
        private const val ShiftFiltersType = "SHIFT_FILTERS_TYPE"
    }
}

/*
 * Shows the price-selection screen as a Compose view inside a parent fragment. The view model's
 * state goes to MakeReservationPriceRoute. Date and dining-option changes go to the parent
 * fragment, which must be a MakeReservationPriceLuxFlowDelegate. Back pops the grandparent
 * fragment's back stack.
 */
package com.opentable.rallanix.features.make_reservation.price.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.opentable.rallanix.features.make_reservation.price.vm.PriceSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MakeReservationPriceFragment : Hilt_MakeReservationPriceFragment() {
    /**
     * Scoped to this fragment, so the same instance outlives configuration changes for as long as
     * the fragment lives.
     */
    private val viewModel: PriceSelectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The delegate lookups run when the route is first composed, but the back lookup runs only
        // on back. The fragment must sit under a parent fragment nested in another fragment, or
        // requireParentFragment throws.
        return ComposeView(requireContext()).apply {
            setContent {
                MakeReservationPriceRoute(
                    state = viewModel.state,
                    onStartDateChanged = requireParentFragment().checkNotNull<MakeReservationPriceLuxFlowDelegate> {
                        "onStartDateChanged: UPGRADE TO LUX"
                    }::onStartDateChanged,
                    onBack = { requireParentFragment().requireParentFragment().popBackStack() },
                    onDiningOptionSelected = requireParentFragment().checkNotNull<MakeReservationPriceLuxFlowDelegate> {
                        "onDiningOptionSelected: UPGRADE TO LUX"
                    }::onDiningOptionSelected,
                    applyChanges = {},
                )
            }
        }
    }
}

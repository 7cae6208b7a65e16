/*
 * Full-screen dialog that lists phone countries and hands the picked one to whoever listens for
 * its fragment result. On view creation it inflates the binding, creates the adapter, wires the
 * toolbar close button and sets up a vertical list with dividers; the presenter then pushes the
 * prepared list through showCountries. Row taps and the close button go to the presenter, which
 * calls back closeWithResult or close.
 */
package com.opentable.rallanix.ui.makereservation.countryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.databinding.FragmentSelectCountryBinding
import com.opentable.rallanix.ui.MVPBase.MVPFullScreenDialogFragment

class CountrySelectionFragment : MVPFullScreenDialogFragment<CountrySelectionPresenter>(), CountrySelectionView {
    private var _binding: FragmentSelectCountryBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val binding: FragmentSelectCountryBinding
        get() = _binding!!
    private lateinit var adapter: CountriesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any view work in onCreateView.
        getActivityComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSelectCountryBinding.inflate(inflater, container, false)
        // The adapter must exist before showCountries runs, since it is lateinit and the list goes
        // straight into it.
        buildAdapter()
        setListeners()
        setUpRecyclerView()
        return binding.root
    }

    private fun buildAdapter() {
        adapter = CountriesAdapter { phoneCountry ->
            presenter.onSubmitClick(phoneCountry)
        }.also {
            binding.rvCountries.adapter = it
        }
    }

    private fun setListeners() {
        binding.selectCountryToolbar.setNavigationOnClickListener{
            presenter.onCloseClick()
        }
    }

    private fun setUpRecyclerView() {
        binding.rvCountries.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.rvCountries.addItemDecoration(dividerItemDecoration)
    }

    override fun showCountries(countriesList: List<PhoneCountry>, selectedCountry: PhoneCountry?) {
        adapter.submitList(countriesList)
    }

    override fun closeWithResult(selectedCounty: PhoneCountry) {
        // Only the country code travels back, under SELECTED_COUNTRY_BUNDLE_KEY, and the result is
        // set before the dialog is dismissed.
        setFragmentResult(SELECTED_COUNTRY_REQ_KEY,
            bundleOf(
                SELECTED_COUNTRY_BUNDLE_KEY to selectedCounty.countryCode
            )
        )
        close()
    }

    override fun close() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so this fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    companion object {
        const val SELECTED_COUNTRY_REQ_KEY = "SELECTED_COUNTRY_REQ_KEY"
        const val SELECTED_COUNTRY_BUNDLE_KEY = "SELECTED_COUNTRY_BUNDLE_KEY"
    }
}

/*
 * Shows a searchable list of restaurants and sends the user's choices to the view model, which
 * drives the screen back through three streams. uiState is LiveData that switches between the list
 * layout and the error layout. uiEvents and routingEvents are flows: one toggles the loader, the
 * other navigates or logs out. onCreate wires the subscriptions first, then the adapter and list,
 * then the input listeners. List taps, search text and retry go to the view model, while sign-out
 * goes to the logout helper.
 */
package com.opentable.rallanix.features.restaurant_selector

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorRoutingEvents.GoToAccessRestrictedView
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorRoutingEvents.GoToLoginView
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorRoutingEvents.GoToShiftView
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorUiEvents.LoadingEvent
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorUiState.ErrorState
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorUiState.ShowRestaurantsState
import com.opentable.rallanix.features.restaurant_selector.databinding.ActivityRestaurantSelectorV3Binding
import com.opentable.rallanix.lib.auth.LogoutHelper
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.core.CoreNavigation
import com.opentable.rallanix.lib.mvvm.ViewBindingActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RestaurantSelectorActivityV3 :
    ViewBindingActivity<ActivityRestaurantSelectorV3Binding>() {

    /**
     * Filled by the component's inject call in onInject; reading any of these three fields before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModel: RestaurantSelectorViewModel
    @Inject lateinit var logoutHelper: LogoutHelper
    @Inject lateinit var coreNavigation: CoreNavigation

    /**
     * Created in setAdapter; renderRestaurantList pushes each new list into it.
     */
    private lateinit var restaurantListAdapter: RestaurantListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing before setAdapter works because LiveData delivers only once the activity
        // reaches STARTED, after onCreate returns, and both flows are collected only from STARTED
        // too, so restaurantListAdapter is set by then.
        addSubscriptions()
        setAdapter()
        setUpRecyclerView()
        setListeners()
    }

    override fun onInflateViewBinding(inflater: LayoutInflater): ActivityRestaurantSelectorV3Binding {
        return ActivityRestaurantSelectorV3Binding.inflate(layoutInflater)
    }

    override fun onInject() {
        // Casts application to CoreComponentProvider, so an application class that does not
        // implement it fails here with ClassCastException.
        DaggerRestaurantSelectorComponent.factory().create((application as CoreComponentProvider).coreComponent(), this)
            .inject(this)
    }

    private fun addSubscriptions() {
        // Observed with this activity as lifecycle owner, so the observer is removed on destroy.
        viewModel.uiState.observe(this) { uiState ->
            when (uiState) {
                ErrorState -> showErrorState()
                is ShowRestaurantsState -> renderRestaurantList(uiState.data)
            }
        }

        lifecycleScope.launch {
            // repeatOnLifecycle starts collecting on each STARTED and cancels on stop, so loader
            // changes are not applied in the background; collectLatest also cancels an unfinished
            // handler when a newer event arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collectLatest {
                    when (it) {
                        is LoadingEvent -> setLoaderVisibility(it.state)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.routingEvents.collectLatest {
                    when (it) {
                        is GoToAccessRestrictedView -> { goToAccessRestrictedView(it.reason) }
                        // Login routing reuses the same logout call as the sign-out button.
                        GoToLoginView -> { performLogout() }
                        GoToShiftView -> { goToShiftView() }
                    }
                }
            }
        }

    }

    private fun setListeners() {
        binding.restaurantsSelectorListLayout.restaurantSearchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(searchQuery: CharSequence?, start: Int, count: Int, after: Int) { /* no-impl */ }

            override fun onTextChanged(searchQuery: CharSequence?, start: Int, before: Int, count: Int) { /* no-impl */ }

            // Runs after every edit, including the clear from the cancel button: typing "pi" sends
            // "pi" to the view model and shows the cancel icon, and clearing sends "" and hides
            // it.
            override fun afterTextChanged(searchQuery: Editable?) {
                // A null Editable becomes an empty query rather than the text "null".
                val query = searchQuery?.toString().orEmpty()
                viewModel.searchRestaurantsByQuery(query)
                updateCancelIconVisibility(query.isNotEmpty())
            }
        })

        binding.restaurantsSelectorListLayout.restaurantSearchCancel.setOnClickListener {
            // Clearing goes through afterTextChanged above, which resets the search and hides this
            // icon, so no separate reset is needed.
            binding.restaurantsSelectorListLayout.restaurantSearchField.setText(null)
        }

        binding.restaurantsSelectorListLayout.btnSignOut.setOnClickListener {
            performLogout()
        }

        binding.restaurantsSelectorListLayout.btnTryAgain.setOnClickListener {
            // Only asks the view model; the screen changes once it emits a new uiState.
            viewModel.performRetry()
        }
    }

    private fun setAdapter() {
        // The adapter's second callback argument is ignored; only the restaurant is used.
        restaurantListAdapter = RestaurantListAdapter { selectedRestaurant, _ ->
            selectDefaultRestaurant(selectedRestaurant)
        }

        binding.restaurantsSelectorListLayout.restaurantList.adapter = restaurantListAdapter
    }

    private fun setUpRecyclerView() {
        with(binding.restaurantsSelectorListLayout.restaurantList) {
            addItemDecoration(DividerItemDecoration(this@RestaurantSelectorActivityV3, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
            adapter = restaurantListAdapter
        }
    }

    private fun setLoaderVisibility(isVisible: Boolean) {
        binding.restaurantsSelectorListLayout.progressbar.isVisible = isVisible
    }

    private fun showErrorState() {
        // Error and list states set opposite visibility on the same three views and different
        // toolbar titles, so each uiState fully replaces the other's layout.
        binding.restaurantSelectorToolbar.setTitle(R.string.restaurant_selector_search)
        with(binding.restaurantsSelectorListLayout) {
            restaurantList.isVisible = false
            errorMessage.isVisible = true
            searchRow.isVisible = false
        }
    }

    private fun renderRestaurantList(data: List<MinimalRestaurant>) {
        binding.restaurantSelectorToolbar.setTitle(R.string.restaurant_selector_title)
        with(binding.restaurantsSelectorListLayout) {
            restaurantList.isVisible = true
            errorMessage.isVisible = false
            searchRow.isVisible = true
        }
        restaurantListAdapter.setItems(data)
    }

    private fun selectDefaultRestaurant(defaultRestaurant: MinimalRestaurant?) {
        // A null selection is dropped without reaching the view model.
        defaultRestaurant?.let { viewModel.selectDefaultRestaurant(it) }
    }

    private fun goToAccessRestrictedView(reason: String) {
        coreNavigation.goToAccessRestrictedView(this, reason)
    }

    private fun goToShiftView() {
        coreNavigation.goToShiftView(this)
    }

    private fun updateCancelIconVisibility(isVisible: Boolean) {
        binding.restaurantsSelectorListLayout.restaurantSearchCancel.isVisible = isVisible
    }

    private fun performLogout() {
        logoutHelper.logoutFromRestaurantSelector(true)
    }

}

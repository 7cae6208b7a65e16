/*
 * Shows a searchable list of restaurants, each row with a switch, and passes the user's choices to
 * the presenter. The search field's text changes go to the presenter as a stream of strings. The
 * presenter answers through the view methods: showLoading, showRestaurants, showError and
 * showSearchCancelButton. showRestaurants hands the filtered list and the selected rid set to the
 * adapter, which rebuilds every row. Flipping a row's switch calls presenter.toggleRestaurant with
 * that row's restaurant.
 */
package com.opentable.rallanix.ui.settings.notifications.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.databinding.FragmentNotificationsOtherRestaurantsBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.widget.SettingsRow

class OtherRestaurantsFragment : MVPFragment<OtherRestaurantsPresenter>(), OtherRestaurantsView {

    private var _binding: FragmentNotificationsOtherRestaurantsBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if used before onCreateView assigns
     * _binding.
     */
    private val binding get() = _binding!!

    private lateinit var listAdapter: ListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which already uses presenter.
        activityComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentNotificationsOtherRestaurantsBinding.inflate(layoutInflater, container, false)
        // The adapter is created before the presenter subscription, so a showRestaurants call made
        // during subscribing finds listAdapter already initialized.
        initRecyclerView()
        configureTextFilter()
        return binding.root
    }

    private fun initRecyclerView() {
        listAdapter = ListAdapter()
        binding.layoutSearchableList.restaurantList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            adapter = listAdapter
        }
    }

    private fun configureTextFilter() {
        // Each after-text-change event becomes the field's full current text, and the presenter
        // does the filtering.
        presenter.subscribeToFilterStringChanges(
                RxTextView.afterTextChangeEvents(binding.layoutSearchableList.restaurantSearchField)
                        .map { event: TextViewAfterTextChangeEvent -> event.view().text.toString() })
        binding.layoutSearchableList.restaurantSearchCancel.setOnClickListener {
            // Clearing the field fires an after-text-change event with an empty string, so a reset
            // filter goes through the same stream as typing.
            binding.layoutSearchableList.restaurantSearchField.setText(null)
        }
    }

    override fun showSearchCancelButton(show: Boolean) {
        binding.layoutSearchableList.restaurantSearchCancel.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showRestaurants(filteredRestaurants: List<MinimalRestaurant>, selectedRids: Set<String>) {
        listAdapter.setData(filteredRestaurants, selectedRids)
        binding.layoutSearchableList.run {
            restaurantList.visibility = View.VISIBLE
            searchRow.visibility = View.VISIBLE
            progressbar.visibility = View.GONE
        }
    }

    override fun showError() {
        Toast.makeText(context, R.string.errMessage_network_error, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        binding.layoutSearchableList.run {
            restaurantList.visibility = View.GONE
            progressbar.visibility = View.VISIBLE
        }
    }

    private inner class ListAdapter : RecyclerView.Adapter<RestaurantViewHolder>() {

        private var restaurants: List<MinimalRestaurant> = emptyList()
        private var registeredRids: Set<String> = emptySet()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
            return RestaurantViewHolder(LayoutInflater.from(context).inflate(R.layout.notifications_other_restaurants_row, parent, false))
        }

        override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
            val restaurant = restaurants[position]
            // Rids are matched as strings, so selectedRids must hold rid.toString() values; for
            // example, rid 42 matches "42".
            val isChecked = registeredRids.contains(restaurant.rid.toString())
            holder.bind(restaurant, isChecked)
        }

        override fun getItemCount(): Int {
            return restaurants.size
        }

        fun setData(data: List<MinimalRestaurant>, registeredRids: Set<String>) {
            restaurants = data
            this.registeredRids = registeredRids
            // Replaces both the list and the selection, then rebinds every visible row.
            notifyDataSetChanged()
        }
    }

    inner class RestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds whichever restaurant this holder was last bound to, because recycled holders are
         * rebound to other rows.
         */
        var restaurant: MinimalRestaurant? = null

        fun bind(restaurant: MinimalRestaurant, selected: Boolean) {
            this.restaurant = restaurant
            (itemView as SettingsRow).apply {
                setText(restaurant.name)
                setCheckedSilent(selected)
                // The checked state is set before the listener is attached on each bind.
                setCheckChangedListener(switchListener)
            }
        }

        /**
         * Reads restaurant at toggle time, so a recycled holder reports the row it currently
         * shows. A holder that has never been bound has a null restaurant and does nothing.
         */
        private val switchListener: (Boolean) -> Unit = { selected: Boolean ->
            restaurant?.let { presenter.toggleRestaurant(it, selected) }
        }
    }
}

/*
 * A debug screen for firing a test reservation notification and a sample restaurant search call.
 * onCreate injects the dependencies, inflates the layout and resolves the restaurant id shown in
 * the header text. onStart attaches the button listeners, and onStop clears the composite
 * disposable, which cancels any search still running. That clear happens every time the screen
 * stops, so the disposable is created once in onCreate and reused after each restart.
 */
package com.opentable.rallanix.ui.settings.help

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.restaurant.RestaurantNetworkDataStore
import com.opentable.rallanix.databinding.ActivityQaBinding
import com.opentable.rallanix.di.Injector
import com.opentable.rallanix.lib.api.RestaurantApi
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.service.firebase.GCNotificationManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import org.threeten.bp.Instant

class QAActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQaBinding
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Used as the restaurant id when no current restaurant is available, and always used to
     * prefill the notification rid field.
     */
    val defaultRestaurantId = 158701L
    /**
     * Only affects the header text; the search and notification calls do not read it.
     */
    var currentRestaurantId = defaultRestaurantId

    @Inject
    lateinit var openTableApplication: OpenTableApplication

    @Inject
    lateinit var gcNotificationManager: GCNotificationManager

    @Inject
    lateinit var rxSchedulers: RxSchedulers

    @Inject
    lateinit var restaurantManager: RestaurantManager

    @Inject
    lateinit var restaurantApi: RestaurantApi

    @Inject
    lateinit var restaurantNetworkDataStore: RestaurantNetworkDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.get().inject(this)
        binding = ActivityQaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Created before any click handler can add to it, because listeners are only attached in
        // onStart, which runs after onCreate.
        compositeDisposable = CompositeDisposable()
        setCurrentRestaurantId()
        setUi()
    }

    override fun onStart() {
        super.onStart()
        setClickHandlers()
    }

    override fun onStop() {
        super.onStop()
        compositeDisposable.clear()
    }

    private fun setCurrentRestaurantId() {
        val currentMinimalRestaurant = restaurantManager.getCurrentMinimalRestaurant()
        // If the manager has no current restaurant, this falls back to the default id.
        currentRestaurantId = currentMinimalRestaurant?.rid ?: defaultRestaurantId
    }

    private fun setUi() {
        binding.dataCallCurrentRestaurantText.text = "(all data calls are made with the current rid: $currentRestaurantId)"
        // The field is prefilled with the default id, not the current one, so notifications go to
        // the default restaurant unless the field is edited.
        binding.notificationsRid.setText(defaultRestaurantId.toString())
    }

    private fun setClickHandlers() {
        binding.notificationsCreateButton.setOnClickListener {
            handleSendNotificationClick()
        }
        binding.dataCallRestaurantSearch.setOnClickListener {
            handleRestaurantSearchCallClick()
        }
    }

    private fun handleSendNotificationClick() {
        // The rid is required; the other fields are sent as entered.
        val ridString = binding.notificationsRid.text.toString()
        // Blank input is rejected here with its own message. Input such as "12a" or " 158" passes
        // this check and is then rejected by toLongOrNull below.
        if (ridString.isEmpty()) {
            toast("Please fill in the rid before submitting.")
            return
        }
        val rid = ridString.toLongOrNull()
        if (rid == null) {
            toast("Please enter a valid numeric rid.")
            return
        }
        gcNotificationManager.notifyReservation(
            binding.notificationsReservationId.text.toString(),
            rid,
            binding.notificationsTitle.text.toString(),
            binding.notificationsMessage.text.toString(),
            // Notification id taken from the current time's nanosecond part.
            Instant.now().nano.toLong(),
        )
    }

    private fun handleRestaurantSearchCallClick() {
        val query = "demo"
        toast("Fetching restaurant search for $query query!")
        // The query is always the same fixed string. The network call runs on the io scheduler,
        // and both toasts run on the Android scheduler.
        val disposable = restaurantNetworkDataStore
            .getRestaurantRestaurantSearch(query)
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(
                onError = { error -> toast("Failed restaurant search!: ${error.localizedMessage}") },
                onSuccess = { results -> toast(results.toString(), Toast.LENGTH_LONG) }
            )
        // If the screen stops before the call finishes, the clear in onStop disposes this
        // subscription and neither toast appears.
        disposable.addTo(compositeDisposable)
    }

    private fun toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        // Uses the application context, so a toast can still show after the activity finishes.
        Toast.makeText(applicationContext, message, duration).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home press triggers back navigation, then still falls through to the superclass
            // and returns its result.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

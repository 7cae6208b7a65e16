/*
 * Shows the access-restricted screen. The change-restaurant text follows the view model's LiveData
 * state. The log-out text sends the same back dispatch as the up button. Analytics is tagged once
 * per fresh creation, with the source read from the intent extra.
 */
package com.opentable.rallanix.features.access_restricted

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import core.Navigator
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAccessRestrictedBinding
import javax.inject.Inject

@AndroidEntryPoint
class AccessRestrictedActivity : Hilt_AccessRestrictedActivity<ActivityAccessRestrictedBinding>() {
    @Inject
    lateinit var navigator: Navigator
    private val viewModel: AccessRestrictedViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityAccessRestrictedBinding {
        return ActivityAccessRestrictedBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with this activity as owner updates visibility only while it is started. The
        // view model's initial state keeps the text hidden until its posted value arrives.
        viewModel.state.observe(this) { state ->
            binding.changeRestaurantText.isVisible = state.isChangingRestaurantAllowed
        }

        // Logging out here only dispatches a back press, so whatever back callbacks are
        // registered, or the default finish, decide the outcome.
        binding.logOutText.setOnClickListener {
            onBackClicked()
        }

        // A missing extra becomes an empty string, so analytics is tagged on the first onCreate,
        // but not on recreation.
        val actionSource = intent.getStringExtra("EXTRA_ACCESS_RESTRICTED_ACTION_SOURCE").orEmpty()

        if (savedInstanceState == null) viewModel.analytics.tagAccessRestricted(actionSource)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }
}

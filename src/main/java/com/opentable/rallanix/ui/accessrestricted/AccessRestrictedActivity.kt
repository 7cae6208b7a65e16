/*
 * Shows the access-restricted screen. It offers logout and, when the presenter asks, a
 * restaurant-switch link, and it logs a view event tagged with the action source that start passes
 * as an extra.
 */
package com.opentable.rallanix.ui.accessrestricted

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.opentable.rallanix.databinding.ActivityAccessRestrictedBinding
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorActivityV3
import com.opentable.rallanix.ui.MVPBase.MVPActivity

private const val EXTRA_ACCESS_RESTRICTED_ACTION_SOURCE = "EXTRA_ACCESS_RESTRICTED_ACTION_SOURCE"

class AccessRestrictedActivity : MVPActivity<AccessRestrictedPresenter>(), AccessRestrictedView {

    private lateinit var binding: ActivityAccessRestrictedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before any use of the presenter, because the click handler
        // and trackView both need it injected.
        component.inject(this)
        binding = ActivityAccessRestrictedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.logOutText.setOnClickListener {
            presenter.onClickLogout()
        }

        trackView()
    }

    private fun trackView() {
        // A missing extra becomes an empty string, so tracking still runs when the activity is
        // launched without start.
        val users = intent.getStringExtra(EXTRA_ACCESS_RESTRICTED_ACTION_SOURCE).orEmpty()
        presenter.trackView(users)
    }

    override fun showChangeRestaurantText() {
        binding.changeRestaurantText.visibility = View.VISIBLE
        binding.changeRestaurantText.setOnClickListener {
            startActivity(Intent(this, RestaurantSelectorActivityV3::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun start(actionSource: String, context: Context) {
            val intent = Intent(context, AccessRestrictedActivity::class.java)
                .putExtra(EXTRA_ACCESS_RESTRICTED_ACTION_SOURCE, actionSource)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}

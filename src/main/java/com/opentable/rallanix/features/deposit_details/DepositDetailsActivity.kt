/*
 * Shows a screen listing a deposit's transactions, using a Dagger component that injects the view
 * model and the list adapter. onCreate wires up the toolbar and adapter, then observes the view
 * model's uiState. A Success state hides the error layout and submits its depositInfo list, while
 * any other state shows the error message and hides the list.
 */
package com.opentable.rallanix.features.deposit_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.opentable.rallanix.features.deposit_details.databinding.ActivityDepositDetailsBinding
import com.opentable.rallanix.features.deposit_details.di.DaggerDepositDetailsComponent
import com.opentable.rallanix.features.deposit_details.model.DepositDetailsUiState
import com.opentable.rallanix.features.deposit_details.view.DepositDetailsListAdapter
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.mvvm.ViewBindingActivity
import com.opentable.rallanix.otkit.hide
import com.opentable.rallanix.otkit.show

class DepositDetailsActivity : ViewBindingActivity<ActivityDepositDetailsBinding>() {

    //region Lateinit Dependencies

    lateinit var viewModel: DepositDetailsViewModel

    /**
     * Both lateinit fields are filled by onInject and must be set before onCreate reads them, or
     * Kotlin throws on access.
     */
    internal lateinit var adapter: DepositDetailsListAdapter

    //endregion

    override fun onInflateViewBinding(inflater: LayoutInflater): ActivityDepositDetailsBinding {
        return ActivityDepositDetailsBinding.inflate(layoutInflater)
    }

    override fun onInject() {
        // The factory takes the application's core component, so the Application must implement
        // CoreComponentProvider or this cast fails.
        DaggerDepositDetailsComponent
            .factory()
            .create((application as CoreComponentProvider).coreComponent(), this)
            .inject(this)
    }

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.depositTransactionsRecyclerView.adapter = adapter

        // With the activity as lifecycle owner, updates are delivered only while it is active. The
        // else branch covers every state that is not Success.
        viewModel.uiState.observe(this, Observer { uiState ->
            when (uiState) {
                is DepositDetailsUiState.Success -> {
                    binding.errorLayout.hide()
                    adapter.submitList(uiState.depositInfo)
                    binding.depositTransactionsRecyclerView.visibility = View.VISIBLE
                }
                else -> {
                    binding.errorLayout.show(R.string.error_message)
                    binding.depositTransactionsRecyclerView.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Up navigation behaves like the back button, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    //endregion
}

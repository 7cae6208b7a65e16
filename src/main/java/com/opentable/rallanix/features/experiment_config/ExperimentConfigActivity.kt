/*
 * Shows the experiment list screen. Dagger injects the adapter and the view model, then onCreate
 * sets up the toolbar and RecyclerView and renders each UiState the view model emits. On Success
 * the list is shown and the error layout hidden; on Error the list is removed and a fixed message
 * is shown.
 */
package com.opentable.rallanix.features.experiment_config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.opentable.rallanix.features.experiment_config.databinding.ActivityExperimentConfigBinding
import com.opentable.rallanix.features.experiment_config.di.DaggerExperimentConfigComponent
import com.opentable.rallanix.features.experiment_config.view.ExperimentsRecyclerViewAdapter
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.mvvm.ViewBindingActivity
import com.opentable.rallanix.otkit.hide
import com.opentable.rallanix.otkit.show
import javax.inject.Inject

class ExperimentConfigActivity : ViewBindingActivity<ActivityExperimentConfigBinding>() {

    @Inject
    internal lateinit var adapter: ExperimentsRecyclerViewAdapter

    @Inject
    internal lateinit var viewModel: ExperimentConfigViewModel

    override fun onInflateViewBinding(inflater: LayoutInflater): ActivityExperimentConfigBinding {
        return ActivityExperimentConfigBinding.inflate(layoutInflater)
    }

    override fun onInject() {
        // This must run before the injected fields are read. The cast requires the application to
        // implement CoreComponentProvider; otherwise it throws ClassCastException.
        DaggerExperimentConfigComponent.factory()
            .create((application as CoreComponentProvider).coreComponent(), this)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The adapter is attached before observing, so the first Success list has somewhere to
        // render.
        binding.recyclerView.adapter = adapter

        // With the activity as lifecycle owner, LiveData delivers updates only while the activity
        // is started, and it replays the latest state after recreation.
        viewModel.uiState.observe(this) { uiState ->
            when (uiState) {
                is UiState.Success -> {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.errorLayout.hide()
                    adapter.submitList(uiState.experimentConfigList)
                }
                is UiState.Error -> {
                    binding.recyclerView.visibility = View.GONE
                    binding.errorLayout.show("Unable to show experiments, check logs.")
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow acts like the back action.
        onBackPressed()
        return true
    }
}

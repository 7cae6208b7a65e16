/*
 * Dagger component for the experiment configuration screen. Its providers chain the default
 * SharedPreferences and a Gson into a DataStore, combine that with ExperimentConfig into a
 * repository, and hand the repository to a ViewModel that an adapter wraps. Every provider carries
 * ExperimentConfigScope, so each object is built once per component instance and shared by all its
 * dependents. The component must be created with the activity it will later inject, because the
 * preferences and ViewModel providers read that bound activity.
 */
package com.opentable.rallanix.features.experiment_config.di

import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.opentable.rallanix.features.experiment_config.ExperimentConfigActivity
import com.opentable.rallanix.features.experiment_config.ExperimentConfigViewModel
import com.opentable.rallanix.features.experiment_config.model.ExperimentsRepository
import com.opentable.rallanix.features.experiment_config.model.ExperimentsRepositoryImpl
import com.opentable.rallanix.features.experiment_config.view.ExperimentsRecyclerViewAdapter
import com.opentable.rallanix.lib.core.CoreComponent
import com.opentable.rallanix.lib.storage.DataStore
import com.opentable.rallanix.lib.storage.ExperimentConfigData
import com.opentable.rallanix.lib.storage.ExperimentConfigDataStore
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import dagger.BindsInstance
import dagger.Component
import dagger.Provides

@ExperimentConfigScope
@Component(modules = [ExperimentConfigComponent.Module::class], dependencies = [CoreComponent::class])
interface ExperimentConfigComponent {

    /**
     * Fills the activity's injectable fields from the scoped objects built below.
     */
    fun inject(activity: ExperimentConfigActivity)

    @Component.Factory
    interface ComponentFactory {
        // The activity is bound as an instance so providers can take it as a parameter; inputs not
        // provided here are taken from the core component.
        fun create(
            coreComponent: CoreComponent,
            @BindsInstance activity: ExperimentConfigActivity
        ): ExperimentConfigComponent
    }

    @dagger.Module
    interface Module {
        @dagger.Module
        companion object {
            @ExperimentConfigScope
            @Provides
            @JvmName("gson\$experiment_config_release")
            internal fun gson(): Gson = Gson()

            @ExperimentConfigScope
            @Provides
            @JvmName("sharedPreferences\$experiment_config_release")
            internal fun sharedPreferences(activity: ExperimentConfigActivity): SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(activity.application)

            @ExperimentConfigScope
            @Provides
            @JvmName("datastore\$experiment_config_release")
            internal fun datastore(
                sharedPreferences: SharedPreferences,
                gson: Gson
            ): DataStore<ExperimentConfigData> =
                ExperimentConfigDataStore(sharedPreferences, gson)

            @ExperimentConfigScope
            @Provides
            @JvmName("repository\$experiment_config_release")
            internal fun repository(
                experimentConfig: ExperimentConfig,
                datastore: DataStore<ExperimentConfigData>
            ): ExperimentsRepository = ExperimentsRepositoryImpl(experimentConfig, datastore)

            @ExperimentConfigScope
            @Provides
            @JvmName("adapter\$experiment_config_release")
            internal fun adapter(viewModel: ExperimentConfigViewModel): ExperimentsRecyclerViewAdapter =
                ExperimentsRecyclerViewAdapter(viewModel)

            /**
             * ViewModelProvider keyed to the activity returns the existing ViewModel if one
             * survives for it, calling the factory only when none exists; the adapter receives
             * this same instance.
             */
            @ExperimentConfigScope
            @Provides
            @JvmName("viewModel\$experiment_config_release")
            internal fun viewModel(
                activity: ExperimentConfigActivity,
                factory: ExperimentConfigViewModelFactory
            ): ExperimentConfigViewModel = ViewModelProvider(activity, factory)
                .get(ExperimentConfigViewModel::class.java)
        }
    }
}

/*
 * Supplies an ExperimentConfigViewModel to the Dagger graph. It takes the activity and the
 * view-model factory from their providers and passes both to the companion provider method of
 * ExperimentConfigComponent.Module. The static create method wires the two providers in. Each
 * get() asks both providers again, so whether the activity or factory instance is shared depends
 * on the providers passed in.
 */
package com.opentable.rallanix.features.experiment_config.di;

import com.opentable.rallanix.features.experiment_config.ExperimentConfigActivity;
import com.opentable.rallanix.features.experiment_config.ExperimentConfigViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentConfigComponent_Module_Companion_ViewModel$experiment_config_releaseFactory implements Factory<ExperimentConfigViewModel> {
    private final Provider<ExperimentConfigActivity> activityProvider;

    private final Provider<ExperimentConfigViewModelFactory> factoryProvider;

    public ExperimentConfigComponent_Module_Companion_ViewModel$experiment_config_releaseFactory(
            Provider<ExperimentConfigActivity> activityProvider,
            Provider<ExperimentConfigViewModelFactory> factoryProvider) {
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ExperimentConfigViewModel get() {
        // The activity provider is queried before the factory provider, and both results go
        // straight to the static helper below.
        return viewModel$experiment_config_release(activityProvider.get(), factoryProvider.get());
    }

    public static ExperimentConfigComponent_Module_Companion_ViewModel$experiment_config_releaseFactory create(
            Provider<ExperimentConfigActivity> activityProvider,
            Provider<ExperimentConfigViewModelFactory> factoryProvider) {
        return new ExperimentConfigComponent_Module_Companion_ViewModel$experiment_config_releaseFactory(activityProvider, factoryProvider);
    }

    /**
     * Callable without a factory instance, so other factories can produce the view model from
     * values they already hold.
     */
    public static ExperimentConfigViewModel viewModel$experiment_config_release(ExperimentConfigActivity activity,
            ExperimentConfigViewModelFactory factory) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a null view model fails here instead of reaching the activity.
        return Preconditions.checkNotNullFromProvides(ExperimentConfigComponent.Module.Companion.viewModel$experiment_config_release(activity, factory));
    }
}

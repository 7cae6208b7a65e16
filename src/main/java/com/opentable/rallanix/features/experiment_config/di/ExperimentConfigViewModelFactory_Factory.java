/*
 * Builds ExperimentConfigViewModelFactory instances for Dagger from an ExperimentsRepository and
 * an RxSchedulers. get() pulls one value from each provider and hands them to newInstance, which
 * calls the factory's constructor. create only stores the two providers; nothing is resolved until
 * get() runs.
 */
package com.opentable.rallanix.features.experiment_config.di;

import com.opentable.rallanix.features.experiment_config.model.ExperimentsRepository;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentConfigViewModelFactory_Factory implements Factory<ExperimentConfigViewModelFactory> {
    private final Provider<ExperimentsRepository> repositoryProvider;

    private final Provider<RxSchedulers> rxSchedulersProvider;

    public ExperimentConfigViewModelFactory_Factory(Provider<ExperimentsRepository> repositoryProvider,
            Provider<RxSchedulers> rxSchedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public ExperimentConfigViewModelFactory get() {
        // Each call builds a new ExperimentConfigViewModelFactory, so a single instance is shared
        // only if the binding is scoped elsewhere.
        return newInstance(repositoryProvider.get(), rxSchedulersProvider.get());
    }

    public static ExperimentConfigViewModelFactory_Factory create(
            Provider<ExperimentsRepository> repositoryProvider,
            Provider<RxSchedulers> rxSchedulersProvider) {
        return new ExperimentConfigViewModelFactory_Factory(repositoryProvider, rxSchedulersProvider);
    }

    /**
     * The argument order repository then schedulers must match the constructor's parameter order.
     */
    public static ExperimentConfigViewModelFactory newInstance(ExperimentsRepository repository,
            RxSchedulers rxSchedulers) {
        return new ExperimentConfigViewModelFactory(repository, rxSchedulers);
    }
}

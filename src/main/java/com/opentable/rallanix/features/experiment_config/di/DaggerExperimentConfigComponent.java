/*
 * Builds the experiment-config dependency graph for one ExperimentConfigActivity and fills that
 * activity's fields. factory() returns a Factory whose create checks both arguments for null and
 * then builds ExperimentConfigComponentImpl. Its initialize wires providers in dependency order:
 * the activity, then preferences and Gson, the data store, the repository, the view-model factory,
 * the view model and finally the adapter. Every provider except the activity wrapper, the two
 * CoreComponent readers and the view-model factory is wrapped by DoubleCheck, so each of those
 * yields one shared instance for the life of the component. Values from CoreComponent are fetched
 * on every request through two small provider classes.
 */
package com.opentable.rallanix.features.experiment_config.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.opentable.rallanix.features.experiment_config.ExperimentConfigActivity;
import com.opentable.rallanix.features.experiment_config.ExperimentConfigActivity_MembersInjector;
import com.opentable.rallanix.features.experiment_config.ExperimentConfigViewModel;
import com.opentable.rallanix.features.experiment_config.model.ExperimentsRepository;
import com.opentable.rallanix.features.experiment_config.view.ExperimentsRecyclerViewAdapter;
import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.ExperimentConfigData;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExperimentConfigComponent {
  private DaggerExperimentConfigComponent() {
  }

  public static ExperimentConfigComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements ExperimentConfigComponent.ComponentFactory {
    @Override
    public ExperimentConfigComponent create(CoreComponent coreComponent,
        ExperimentConfigActivity activity) {
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(activity);
      return new ExperimentConfigComponentImpl(coreComponent, activity);
    }
  }

  private static final class ExperimentConfigComponentImpl implements ExperimentConfigComponent {
    private final ExperimentConfigComponentImpl experimentConfigComponentImpl = this;

    private Provider<ExperimentConfigActivity> activityProvider;

    private Provider<ExperimentConfig> experimentConfigProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<Gson> gsonProvider;

    private Provider<DataStore<ExperimentConfigData>> datastoreProvider;

    private Provider<ExperimentsRepository> repositoryProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private Provider<ExperimentConfigViewModelFactory> experimentConfigViewModelFactoryProvider;

    private Provider<ExperimentConfigViewModel> viewModelProvider;

    private Provider<ExperimentsRecyclerViewAdapter> adapterProvider;

    private ExperimentConfigComponentImpl(CoreComponent coreComponent,
        ExperimentConfigActivity activityParam) {

      initialize(coreComponent, activityParam);
    }

    private void initialize(final CoreComponent coreComponent,
        final ExperimentConfigActivity activityParam) {
      // Wraps the activity passed to create so that downstream providers can depend on it like any
      // other binding.
      activityProvider = InstanceFactory.create(activityParam);
      // Reads the experiment config from coreComponent on each get and does not memoize it here.
      experimentConfigProvider = new ExperimentConfigProvider(coreComponent);
      // Order matters here: each create call captures the current value of the provider fields it
      // is given. Building datastoreProvider before sharedPreferencesProvider would therefore
      // capture null.
      sharedPreferencesProvider = DoubleCheck.provider(ExperimentConfigComponent_Module_Companion_SharedPreferences$experiment_config_releaseFactory.create(activityProvider));
      gsonProvider = DoubleCheck.provider(ExperimentConfigComponent_Module_Companion_Gson$experiment_config_releaseFactory.create());
      datastoreProvider = DoubleCheck.provider(ExperimentConfigComponent_Module_Companion_Datastore$experiment_config_releaseFactory.create(sharedPreferencesProvider, gsonProvider));
      repositoryProvider = DoubleCheck.provider(ExperimentConfigComponent_Module_Companion_Repository$experiment_config_releaseFactory.create(experimentConfigProvider, datastoreProvider));
      schedulersProvider = new SchedulersProvider(coreComponent);
      // This provider is left unscoped, so each get on it builds a new
      // ExperimentConfigViewModelFactory.
      experimentConfigViewModelFactoryProvider = ExperimentConfigViewModelFactory_Factory.create(repositoryProvider, schedulersProvider);
      viewModelProvider = DoubleCheck.provider(ExperimentConfigComponent_Module_Companion_ViewModel$experiment_config_releaseFactory.create(activityProvider, experimentConfigViewModelFactoryProvider));
      // The adapter depends on the scoped view-model provider, so the adapter and the activity
      // share the same single view model instance.
      adapterProvider = DoubleCheck.provider(ExperimentConfigComponent_Module_Companion_Adapter$experiment_config_releaseFactory.create(viewModelProvider));
    }

    @Override
    public void inject(ExperimentConfigActivity activity) {
      injectExperimentConfigActivity(activity);
    }

    /**
     * Sets the view model before the adapter. Both come from scoped providers, so injecting twice
     * hands over the same instances.
     */
    private ExperimentConfigActivity injectExperimentConfigActivity(
        ExperimentConfigActivity instance) {
      ExperimentConfigActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      ExperimentConfigActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    private static final class ExperimentConfigProvider implements Provider<ExperimentConfig> {
      private final CoreComponent coreComponent;

      ExperimentConfigProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ExperimentConfig get() {
        // checkNotNullFromComponent throws a NullPointerException if coreComponent returns null,
        // so a null config never reaches the repository.
        return Preconditions.checkNotNullFromComponent(coreComponent.experimentConfig());
      }
    }

    private static final class SchedulersProvider implements Provider<RxSchedulers> {
      private final CoreComponent coreComponent;

      SchedulersProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RxSchedulers get() {
        // Applies the same null check to the schedulers, which are fetched from coreComponent on
        // every call.
        return Preconditions.checkNotNullFromComponent(coreComponent.schedulers());
      }
    }
  }
}

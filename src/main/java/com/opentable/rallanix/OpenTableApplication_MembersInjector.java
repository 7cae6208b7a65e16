/*
 * Fills the dependency fields of an existing OpenTableApplication rather than constructing it. The
 * constructor and create() only store nine providers, and nothing is resolved until injectMembers
 * runs. That method calls each provider's get() once and hands the result to a matching static
 * inject method, which writes the field directly. The static methods can also be called one at a
 * time, for example to set a single field with a hand-built object. The fields they write must be
 * visible from this package, since they are assigned without setters.
 */
package com.opentable.rallanix;

import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.build_config.BuildConfigHelper;
import com.opentable.rallanix.lib.errorhandling.RxGlobalErrorHandling;
import com.opentable.rallanix.lib.remote_config.RemoteConfig;
import com.opentable.rallanix.lib.storage.TogglePrefsDataStore;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.lifecycle.ActivityCallbackListener;

import dagger.MembersInjector;

import javax.inject.Provider;

import timber.log.Timber;

public final class OpenTableApplication_MembersInjector implements MembersInjector<OpenTableApplication> {
  /**
   * Each provider field is final and set once in the constructor. The value behind it is fetched
   * afresh on each injectMembers call, so whether instances are shared depends on how the provider
   * was built.
   */
  private final Provider<RxGlobalErrorHandling> rxGlobalErrorHandlingProvider;

  private final Provider<ActivityCallbackListener> activityCallbackListenerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<TogglePrefsDataStore> togglePrefsDataStoreProvider;

  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  private final Provider<MixpanelService> mixpanelServiceProvider;

  private final Provider<Timber.Tree> treeProvider;

  public OpenTableApplication_MembersInjector(
      Provider<RxGlobalErrorHandling> rxGlobalErrorHandlingProvider,
      Provider<ActivityCallbackListener> activityCallbackListenerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<TogglePrefsDataStore> togglePrefsDataStoreProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<MixpanelService> mixpanelServiceProvider,
      Provider<Timber.Tree> treeProvider) {
    // The constructor keeps references only and calls no provider, so building the injector
    // resolves nothing in the dependency graph.
    this.rxGlobalErrorHandlingProvider = rxGlobalErrorHandlingProvider;
    this.activityCallbackListenerProvider = activityCallbackListenerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
    this.experimentConfigProvider = experimentConfigProvider;
    this.togglePrefsDataStoreProvider = togglePrefsDataStoreProvider;
    this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
    this.mixpanelServiceProvider = mixpanelServiceProvider;
    this.treeProvider = treeProvider;
  }

  /**
   * Same as calling the constructor, but returned as the MembersInjector interface. Arguments pass
   * through in the same order, and all nine have distinct types, so a misordered call fails to
   * compile.
   */
  public static MembersInjector<OpenTableApplication> create(
      Provider<RxGlobalErrorHandling> rxGlobalErrorHandlingProvider,
      Provider<ActivityCallbackListener> activityCallbackListenerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<TogglePrefsDataStore> togglePrefsDataStoreProvider,
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<MixpanelService> mixpanelServiceProvider,
      Provider<Timber.Tree> treeProvider) {
    return new OpenTableApplication_MembersInjector(
        rxGlobalErrorHandlingProvider,
        activityCallbackListenerProvider,
        remoteConfigProvider,
        buildConfigHelperProvider,
        experimentConfigProvider,
        togglePrefsDataStoreProvider,
        authenticationManagerFactoryProvider,
        mixpanelServiceProvider,
        treeProvider);
  }

  /**
   * Resolves and assigns the nine fields in the order written, starting with
   * rxGlobalErrorHandling. Each get() runs just before its assignment, so if one provider throws,
   * the fields above it are already set and those below stay as they were. Calling this twice
   * replaces every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(OpenTableApplication instance) {
    injectRxGlobalErrorHandling(instance, rxGlobalErrorHandlingProvider.get());
    injectActivityCallbackListener(instance, activityCallbackListenerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectBuildConfigHelper(instance, buildConfigHelperProvider.get());
    injectExperimentConfig(instance, experimentConfigProvider.get());
    injectTogglePrefsDataStore(instance, togglePrefsDataStoreProvider.get());
    injectAuthenticationManagerFactory(instance, authenticationManagerFactoryProvider.get());
    injectMixpanelService(instance, mixpanelServiceProvider.get());
    injectTree(instance, treeProvider.get());
  }

  /**
   * Writes the field straight onto the instance with no null check, so a null argument leaves the
   * field null.
   */
  public static void injectRxGlobalErrorHandling(OpenTableApplication instance,
      RxGlobalErrorHandling rxGlobalErrorHandling) {
    instance.rxGlobalErrorHandling = rxGlobalErrorHandling;
  }

  public static void injectActivityCallbackListener(OpenTableApplication instance,
      ActivityCallbackListener activityCallbackListener) {
    instance.activityCallbackListener = activityCallbackListener;
  }

  public static void injectRemoteConfig(OpenTableApplication instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectBuildConfigHelper(OpenTableApplication instance,
      BuildConfigHelper buildConfigHelper) {
    instance.buildConfigHelper = buildConfigHelper;
  }

  public static void injectExperimentConfig(OpenTableApplication instance,
      ExperimentConfig experimentConfig) {
    instance.experimentConfig = experimentConfig;
  }

  public static void injectTogglePrefsDataStore(OpenTableApplication instance,
      TogglePrefsDataStore togglePrefsDataStore) {
    instance.togglePrefsDataStore = togglePrefsDataStore;
  }

  public static void injectAuthenticationManagerFactory(OpenTableApplication instance,
      AuthenticationManagerFactory authenticationManagerFactory) {
    instance.authenticationManagerFactory = authenticationManagerFactory;
  }

  public static void injectMixpanelService(OpenTableApplication instance,
      MixpanelService mixpanelService) {
    instance.mixpanelService = mixpanelService;
  }

  /**
   * Timber.Tree is the Timber library's logging tree type. This only stores the tree on the
   * instance; nothing here plants it with Timber.
   */
  public static void injectTree(OpenTableApplication instance, Timber.Tree tree) {
    instance.tree = tree;
  }
}

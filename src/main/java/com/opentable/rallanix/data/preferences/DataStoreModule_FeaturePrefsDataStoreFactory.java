/*
 * Exposes a DataStore of AppFeatureSet by resolving a FeaturePrefsDataStoreV2 and passing it to
 * DataStoreModule.featurePrefsDataStore on the held module. The module reference never changes
 * after construction, and the V2 store is fetched from its provider each time get() runs.
 */
package com.opentable.rallanix.data.preferences;

import com.opentable.rallanix.lib.storage.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_FeaturePrefsDataStoreFactory implements Factory<DataStore<AppFeatureSet>> {
  private final DataStoreModule module;

  private final Provider<FeaturePrefsDataStoreV2> dataStoreV2Provider;

  public DataStoreModule_FeaturePrefsDataStoreFactory(
      DataStoreModule module, Provider<FeaturePrefsDataStoreV2> dataStoreV2Provider) {
    this.module = module;
    this.dataStoreV2Provider = dataStoreV2Provider;
  }

  @Override
  public DataStore<AppFeatureSet> get() {
    return featurePrefsDataStore(module, dataStoreV2Provider.get());
  }

  public static DataStoreModule_FeaturePrefsDataStoreFactory create(DataStoreModule module,
      Provider<FeaturePrefsDataStoreV2> dataStoreV2Provider) {
    return new DataStoreModule_FeaturePrefsDataStoreFactory(module, dataStoreV2Provider);
  }

  public static DataStore<AppFeatureSet> featurePrefsDataStore(DataStoreModule instance,
      FeaturePrefsDataStoreV2 dataStoreV2) {
    // The null check turns a null provision into an immediate NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.featurePrefsDataStore(dataStoreV2));
  }
}

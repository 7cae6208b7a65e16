/*
 * Supplies a TogglePrefsDataStore through DataStoreModule.provideTogglePrefsDataStore, which needs
 * only SharedPreferences; unlike the sibling preference factories, no Gson provider is involved.
 * The module instance is set once in the constructor, and the preferences are resolved on each
 * get().
 */
package com.opentable.rallanix.data.preferences;

import android.content.SharedPreferences;

import com.opentable.rallanix.lib.storage.TogglePrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideTogglePrefsDataStoreFactory implements Factory<TogglePrefsDataStore> {
  private final DataStoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataStoreModule_ProvideTogglePrefsDataStoreFactory(
      DataStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TogglePrefsDataStore get() {
    return provideTogglePrefsDataStore(module, sharedPreferencesProvider.get());
  }

  public static DataStoreModule_ProvideTogglePrefsDataStoreFactory create(DataStoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataStoreModule_ProvideTogglePrefsDataStoreFactory(module, sharedPreferencesProvider);
  }

  public static TogglePrefsDataStore provideTogglePrefsDataStore(DataStoreModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // provision fails at injection rather than later in a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTogglePrefsDataStore(sharedPreferences));
  }
}

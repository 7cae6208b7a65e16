/*
 * Builds QAShortcutsPresenter objects for Dagger from five providers: an OTEnvironment data store,
 * two SharedPreferences sources, schedulers and default Rx transformations. The constructor and
 * create only store the providers. get resolves all five on each call and passes them to
 * newInstance, so each call yields a new presenter.
 */
package com.opentable.rallanix.ui.qa;

import android.content.SharedPreferences;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.env.OTEnvironment;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QAShortcutsPresenter_Factory implements Factory<QAShortcutsPresenter> {
  private final Provider<DataStore<OTEnvironment>> otEnvironmentStoreProvider;

  /**
   * This provider and prefsProvider have the same type, so only their position tells them apart.
   * The constructor, create, get and newInstance all keep sharedPreferences before prefs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public QAShortcutsPresenter_Factory(
      Provider<DataStore<OTEnvironment>> otEnvironmentStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.otEnvironmentStoreProvider = otEnvironmentStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.prefsProvider = prefsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public QAShortcutsPresenter get() {
    // Swapping the two SharedPreferences arguments here would still compile and would silently
    // give the presenter each store in the other's place. This order has to stay aligned with the
    // presenter constructor.
    return newInstance(otEnvironmentStoreProvider.get(), sharedPreferencesProvider.get(), prefsProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static QAShortcutsPresenter_Factory create(
      Provider<DataStore<OTEnvironment>> otEnvironmentStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new QAShortcutsPresenter_Factory(otEnvironmentStoreProvider, sharedPreferencesProvider, prefsProvider, rxSchedulersProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Takes values that are already resolved. The same ordering rule for the two preferences
   * parameters applies here.
   */
  public static QAShortcutsPresenter newInstance(
      DataStore<OTEnvironment> otEnvironmentStore, SharedPreferences sharedPreferences,
      SharedPreferences prefs, RxSchedulers rxSchedulers,
      RxDefaultTransformations rxDefaultTransformations) {
    return new QAShortcutsPresenter(otEnvironmentStore, sharedPreferences, prefs, rxSchedulers, rxDefaultTransformations);
  }
}

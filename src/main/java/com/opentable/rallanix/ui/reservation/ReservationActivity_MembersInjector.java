/*
 * Fills the injectable fields of an already constructed ReservationActivity from six providers.
 * injectMembers resolves each provider on every call and writes the results in a fixed order. The
 * presenter comes first, through MVPActivity_MembersInjector. The auth manager factory, experiment
 * config, client ID string, reservation manager and schedulers follow through this class's own
 * static setters. Those setters assign the activity's fields directly, so the fields must stay
 * accessible from this package.
 */
package com.opentable.rallanix.ui.reservation;

import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.reservation_stream.ReservationManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationActivity_MembersInjector implements MembersInjector<ReservationActivity> {
  private final Provider<ReservationPresenter> presenterProvider;

  private final Provider<AuthenticationManagerFactory> authManagerFactoryProvider;

  private final Provider<ExperimentConfig> experimentConfigProvider;

  /**
   * A plain String binding. Whatever value the graph supplies for this provider is written into
   * the activity's clientID field.
   */
  private final Provider<String> clientIDProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  /**
   * Provides the lib.mvvm RxSchedulers, as the import shows, which is the type the activity's
   * rxSchedulers field takes.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ReservationActivity_MembersInjector(
      Provider<ReservationPresenter> presenterProvider,
      Provider<AuthenticationManagerFactory> authManagerFactoryProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<String> clientIDProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.presenterProvider = presenterProvider;
    this.authManagerFactoryProvider = authManagerFactoryProvider;
    this.experimentConfigProvider = experimentConfigProvider;
    this.clientIDProvider = clientIDProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  public static MembersInjector<ReservationActivity> create(
      Provider<ReservationPresenter> presenterProvider,
      Provider<AuthenticationManagerFactory> authManagerFactoryProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<String> clientIDProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ReservationActivity_MembersInjector(presenterProvider, authManagerFactoryProvider, experimentConfigProvider, clientIDProvider, reservationManagerProvider, rxSchedulersProvider);
  }

  @Override
  public void injectMembers(ReservationActivity instance) {
    // Delegated to MVPActivity_MembersInjector, which holds the presenter setter. It runs first,
    // before any of the activity's other fields are set.
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAuthManagerFactory(instance, authManagerFactoryProvider.get());
    injectExperimentConfig(instance, experimentConfigProvider.get());
    injectClientID(instance, clientIDProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
    injectRxSchedulers(instance, rxSchedulersProvider.get());
  }

  /**
   * Each static setter can also be called on its own, writing one field without resolving the
   * other providers.
   */
  public static void injectAuthManagerFactory(ReservationActivity instance,
      AuthenticationManagerFactory authManagerFactory) {
    instance.authManagerFactory = authManagerFactory;
  }

  public static void injectExperimentConfig(ReservationActivity instance,
      ExperimentConfig experimentConfig) {
    instance.experimentConfig = experimentConfig;
  }

  public static void injectClientID(ReservationActivity instance, String clientID) {
    instance.clientID = clientID;
  }

  public static void injectReservationManager(ReservationActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectRxSchedulers(ReservationActivity instance, RxSchedulers rxSchedulers) {
    instance.rxSchedulers = rxSchedulers;
  }
}

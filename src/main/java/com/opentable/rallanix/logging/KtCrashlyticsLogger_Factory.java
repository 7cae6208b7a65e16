/*
 * Lets Dagger build KtCrashlyticsLogger instances from three providers: Crashlytics, the network
 * call history logs and a client id string. create wraps the providers in a new factory. Each get
 * then pulls a value from every provider and passes them to newInstance, which builds a new logger
 * per call.
 */
package com.opentable.rallanix.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.opentable.rallanix.data.network.NetworkCallHistoryLogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KtCrashlyticsLogger_Factory implements Factory<KtCrashlyticsLogger> {
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<NetworkCallHistoryLogs> logsProvider;

  /**
   * Supplies the client id string passed as the logger's third constructor argument.
   */
  private final Provider<String> clientIdProvider;

  public KtCrashlyticsLogger_Factory(Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<NetworkCallHistoryLogs> logsProvider, Provider<String> clientIdProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.logsProvider = logsProvider;
    this.clientIdProvider = clientIdProvider;
  }

  /**
   * Providers are read in constructor argument order; whether each get returns a shared or a new
   * object depends on how that provider is bound.
   */
  @Override
  public KtCrashlyticsLogger get() {
    return newInstance(crashlyticsProvider.get(), logsProvider.get(), clientIdProvider.get());
  }

  public static KtCrashlyticsLogger_Factory create(
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<NetworkCallHistoryLogs> logsProvider, Provider<String> clientIdProvider) {
    return new KtCrashlyticsLogger_Factory(crashlyticsProvider, logsProvider, clientIdProvider);
  }

  /**
   * Builds a logger directly from ready values, bypassing the providers.
   */
  public static KtCrashlyticsLogger newInstance(FirebaseCrashlytics crashlytics,
      NetworkCallHistoryLogs logs, String clientId) {
    return new KtCrashlyticsLogger(crashlytics, logs, clientId);
  }
}

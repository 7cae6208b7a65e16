/*
 * Builds NetworkCallHistoryLoggingInterceptor instances for Dagger by handing each one the
 * NetworkCallHistoryLogs taken from a provider. create wraps the provider, and get resolves it and
 * calls newInstance.
 */
package com.opentable.rallanix.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkCallHistoryLoggingInterceptor_Factory implements Factory<NetworkCallHistoryLoggingInterceptor> {
  private final Provider<NetworkCallHistoryLogs> logsProvider;

  public NetworkCallHistoryLoggingInterceptor_Factory(
      Provider<NetworkCallHistoryLogs> logsProvider) {
    this.logsProvider = logsProvider;
  }

  @Override
  public NetworkCallHistoryLoggingInterceptor get() {
    // The provider is resolved on every call, so each new interceptor gets whatever logs instance
    // that provider's scope yields.
    return newInstance(logsProvider.get());
  }

  public static NetworkCallHistoryLoggingInterceptor_Factory create(
      Provider<NetworkCallHistoryLogs> logsProvider) {
    return new NetworkCallHistoryLoggingInterceptor_Factory(logsProvider);
  }

  public static NetworkCallHistoryLoggingInterceptor newInstance(NetworkCallHistoryLogs logs) {
    return new NetworkCallHistoryLoggingInterceptor(logs);
  }
}

/*
 * Yields NetworkCallHistoryLogs from the module's no-argument networkHistoryLogs method, so the
 * factory needs only the module object and no providers.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.network.NetworkCallHistoryLogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstPartyLibsModule_NetworkHistoryLogsFactory implements Factory<NetworkCallHistoryLogs> {
  private final FirstPartyLibsModule module;

  public FirstPartyLibsModule_NetworkHistoryLogsFactory(FirstPartyLibsModule module) {
    this.module = module;
  }

  @Override
  public NetworkCallHistoryLogs get() {
    // Calls the module on every request. Whether callers share one log object depends on what that
    // method returns, not on this factory.
    return networkHistoryLogs(module);
  }

  public static FirstPartyLibsModule_NetworkHistoryLogsFactory create(FirstPartyLibsModule module) {
    return new FirstPartyLibsModule_NetworkHistoryLogsFactory(module);
  }

  public static NetworkCallHistoryLogs networkHistoryLogs(FirstPartyLibsModule instance) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.networkHistoryLogs());
  }
}

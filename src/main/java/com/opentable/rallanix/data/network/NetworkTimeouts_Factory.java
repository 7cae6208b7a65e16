/*
 * Dagger factory for NetworkTimeouts with its default values. create returns one lazily built
 * shared factory, and get builds a new NetworkTimeouts on each call.
 */
package com.opentable.rallanix.data.network;

import dagger.internal.Factory;

public final class NetworkTimeouts_Factory implements Factory<NetworkTimeouts> {
  @Override
  public NetworkTimeouts get() {
    return newInstance();
  }

  public static NetworkTimeouts_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkTimeouts newInstance() {
    return new NetworkTimeouts();
  }

  private static final class InstanceHolder {
    private static final NetworkTimeouts_Factory INSTANCE = new NetworkTimeouts_Factory();
  }
}

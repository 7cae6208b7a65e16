/*
 * Supplies PushSubscriptionMapper objects, which need no dependencies, through one shared factory
 * instance.
 */
package com.opentable.rallanix.data.notifications;

import dagger.internal.Factory;

public final class PushSubscriptionMapper_Factory implements Factory<PushSubscriptionMapper> {
  @Override
  public PushSubscriptionMapper get() {
    return newInstance();
  }

  public static PushSubscriptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushSubscriptionMapper newInstance() {
    return new PushSubscriptionMapper();
  }

  /**
   * Class initialization of this holder creates the shared factory once, on the first create()
   * call. get() still builds a new mapper on every call.
   */
  private static final class InstanceHolder {
    private static final PushSubscriptionMapper_Factory INSTANCE = new PushSubscriptionMapper_Factory();
  }
}

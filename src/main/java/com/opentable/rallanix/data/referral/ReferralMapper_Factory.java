/*
 * Creates ReferralMapper objects that need no dependencies; create() always returns one shared
 * factory, while get() and newInstance() build a new mapper per call.
 */
package com.opentable.rallanix.data.referral;

import dagger.internal.Factory;

public final class ReferralMapper_Factory implements Factory<ReferralMapper> {
  @Override
  public ReferralMapper get() {
    return newInstance();
  }

  public static ReferralMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferralMapper newInstance() {
    return new ReferralMapper();
  }

  private static final class InstanceHolder {
    private static final ReferralMapper_Factory INSTANCE = new ReferralMapper_Factory();
  }
}

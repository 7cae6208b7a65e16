/*
 * Dagger factory for ALaCarteExperienceFactory, which has no dependencies. create hands out one
 * shared factory from a holder class that loads on first access. get and newInstance build a new
 * ALaCarteExperienceFactory on every call.
 */
package com.opentable.rallanix.widget.reservation_time.factories;

import dagger.internal.Factory;

public final class ALaCarteExperienceFactory_Factory implements Factory<ALaCarteExperienceFactory> {
  @Override
  public ALaCarteExperienceFactory get() {
    return newInstance();
  }

  public static ALaCarteExperienceFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ALaCarteExperienceFactory newInstance() {
    return new ALaCarteExperienceFactory();
  }

  private static final class InstanceHolder {
    private static final ALaCarteExperienceFactory_Factory INSTANCE = new ALaCarteExperienceFactory_Factory();
  }
}

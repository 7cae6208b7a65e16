/*
 * Supplies BuildHelper objects to Dagger; create returns one shared factory, while get and
 * newInstance build a new BuildHelper on every call.
 */
package com.opentable.rallanix.helpers;

import dagger.internal.Factory;

public final class BuildHelper_Factory implements Factory<BuildHelper> {
  @Override
  public BuildHelper get() {
    return newInstance();
  }

  public static BuildHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildHelper newInstance() {
    return new BuildHelper();
  }

  private static final class InstanceHolder {
    private static final BuildHelper_Factory INSTANCE = new BuildHelper_Factory();
  }
}

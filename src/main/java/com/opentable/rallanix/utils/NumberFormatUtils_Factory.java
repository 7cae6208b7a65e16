/*
 * Dagger factory for the dependency-free NumberFormatUtils. create() hands back one shared factory
 * that the nested holder class builds on first use, while get() and newInstance() each construct a
 * new NumberFormatUtils.
 */
package com.opentable.rallanix.utils;

import dagger.internal.Factory;

public final class NumberFormatUtils_Factory implements Factory<NumberFormatUtils> {
  @Override
  public NumberFormatUtils get() {
    return newInstance();
  }

  public static NumberFormatUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NumberFormatUtils newInstance() {
    return new NumberFormatUtils();
  }

  private static final class InstanceHolder {
    private static final NumberFormatUtils_Factory INSTANCE = new NumberFormatUtils_Factory();
  }
}

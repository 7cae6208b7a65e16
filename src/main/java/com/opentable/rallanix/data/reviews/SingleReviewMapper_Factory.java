/*
 * Supplies SingleReviewMapper objects to Dagger; having no dependencies, get simply constructs a
 * new mapper every time.
 */
package com.opentable.rallanix.data.reviews;

import dagger.internal.Factory;

public final class SingleReviewMapper_Factory implements Factory<SingleReviewMapper> {
  @Override
  public SingleReviewMapper get() {
    return newInstance();
  }

  public static SingleReviewMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleReviewMapper newInstance() {
    return new SingleReviewMapper();
  }

  /**
   * The shared factory is created once, when create first touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SingleReviewMapper_Factory INSTANCE = new SingleReviewMapper_Factory();
  }
}

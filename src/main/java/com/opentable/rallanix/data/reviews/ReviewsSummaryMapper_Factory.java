/*
 * Supplies ReviewsSummaryMapper objects to Dagger; with no dependencies, get returns a newly
 * constructed mapper on each call.
 */
package com.opentable.rallanix.data.reviews;

import dagger.internal.Factory;

public final class ReviewsSummaryMapper_Factory implements Factory<ReviewsSummaryMapper> {
  @Override
  public ReviewsSummaryMapper get() {
    return newInstance();
  }

  public static ReviewsSummaryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewsSummaryMapper newInstance() {
    return new ReviewsSummaryMapper();
  }

  /**
   * Lazily holds the single shared factory returned by create.
   */
  private static final class InstanceHolder {
    private static final ReviewsSummaryMapper_Factory INSTANCE = new ReviewsSummaryMapper_Factory();
  }
}

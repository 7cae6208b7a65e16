/*
 * Supplies ReviewsFilterState objects to Dagger; the state has no dependencies, so every get call
 * constructs a fresh, separate state.
 */
package com.opentable.rallanix.data.reviews.filters;

import dagger.internal.Factory;

public final class ReviewsFilterState_Factory implements Factory<ReviewsFilterState> {
  @Override
  public ReviewsFilterState get() {
    return newInstance();
  }

  public static ReviewsFilterState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewsFilterState newInstance() {
    return new ReviewsFilterState();
  }

  /**
   * Holds the one factory instance handed out by create, built on first use.
   */
  private static final class InstanceHolder {
    private static final ReviewsFilterState_Factory INSTANCE = new ReviewsFilterState_Factory();
  }
}

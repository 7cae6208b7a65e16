/*
 * Produces RatingDetailsPresenter objects from a single RxDefaultTransformations provider. get()
 * fetches one value from it and passes it through newInstance to the presenter constructor.
 */
package com.opentable.rallanix.ui.reviews.ratings;

import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingDetailsPresenter_Factory implements Factory<RatingDetailsPresenter> {
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public RatingDetailsPresenter_Factory(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public RatingDetailsPresenter get() {
    // The stored provider is not checked for null, so a null provider fails here with a
    // NullPointerException rather than at construction.
    return newInstance(rxDefaultTransformationsProvider.get());
  }

  public static RatingDetailsPresenter_Factory create(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    // Static counterpart of the public constructor, taking the same single provider.
    return new RatingDetailsPresenter_Factory(rxDefaultTransformationsProvider);
  }

  public static RatingDetailsPresenter newInstance(
      RxDefaultTransformations rxDefaultTransformations) {
    return new RatingDetailsPresenter(rxDefaultTransformations);
  }
}

/*
 * Builds ReferralDetailsPresenter objects for Dagger from providers of a ReferralManager,
 * schedulers and default Rx transformations. get resolves all three providers on every call and
 * passes them to newInstance, which invokes the presenter constructor. Nothing is cached, so each
 * call returns a new presenter.
 */
package com.opentable.rallanix.ui.referral;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.referral.ReferralManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralDetailsPresenter_Factory implements Factory<ReferralDetailsPresenter> {
  private final Provider<ReferralManager> referralManagerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public ReferralDetailsPresenter_Factory(Provider<ReferralManager> referralManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.referralManagerProvider = referralManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public ReferralDetailsPresenter get() {
    return newInstance(referralManagerProvider.get(), rxSchedulersProvider.get(), rxDefaultTransformationsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It stores the providers without resolving
   * any of them, so no dependency is created until get is called.
   */
  public static ReferralDetailsPresenter_Factory create(
      Provider<ReferralManager> referralManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new ReferralDetailsPresenter_Factory(referralManagerProvider, rxSchedulersProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Used directly when the three dependencies are already available, bypassing the providers.
   */
  public static ReferralDetailsPresenter newInstance(ReferralManager referralManager,
      RxSchedulers rxSchedulers, RxDefaultTransformations rxDefaultTransformations) {
    return new ReferralDetailsPresenter(referralManager, rxSchedulers, rxDefaultTransformations);
  }
}

/*
 * Fills an MVPActivity's public presenter field from a Provider. injectMembers takes one presenter
 * per call and hands it to injectPresenter, which only assigns the field.
 */
package com.opentable.rallanix.ui.MVPBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPActivity_MembersInjector<P extends Presenter> implements MembersInjector<MVPActivity<P>> {
  private final Provider<P> presenterProvider;

  public MVPActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends Presenter> MembersInjector<MVPActivity<P>> create(Provider<P> presenterProvider) {
    return new MVPActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(MVPActivity<P> instance) {
    // Must happen before onResume, because onResume skips viewAttached while the field is null.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends Presenter> void injectPresenter(MVPActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }

}

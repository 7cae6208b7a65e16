/*
 * Fills an MVPFragment's public presenter field from a Provider. injectMembers takes one presenter
 * per call and passes it to injectPresenter, which only assigns the field.
 */
package com.opentable.rallanix.ui.MVPBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPFragment_MembersInjector<P extends Presenter> implements MembersInjector<MVPFragment<P>> {
  private final Provider<P> presenterProvider;

  public MVPFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends Presenter> MembersInjector<MVPFragment<P>> create(Provider<P> presenterProvider) {
    return new MVPFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(MVPFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends Presenter> void injectPresenter(MVPFragment<P> instance, P presenter) {
    // Must run before onResume, since a null presenter there means no viewAttached for that view.
    instance.presenter = presenter;
  }

}

/*
 * Fills an MVPDialogFragment's presenter field from a Provider. injectMembers takes one presenter
 * per call and passes it to injectPresenter, which only assigns the field.
 */
package com.opentable.rallanix.ui.MVPBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPDialogFragment_MembersInjector<P extends Presenter> implements MembersInjector<MVPDialogFragment<P>> {
  private final Provider<P> presenterProvider;

  public MVPDialogFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends Presenter> MembersInjector<MVPDialogFragment<P>> create(Provider<P> presenterProvider) {
    return new MVPDialogFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(MVPDialogFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends Presenter> void injectPresenter(MVPDialogFragment<P> instance, P presenter) {
    // The field is protected, so this assignment relies on sharing the fragment's package.
    instance.presenter = presenter;
  }

}

/*
 * Creates EditPhoneDialogPresenter objects for Dagger's Factory interface from a single
 * RxDefaultTransformations provider. get() resolves that provider on every call and passes the
 * value to newInstance, which calls the presenter's constructor, so each get() returns a new
 * presenter.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_phone;

import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPhoneDialogPresenter_Factory implements Factory<EditPhoneDialogPresenter> {
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public EditPhoneDialogPresenter_Factory(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public EditPhoneDialogPresenter get() {
    // A null provider stored by the constructor surfaces here as a NullPointerException.
    return newInstance(rxDefaultTransformationsProvider.get());
  }

  public static EditPhoneDialogPresenter_Factory create(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new EditPhoneDialogPresenter_Factory(rxDefaultTransformationsProvider);
  }

  public static EditPhoneDialogPresenter newInstance(
      RxDefaultTransformations rxDefaultTransformations) {
    return new EditPhoneDialogPresenter(rxDefaultTransformations);
  }
}

/*
 * Creates EditLateStatusTimeDialogPresenter objects for Dagger's Factory interface from one
 * RxDefaultTransformations provider. The constructor and create only store that provider. Each
 * get() resolves it once and builds a new presenter through newInstance.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status;

import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditLateStatusTimeDialogPresenter_Factory implements Factory<EditLateStatusTimeDialogPresenter> {
  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public EditLateStatusTimeDialogPresenter_Factory(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public EditLateStatusTimeDialogPresenter get() {
    return newInstance(rxDefaultTransformationsProvider.get());
  }

  public static EditLateStatusTimeDialogPresenter_Factory create(
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new EditLateStatusTimeDialogPresenter_Factory(rxDefaultTransformationsProvider);
  }

  /**
   * Lets a caller build the presenter without any provider: the given dependency object goes
   * straight to the presenter's constructor.
   */
  public static EditLateStatusTimeDialogPresenter newInstance(
      RxDefaultTransformations rxDefaultTransformations) {
    return new EditLateStatusTimeDialogPresenter(rxDefaultTransformations);
  }
}

/*
 * Supplies StaffCreatingPresenter instances to Dagger from two stored providers: get() resolves
 * the StaffManager and RxDefaultTransformations providers and passes them to newInstance, which
 * calls the presenter constructor.
 */
package com.opentable.rallanix.ui.makereservation.staff;

import com.opentable.rallanix.data.staff.StaffManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffCreatingPresenter_Factory implements Factory<StaffCreatingPresenter> {
  private final Provider<StaffManager> staffManagerProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public StaffCreatingPresenter_Factory(
      Provider<StaffManager> staffManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.staffManagerProvider = staffManagerProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public StaffCreatingPresenter get() {
    // Both providers are resolved on every call, so each get() returns a newly constructed
    // presenter and nothing is cached in this factory.
    return newInstance(staffManagerProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static StaffCreatingPresenter_Factory create(
      Provider<StaffManager> staffManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new StaffCreatingPresenter_Factory(
        staffManagerProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Static path for building the presenter from already-resolved arguments without going through
   * any provider.
   */
  public static StaffCreatingPresenter newInstance(
      StaffManager staffManager, RxDefaultTransformations rxDefaultTransformations) {
    return new StaffCreatingPresenter(staffManager, rxDefaultTransformations);
  }
}

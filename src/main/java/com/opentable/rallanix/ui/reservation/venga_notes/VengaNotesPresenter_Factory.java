/*
 * Produces VengaNotesPresenter objects for Dagger from two providers. get() takes one value from
 * each and passes them through newInstance to the presenter constructor. create builds the
 * factory, and newInstance can be used directly with existing dependencies.
 */
package com.opentable.rallanix.ui.reservation.venga_notes;

import com.opentable.rallanix.data.venga.VengaManager;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VengaNotesPresenter_Factory implements Factory<VengaNotesPresenter> {
  private final Provider<VengaManager> vengaManagerProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public VengaNotesPresenter_Factory(Provider<VengaManager> vengaManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.vengaManagerProvider = vengaManagerProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  /**
   * Each call produces a new presenter, and the manager provider is queried before the
   * transformations provider.
   */
  @Override
  public VengaNotesPresenter get() {
    return newInstance(vengaManagerProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static VengaNotesPresenter_Factory create(Provider<VengaManager> vengaManagerProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new VengaNotesPresenter_Factory(vengaManagerProvider, rxDefaultTransformationsProvider);
  }

  public static VengaNotesPresenter newInstance(VengaManager vengaManager,
      RxDefaultTransformations rxDefaultTransformations) {
    return new VengaNotesPresenter(vengaManager, rxDefaultTransformations);
  }
}

/*
 * Supplies a `UiModelMapper` from the module companion's `uiMapper()`, throwing
 * `NullPointerException` on a null result. It has no state, so `create` returns one lazily created
 * shared instance.
 */
package com.opentable.rallanix.features.deposit_details.di;

import com.opentable.rallanix.features.deposit_details.model.UiModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositDetailsComponent_Module_Companion_UiMapperFactory implements Factory<UiModelMapper> {
  @Override
  public UiModelMapper get() {
    return uiMapper();
  }

  public static DepositDetailsComponent_Module_Companion_UiMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiModelMapper uiMapper() {
    // Each call creates whatever the companion returns; the component shares the mapper by
    // wrapping this factory in `DoubleCheck`.
    return Preconditions.checkNotNullFromProvides(DepositDetailsComponent.Module.Companion.uiMapper());
  }

  private static final class InstanceHolder {
    private static final DepositDetailsComponent_Module_Companion_UiMapperFactory INSTANCE = new DepositDetailsComponent_Module_Companion_UiMapperFactory();
  }
}

/*
 * Supplies the HmacComparator from the module's companion hmacComparator method, rejecting a null
 * result through checkNotNullFromProvides.
 */
package com.opentable.rallanix.features.passcode.di;

import com.opentable.rallanix.features.passcode.model.HmacComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasscodeComponent_Module_Companion_HmacComparatorFactory implements Factory<HmacComparator> {
  @Override
  public HmacComparator get() {
    return hmacComparator();
  }

  public static PasscodeComponent_Module_Companion_HmacComparatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HmacComparator hmacComparator() {
    return Preconditions.checkNotNullFromProvides(PasscodeComponent.Module.Companion.hmacComparator());
  }

  // The holder class defers creating the single shared factory until create is first called. The
  // factory keeps no state, so one instance serves every component.
  private static final class InstanceHolder {
    private static final PasscodeComponent_Module_Companion_HmacComparatorFactory INSTANCE = new PasscodeComponent_Module_Companion_HmacComparatorFactory();
  }
}

/*
 * Declares a public zero int and a package-visible PrivateDiningDetailsViewModel static field, and
 * no behavior.
 */
package com.opentable.rallanix.features.mgp.private_dining.vm;

public final class PrivateDiningDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static final int defaultKey = 0;

  @SuppressWarnings("unused")
  static PrivateDiningDetailsViewModel keepFieldType;

}

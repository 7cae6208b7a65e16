/*
 * Declares only a static ReviewPartySizeViewModel-typed field and a key index constant of zero.
 */
package com.opentable.rallanix.features.reservation_details.review;

public final class ReviewPartySizeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReviewPartySizeViewModel keepFieldType;

  public static final int keyIndex = 0;
}

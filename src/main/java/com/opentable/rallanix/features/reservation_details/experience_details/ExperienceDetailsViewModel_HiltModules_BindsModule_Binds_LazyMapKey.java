/*
 * Declares only a static ExperienceDetailsViewModel-typed field and a public key index constant of
 * zero.
 */
package com.opentable.rallanix.features.reservation_details.experience_details;

public final class ExperienceDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExperienceDetailsViewModel keepFieldType;

  public static final int keyIndex = 0;
}

/*
 * Contains just an int constant of 0 and a static field of type GuestDetailViewModel.
 */
package com.opentable.rallanix.features.mgp.guestbook.guest_detail.viewmodel;

public final class GuestDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  public static final int defaultKey = 0;

  @SuppressWarnings("unused")
  static GuestDetailViewModel keepFieldType;

}

/*
 * Only an int key constant of 0 and a static GuestbookSearchViewModel field live here.
 */
package com.opentable.rallanix.features.mgp.guestbook.search.viewmodel;

public final class GuestbookSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  public static final int defaultKey = 0;

  @SuppressWarnings("unused")
  static GuestbookSearchViewModel keepFieldType;

}

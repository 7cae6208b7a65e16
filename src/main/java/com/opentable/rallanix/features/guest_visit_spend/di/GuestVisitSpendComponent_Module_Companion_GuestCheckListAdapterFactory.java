/*
 * Provides the GuestCheckListAdapter for the activity by delegating to
 * GuestVisitSpendComponent.Module.Companion.guestCheckListAdapter(). create returns the one
 * instance held by InstanceHolder. get builds a new adapter on each call, so the component keeps
 * one adapter per component through DoubleCheck.
 */
package com.opentable.rallanix.features.guest_visit_spend.di;

import com.opentable.rallanix.features.guest_visit_spend.view.GuestCheckListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestVisitSpendComponent_Module_Companion_GuestCheckListAdapterFactory implements Factory<GuestCheckListAdapter> {
  @Override
  public GuestCheckListAdapter get() {
    return guestCheckListAdapter();
  }

  public static GuestVisitSpendComponent_Module_Companion_GuestCheckListAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuestCheckListAdapter guestCheckListAdapter() {
    // A null adapter from the module fails here with NullPointerException, not when the activity
    // uses it.
    return Preconditions.checkNotNullFromProvides(GuestVisitSpendComponent.Module.Companion.guestCheckListAdapter());
  }

  private static final class InstanceHolder {
    private static final GuestVisitSpendComponent_Module_Companion_GuestCheckListAdapterFactory INSTANCE = new GuestVisitSpendComponent_Module_Companion_GuestCheckListAdapterFactory();
  }
}

/*
 * Creates a PasscodeListAdapter by passing the activity from its provider to the module's
 * companion listAdapter method. get fetches the activity on each call, and the static listAdapter
 * lets callers build an adapter directly. A null result from the module method becomes a
 * NullPointerException.
 */
package com.opentable.rallanix.features.passcode.di;

import com.opentable.rallanix.features.passcode.PasscodeActivity;
import com.opentable.rallanix.features.passcode.view.PasscodeListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasscodeComponent_Module_Companion_ListAdapterFactory implements Factory<PasscodeListAdapter> {
  private final Provider<PasscodeActivity> activityProvider;

  public PasscodeComponent_Module_Companion_ListAdapterFactory(
      Provider<PasscodeActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PasscodeListAdapter get() {
    // In this graph the activity provider returns the one activity given to the component factory.
    return listAdapter(activityProvider.get());
  }

  public static PasscodeComponent_Module_Companion_ListAdapterFactory create(
      Provider<PasscodeActivity> activityProvider) {
    return new PasscodeComponent_Module_Companion_ListAdapterFactory(activityProvider);
  }

  public static PasscodeListAdapter listAdapter(PasscodeActivity activity) {
    return Preconditions.checkNotNullFromProvides(PasscodeComponent.Module.Companion.listAdapter(activity));
  }
}

/*
 * Base for the start activity: it lazily creates one activity component manager under
 * double-checked locking and builds its view-model factory and component from that manager. The
 * constructor registers a context-available callback before any lifecycle method runs. onCreate
 * fetches the saved-state holder only when the Application is itself a generated component
 * manager, seeding its extras when the holder reports invalid. onDestroy clears those extras
 * again.
 */
package com.opentable.rallanix.ui.start;

import callbacks.ContextAvailableCallback;

import savedstate.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;

import com.opentable.rallanix.lib.mvp.MVPActivity;

import common.HiltViewModelFactories;

import managers.ActivityComponentManager;

import components.GeneratedComponentManager;
import components.GeneratedComponentManagerHolder;

import lifecycle.ViewModelFactory;

import presenter.Presenter;

public abstract class Hilt_StartActivity<P extends Presenter> extends MVPActivity<P> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_StartActivity() {
    addOnContextAvailableListener(new ContextAvailableCallback(this, 10));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder creationExtrasHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the Application is not a component manager, the holder is never fetched and stays null,
    // which is why onDestroy checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      creationExtrasHolder = componentManager().getSavedStateHandleHolder();
      // Extras are written only when the holder reports invalid, so a holder that is already valid
      // keeps the extras it has.
      if (creationExtrasHolder.isInvalid()) {
        creationExtrasHolder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (creationExtrasHolder != null) {
      // Dropping the extras reference at destroy keeps the holder from holding this activity's
      // creation extras after the activity is gone.
      creationExtrasHolder.extras = null;
    }
  }
}

/*
 * Base class for MainActivity that ties dependency injection to the activity lifecycle.
 * componentManager() lazily builds one ActivityComponentManager that both generatedComponent and
 * onCreate use. When the application holds a component manager, onCreate stores the activity's
 * default view-model creation extras in the saved-state holder, and onDestroy clears them.
 */
package com.opentable.rallanix.ui.shift;

import savedstate.CreationExtrasHolder;

import android.os.Bundle;

import com.opentable.rallanix.lib.mvp.MVPActivity;

import listeners.ContextAvailableCallback;

import componentmanagers.ActivityComponentManager;

import componentholders.ComponentManagerHolder;
import componentholders.ComponentManagerOwner;

import lifecycle.ViewModelFactory;

import presenters.Presenter;

import viewmodelfactories.HiltViewModelFactories;

/**
 * An activity with Hilt support.
 */
public abstract class Hilt_MainActivity<P extends Presenter>
    extends MVPActivity<P> implements ComponentManagerOwner {

/** Holds the Hilt component manager of this activity. */

public volatile ActivityComponentManager componentManager;

public final Object componentManagerLock = new Object();

/**
 * Stays null unless onCreate found an application implementing ComponentManagerHolder, hence the
 * null check in onDestroy.
 */
public CreationExtrasHolder savedStateHandleHolder;

public boolean injected = false;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
if (getApplication() instanceof ComponentManagerHolder) {
  savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
  if (savedStateHandleHolder.isAvailable()) {
    savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
  }
}
  }

@Override
public final void onDestroy() {
    super.onDestroy();
if (savedStateHandleHolder != null) {
  // Drops the extras so the holder no longer references them once the activity is destroyed.
  savedStateHandleHolder.extras = null;
}
  }

@SuppressWarnings("this-escape")
  public Hilt_MainActivity() {
    super();
    // Registered in the constructor so the callback is in place before any context becomes
    // available.
    addOnContextAvailableListener(new ContextAvailableCallback(this, 24));
  }

  /**
   * Returns the generated component of this activity's component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazily creates the component manager that provides {@link #generatedComponent()}.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Double-checked: the volatile read skips locking once set, and the recheck stops two
          // threads from both creating a manager.
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}

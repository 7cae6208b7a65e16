/*
 * Base for QAActivity built on AppCompatActivity instead of MVPActivity, so it takes no presenter
 * type parameter. It holds one ActivityComponentManager, created on first use.
 * generatedComponent() and the view-model factory both read from that manager. onCreate fills the
 * manager's CreationExtrasHolder with default view-model creation extras when the application is a
 * ComponentManagerHolder, and onDestroy clears them.
 */
package com.opentable.rallanix.ui.settings.help;

import callbacks.ContextAvailableCallback;

import extras.CreationExtrasHolder;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import managers.ActivityComponentManager;

import components.ComponentManagerOwner;

import viewmodel.ViewModelFactory;

import factories.HiltViewModelFactories;

import components.ComponentManagerHolder;

@SuppressWarnings("nullness")
public abstract class Hilt_QAActivity extends AppCompatActivity implements ComponentManagerOwner {
  /**
   * Volatile so the double-checked creation below publishes the manager safely to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public CreationExtrasHolder creationExtrasHolder;

  public boolean injected = false;

  public Hilt_QAActivity() {
    // Registered during construction, so it is active by the time the activity receives its
    // context.
    addOnContextAvailableListener(new ContextAvailableCallback(this, 3));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    // The activity factory receives the superclass default factory alongside this activity.
    return HiltViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Gets the ActivityComponentManager for this activity, creating it once under a lock.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Guarded twice so two concurrent first calls cannot each create a manager.
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Grab new CreationExtras and propagate them to the ActivityComponentManager host
    if (getApplication() instanceof ComponentManagerHolder) {
      creationExtrasHolder = componentManager().getCreationExtrasHolder();
      if (creationExtrasHolder.needsExtras()) {
        // Only a holder that reports needing extras is written, so existing extras are not
        // overwritten.
        creationExtrasHolder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    // The holder is null when onCreate skipped it, so the release is guarded.
    super.onDestroy();
    // Release the CreationExtras object
    if (creationExtrasHolder != null) {
      creationExtrasHolder.extras = null;
    }
  }
}

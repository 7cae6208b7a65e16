/*
 * Abstract activity base that owns an ActivityComponentManager, created once on first request, and
 * routes the generated component and view-model factory through it. Its lifecycle overrides manage
 * the manager's extras holder: onCreate stores default creation extras when the holder wants them,
 * and onDestroy releases them.
 */
package com.opentable.rallanix.features.edit_guest_selection;

import callbacks.ContextAvailableCallback;

import creationextras.CreationExtrasHolder;

import android.app.Activity;
import android.os.Bundle;

import bindings.Binding;

import com.opentable.rallanix.lib.mvvm.ViewBindingActivity;

import componentholders.ComponentManagerOwner;
import componentholders.ComponentProvider;

import componentmanager.ActivityComponentManager;

import factories.ViewModelFactories;

import viewmodels.ViewModelFactory;

public abstract class Hilt_EditGuestSelectionActivity<T extends Binding> extends ViewBindingActivity<T> implements ComponentManagerOwner {
	  public volatile ActivityComponentManager componentManager;

	  public final Object componentLock = new Object();

	  public boolean injected = false;

	  public Hilt_EditGuestSelectionActivity() {
	    // Attached in the constructor, ahead of any lifecycle callback.
	    addOnContextAvailableListener(new ContextAvailableCallback(this, 14));
	  }

	  @Override
	  public final Object generatedComponent() {
	    return componentManager().generatedComponent();
	  }

	  // Lazily created under componentLock.
	  @Override
	  public final ActivityComponentManager componentManager() {
	    // Double-checked: the volatile read avoids locking once set, and the recheck under
	    // componentLock ensures a single instance.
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
	  public final ViewModelFactory getDefaultViewModelProviderFactory() {
	    return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
	  }

	  public CreationExtrasHolder extrasHolder;

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The holder is fetched only for an application that is a ComponentProvider.
	    if (getApplication() instanceof ComponentProvider) {
	      extrasHolder = componentManager().getExtrasHolder();
	      if (extrasHolder.shouldProvide()) {
	        // Set only when shouldProvide returns true; otherwise the holder's extras are left as
	        // they are.
	        extrasHolder.extras = getDefaultViewModelCreationExtras();
	      }
	    }
	  }

	  @Override
	  public final void onDestroy() {
	    super.onDestroy();
	    if (extrasHolder != null) {
	      extrasHolder.extras = null;
	    }
	  }
	}

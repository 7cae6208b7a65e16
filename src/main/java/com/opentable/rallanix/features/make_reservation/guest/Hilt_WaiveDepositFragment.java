/*
 * Base for WaiveDepositFragment that lazily builds a per-fragment component manager, routes
 * getContext and layout inflation through a FragmentContextWrapper, and assigns injectedDependency
 * on first attach. Either onAttach overload wraps the context first, then asks generatedComponent
 * for the component, and FragmentComponentHelper turns that component into the dependency.
 * generatedComponent creates the manager under a lock the first time it is needed. The injected
 * flag keeps injection to one pass even when both overloads run.
 */
package com.opentable.rallanix.features.make_reservation.guest;

import di.AppComponent;
import di.FragmentComponentHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvvm.ViewBindingFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.ComponentManagerOwner;

import androidx.lifecycle.ViewModelProvider;

import util.ContextUtils;
import factories.HiltViewModelFactories;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_WaiveDepositFragment<T extends ViewBinding> extends ViewBindingFragment<T> implements ComponentManagerOwner {
  /**
   * Volatile so that the double-checked creation in componentManager hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper even after the fragment's own context has
   * gone null.
   */
  public boolean usesInjectedContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !usesInjectedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.createFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The check is repeated under the lock so that two threads which both saw null create only one
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext because this class's getContext calls back into this method and
      // would recurse.
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      usesInjectedContext = ContextUtils.isInjectedContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component is both a FragmentComponent and an
      // AppComponent, and this object is a WaiveDepositFragment.
      FragmentComponent component = (FragmentComponent) this.generatedComponent();
      ((WaiveDepositFragment) this).injectedDependency = FragmentComponentHelper.provide(((AppComponent) component).component);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fresh fragment has no wrapper yet and passes; a reattach fails unless the wrapper still
    // resolves to this same activity.
    ContextUtils.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) this.generatedComponent();
      ((WaiveDepositFragment) this).injectedDependency = FragmentComponentHelper.provide(((AppComponent) component).component);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }
}

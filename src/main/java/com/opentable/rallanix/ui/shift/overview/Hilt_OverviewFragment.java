/*
 * Base class for OverviewFragment that plugs dependency injection into the fragment lifecycle.
 * Each onAttach overload wraps the host context once, then injects once: besides the presenter, it
 * prepares the retained component reached through the app component, builds a saved-state factory
 * from it, and sets a fresh ComponentFactory. getContext and onGetLayoutInflater return
 * fragment-bound wrappers, and the view-model factory wraps the default one. componentContext and
 * injected carry state across repeated attaches.
 */
package com.opentable.rallanix.ui.shift.overview;

import overviewdi.OverviewDependencies;
import overviewdi.OverviewFragment_GeneratedInjector;

import components.ActivityRetainedComponent;
import components.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvp.MVPFragment;

import factories.ComponentFactory;

import componentmanagers.FragmentComponentManager;
import componentmanagers.FragmentContextWrapper;

import componentholders.ComponentManagerOwner;

import lifecycle.ViewModelFactory;

import presenters.Presenter;

import utils.ContextUtils;

import viewmodelfactories.HiltViewModelFactories;

/**
 * A Fragment with Hilt support.
 */
public abstract class Hilt_OverviewFragment<P extends Presenter>
    extends MVPFragment<P> implements ComponentManagerOwner {

/** Holds the Hilt component manager of this fragment. */

public volatile FragmentComponentManager componentManager;

public final Object componentManagerLock = new Object();

public FragmentContextWrapper componentContext;

public boolean disableGetContextFix;

/**
 * Guards injectIfNeeded; that method is public here, so outside calls also go through this
 * one-time check.
 */
public boolean injected = false;

@Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

@Override
  public final void onAttach(Activity activity) {
super.onAttach(activity);
FragmentContextWrapper wrapper = componentContext;
// Fails when a wrapper exists but resolves to a different activity; the first attach passes
// because the wrapper is still null.
ContextUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initComponentContext();
      injectIfNeeded();
  }

@Override
  public final void onAttach(Context context) {
super.onAttach(context);
initComponentContext();
injectIfNeeded();
  }

  public final void initComponentContext() {
if (componentContext == null) {
  componentContext = new FragmentContextWrapper(super.getContext(), this);
  // Read once, alongside creating the wrapper; later detaches do not change it.
  disableGetContextFix = ContextUtils.isDirectBootContext(super.getContext());
  }
  }

  public final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      OverviewFragment_GeneratedInjector fragment_GeneratedInjector = ((OverviewFragment_GeneratedInjector) generatedComponent());
      OverviewFragment fragment = ((OverviewFragment) this);
      AppComponent appComponent = (AppComponent) fragment_GeneratedInjector;
      fragment.presenter = (OverviewDependencies) appComponent.overviewDependenciesProvider.get();
      ActivityRetainedComponent activityRetainedComponent = appComponent.activityRetainedComponent;
      // The saved-state factory is built only after prepare() has run on the same retained
      // component.
      activityRetainedComponent.prepare();
      fragment.savedStateFactory = ActivityRetainedComponent.createSavedStateFactory(activityRetainedComponent);
      // A new ComponentFactory is built directly here rather than taken from the component.
      fragment.componentFactory = new ComponentFactory(0);
    }
  }

  @Override
  public final Context getContext() {
    // Detached with the flag false yields null; with the flag true the wrapper is returned even
    // without a superclass context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated component used by the injector in {@link #injectIfNeeded()}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazily creates the component manager that provides {@link #generatedComponent()}.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

}

/*
 * Base for the stats fragment: it lazily builds a per-fragment component manager, wraps the
 * fragment's context, and fills the StatsFragment dependency fields. Both onAttach overloads call
 * setupContextWrapper before injectIfNeeded, so the wrapper exists before injection runs.
 * getContext and the layout inflater both hand out contexts wrapped around this fragment. The
 * injected flag limits injection to one run however many times the fragment attaches.
 */
package com.opentable.rallanix.ui.shift.stats;

import viewbinding.ViewBinding;

import di.AppComponent;
import di.AppComponentImpl;

import statsdi.StatsFragment_GeneratedInjector;

import navigation.Navigator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvvm.ViewBindingFragment;

import common.FirebaseApp;
import common.HiltViewModelFactories;

import logging.CrashlyticsLogger;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManagerHolder;

import lifecycle.ViewModelFactory;

import crashlytics.FirebaseCrashlytics;

import application.AppInstance;

import util.ContextUtils;

public abstract class Hilt_StatsFragment<T extends ViewBinding> extends ViewBindingFragment<T> implements GeneratedComponentManagerHolder {
  public FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public boolean injected = false;

  public final Object componentLock = new Object();

  public boolean usesBaseContext;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null while the fragment has no base context, unless the flag recorded by
    // setupContextWrapper says the fix is disabled; otherwise the wrapper is built if needed and
    // returned.
    if (super.getContext() == null && !usesBaseContext) {
      return null;
    }
    setupContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    setupContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void setupContextWrapper() {
    // The wrapper is built only once, from whatever base context is present at first call, and
    // later attaches reuse it.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      usesBaseContext = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    if (!injected) {
      // The flag is set before dependencies are resolved, so if a lookup below throws, a later
      // attach does not retry injection.
      injected = true;
      StatsFragment_GeneratedInjector injector = (StatsFragment_GeneratedInjector) generatedComponent();
      StatsFragment ui = (StatsFragment) this;
      AppComponent app = (AppComponent) injector;
      AppComponentImpl impl = app.appComponentImpl;
      AppInstance appInstance = impl.appInstance;
      // Crashlytics is taken from the FirebaseApp registry instead of the generated component; a
      // missing registration fails at once with this exception.
      FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
      if (crashlytics == null) {
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
      }
      ui.crashlyticsLogger = new CrashlyticsLogger(crashlytics, 1);
      ui.navigator = new Navigator(28);
      ui.statsDependency = AppComponentImpl.provideStatsDependency(impl);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper wrappedContext = componentContext;
    // The check only applies once a wrapper exists; re-attaching to a different activity fails it,
    // because the wrapper and the injected fields stay bound to the first activity.
    ContextUtils.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContextWrapper();
    injectIfNeeded();
  }
}

/*
 * Fragment base that swaps its context for a FragmentContextWrapper and fills
 * NotificationsFragmentV2's injectedDependency when it attaches. Both onAttach overloads build the
 * wrapper through initializeComponentContext before they inject, and getContext hands back that
 * wrapper instead of the base context. Injection reads the component from a single lazily created
 * FragmentComponentManager and calls Providers.provide on the AppComponent's appModule. The
 * ViewModel factory wraps the superclass default through HiltViewModelFactories.
 */
package com.opentable.rallanix.features.notifications.ui;

import di.AppComponent;
import di.Providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import viewmodel.HiltViewModelFactories;

import inject.NotificationsFragmentV2Injector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.ComponentManagerOwner;

import lifecycle.ViewModelFactory;

import util.ContextUtils;

public abstract class Hilt_NotificationsFragmentV2 extends Fragment implements ComponentManagerOwner {
  /**
   * Stays null until initializeComponentContext runs; once set it is never rebuilt, so later
   * attaches reuse it.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Lets getContext keep returning the wrapper after the base context becomes null, but only when
   * the base context was an injected one.
   */
  public boolean hasContextWrapper;

  /**
   * Volatile so a thread reading it outside the lock sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so injection runs at most once per instance even when both
   * are called.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before any attach, with no base context and no wrapper flag, callers get null rather than a
    // wrapper around null.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the manager is created only once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Injects dependencies once, on the first attach.
    if (!injected) {
      injected = true;
      // The component must implement both NotificationsFragmentV2Injector and AppComponent, and
      // this object must be a NotificationsFragmentV2, or the casts throw ClassCastException.
      NotificationsFragmentV2Injector injector = (NotificationsFragmentV2Injector) generatedComponent();
      ((NotificationsFragmentV2) this).injectedDependency = Providers.provide(((AppComponent) injector).appModule);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into a fresh wrapper makes views inflated by this fragment see the fragment-scoped
    // context.
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      hasContextWrapper = ContextUtils.isInjectedContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrappedContext = componentContext;
    // A later attach must resolve to the same activity as the one the existing wrapper holds; a
    // first attach passes because the wrapper is still null.
    ContextUtils.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Injects dependencies once, on the first attach.
    if (!injected) {
      injected = true;
      NotificationsFragmentV2Injector injector = (NotificationsFragmentV2Injector) generatedComponent();
      ((NotificationsFragmentV2) this).injectedDependency = Providers.provide(((AppComponent) injector).appModule);
    }
  }
}

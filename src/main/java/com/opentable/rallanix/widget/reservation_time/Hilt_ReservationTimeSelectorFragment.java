/*
 * Base for the reservation time selector fragment, with the same lifecycle wiring as the other
 * fragment bases: a lazily created component manager, a wrapped context and a one-time injection.
 * Both onAttach overloads set up the wrapper and then inject. Injection casts the generated
 * component to the app component. It fills the helper from the activity-level provider, and the
 * dependency, repository and config from the app component and its implementation.
 */
package com.opentable.rallanix.widget.reservation_time;

import di.AppComponent;
import di.AppComponentImpl;

import timeslots.TimeSlotRepository;

import timeselector.SelectorGeneratedComponent;
import timeselector.TimeSelectorHelper;

import experiments.ExperimentConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvp.MVPFragment;

import common.HiltViewModelFactories;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManagerHolder;

import lifecycle.ViewModelFactory;

import presenter.Presenter;

import util.ContextUtils;

public abstract class Hilt_ReservationTimeSelectorFragment<P extends Presenter> extends MVPFragment<P> implements GeneratedComponentManagerHolder {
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
    // Null is returned while no base context exists, unless setupContextWrapper recorded that the
    // context fix is disabled.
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
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on componentLock with a volatile field, so at most one manager is
    // created even with concurrent callers.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    setupContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public final void setupContextWrapper() {
    // The wrapper and usesBaseContext are set together on first call only; later calls leave both
    // unchanged.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      usesBaseContext = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    if (!injected) {
      // The flag is set first, so a failing provider lookup below leaves it true and injection is
      // not attempted again on re-attach.
      injected = true;
      SelectorGeneratedComponent selector = (SelectorGeneratedComponent) generatedComponent();
      ReservationTimeSelectorFragment widget = (ReservationTimeSelectorFragment) this;
      AppComponent app = (AppComponent) selector;
      AppComponentImpl impl = app.appComponentImpl;
      // The helper comes from the provider on the activity-level component, while the repository
      // and config come from providers on the app component implementation.
      widget.timeSelectorHelper = (TimeSelectorHelper) app.activityComponent.timeSelectorHelperProvider.get();
      widget.selectorDependency = app.provideSelectorDependency();
      widget.timeSlotRepository = (TimeSlotRepository) impl.timeSlotRepositoryProvider.get();
      widget.experimentConfig = (ExperimentConfig) impl.experimentConfigProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper wrappedContext = componentContext;
    // After the first attach the wrapper must point at the same activity; a different activity
    // fails the state check.
    ContextUtils.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContextWrapper();
    injectIfNeeded();
  }
}

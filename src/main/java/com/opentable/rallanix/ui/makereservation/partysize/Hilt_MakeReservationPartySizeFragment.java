/*
 * Base class for the reservation party size screen. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context and inflater in FragmentContextWrapper,
 * and runs inject() once to fill the subclass. The fragment component supplies the presenter, and
 * the singleton component reached through AppComponent supplies experimentConfig. Each onAttach
 * overload attaches the superclass, builds the wrapper, and then injects, in that order.
 */
package com.opentable.rallanix.ui.makereservation.partysize;

import injection.AppComponent;

import experiments.ExperimentConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvp.MVPFragment;

import componentmanagers.FragmentComponentManager;
import componentmanagers.FragmentContextWrapper;

import componentholders.ComponentManagerOwner;

import viewmodels.ViewModelFactory;

import viewmodelfactories.HiltViewModelFactories;

import presenters.Presenter;

import reservationpartysize.MakeReservationPartySizeFragmentComponent;
import reservationpartysize.MakeReservationPartySizePresenter;

import util.ContextUtils;

public abstract class Hilt_MakeReservationPartySizeFragment<P extends Presenter> extends MVPFragment<P>
    implements ComponentManagerOwner {
  /**
   * Captured once, with the wrapper; it lets getContext keep answering after the superclass
   * context becomes null.
   */
  public boolean hiltContextEnabled;

  /**
   * Read outside the lock, so it must be volatile for the double-checked creation in
   * componentManager() to be correct.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentContextWrapper viewComponentContext;

  /**
   * Prevents a second injection when both attach callbacks run.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // A null superclass context with the flag false yields null; with the flag true, the wrapper
    // from the first attach is returned.
    if (super.getContext() == null && !hiltContextEnabled) {
      return null;
    }
    initContext();
    return viewComponentContext;
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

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

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // inject() needs generatedComponent(), so it comes after the superclass attach and
    // initContext.
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public final void initContext() {
    // The wrapper and flag are fixed at first attach and not rebuilt afterwards.
    if (viewComponentContext == null) {
      viewComponentContext = new FragmentContextWrapper(super.getContext(), this);
      hiltContextEnabled = ContextUtils.isHiltContextEnabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Flipped before resolving, so an exception from a provider or cast is not retried on the
      // next attach.
      injected = true;
      MakeReservationPartySizeFragmentComponent component = (MakeReservationPartySizeFragmentComponent) generatedComponent();
      MakeReservationPartySizeFragment fragment = (MakeReservationPartySizeFragment) this;
      AppComponent appComponent = (AppComponent) component;
      fragment.presenter = (MakeReservationPartySizePresenter) appComponent.makeReservationPartySizePresenterProvider.get();
      fragment.experimentConfig = (ExperimentConfig) appComponent.singletonComponent.experimentConfigProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = viewComponentContext;
    // The condition holds when no wrapper exists yet, or when the wrapper's activity is the same
    // instance passed here.
    ContextUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}

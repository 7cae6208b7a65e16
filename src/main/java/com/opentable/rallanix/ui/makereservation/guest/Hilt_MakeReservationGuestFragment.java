/*
 * Base class for the reservation guest screen. It lazily creates a FragmentComponentManager,
 * substitutes a FragmentContextWrapper for the fragment's context and inflater, and injects the
 * concrete fragment's dependencies once. Both onAttach overloads call the superclass first, then
 * initContext, then inject(). inject() is the only place that fills the presenter from the
 * fragment-level provider and fills experimentConfig and reservationRepository from the singleton
 * component.
 */
package com.opentable.rallanix.ui.makereservation.guest;

import injection.AppComponent;
import injection.SingletonComponent;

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

import reservationguest.MakeReservationGuestFragmentComponent;
import reservationguest.MakeReservationGuestPresenter;

import presenters.Presenter;

import util.ContextUtils;

import reservations.ReservationRepository;

public abstract class Hilt_MakeReservationGuestFragment<P extends Presenter> extends MVPFragment<P>
    implements ComponentManagerOwner {
  /**
   * Recorded from the raw context only on the first initContext; getContext relies on it after
   * detach.
   */
  public boolean hiltContextEnabled;

  /**
   * Volatile pairs with the locked re-check in componentManager() so the manager is created once
   * and published safely.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentContextWrapper viewComponentContext;

  /**
   * Makes inject() idempotent, because both onAttach overloads reach it for a single attach.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null is returned only if the superclass has no context and the flag is false; otherwise the
    // cached wrapper comes back.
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
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call builds a fresh wrapper around the inflater, so inflated views resolve this
      // fragment-aware context.
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public final void initContext() {
    // Only the first call builds the wrapper; re-attachment keeps the original one, which the
    // activity check in onAttach(Activity) depends on.
    if (viewComponentContext == null) {
      viewComponentContext = new FragmentContextWrapper(super.getContext(), this);
      hiltContextEnabled = ContextUtils.isHiltContextEnabled(super.getContext());
    }
  }

  /**
   * Requires this object to be a MakeReservationGuestFragment and the component to be an
   * AppComponent; either cast fails otherwise.
   */
  public final void inject() {
    if (!injected) {
      // Set before any provider call, so a failure part-way leaves the remaining fields unset and
      // is not retried.
      injected = true;
      MakeReservationGuestFragmentComponent component = (MakeReservationGuestFragmentComponent) generatedComponent();
      MakeReservationGuestFragment fragment = (MakeReservationGuestFragment) this;
      AppComponent appComponent = (AppComponent) component;
      fragment.presenter = (MakeReservationGuestPresenter) appComponent.makeReservationGuestPresenterProvider.get();
      // App-wide dependencies come from the enclosing singleton component.
      SingletonComponent singletonComponent = appComponent.singletonComponent;
      fragment.experimentConfig = (ExperimentConfig) singletonComponent.experimentConfigProvider.get();
      fragment.reservationRepository = (ReservationRepository) singletonComponent.reservationRepositoryProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = viewComponentContext;
    // Passes on a first attach, when no wrapper exists yet; a later attach must come from the
    // activity the wrapper already points to.
    ContextUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}

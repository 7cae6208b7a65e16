/*
 * Base class for the reservation date screen. It lazily builds a FragmentComponentManager, wraps
 * the fragment's context in a FragmentContextWrapper, and fills the subclass's presenter once when
 * the fragment attaches. Both onAttach overloads follow the same order: the superclass attach,
 * then initContext, then a single presenter lookup through the component cast to AppComponent.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return wrapped versions
 * of what MVPFragment supplies.
 */
package com.opentable.rallanix.ui.makereservation.date;

import injection.AppComponent;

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

import reservationdate.MakeReservationDateFragmentComponent;
import reservationdate.MakeReservationDatePresenter;

import presenters.Presenter;

import util.ContextUtils;

public abstract class Hilt_MakeReservationDateFragment<P extends Presenter> extends MVPFragment<P>
    implements ComponentManagerOwner {
  /**
   * Set only when initContext first builds the wrapper, and read by getContext once the superclass
   * context is gone.
   */
  public boolean hiltContextEnabled;

  /**
   * Volatile so the unlocked null check in componentManager() sees an instance that was fully
   * built under componentManagerLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentContextWrapper viewComponentContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only when the superclass context is null and the flag stayed false; with the
    // flag true, the first wrapper is still returned after detach.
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
              // The second null check inside the lock stops two threads that both saw null from
              // each building a manager.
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
    // The superclass attach runs first so super.getContext() is non-null when initContext wraps
    // it.
    super.onAttach(context);
    initContext();
    if (!injected) {
      // The flag flips before the lookup, so a throwing provider or cast is not retried on a later
      // attach.
      injected = true;
      MakeReservationDateFragmentComponent component = (MakeReservationDateFragmentComponent) generatedComponent();
      ((MakeReservationDateFragment) this).presenter = (MakeReservationDatePresenter) ((AppComponent) component).makeReservationDatePresenterProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public final void initContext() {
    if (viewComponentContext == null) {
      viewComponentContext = new FragmentContextWrapper(super.getContext(), this);
      hiltContextEnabled = ContextUtils.isHiltContextEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = viewComponentContext;
    // On a first attach the wrapper is null and the check passes; on a re-attach, the activity
    // behind the wrapper must be this same activity instance.
    ContextUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      MakeReservationDateFragmentComponent component = (MakeReservationDateFragmentComponent) generatedComponent();
      ((MakeReservationDateFragment) this).presenter = (MakeReservationDatePresenter) ((AppComponent) component).makeReservationDatePresenterProvider.get();
    }
  }
}

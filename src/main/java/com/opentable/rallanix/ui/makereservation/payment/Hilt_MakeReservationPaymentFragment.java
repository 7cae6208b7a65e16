/*
 * Base class for the reservation payment screen. It owns a lazily built FragmentComponentManager,
 * wraps the fragment's context in a FragmentContextWrapper, and assigns the subclass's presenter
 * from makeReservationPaymentPresenterProvider the first time either onAttach overload runs.
 * getContext, the layout inflater and the default view model factory all go through wrappers, so
 * anything reading them sees the fragment-aware context.
 */
package com.opentable.rallanix.ui.makereservation.payment;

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

import presenters.Presenter;

import reservationpayment.MakeReservationPaymentFragmentComponent;
import reservationpayment.MakeReservationPaymentPresenter;

import util.ContextUtils;

public abstract class Hilt_MakeReservationPaymentFragment<P extends Presenter> extends MVPFragment<P>
    implements ComponentManagerOwner {
  /**
   * Evaluated on the raw context only inside initContext's first run.
   */
  public boolean hiltContextEnabled;

  /**
   * Volatile so a thread skipping the lock in componentManager() never sees a partly built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentContextWrapper viewComponentContext;

  /**
   * Ensures the presenter lookup happens once per instance across both onAttach overloads.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null results only when the superclass context is null and the flag is false.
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
              // Checked again under componentManagerLock so concurrent first calls share one
              // manager.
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
    // Must precede initContext, which wraps super.getContext() and would otherwise wrap null.
    super.onAttach(context);
    initContext();
    if (!injected) {
      // Set first, so a failed cast or provider call is not attempted again.
      injected = true;
      MakeReservationPaymentFragmentComponent component = (MakeReservationPaymentFragmentComponent) generatedComponent();
      ((MakeReservationPaymentFragment) this).presenter = (MakeReservationPaymentPresenter) ((AppComponent) component).makeReservationPaymentPresenterProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public final void initContext() {
    // Later calls keep the wrapper from the first attach.
    if (viewComponentContext == null) {
      viewComponentContext = new FragmentContextWrapper(super.getContext(), this);
      hiltContextEnabled = ContextUtils.isHiltContextEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = viewComponentContext;
    // Allows a re-attach only to the same activity instance the existing wrapper resolves to; a
    // fresh fragment has no wrapper and passes.
    ContextUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      MakeReservationPaymentFragmentComponent component = (MakeReservationPaymentFragmentComponent) generatedComponent();
      ((MakeReservationPaymentFragment) this).presenter = (MakeReservationPaymentPresenter) ((AppComponent) component).makeReservationPaymentPresenterProvider.get();
    }
  }
}

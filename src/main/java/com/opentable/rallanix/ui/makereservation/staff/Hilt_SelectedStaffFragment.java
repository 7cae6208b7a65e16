/*
 * Base for the selected staff dialog, built on MVPFullScreenDialogFragment rather than
 * MVPFragment. It lazily creates a FragmentComponentManager, wraps context and inflater in
 * FragmentContextWrapper, and on the first attach sets the SelectedStaffFragment presenter from
 * selectedStaffPresenterProvider. Both attach callbacks follow the same sequence: superclass
 * attach, wrapper creation, then the one-time lookup guarded by injected.
 */
package com.opentable.rallanix.ui.makereservation.staff;

import injection.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvp.MVPFullScreenDialogFragment;

import componentmanagers.FragmentComponentManager;
import componentmanagers.FragmentContextWrapper;

import componentholders.ComponentManagerOwner;

import viewmodels.ViewModelFactory;

import viewmodelfactories.HiltViewModelFactories;

import presenters.Presenter;

import reservationstaff.SelectedStaffFragmentComponent;
import reservationstaff.SelectedStaffPresenter;

import util.ContextUtils;

public abstract class Hilt_SelectedStaffFragment<T extends Presenter> extends MVPFullScreenDialogFragment<T>
    implements ComponentManagerOwner {
  /**
   * Taken from the raw context when the wrapper is first built, and consulted by getContext when
   * no superclass context exists.
   */
  public boolean hiltContextEnabled;

  /**
   * Volatile field plus the lock give a single manager even under concurrent first access.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentContextWrapper viewComponentContext;

  /**
   * Keeps the presenter assignment to a single run per instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no superclass context and the flag false, the method returns null instead of building a
    // wrapper around null.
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
    if (!injected) {
      // The flag is raised before the casts and provider call, so an exception there is not
      // retried.
      injected = true;
      SelectedStaffFragmentComponent component = (SelectedStaffFragmentComponent) generatedComponent();
      ((SelectedStaffFragment) this).presenter = (SelectedStaffPresenter) ((AppComponent) component).selectedStaffPresenterProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A new wrapper is made on each call; the inflater it returns creates views against it.
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public final void initContext() {
    // Built once; later calls keep the first wrapper even across re-attachment.
    if (viewComponentContext == null) {
      viewComponentContext = new FragmentContextWrapper(super.getContext(), this);
      hiltContextEnabled = ContextUtils.isHiltContextEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = viewComponentContext;
    // The check passes on a first attach (wrapper null) or when the new activity matches the
    // wrapper's.
    ContextUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      SelectedStaffFragmentComponent component = (SelectedStaffFragmentComponent) generatedComponent();
      ((SelectedStaffFragment) this).presenter = (SelectedStaffPresenter) ((AppComponent) component).selectedStaffPresenterProvider.get();
    }
  }
}

/*
 * Base for the staff list dialog on MVPFullScreenDialogFragment. It lazily creates a
 * FragmentComponentManager, routes the context and layout inflater through FragmentContextWrapper,
 * and sets the StaffListFragment presenter from staffListPresenterProvider on the first attach.
 * Each onAttach overload calls the superclass, then initContext, then performs the lookup once,
 * guarded by injected.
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

import reservationstaff.StaffListFragmentComponent;
import reservationstaff.StaffListPresenter;

import util.ContextUtils;

public abstract class Hilt_StaffListFragment<T extends Presenter> extends MVPFullScreenDialogFragment<T>
    implements ComponentManagerOwner {
  /**
   * Fixed when the wrapper is created and read by getContext after the superclass context goes
   * away.
   */
  public boolean hiltContextEnabled;

  /**
   * Volatile so the unlocked read in componentManager() is safe alongside the locked creation.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentContextWrapper viewComponentContext;

  /**
   * Stops a second presenter lookup when both attach overloads fire.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null comes back only for a missing superclass context with the flag false; otherwise the
    // cached wrapper does.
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
    // Needs the superclass attach done so there is a context to wrap.
    initContext();
    if (!injected) {
      // Marked before resolving, so a failed lookup is not repeated.
      injected = true;
      StaffListFragmentComponent component = (StaffListFragmentComponent) generatedComponent();
      ((StaffListFragment) this).presenter = (StaffListPresenter) ((AppComponent) component).staffListPresenterProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public final void initContext() {
    // The first wrapper is reused for the fragment's lifetime.
    if (viewComponentContext == null) {
      viewComponentContext = new FragmentContextWrapper(super.getContext(), this);
      hiltContextEnabled = ContextUtils.isHiltContextEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = viewComponentContext;
    // A wrapper from an earlier attach must resolve to this same activity; on a first attach there
    // is no wrapper and the check passes.
    ContextUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      StaffListFragmentComponent component = (StaffListFragmentComponent) generatedComponent();
      ((StaffListFragment) this).presenter = (StaffListPresenter) ((AppComponent) component).staffListPresenterProvider.get();
    }
  }
}

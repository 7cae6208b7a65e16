/*
 * Base for the feedback fragment that gives an MVPFragment a FragmentComponentManager, created on
 * first use, and fills FeedbackFragment's presenter from the component. Each onAttach overload
 * wraps the context in a FragmentContextWrapper and then, if the injected flag is still false,
 * reads feedbackPresenterProvider. getContext() and onGetLayoutInflater() expose wrapped contexts,
 * and the view-model factory combines this fragment with the default factory.
 */
package com.opentable.rallanix.ui.settings.feedback;

import feedbackpresentation.FeedbackPresenter;
import feedbackpresentation.FeedbackComponent;

import di.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvp.MVPFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.ComponentManagerOwner;

import viewmodel.ViewModelFactory;

import presenter.Presenter;

import utils.ContextUtils;

import factories.HiltViewModelFactories;

@SuppressWarnings("nullness")
public abstract class Hilt_FeedbackFragment<P extends Presenter> extends MVPFragment<P>
    implements ComponentManagerOwner {
  /**
   * Volatile for the double-checked locking in componentManager(), so no thread reads a half-built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Whether getContext() may still return the wrapped context when the fragment has none.
  public boolean contextInjected;

  public boolean injected = false;

  public FragmentContextWrapper componentContext;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Gets the FragmentComponentManager that manages the component, creating it once under a lock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The inner null test under the lock ensures concurrent first callers share one manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to an activity different from the one behind its
    // current wrapper; a first attach, with no wrapper yet, always passes.
    ContextUtils.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // Both overloads repeat this block, and the flag makes the presenter fetch happen at most once
    // whichever overload runs.
    if (!injected) {
      injected = true;
      FeedbackComponent feedbackComponent = (FeedbackComponent) generatedComponent();
      ((FeedbackFragment) this).presenter =
          (FeedbackPresenter) ((AppComponent) feedbackComponent).feedbackPresenterProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is set up before injection here as well, matching the Activity overload.
    initComponentContext();
    if (!injected) {
      injected = true;
      FeedbackComponent feedbackComponent = (FeedbackComponent) generatedComponent();
      ((FeedbackFragment) this).presenter =
          (FeedbackPresenter) ((AppComponent) feedbackComponent).feedbackPresenterProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // With no fragment context and no permission for a detached one, callers get null instead of
    // the wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      Context superContext = super.getContext();
      // Built once and reused; contextInjected is taken from the same super context at creation.
      componentContext = new FragmentContextWrapper(superContext, this);
      contextInjected = ContextUtils.allowsDetachedContext(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater is given a wrapper around the original inflater, so inflated views are
    // tied to this fragment.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}

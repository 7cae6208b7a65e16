/*
 * Base fragment that routes its context, layout inflater and ViewModel factory through wrappers
 * and, on attach, fills PartySizeFragment's resourceHelper, experimentConfig and analyticsHelper.
 * Each attach first builds or reuses a single FragmentContextWrapper, then inject() reads
 * providers from the app component held by the lazily created fragment component.
 */
package com.opentable.rallanix.features.reservation_details.party_size.ui;

import di.AppComponent;
import di.FragmentComponentImpl;

import resources.ResourceHelper;

import experiments.ExperimentConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvvm.ViewBindingFragment;

import factories.HiltViewModelFactories;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.ComponentManagerOwner;

import viewmodel.ViewModelFactory;

import binding.ViewBinding;

import utils.ContextUtils;

public abstract class Hilt_PartySizeFragment<T extends ViewBinding> extends ViewBindingFragment<T> implements ComponentManagerOwner {
   public FragmentContextWrapper componentContext;

   public volatile FragmentComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   public boolean hasHiltContext;

   public boolean injected = false;

   /**
    * Idempotent: only the first call, while componentContext is null, builds the wrapper, so later
    * attaches reuse it and onAttach can compare its activity.
    */
   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = new FragmentContextWrapper(super.getContext(), this);
         this.hasHiltContext = ContextUtils.isHiltContext(super.getContext());
      }
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Example: before any attach the base context is null and hasHiltContext is false, so null
      // is returned; after attach the wrapper is returned, even once the base context is null, if
      // hasHiltContext was recorded true.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void inject() {
      if (!this.injected) {
         // The flag is raised before the lookups, and both onAttach overloads call this, so the
         // three fields are assigned once per instance.
         this.injected = true;
         PartySizeFragmentGeneratedComponent component = (PartySizeFragmentGeneratedComponent) this.generatedComponent();
         PartySizeFragment fragment = (PartySizeFragment) this;
         AppComponent appComponent = ((FragmentComponentImpl) component).appComponent;
         fragment.resourceHelper = (ResourceHelper) appComponent.resourceHelperProvider.get();
         fragment.experimentConfig = (ExperimentConfig) appComponent.experimentConfigProvider.get();
         fragment.analyticsHelper = AppComponent.createAnalyticsHelper(appComponent);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A mismatch is only possible when a wrapper already exists from an earlier attach and
      // resolves to another activity; checkState then fails with the message below.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      ContextUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   /**
    * cloneInContext returns a new inflater bound to the wrapper, so views this fragment inflates
    * get the wrapper as their context.
    */
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      FragmentContextWrapper wrapper = new FragmentContextWrapper(inflater, this);
      return inflater.cloneInContext(wrapper);
   }
}

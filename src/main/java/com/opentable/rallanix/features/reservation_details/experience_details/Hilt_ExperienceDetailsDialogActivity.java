/*
 * Base activity that lazily builds one ActivityComponentManager, exposes its component, and wraps
 * the default ViewModel factory with HiltViewModelFactories. onCreate and onDestroy bracket a
 * hand-off: when the application is a ComponentManagerHolder, the manager's CreationExtrasHolder
 * receives this activity's default creation extras on create, and they are cleared on destroy.
 */
package com.opentable.rallanix.features.reservation_details.experience_details;

import callbacks.ContextAvailableCallback;

import extras.CreationExtrasHolder;

import android.app.Activity;
import android.os.Bundle;

import com.opentable.rallanix.lib.mvvm.ViewBindingActivity;

import factories.HiltViewModelFactories;

import managers.ActivityComponentManager;

import components.ComponentManagerHolder;
import components.ComponentManagerOwner;

import viewmodel.ViewModelFactory;

import binding.ViewBinding;

public abstract class Hilt_ExperienceDetailsDialogActivity<T extends ViewBinding> extends ViewBindingActivity<T> implements ComponentManagerOwner {
   /**
    * Volatile so the unlocked first read in componentManager() sees a fully constructed manager
    * that another thread published.
    */
   public volatile ActivityComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   public boolean injected = false;

   public CreationExtrasHolder retainedHelper;

   public Hilt_ExperienceDetailsDialogActivity() {
      this.addOnContextAvailableListener(new ContextAvailableCallback(this, 21));
   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         // Double-checked locking: the second null test under the lock stops two threads from each
         // building a manager.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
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
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (this.getApplication() instanceof ComponentManagerHolder) {
         CreationExtrasHolder holder = this.componentManager().getCreationExtrasHolder();
         this.retainedHelper = holder;
         // Extras are stored only when the holder reports them enabled; otherwise the holder's
         // creationExtras field is not set here.
         if (holder.isExtrasEnabled()) {
            this.retainedHelper.creationExtras = this.getDefaultViewModelCreationExtras();
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      CreationExtrasHolder holder = this.retainedHelper;
      // Still null if onCreate skipped the branch because the application is not a
      // ComponentManagerHolder.
      if (holder != null) {
         holder.creationExtras = null;
      }

   }
}

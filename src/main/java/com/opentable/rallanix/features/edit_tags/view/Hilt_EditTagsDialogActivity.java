/*
 * Adds component wiring to a ViewBindingActivity: h() builds one b_2 per activity on first use,
 * and g() and onCreate both reach it through h(). In onCreate the n_2 holder from that b_2 may be
 * given the default view model creation extras, which onDestroy clears again.
 */
package com.opentable.rallanix.features.edit_tags.view;

import Q2.a_2;

import a5.n_2;

import android.app.Activity;
import android.os.Bundle;

import com.opentable.rallanix.lib.mvvm.ViewBindingActivity;

import ig.b_2;

import kg.c_2;

import m2.j0_2;

import qb.ContextAvailableHandler;

public abstract class Hilt_EditTagsDialogActivity<T extends a_2> extends ViewBindingActivity<T> implements c_2 {
  /**
   * Volatile so the unlocked first read in h() sees an instance fully built by another thread.
   */
  public volatile b_2 componentManager;

  public final Object componentManagerLock = new Object();

  public n_2 extrasHolder;

  public boolean injected = false;

  public Hilt_EditTagsDialogActivity() {
    addOnContextAvailableListener(new ContextAvailableHandler(this, 5));
  }

  @Override
  public final Object g() {
    return h().g();
  }

  @Override
  public final j0_2 getDefaultViewModelProviderFactory() {
    return f6.b_2.B(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  @Override
  public final b_2 h() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new b_2((Activity) this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // extrasHolder stays null unless the application is a kg.b_2, hence the null check in
    // onDestroy.
    if (getApplication() instanceof kg.b_2 && (extrasHolder = h().b()).e()) {
      extrasHolder.f = getDefaultViewModelCreationExtras();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (extrasHolder != null) {
      extrasHolder.f = null;
    }
  }
}

/*
 * Base activity layer that owns the generated component for this screen and feeds view-model
 * creation extras to it. componentManager lazily builds one ActivityComponentManager under a lock,
 * and generatedComponent delegates to it. In onCreate, when the application holds a component
 * manager, the holder's extras are filled from the default creation extras if it needs them.
 * onDestroy clears them. View models come from the activity factory in HiltViewModelFactories,
 * wrapping the default factory.
 */
package com.opentable.rallanix.ui.makereservation;

import callbacks.ContextAvailableCallback;

import extras.CreationExtrasHolder;

import android.app.Activity;
import android.os.Bundle;

import managers.ActivityComponentManager;

import components.ComponentManagerHolder;
import components.ComponentManagerOwner;

import lifecycle.ViewModelFactory;

import presentation.Presenter;

import factories.HiltViewModelFactories;

public abstract class Hilt_MakeReservationActivity<P extends Presenter> extends com.opentable.rallanix.lib.mvp.MVPActivity<P> implements ComponentManagerOwner {
    /**
     * volatile so a manager created inside the lock is seen fully built by threads that skip the
     * lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;
    public CreationExtrasHolder extrasHolder;

    public Hilt_MakeReservationActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 29));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the second check under the lock stops two threads from each
        // building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application does not hold a component manager, leaving extrasHolder
        // null.
        if (getApplication() instanceof ComponentManagerHolder) {
            extrasHolder = componentManager().getCreationExtrasHolder();
            // Extras are copied in only when the holder reports it needs them, so existing extras
            // are not overwritten.
            if (extrasHolder.needsExtras()) {
                extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // super runs first, so MVPActivity's presenter teardown happens before the extras are
        // cleared.
        super.onDestroy();
        if (extrasHolder != null) {
            // Dropping the extras on destroy keeps the holder from referencing this activity's
            // extras after it is gone.
            extrasHolder.extras = null;
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

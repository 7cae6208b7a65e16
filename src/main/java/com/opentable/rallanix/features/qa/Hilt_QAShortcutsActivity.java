/*
 * Base for a presenter-driven screen that creates its component holder on first demand and shares
 * it with component lookup and view model setup. generatedComponent() and onCreate() both obtain
 * the holder through componentManager(). onCreate() attaches creation extras to a view model
 * component only under a ComponentManagerHolder application, and onDestroy() detaches them.
 */
package com.opentable.rallanix.features.qa;

import callbacks.ContextAvailableCallback;

import extras.CreationExtrasHolder;

import android.app.Activity;
import android.os.Bundle;

import com.opentable.rallanix.lib.mvp.MVPActivity;

import factories.ViewModelFactories;

import components.ComponentManagerHolder;
import components.ComponentManagerOwner;

import lifecycle.ViewModelFactory;

import managers.ActivityComponentHolder;

import presenters.Presenter;

public abstract class Hilt_QAShortcutsActivity<P extends Presenter> extends MVPActivity<P> implements ComponentManagerOwner {
    /**
     * Assigned only inside the lock in componentManager(), and volatile so the lock-free read
     * there is safe to publish.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public CreationExtrasHolder viewModelComponent;

    public Hilt_QAShortcutsActivity() {
        // Hooks this activity, with the constant 27, into the context-available callbacks, so the
        // callback runs before onCreate() sees the context.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 27));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory into createInjectedFactory, so that factory is
        // wrapped rather than discarded, and final keeps subclasses from overriding this.
        return ViewModelFactories.createInjectedFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentHolder componentManager() {
        if (this.componentManager == null) {
            // The check is repeated under the lock because another thread may have built the
            // holder between the first check and acquiring the lock.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentManagerHolder) {
            CreationExtrasHolder creationExtrasHolderCreateViewModelComponent = componentManager().createViewModelComponent();
            this.viewModelComponent = creationExtrasHolderCreateViewModelComponent;
            // Creation extras are copied in only when the new holder reports isEnabled().
            if (creationExtrasHolderCreateViewModelComponent.isEnabled()) {
                this.viewModelComponent.creationExtras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder creationExtrasHolder = this.viewModelComponent;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.creationExtras = null;
        }
    }
}

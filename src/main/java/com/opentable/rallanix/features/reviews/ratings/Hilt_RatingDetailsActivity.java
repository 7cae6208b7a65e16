/*
 * Base for an MVP activity that connects it to an injection component: componentManager() lazily
 * builds one ActivityComponentManager per instance, and generatedComponent() reads through it. The
 * default view-model factory is routed through HiltViewModelFactories. The view-model creation
 * extras are set on the manager's holder in onCreate and dropped in onDestroy.
 */
package com.opentable.rallanix.features.reviews.ratings;

import listeners.ContextAvailableCallback;

import extras.CreationExtrasHolder;

import android.app.Activity;
import android.os.Bundle;

import com.opentable.rallanix.lib.mvp.MVPActivity;

import factories.HiltViewModelFactories;

import managers.ActivityComponentManager;

import components.ComponentManagerHolder;
import components.ComponentManagerOwner;

import viewmodel.ViewModelFactory;

import presenter.Presenter;

public abstract class Hilt_RatingDetailsActivity<P extends Presenter> extends MVPActivity<P> implements ComponentManagerHolder {
    public CreationExtrasHolder creationExtrasHolder;
    /**
     * Volatile, so a reader that finds a non-null manager outside componentLock sees a fully
     * constructed object.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_RatingDetailsActivity() {
        super();
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, 8));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked check avoids locking once the manager exists, and the re-check under the
        // lock keeps two racing first callers from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is assigned to the field before needsExtras() runs, so it is kept for
        // onDestroy even when no extras are stored.
        if (getApplication() instanceof ComponentManagerOwner
                && (creationExtrasHolder = componentManager().getCreationExtrasHolder()).needsExtras()) {
            creationExtrasHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application was not a ComponentManagerOwner during onCreate, and in that
        // case nothing is cleared.
        CreationExtrasHolder holder = this.creationExtrasHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}

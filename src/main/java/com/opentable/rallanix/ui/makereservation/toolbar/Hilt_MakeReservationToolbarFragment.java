/*
 * Attaches the reservation toolbar fragment to its dependency component and fills in its
 * presenter, feature flag and experiment config. Both onAttach overloads create the wrapped
 * context and then call inject(). inject() reads the component from the lazily built manager and
 * pulls each value from a provider on that component, on the activity component or on the root
 * component. The injected flag keeps this to one pass per instance.
 */
package com.opentable.rallanix.ui.makereservation.toolbar;

import R7.AppComponent;
import R7.RootComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvp.MVPFragment;

import ig.FragmentComponentManager;
import ig.FragmentContextWrapper;

import kg.ComponentManagerOwner;

import m2.ViewModelFactory;

import od.Presenter;

import v6.ContextUtils;

import ve.ToolbarComponent;
import ve.ToolbarPresenter;
import ae.ExperimentConfig;
import f6.HiltViewModelFactories;

public abstract class Hilt_MakeReservationToolbarFragment<P extends Presenter> extends MVPFragment<P> implements ComponentManagerOwner {
    public FragmentContextWrapper contextWrapper;
    public boolean baseContextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Raised before the lookups start, so a second onAttach skips them.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only the first caller, holding the lock, builds the manager;
        // later calls skip the lock.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.baseContextChecked) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.baseContextChecked = ContextUtils.hasBaseContext(super.getContext());
        }

    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory rather than replacing it, with this fragment as
        // owner.
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach or when the same activity returns; a wrapper tied to another
        // activity fails the check.
        ContextUtils.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    // Fills the fragment's dependencies from the component once
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ToolbarComponent toolbarComponent = (ToolbarComponent) this.generatedComponent();
            MakeReservationToolbarFragment fragment = (MakeReservationToolbarFragment) this;
            // The component must implement both ToolbarComponent and AppComponent, and this must
            // be a MakeReservationToolbarFragment, or a cast throws ClassCastException.
            AppComponent component = (AppComponent) toolbarComponent;
            fragment.presenter = (ToolbarPresenter) component.toolbarPresenterProvider.get();
            RootComponent rootComponent = component.rootComponent;
            // Runs on the root component before its experimentConfigProvider is read below.
            rootComponent.ensureInitialized();
            // The flag comes from the activity component and the config from the root component;
            // each is read once per injection.
            fragment.featureEnabled = (Boolean) component.activityComponent.featureEnabledProvider.get();
            fragment.experimentConfig = (ExperimentConfig) rootComponent.experimentConfigProvider.get();
        }

    }
}

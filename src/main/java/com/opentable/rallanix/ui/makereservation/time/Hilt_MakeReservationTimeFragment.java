/*
 * Attaches the reservation-time fragment to its dependency component and sets its presenter. Both
 * onAttach overloads build the wrapped context first. Then, guarded by the injected flag, they
 * read the presenter provider from the component returned by the lazily built manager. The flag
 * keeps the provider from being read twice when both overloads run.
 */
package com.opentable.rallanix.ui.makereservation.time;

import R7.AppComponent;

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

import ue.TimeComponent;

import v6.ContextUtils;

import ue.TimePresenter;
import f6.HiltViewModelFactories;

public abstract class Hilt_MakeReservationTimeFragment<P extends Presenter> extends MVPFragment<P> implements ComponentManagerOwner {
    public FragmentContextWrapper contextWrapper;
    public boolean baseContextChecked;
    /**
     * Volatile, so a thread that reads it outside the lock sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
        // When baseContextChecked is already true, the cached wrapper is returned even if the base
        // context is now null.
        if (super.getContext() == null && !this.baseContextChecked) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void initContextWrapper() {
        // The wrapper and the flag are fixed on the first call; later calls keep them even if the
        // base context has changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.baseContextChecked = ContextUtils.hasBaseContext(super.getContext());
        }

    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Fills the fragment's dependencies from the component once
        if (!this.injected) {
            this.injected = true;
            // The component must implement both TimeComponent and AppComponent, and this must be a
            // MakeReservationTimeFragment, or the casts throw ClassCastException.
            TimeComponent timeComponent = (TimeComponent) this.generatedComponent();
            ((MakeReservationTimeFragment) this).presenter = (TimePresenter) ((AppComponent) timeComponent).timePresenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Accepts a first attach or a return of the same activity; a different activity fails,
        // because the wrapper was made for the first one.
        ContextUtils.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TimeComponent timeComponent = (TimeComponent) this.generatedComponent();
            ((MakeReservationTimeFragment) this).presenter = (TimePresenter) ((AppComponent) timeComponent).timePresenterProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made on each call, so inflated views get a context bound to this
        // fragment rather than the inflater's own.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}

/*
 * Attaches the reservation calendar fragment to its dependency component and sets its presenter.
 * Both onAttach overloads create the wrapped context first. Then, guarded by the injected flag,
 * they read the calendar presenter provider from the component returned by the lazily built
 * manager. This way the presenter is set only once, even when both overloads run.
 */
package com.opentable.rallanix.ui.reservation.details.calendar;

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

import v6.ContextUtils;

import ze.CalendarComponent;
import ze.CalendarPresenter;
import f6.HiltViewModelFactories;

public abstract class Hilt_ReservationCalendarFragment<P extends Presenter> extends MVPFragment<P> implements ComponentManagerOwner {
    public FragmentContextWrapper contextWrapper;
    public boolean baseContextChecked;
    /**
     * Volatile, so readers outside the lock see a fully built manager once it is assigned.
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
        // With baseContextChecked true, the cached wrapper is returned even after the base context
        // has become null.
        if (super.getContext() == null && !this.baseContextChecked) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void initContextWrapper() {
        // Only the first call sets the wrapper and the flag; later base contexts do not replace
        // them.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.baseContextChecked = ContextUtils.hasBaseContext(super.getContext());
        }

    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed in, so the returned factory wraps it.
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Fills the fragment's dependencies from the component once
        if (!this.injected) {
            this.injected = true;
            // The component must implement both CalendarComponent and AppComponent, and this must
            // be a ReservationCalendarFragment, or a cast throws ClassCastException.
            CalendarComponent calendarComponent = (CalendarComponent) this.generatedComponent();
            ((ReservationCalendarFragment) this).presenter = (CalendarPresenter) ((AppComponent) calendarComponent).calendarPresenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails only when a wrapper already exists for a different activity.
        ContextUtils.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CalendarComponent calendarComponent = (CalendarComponent) this.generatedComponent();
            ((ReservationCalendarFragment) this).presenter = (CalendarPresenter) ((AppComponent) calendarComponent).calendarPresenterProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}

/*
 * Connects an MVP fragment to Hilt. The first attach creates a context wrapper bound to this
 * fragment and injects the TimeNotificationsFragment subclass's presenter from AppComponent's
 * provider. getContext and onGetLayoutInflater expose fragment-bound wrappers, and the component
 * manager behind injection is built lazily under componentLock.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced.time;

import timesettings.TimeNotificationsFragment_GeneratedInjector;
import timesettings.TimeNotificationsPresenter;

import di.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.opentable.rallanix.lib.mvp.MVPFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import presentation.Presenter;

import v6.u0_2;

import f6.b_2;

public abstract class Hilt_TimeNotificationsFragment<P extends Presenter> extends MVPFragment<P>
        implements GeneratedComponentManagerHolder {
    /**
     * Holds the result of u0_2.B on the host context, stored when the wrapper is made; when true,
     * getContext skips its null-context early return.
     */
    public boolean disableContext = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true after the first inject, so later attaches do not reassign the presenter.
     */
    public boolean injected = false;
    public FragmentContextWrapper componentContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views with the component-aware context wrapper
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // If an activity hosts the fragment, this super call runs onAttach(Activity) first, so the
        // two calls below then find their work already done.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a first attach the wrapper is still null, so the condition is true; it is false only
        // if the existing wrapper belongs to another activity.
        u0_2.o(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // For example, a detached fragment with disableContext false gets null, while one with it
        // true gets the cached wrapper.
        if (super.getContext() == null && !disableContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Must read super.getContext(), since this class's getContext() calls back in here.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableContext = u0_2.B(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            injected = true;
            TimeNotificationsFragment_GeneratedInjector injector = (TimeNotificationsFragment_GeneratedInjector)generatedComponent();
            ((TimeNotificationsFragment) this).presenter = (TimeNotificationsPresenter) ((AppComponent)injector).timeNotificationsPresenterProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so two threads that both saw null still build only
                // one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b_2.D(
                this, super.getDefaultViewModelProviderFactory());
    }
}

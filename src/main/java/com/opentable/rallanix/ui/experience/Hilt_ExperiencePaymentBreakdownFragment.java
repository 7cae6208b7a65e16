/*
 * Base fragment that injects its presenter and wraps the fragment's context for component lookup.
 * On the first attach, either onAttach overload builds the context wrapper, fetches the generated
 * component and pulls the presenter from its provider. The injected flag makes that happen once.
 * getContext and the layout inflater hand out wrappers tied to this fragment. View models come
 * from a factory routed through HiltViewModelFactories, which wraps the default factory.
 */
package com.opentable.rallanix.ui.experience;

import di.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import experience.ExperiencePaymentBreakdownFragmentInjector;
import experience.ExperiencePaymentBreakdownPresenter;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.ComponentManagerOwner;

import lifecycle.ViewModelFactory;

import presentation.Presenter;

import util.ContextUtils;

import factories.HiltViewModelFactories;

public abstract class Hilt_ExperiencePaymentBreakdownFragment<P extends Presenter> extends com.opentable.rallanix.lib.mvp.MVPFragment<P> implements ComponentManagerOwner {
    /**
     * Built lazily by ensureComponentContext from the base context and then reused for every
     * getContext call.
     */
    public FragmentContextWrapper componentContext;

    /**
     * volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Taken from ContextUtils.isContextFixDisabled; when true, getContext keeps returning the
     * wrapper even after the base context is null.
     */
    public boolean contextInjected;

    // Guards componentManager creation
    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads may run for one attach, so this flag keeps the presenter lookup to
     * the first.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context and no override flag, returns null just as an unattached fragment
        // would.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked once without the lock for speed, then again inside it so two threads cannot both
        // create a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The component is cast to the injector type and then to AppComponent to reach the
            // presenter provider.
            ExperiencePaymentBreakdownFragmentInjector b = (ExperiencePaymentBreakdownFragmentInjector) generatedComponent();
            ExperiencePaymentBreakdownFragment fra = (ExperiencePaymentBreakdownFragment)this;
            fra.presenter = (ExperiencePaymentBreakdownPresenter) ((AppComponent) b).experiencePaymentBreakdownPresenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // If a wrapper already exists, it must belong to this same activity; otherwise the check
        // reports the message below.
        ContextUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ExperiencePaymentBreakdownFragmentInjector b = (ExperiencePaymentBreakdownFragmentInjector) generatedComponent();
            ExperiencePaymentBreakdownFragment fra = (ExperiencePaymentBreakdownFragment)this;
            fra.presenter = (ExperiencePaymentBreakdownPresenter) ((AppComponent) b).experiencePaymentBreakdownPresenterProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inf = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated through it get a context wrapper bound to this
        // fragment.
        return inf.cloneInContext(new FragmentContextWrapper(inf, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Created only once; later calls leave both the wrapper and contextInjected untouched.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextInjected = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }
}

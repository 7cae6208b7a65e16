/*
 * Base for the notes view-binding fragment that connects it to an injection component and gives it
 * a wrapped context. The first onAttach builds a FragmentContextWrapper and fetches the component
 * through a lazily created FragmentComponentManager. That fetch happens once per instance, but no
 * field is assigned from it. getContext and onGetLayoutInflater hand out wrapped contexts instead
 * of the host context.
 */
package com.opentable.rallanix.features.venga_notes.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvvm.ViewBindingFragment;

import factories.HiltViewModelFactories;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.ComponentManagerHolder;

import viewmodel.ViewModelFactory;

import binding.ViewBinding;

import utils.ContextUtils;

public abstract class Hilt_VengaNotesFragment<T extends ViewBinding> extends ViewBindingFragment<T> implements ComponentManagerHolder {
    public FragmentContextWrapper componentContext;
    /**
     * Records whether the host context was an activity context, so getContext can keep returning
     * the wrapper after the host context is gone.
     */
    public boolean contextFlag;
    /**
     * Volatile, and its first assignment is guarded by componentLock, so every caller gets the
     * same manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only when there is no host context and none was ever recorded as an activity
        // context: before the first attach, super.getContext() is null and contextFlag is false,
        // so the result is null; after a detach from an activity host, contextFlag is true and the
        // existing wrapper is returned.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        } else {
            this.initContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips locking once the manager exists, and the inner check under the
        // lock keeps two racing first callers from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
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
        // The superclass factory is passed to HiltViewModelFactories.getFragmentFactory, which
        // produces the result; the method is final, so subclasses cannot replace it.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // Succeeds when no wrapper exists yet; on a repeated attach, the existing wrapper must
        // resolve to this same activity, or the check fails with the message below.
        ContextUtils.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The injected flag limits this block to one run per instance, whichever overload arrives
        // first.
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject into this fragment
            VengaNotesFragmentInjector injector = (VengaNotesFragmentInjector) this.generatedComponent();
            // Both casts still run, so a component that is not a VengaNotesFragmentInjector, or an
            // instance that is not a VengaNotesFragment, throws ClassCastException here.
            VengaNotesFragment fragment = (VengaNotesFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // The same one-time block as the Activity overload, but with no check against a different
        // host.
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject into this fragment
            VengaNotesFragmentInjector injector = (VengaNotesFragmentInjector) this.generatedComponent();
            VengaNotesFragment fragment = (VengaNotesFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see a wrapper built from the inflater and
        // this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            // Reads super.getContext() because the overridden getContext calls this method and
            // would recurse; later calls keep the first wrapper.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.contextFlag = ContextUtils.isActivityContext(super.getContext());
        }

    }
}

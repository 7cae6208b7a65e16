/*
 * Attaches the referral-details dialog fragment to its dependency component and sets its
 * presenter. Each onAttach overload builds the wrapped context first. Then, under the injected
 * flag, it casts the component from the lazily built manager to reach the referral presenter
 * provider. The flag keeps the provider from being read twice when both overloads run.
 */
package com.opentable.rallanix.ui.referral;

import R7.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.opentable.rallanix.lib.mvp.MVPFullScreenDialogFragment;

import ig.FragmentComponentManager;
import ig.FragmentContextWrapper;

import kg.ComponentManagerOwner;

import m2.ViewModelFactory;

import od.Presenter;

import v6.ContextUtils;

import ye.ReferralComponent;
import ye.ReferralPresenter;
import f6.HiltViewModelFactories;

public abstract class Hilt_ReferralDetailsFragment<T extends Presenter> extends MVPFullScreenDialogFragment<T> implements ComponentManagerOwner {
    public FragmentContextWrapper contextWrapper;
    public boolean baseContextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the lookup, so the presenter is assigned at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer null test avoids the lock after the first build; the inner test stops a second
        // thread from replacing a manager that was built while it waited.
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
        // Returns null only if there is no base context and baseContextChecked is false; otherwise
        // a wrapper is built on first need and then reused.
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
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Fills the fragment's dependencies from the component once
        if (!this.injected) {
            this.injected = true;
            // The component must implement both ReferralComponent and AppComponent, and this must
            // be a ReferralDetailsFragment, or a cast throws ClassCastException.
            ReferralComponent referralComponent = (ReferralComponent) this.generatedComponent();
            ((ReferralDetailsFragment) this).presenter = (ReferralPresenter) ((AppComponent) referralComponent).referralPresenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach or the same activity passes; another activity fails, because the wrapper
        // and presenter belong to the first.
        ContextUtils.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ReferralComponent referralComponent = (ReferralComponent) this.generatedComponent();
            ((ReferralDetailsFragment) this).presenter = (ReferralPresenter) ((AppComponent) referralComponent).referralPresenterProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a new wrapper on each call, so inflated views see a
        // fragment-bound context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}

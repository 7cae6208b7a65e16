/*
 * Attaches the edit-tags fragment to its dependency component and fills in its presenter and tag
 * adapter. Both onAttach overloads call initContextWrapper() and then inject(), so a wrapped
 * context exists before the component is looked up through the lazily built manager. The injected
 * flag and the null check on contextWrapper let repeated attach calls do this setup only once.
 */
package com.opentable.rallanix.ui.makereservation.tags;

import Zd.TagRepository;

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

import te.EditTagsComponent;

import v6.ContextUtils;

import R7.AppComponent;
import f6.HiltViewModelFactories;
import te.TagAdapter;
import te.TagsPresenter;

public abstract class Hilt_EditTagsFragment<T extends Presenter> extends MVPFullScreenDialogFragment<T> implements ComponentManagerOwner {
    public FragmentContextWrapper contextWrapper;
    public boolean baseContextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before any lookup, so the fields below are filled at most once even when both onAttach
     * overloads run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test keeps two racing threads from building two managers.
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
        // Null only when there is no base context and baseContextChecked is false; otherwise the
        // cached wrapper is returned.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, because the context and
        // the injected objects are kept from the first attach.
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
            // The component must implement both EditTagsComponent and AppComponent, and this
            // instance must be an EditTagsFragment, or a cast throws ClassCastException.
            EditTagsComponent editTagsComponent = (EditTagsComponent) this.generatedComponent();
            EditTagsFragment fragment = (EditTagsFragment) this;
            AppComponent component = (AppComponent) editTagsComponent;
            fragment.presenter = (TagsPresenter) component.editTagsPresenterProvider.get();
            fragment.tagAdapter = new TagAdapter((TagRepository) component.rootComponent.tagRepositoryProvider.get());
        }

    }
}

/*
 * Base full-screen dialog fragment that injects the country selection presenter and gives the
 * fragment a context wrapper for component lookup. Either onAttach overload builds the wrapper,
 * fetches the lazily created component and assigns the presenter from its provider. The injected
 * flag makes that happen only on the first call. getContext and onGetLayoutInflater return
 * wrappers bound to this fragment. View models use the Hilt fragment factory over the default one.
 */
package com.opentable.rallanix.ui.makereservation.countryselection;

import di.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.ComponentManagerOwner;

import countryselection.CountrySelectionFragmentInjector;
import countryselection.CountrySelectionPresenter;

import lifecycle.ViewModelFactory;

import presentation.Presenter;

import util.ContextUtils;

import factories.HiltViewModelFactories;

public abstract class Hilt_CountrySelectionFragment<T extends Presenter> extends com.opentable.rallanix.lib.mvp.MVPFullScreenDialogFragment<T> implements ComponentManagerOwner {

    /**
     * Lazily set by ensureComponentContext and shared by getContext and the onAttach checks.
     */
    public FragmentContextWrapper componentContext;

    /**
     * volatile because componentManager reads it outside the lock before falling back to a locked
     * second check.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * When ContextUtils.isContextFixDisabled reports true, getContext returns the wrapper even
     * without a base context.
     */
    public boolean contextInjected;

    // Guards componentManager creation
    public final Object componentLock = new Object();

    /**
     * Guards injection so the second onAttach overload does not ask the provider for another
     * presenter.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Unlocked read first; the locked re-check ensures only one FragmentComponentManager is
        // ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureComponentContext() {
        // Both fields are set together and only once, from the base context current at first use.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextInjected = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag unset, returns null instead of building a wrapper around a
        // null context.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The generated component serves as both the injector and the AppComponent that
            // exposes the presenter provider.
            CountrySelectionFragmentInjector b = (CountrySelectionFragmentInjector) generatedComponent();
            CountrySelectionFragment fra = (CountrySelectionFragment)this;
            fra.presenter = (CountrySelectionPresenter) ((AppComponent) b).countrySelectionPresenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A retained fragment reattached to a different activity fails this check; a first attach
        // passes because no wrapper exists yet.
        ContextUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CountrySelectionFragmentInjector b = (CountrySelectionFragmentInjector) generatedComponent();
            CountrySelectionFragment fra = (CountrySelectionFragment)this;
            fra.presenter = (CountrySelectionPresenter) ((AppComponent) b).countrySelectionPresenterProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inf = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the base inflater's settings and rebinds it to a wrapper tied to this
        // fragment.
        return inf.cloneInContext(new FragmentContextWrapper(inf, this));
    }
}

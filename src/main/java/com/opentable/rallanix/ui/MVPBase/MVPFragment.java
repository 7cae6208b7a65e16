/*
 * Base fragment tying an injected presenter to its view. The instance is retained across
 * configuration changes, and the presenter is attached on the first resume after each onCreateView
 * and detached in onDestroyView. onDestroy optionally disposes its subscriptions, then calls
 * presenterDestroy and drops it.
 */
package com.opentable.rallanix.ui.MVPBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class MVPFragment<P extends Presenter> extends Fragment {
    public P presenter;
    private boolean viewWasJustCreated = false;
    /**
     * Subclasses set this false to keep subscriptions alive past onDestroy; presenterDestroy runs
     * either way.
     */
    protected boolean unsubscribeRxOnFragmentDestroy = true;

    protected PresenterComponent getActivityComponent() {
        return ((MVPActivity) getActivity()).getComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A retained fragment skips onDestroy on configuration changes, so the presenter and its
        // subscriptions outlive them.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewWasJustCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            if (viewWasJustCreated) {
                viewWasJustCreated = false;
                presenter.viewAttached(this);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.viewDetached(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {

            if(unsubscribeRxOnFragmentDestroy)
                presenter.unsubscribeRx();
            presenter.presenterDestroy();

            presenter = null;
        }
    }

}

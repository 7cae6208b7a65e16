/*
 * Base dialog fragment tying an injected presenter to its view. The presenter is attached on the
 * first resume after onCreateView and detached in onDestroyView. On destroy its subscriptions are
 * always disposed, while presenterDestroy runs only when the host activity is finishing.
 */
package com.opentable.rallanix.ui.MVPBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public abstract class MVPDialogFragment<P extends Presenter> extends DialogFragment {
    protected P presenter;
    /**
     * Set in onCreateView and cleared by the next onResume, so later resumes without a new view do
     * not attach again.
     */
    private boolean viewWasJustCreated = false;

    protected PresenterComponent getActivityComponent() {
        // Throws ClassCastException if the host activity is not an MVPActivity.
        return ((MVPActivity) getActivity()).getComponent();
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

            presenter.unsubscribeRx();
            if (getActivity().isFinishing()) {

                presenter.presenterDestroy();
            }
            presenter = null;
        }
    }

}

/*
 * Base fragment that attaches its presenter once for each created view. onCreateView sets
 * viewCreated, and the following onResume clears it and calls viewAttached. onDestroyView calls
 * viewDetached. onDestroy unsubscribes the presenter's Rx work and nulls the field, which turns
 * later resumes into no-ops.
 */
package com.opentable.rallanix.lib.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.opentable.rallanix.ui.MVPBase.Presenter;

public abstract class MVPFragment<P extends Presenter> extends Fragment {
    public Presenter presenter;
    /**
     * True between onCreateView and the next resume that attaches the presenter.
     */
    public boolean viewCreated;
    @Override public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.unsubscribeRx();
            this.presenter = null;
        }
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        this.presenter.viewDetached(this);
    }

    @Override public void onResume() {
        super.onResume();
        // Both checks are needed: the presenter must exist, and an attach only follows a fresh
        // view.
        if (this.presenter != null && viewCreated) {
            viewCreated = false;
            this.presenter.viewAttached(this);
        }
    }
}

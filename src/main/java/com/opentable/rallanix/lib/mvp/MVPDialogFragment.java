/*
 * Base dialog fragment that attaches its presenter once for each created view. onCreateView raises
 * a flag, and the next onResume consumes it to call viewAttached, so a resume without a new view
 * does not attach again. onDestroyView detaches the view, and the final onDestroy unsubscribes the
 * presenter's Rx work and clears the reference.
 */
package com.opentable.rallanix.lib.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.opentable.rallanix.ui.MVPBase.Presenter;

public abstract class MVPDialogFragment<P extends Presenter> extends DialogFragment {
    /**
     * Set by onCreateView and cleared by the first onResume that attaches, which pairs one attach
     * with each view.
     */
    public boolean viewCreated;
    public Presenter presenter;
    @Override public final void onDestroy() {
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

    @Override public final void onResume() {
        super.onResume();
        if (this.presenter != null && viewCreated) {
            // Reset before attaching, so a second resume on the same view skips this block.
            viewCreated = false;
            this.presenter.viewAttached(this);
        }
    }
}

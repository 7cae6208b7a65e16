/*
 * Fragment base whose presenter keeps its subscriptions through fragment destruction unless the
 * host activity is finishing; presenterDestroy still runs in the superclass.
 */
package com.opentable.rallanix.ui.MVPBase;

public class MVPFragmentWithActivityScope<P extends Presenter> extends MVPFragment<P> {

    {
        unsubscribeRxOnFragmentDestroy = false;
    }

    @Override
    public void onDestroy() {
        if(presenter != null) {
            if (getActivity().isFinishing())
                presenter.unsubscribeRx();
        }
        super.onDestroy();
    }
}

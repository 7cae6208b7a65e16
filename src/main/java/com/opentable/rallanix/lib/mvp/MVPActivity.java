/*
 * Base activity that ties a presenter to the activity lifecycle. onResume attaches this activity
 * as the presenter's view. onDestroy detaches it, unsubscribes the presenter's Rx work and drops
 * the reference. Both hooks do nothing while presenter is null.
 */
package com.opentable.rallanix.lib.mvp;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import com.opentable.rallanix.ui.MVPBase.Presenter;

public abstract class MVPActivity<P extends Presenter> extends AppCompatActivity {

    public Presenter presenter;
    /**
     * The persistable-state overload is final and throws, so subclasses must use the single-Bundle
     * onCreate.
     */
    @Override public final void onCreate(final Bundle savedInstanceState, final PersistableBundle persistentState) { throw new AssertionError("This is the wrong onCreate."); }

    @Override public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.viewDetached(this);
            // Clearing the field afterwards stops a later call from reaching a presenter already
            // torn down.
            this.presenter.unsubscribeRx();
            this.presenter = null;
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (this.presenter != null) {
            this.presenter.viewAttached(this);
        }
    }
}

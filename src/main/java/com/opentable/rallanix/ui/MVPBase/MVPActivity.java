package com.opentable.rallanix.ui.MVPBase;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import com.opentable.rallanix.di.Injector;
import com.opentable.rallanix.utils.StrictModeUtil;

/**
 * Base activity that keeps its presenter component across configuration changes and ties the
 * injected presenter to the activity lifecycle.
 */
public abstract class MVPActivity<P extends Presenter> extends AppCompatActivity {
    protected PresenterComponent component;
    public P presenter;

    public PresenterComponent getComponent() {
        return component;
    }

    // Default component; subclasses may override to supply their own presenter component.
    protected PresenterComponent instantiateComponent() {
        return Injector.get().createBasicPresenterComponent();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Layout inflation runs inside StrictModeUtil.permitDiskReads, so disk reads during this
        // one call are permitted.
        StrictModeUtil.permitDiskReads(() -> {
            super.setContentView(layoutResID);
            return null;
        });
    }

    // Reuses the component retained across a configuration change, or creates a new one,
    // before super.onCreate() restores any fragments.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (component == null) {
            component = (PresenterComponent) getLastCustomNonConfigurationInstance();
        }

        // A new component is created only when none was retained. A null from instantiateComponent
        // fails here, not later in a subclass.
        if (component == null && (component = instantiateComponent()) == null) {
            throw new NullPointerException("Component is null! Did you return null in " +
                    "instantiateComponent()?");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Final and throwing, so subclasses cannot enter through this overload and skip the
        // component setup above.
        throw new AssertionError("This is the wrong onCreate.");
    }

    // Whatever is returned here is handed back by getLastCustomNonConfigurationInstance() in onCreate,
    // so the component survives configuration changes.
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return component;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // viewAttached ignores repeat calls while already attached, so later resumes do not rerun
        // onViewAttached.
        if (presenter != null)
            presenter.viewAttached(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.viewDetached(this);
            // dispose() is permanent, so on a configuration change only the current subscriptions
            // are cleared: the retained component hands a scoped presenter to the new activity.
            if (isFinishing()) presenter.unsubscribeRx(); else presenter.clearDisposables();
            // The presenter is destroyed only when the activity is really finishing, not on a
            // configuration change.
            if (isFinishing()) {
                presenter.presenterDestroy();
            }
            presenter = null;
        }

        // Dropped here; a recreated activity picks up the retained copy in onCreate instead.
        component = null;
    }
}

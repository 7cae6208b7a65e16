package com.opentable.rallanix.ui.MVPBase;

import android.os.Bundle;

import com.opentable.rallanix.R;

/**
 * MVPDialogFragment that fills the screen when it is shown as a dialog. Added to a container
 * instead, it lays out like a plain fragment.
 */
public abstract class MVPFullScreenDialogFragment<P extends Presenter> extends MVPDialogFragment<P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }
}

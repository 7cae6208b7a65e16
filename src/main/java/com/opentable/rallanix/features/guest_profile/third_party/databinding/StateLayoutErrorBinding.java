/*
 * Binds the state_layout_error layout, a ConstraintLayout holding an error image and an error
 * message. inflate creates the view and calls bind, which resolves both children by id into public
 * final fields. The binding is also built by ThirdPartyDetailsFragmentBinding.bind for the
 * included error layout, so a missing child here fails that parent bind too.
 */
package com.opentable.rallanix.features.guest_profile.third_party.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.guest_profile.third_party.R;

public final class StateLayoutErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView errorImageview;

    public final TextView errorTextview;

    private StateLayoutErrorBinding(ConstraintLayout rootView,
            ImageView errorImageview, TextView errorTextview) {
        this.rootView = rootView;
        this.errorImageview = errorImageview;
        this.errorTextview = errorTextview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless inflation: the root gets no layout params from a container.
     */
    public static StateLayoutErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StateLayoutErrorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching happens below so bind receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.state_layout_error, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static StateLayoutErrorBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        missingId: {
            id = R.id.error_imageview;
            ImageView errorImageview = ViewBindings.findChildViewById(rootView, id);
            if (errorImageview == null) {
                // The image is checked before the text, so the message names error_imageview when
                // both are missing.
                break missingId;
            }

            id = R.id.error_textview;
            TextView errorTextview = ViewBindings.findChildViewById(rootView, id);
            if (errorTextview == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; otherwise
            // ClassCastException.
            return new StateLayoutErrorBinding((ConstraintLayout) rootView, errorImageview,
                    errorTextview);
        }
        // id still holds the failed lookup, since each break happens right after its assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the third_party_details_fragment layout: a LinearLayout root with an included error layout
 * and a RecyclerView of integrations. inflate builds the tree and calls bind, which finds the
 * error layout's root, binds it through StateLayoutErrorBinding.bind, then finds the RecyclerView.
 * The root itself is exposed twice, through getRoot() and viewRoot. Any missing view makes bind
 * throw rather than return a partial binding.
 */
package com.opentable.rallanix.features.guest_profile.third_party.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.guest_profile.third_party.R;

public final class ThirdPartyDetailsFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final StateLayoutErrorBinding errorLayout;

    public final RecyclerView integrationRecyclerView;

    public final LinearLayout viewRoot;

    private ThirdPartyDetailsFragmentBinding(LinearLayout rootView,
            StateLayoutErrorBinding errorLayout,
            RecyclerView integrationRecyclerView, LinearLayout viewRoot) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.integrationRecyclerView = integrationRecyclerView;
        this.viewRoot = viewRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ThirdPartyDetailsFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ThirdPartyDetailsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives layout params without attaching, so bind receives the
        // layout root.
        View root = inflater.inflate(R.layout.third_party_details_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThirdPartyDetailsFragmentBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        missingId: {
            id = R.id.error_layout;
            // The included layout is found by its include id and typed as View, since its own
            // children are resolved by the nested bind below.
            View errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            // A missing child inside the error layout throws from StateLayoutErrorBinding.bind
            // with that child's id, before the RecyclerView here is even checked.
            StateLayoutErrorBinding binding_errorLayout = StateLayoutErrorBinding.bind(errorLayout);

            id = R.id.integration_recycler_view;
            RecyclerView integrationRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (integrationRecyclerView == null) {
                break missingId;
            }

            // viewRoot is the same object as rootView, so viewRoot and getRoot() always refer to
            // one LinearLayout.
            LinearLayout viewRoot = (LinearLayout) rootView;

            // Both casts assume the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ThirdPartyDetailsFragmentBinding((LinearLayout) rootView,
                    binding_errorLayout, integrationRecyclerView, viewRoot);
        }
        // Reached only by break, so id names either error_layout or integration_recycler_view,
        // whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the integration_list_item layout: a LinearLayout root holding a collapse checkbox, an
 * image, a label and a nested RecyclerView of sections. inflate builds the view tree and delegates
 * to bind, which looks each child up by id and returns a binding holding direct references. If any
 * child is missing, bind throws instead of returning a partial binding, so callers can use every
 * public field without null checks.
 */
package com.opentable.rallanix.features.guest_profile.third_party.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.guest_profile.third_party.R;

public final class IntegrationListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox collapseCheckbox;

    public final ImageView integrationImageview;

    public final TextView integrationLabel;

    public final RecyclerView sectionRecyclerView;

    private IntegrationListItemBinding(LinearLayout rootView,
            CheckBox collapseCheckbox, ImageView integrationImageview,
            TextView integrationLabel, RecyclerView sectionRecyclerView) {
        this.rootView = rootView;
        this.collapseCheckbox = collapseCheckbox;
        this.integrationImageview = integrationImageview;
        this.integrationLabel = integrationLabel;
        this.sectionRecyclerView = sectionRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout params from a container; a RecyclerView adapter
     * usually needs the three-argument form instead.
     */
    public static IntegrationListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IntegrationListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so parent only supplies layout
        // params and the root returned is the item itself, not the parent.
        View root = inflater.inflate(R.layout.integration_list_item, parent, false);
        if (attachToParent) {
            // Adding manually keeps bind working on the inflated root; parent must be non-null
            // when attachToParent is true, or this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static IntegrationListItemBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Any failed lookup breaks out of this block to the error path below, skipping the
        // constructor.
        missingId: {
            id = R.id.collapse_checkbox;
            CheckBox collapseCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (collapseCheckbox == null) {
                // Lookups run in a fixed order, so only the first missing view is reported; if the
                // checkbox exists but integration_imageview does not, the message names
                // integration_imageview.
                break missingId;
            }

            id = R.id.integration_imageview;
            ImageView integrationImageview = ViewBindings.findChildViewById(rootView, id);
            if (integrationImageview == null) {
                break missingId;
            }

            id = R.id.integration_label;
            TextView integrationLabel = ViewBindings.findChildViewById(rootView, id);
            if (integrationLabel == null) {
                break missingId;
            }

            id = R.id.section_recycler_view;
            RecyclerView sectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sectionRecyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a different root type throws
            // ClassCastException here.
            return new IntegrationListItemBinding((LinearLayout) rootView, collapseCheckbox,
                    integrationImageview, integrationLabel, sectionRecyclerView);
        }
        // getResourceName returns the full package:type/entry name, which makes the error message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

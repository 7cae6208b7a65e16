/*
 * Binds the section_list_item layout: a LinearLayout containing a section title and a nested
 * RecyclerView for that section's details. inflate builds the view tree and hands it to bind,
 * which looks up both children by id. bind returns a binding only when both are present; otherwise
 * it throws a NullPointerException naming the missing id, so the public fields are never null.
 */
package com.opentable.rallanix.features.guest_profile.third_party.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.guest_profile.third_party.R;

public final class SectionListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView sectionDetailsRecyclerView;

    public final TextView sectionLabel;

    private SectionListItemBinding(LinearLayout rootView,
            RecyclerView sectionDetailsRecyclerView, TextView sectionLabel) {
        this.rootView = rootView;
        this.sectionDetailsRecyclerView = sectionDetailsRecyclerView;
        this.sectionLabel = sectionLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without any parent, so no layout params come from a container.
     */
    public static SectionListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root proper layout params without attaching it,
        // keeping the returned view the item root.
        View root = inflater.inflate(R.layout.section_list_item, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SectionListItemBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        missingId: {
            id = R.id.section_details_recycler_view;
            RecyclerView sectionDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sectionDetailsRecyclerView == null) {
                // The RecyclerView is looked up before the label, so if both are absent only
                // section_details_recycler_view is reported.
                break missingId;
            }

            id = R.id.section_label;
            TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (sectionLabel == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; another root type throws
            // ClassCastException.
            return new SectionListItemBinding((LinearLayout) rootView, sectionDetailsRecyclerView,
                    sectionLabel);
        }
        // Only reached after a break, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

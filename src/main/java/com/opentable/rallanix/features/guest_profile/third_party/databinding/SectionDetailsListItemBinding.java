/*
 * Binds the section_details_list_item layout, a LinearLayout row with a key label and a value
 * label. inflate creates the view and passes it to bind, which resolves both TextViews by id and
 * stores them in public final fields. bind either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find, so the fields are never null.
 */
package com.opentable.rallanix.features.guest_profile.third_party.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.guest_profile.third_party.R;

public final class SectionDetailsListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView sectionDetailsKeyLabel;

    public final TextView sectionDetailsValueLabel;

    private SectionDetailsListItemBinding(LinearLayout rootView,
            TextView sectionDetailsKeyLabel, TextView sectionDetailsValueLabel) {
        this.rootView = rootView;
        this.sectionDetailsKeyLabel = sectionDetailsKeyLabel;
        this.sectionDetailsValueLabel = sectionDetailsValueLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the row is inflated without container layout params.
     */
    public static SectionDetailsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionDetailsListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is done separately below so the
        // item root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.section_details_list_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SectionDetailsListItemBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        missingId: {
            id = R.id.section_details_key_label;
            TextView sectionDetailsKeyLabel = ViewBindings.findChildViewById(rootView, id);
            if (sectionDetailsKeyLabel == null) {
                // The key label is checked first, so when both labels are missing the error names
                // section_details_key_label.
                break missingId;
            }

            id = R.id.section_details_value_label;
            TextView sectionDetailsValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (sectionDetailsValueLabel == null) {
                break missingId;
            }

            // Casting assumes a LinearLayout root; changing the layout's root element would throw
            // ClassCastException.
            return new SectionDetailsListItemBinding((LinearLayout) rootView,
                    sectionDetailsKeyLabel, sectionDetailsValueLabel);
        }
        // Reached only via break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the staff creation layout: a ConstraintLayout root with a toolbar, a name row, a checkbox
 * and an included error layout. bind looks up each child by id in a fixed order, wraps the
 * included layout in its own ErrorWindowBinding and returns an immutable holder. Any missing id
 * stops the process with an exception naming that id. inflate produces the tree and delegates to
 * bind.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.GuestInfoRow;

public final class FragmentStaffCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar createStaffToolbar;

  /**
   * This field holds the nested binding for the included error layout, not the raw view, so the
   * included views are reached through this object.
   */
  @NonNull
  public final ErrorWindowBinding errorLayout;

  @NonNull
  public final GuestInfoRow staffName;

  @NonNull
  public final CheckBox staffServerCheckbox;

  private FragmentStaffCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar createStaffToolbar, @NonNull ErrorWindowBinding errorLayout,
      @NonNull GuestInfoRow staffName, @NonNull CheckBox staffServerCheckbox) {
    this.rootView = rootView;
    this.createStaffToolbar = createStaffToolbar;
    this.errorLayout = errorLayout;
    this.staffName = staffName;
    this.staffServerCheckbox = staffServerCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the new root and not parent; when
    // attachToParent is true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_staff_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.create_staff_toolbar;
      Toolbar createStaffToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createStaffToolbar == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // The view is fetched as a plain View because only its presence matters here; typed access
      // comes from the nested binding built below.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // This runs only after the null check, so ErrorWindowBinding.bind always receives a present
      // view. Anything it throws propagates out of this bind unchanged.
      ErrorWindowBinding binding_errorLayout = ErrorWindowBinding.bind(errorLayout);

      id = R.id.staff_name;
      GuestInfoRow staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.staff_server_checkbox;
      CheckBox staffServerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (staffServerCheckbox == null) {
        break missingId;
      }

      return new FragmentStaffCreateBinding((ConstraintLayout) rootView, createStaffToolbar,
          binding_errorLayout, staffName, staffServerCheckbox);
    }
    // If only staff_name is missing, the toolbar and error layout lookups pass first, and the
    // message ends in id/staff_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

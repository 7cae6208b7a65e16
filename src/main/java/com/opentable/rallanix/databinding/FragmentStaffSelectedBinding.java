/*
 * Binds a small layout made of an ImageView and a TextView under a LinearLayout root. bind finds
 * both by id, icon first, and returns a holder, or throws with the resource name of the first
 * absent view. inflate builds the tree and delegates to bind.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentStaffSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectStaffIcon;

  @NonNull
  public final TextView selectStaffName;

  private FragmentStaffSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectStaffIcon, @NonNull TextView selectStaffName) {
    this.rootView = rootView;
    this.selectStaffIcon = selectStaffIcon;
    this.selectStaffName = selectStaffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the returned view is this layout's root rather than
    // parent; addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_staff_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.select_staff_icon;
      ImageView selectStaffIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectStaffIcon == null) {
        break missingId;
      }

      // This is reached only when the icon was found, so if both views are missing the error names
      // select_staff_icon.
      id = R.id.select_staff_name;
      TextView selectStaffName = ViewBindings.findChildViewById(rootView, id);
      if (selectStaffName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException here,
      // after both lookups have succeeded.
      return new FragmentStaffSelectedBinding((LinearLayout) rootView, selectStaffIcon,
          selectStaffName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

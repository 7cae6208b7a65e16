/*
 * Gives typed access to the icon, checked icon, shared-restaurant text and title of one tag row.
 * bind looks the four views up in a fixed order and stops at the first missing one, throwing with
 * its resource name; only with all found does it cast the root and build the binding.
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

/**
 * Binding for edit_tag_row_layout: a tag's icon, label, shared restaurant and check mark.
 */
public final class EditTagRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A second ImageView separate from ivIcon; both must exist for bind to succeed.
   */
  @NonNull
  public final ImageView ivIconChecked;

  @NonNull
  public final TextView txtSharedRestaurant;

  @NonNull
  public final TextView txtTitle;

  private EditTagRowLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconChecked, @NonNull TextView txtSharedRestaurant,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconChecked = ivIconChecked;
    this.txtSharedRestaurant = txtSharedRestaurant;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTagRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTagRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent; addView does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_tag_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTagRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_icon, iv_icon_checked, txt_shared_restaurant, txt_title: with iv_icon_checked
    // missing, id stays R.id.iv_icon_checked and the two text views are never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_checked;
      ImageView ivIconChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIconChecked == null) {
        break missingId;
      }

      id = R.id.txt_shared_restaurant;
      TextView txtSharedRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (txtSharedRestaurant == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new EditTagRowLayoutBinding((LinearLayout) rootView, ivIcon, ivIconChecked,
          txtSharedRestaurant, txtTitle);
    }
    // getResourceName expands the failed id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the restaurant_list_item layout, whose ConstraintLayout root holds four TextViews:
 * location, rid, title and type. Both inflate overloads inflate the layout detached, attach it to
 * the parent only when asked, and pass the root to bind. bind looks the four views up in that
 * fixed order and builds the binding only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.opentable.rallanix.features.restaurant_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.restaurant_selector.R;

public final class RestaurantListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView rid;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private RestaurantListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView location,
      @NonNull TextView rid, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.location = location;
    this.rid = rid;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the returned view is the item's own root and not the parent; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.restaurant_list_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first lookup that returns null jumps past the return, leaving id set to that view. For
    // example, if both rid and type are missing, only rid is reported.
    missingId: {
      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.rid;
      TextView rid = ViewBindings.findChildViewById(rootView, id);
      if (rid == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout.
      return new RestaurantListItemBinding((ConstraintLayout) rootView, location, rid, title, type);
    }
    // Looks up the resource name of the failing id so that the exception text names the view and
    // not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

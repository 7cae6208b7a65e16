/*
 * Binds the restaurant selector row layout: four TextViews, named location, rid, title and type,
 * under a ConstraintLayout root. inflate builds the views and hands the root to bind, which
 * returns a binding only when all four ids resolve. Otherwise bind throws with the name of the
 * missing id.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class RestaurantSelectorRowBinding implements ViewBinding {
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

  private RestaurantSelectorRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView location, @NonNull TextView rid, @NonNull TextView title,
      @NonNull TextView type) {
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
  public static RestaurantSelectorRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantSelectorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachToParent true needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.restaurant_selector_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantSelectorRowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.location;
      // A null result from any lookup jumps past the constructor call, so no binding is ever
      // created with a null field.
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

      // The cast requires the inflated root to be a ConstraintLayout.
      return new RestaurantSelectorRowBinding((ConstraintLayout) rootView, location, rid, title,
          type);
    }
    // Example: if rid is missing, location has already been found, id holds R.id.rid, and the
    // message ends in :id/rid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

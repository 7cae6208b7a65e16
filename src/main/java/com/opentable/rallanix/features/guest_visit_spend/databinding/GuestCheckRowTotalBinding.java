/*
 * Holds the title and value text views of the total row of a guest check, under a LinearLayout
 * root. bind resolves the two children by id and builds the binding only when both exist. inflate
 * creates the layout, optionally attaches it to the parent, and then calls bind, so both entry
 * points go through the same lookups.
 */
package com.opentable.rallanix.features.guest_visit_spend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.guest_visit_spend.R;

public final class GuestCheckRowTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guestCheckTotalTitle;

  @NonNull
  public final TextView guestCheckTotalValue;

  private GuestCheckRowTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guestCheckTotalTitle, @NonNull TextView guestCheckTotalValue) {
    this.rootView = rootView;
    this.guestCheckTotalTitle = guestCheckTotalTitle;
    this.guestCheckTotalValue = guestCheckTotalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestCheckRowTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestCheckRowTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row itself; attaching by hand
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guest_check_row_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestCheckRowTotalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The title id is checked first, so when both views are missing the exception names
      // guest_check_total_title.
      id = R.id.guest_check_total_title;
      TextView guestCheckTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckTotalTitle == null) {
        break missingId;
      }

      id = R.id.guest_check_total_value;
      TextView guestCheckTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckTotalValue == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is some other view type.
      return new GuestCheckRowTotalBinding((LinearLayout) rootView, guestCheckTotalTitle,
          guestCheckTotalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

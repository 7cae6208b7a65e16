/*
 * Holds the inflated dining-area item of a spinner and its name text. Either inflate form creates
 * the view and hands it to bind. bind requires the item_dining_area_name child and casts the root
 * to LinearLayout, so a layout with another root type fails with ClassCastException.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for reservation_dining_area_spinner_item, one dining area in the spinner's list.
 */
public final class ReservationDiningAreaSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDiningAreaName;

  private ReservationDiningAreaSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDiningAreaName) {
    this.rootView = rootView;
    this.itemDiningAreaName = itemDiningAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationDiningAreaSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the row keeps no container-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationDiningAreaSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps bind working on the row's own
    // root. Inflating with attaching would return the parent instead.
    View root = inflater.inflate(R.layout.reservation_dining_area_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationDiningAreaSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_dining_area_name;
      TextView itemDiningAreaName = ViewBindings.findChildViewById(rootView, id);
      if (itemDiningAreaName == null) {
        break missingId;
      }

      return new ReservationDiningAreaSpinnerItemBinding((LinearLayout) rootView,
          itemDiningAreaName);
    }
    // Only reached through the break, when the name view is missing. The message carries the
    // resource name looked up from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

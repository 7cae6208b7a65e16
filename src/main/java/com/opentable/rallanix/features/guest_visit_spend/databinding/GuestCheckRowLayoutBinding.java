/*
 * Holds the title and value text views of one guest check row, under a LinearLayout root. inflate
 * creates the layout and hands the root to bind. bind finds both text views by id and returns the
 * binding, or throws a NullPointerException naming the first id it could not find.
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

public final class GuestCheckRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guestCheckItemTitle;

  @NonNull
  public final TextView guestCheckItemValue;

  private GuestCheckRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guestCheckItemTitle, @NonNull TextView guestCheckItemValue) {
    this.rootView = rootView;
    this.guestCheckItemTitle = guestCheckItemTitle;
    this.guestCheckItemValue = guestCheckItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestCheckRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestCheckRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.guest_check_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestCheckRowLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Title is checked before value, so if both are missing the message names
      // guest_check_item_title.
      id = R.id.guest_check_item_title;
      TextView guestCheckItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckItemTitle == null) {
        break missingId;
      }

      id = R.id.guest_check_item_value;
      TextView guestCheckItemValue = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckItemValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GuestCheckRowLayoutBinding((LinearLayout) rootView, guestCheckItemTitle,
          guestCheckItemValue);
    }
    // getResourceName turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

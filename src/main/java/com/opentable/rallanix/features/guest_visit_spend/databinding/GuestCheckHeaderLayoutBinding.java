/*
 * Holds typed references to the views of the guest check header layout, whose root is a
 * ConstraintLayout: two divider views and five text views. inflate creates the layout and
 * delegates to bind. bind looks each child up by id in a fixed order and returns an object only
 * when all seven exist; the first id not found is named in a NullPointerException. The dividers
 * are typed as plain View, so any view class may carry those ids.
 */
package com.opentable.rallanix.features.guest_visit_spend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.guest_visit_spend.R;

public final class GuestCheckHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView guestCheckAmenities;

  @NonNull
  public final TextView guestCheckDate;

  @NonNull
  public final TextView guestCheckNumber;

  @NonNull
  public final TextView guestCheckServer;

  @NonNull
  public final TextView guestCheckTime;

  private GuestCheckHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull TextView guestCheckAmenities,
      @NonNull TextView guestCheckDate, @NonNull TextView guestCheckNumber,
      @NonNull TextView guestCheckServer, @NonNull TextView guestCheckTime) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.guestCheckAmenities = guestCheckAmenities;
    this.guestCheckDate = guestCheckDate;
    this.guestCheckNumber = guestCheckNumber;
    this.guestCheckServer = guestCheckServer;
    this.guestCheckTime = guestCheckTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller adds the root wherever needed.
   */
  @NonNull
  public static GuestCheckHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestCheckHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the returned root is
    // the layout's own root, not the parent; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.guest_check_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestCheckHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if divider_top and
      // guest_check_time are both absent the message names divider_top.
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.guest_check_amenities;
      TextView guestCheckAmenities = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckAmenities == null) {
        break missingId;
      }

      id = R.id.guest_check_date;
      TextView guestCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckDate == null) {
        break missingId;
      }

      id = R.id.guest_check_number;
      TextView guestCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckNumber == null) {
        break missingId;
      }

      id = R.id.guest_check_server;
      TextView guestCheckServer = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckServer == null) {
        break missingId;
      }

      id = R.id.guest_check_time;
      TextView guestCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; casting the root to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new GuestCheckHeaderLayoutBinding((ConstraintLayout) rootView, dividerBottom,
          dividerTop, guestCheckAmenities, guestCheckDate, guestCheckNumber, guestCheckServer,
          guestCheckTime);
    }
    // id still holds the value assigned just before the failed lookup, which is why each step
    // writes id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

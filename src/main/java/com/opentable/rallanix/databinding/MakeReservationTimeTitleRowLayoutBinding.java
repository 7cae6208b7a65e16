/*
 * Wraps the inflated time-title row so callers reach its ticket icon and title text without
 * looking them up. Both inflate forms end in bind, which finds each required child by id, fails
 * with that id's resource name if one is absent, and otherwise builds the binding around the
 * LinearLayout root.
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
 * Binding for make_reservation_time_title_row_layout, the title of a section of time slots.
 */
public final class MakeReservationTimeTitleRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final TextView title;

  private MakeReservationTimeTitleRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ticketIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.ticketIcon = ticketIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeReservationTimeTitleRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeReservationTimeTitleRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made for it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.make_reservation_time_title_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeReservationTimeTitleRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup that just ran, so a break names the first missing view. For
    // example, with ticket_icon absent, the title is never searched and the message names
    // ticket_icon.
    missingId: {
      id = R.id.ticket_icon;
      ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MakeReservationTimeTitleRowLayoutBinding((LinearLayout) rootView, ticketIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

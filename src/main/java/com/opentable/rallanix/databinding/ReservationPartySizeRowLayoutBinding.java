/*
 * Binds a layout whose root is its only bound view: a single TextView that serves both as the root
 * and as guestCountTxt, so bind needs no id lookup and only checks for null and casts.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opentable.rallanix.R;

public final class ReservationPartySizeRowLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView guestCountTxt;

  private ReservationPartySizeRowLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView guestCountTxt) {
    this.rootView = rootView;
    this.guestCountTxt = guestCountTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationPartySizeRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationPartySizeRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reservation_party_size_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationPartySizeRowLayoutBinding bind(@NonNull View rootView) {
    // The null check runs despite the annotation, so a null argument fails here with the message
    // rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // guestCountTxt and the root are the same object, so both fields point at one TextView; a root
    // of any other class throws ClassCastException here.
    TextView guestCountTxt = (TextView) rootView;

    return new ReservationPartySizeRowLayoutBinding((TextView) rootView, guestCountTxt);
  }
}

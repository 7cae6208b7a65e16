/*
 * Binds an add-guest row whose whole layout is one TextView, so bind does no lookups. It rejects
 * null, casts the view to TextView and stores it both as the root and as tvAdd.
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

public final class MakeReservationAddGuestRowLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAdd;

  private MakeReservationAddGuestRowLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeReservationAddGuestRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeReservationAddGuestRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the row is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.make_reservation_add_guest_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeReservationAddGuestRowLayoutBinding bind(@NonNull View rootView) {
    // Needed because a null view would otherwise pass the cast and produce a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a TextView makes this cast throw
    // ClassCastException.
    TextView tvAdd = (TextView) rootView;

    return new MakeReservationAddGuestRowLayoutBinding((TextView) rootView, tvAdd);
  }
}

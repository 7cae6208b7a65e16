/*
 * Binds a guest row: a RelativeLayout holding three ImageViews for kinds of guest plus TextViews
 * for the guest's name and phone. inflate inflates make_reservation_guest_row_layout and calls
 * bind, which looks up all five children in a fixed order. bind stops at the first one that is
 * missing and throws with its resource name, so a returned binding never has a null field.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class MakeReservationGuestRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgConsumerGuest;

  @NonNull
  public final ImageView imgLocalGuest;

  @NonNull
  public final ImageView imgSpecialGuest;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvGuestPhone;

  private MakeReservationGuestRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgConsumerGuest, @NonNull ImageView imgLocalGuest,
      @NonNull ImageView imgSpecialGuest, @NonNull TextView tvGuestName,
      @NonNull TextView tvGuestPhone) {
    this.rootView = rootView;
    this.imgConsumerGuest = imgConsumerGuest;
    this.imgLocalGuest = imgLocalGuest;
    this.imgSpecialGuest = imgSpecialGuest;
    this.tvGuestName = tvGuestName;
    this.tvGuestPhone = tvGuestPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeReservationGuestRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeReservationGuestRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to the parent by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.make_reservation_guest_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeReservationGuestRowLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The icons are checked before the name and phone; for example, with img_local_guest and
    // tv_guest_phone both absent, the error names img_local_guest, because the search stops there.
    missingId: {
      id = R.id.img_consumer_guest;
      ImageView imgConsumerGuest = ViewBindings.findChildViewById(rootView, id);
      if (imgConsumerGuest == null) {
        break missingId;
      }

      id = R.id.img_local_guest;
      ImageView imgLocalGuest = ViewBindings.findChildViewById(rootView, id);
      if (imgLocalGuest == null) {
        break missingId;
      }

      id = R.id.img_special_guest;
      ImageView imgSpecialGuest = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecialGuest == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_guest_phone;
      TextView tvGuestPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestPhone == null) {
        break missingId;
      }

      // Reached only when all five children are found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new MakeReservationGuestRowLayoutBinding((RelativeLayout) rootView, imgConsumerGuest,
          imgLocalGuest, imgSpecialGuest, tvGuestName, tvGuestPhone);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

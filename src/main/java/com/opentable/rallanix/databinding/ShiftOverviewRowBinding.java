/*
 * Binds a shift overview row: a LinearLayout holding four text views for the guest name, tv_int, a
 * note and a time. Both inflate overloads load shift_overview_row and defer to bind. bind resolves
 * the four ids in order and builds the binding only when every one is found; otherwise it throws
 * with the name of the first missing id.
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

public final class ShiftOverviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvInt;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTime;

  private ShiftOverviewRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGuestName,
      @NonNull TextView tvInt, @NonNull TextView tvNote, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvGuestName = tvGuestName;
    this.tvInt = tvInt;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOverviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOverviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shift_overview_row, parent, false);
    // attachToParent set to true needs a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftOverviewRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go guest name, tv_int, note, time, and id is set before each one. If tv_note is
    // absent, id is R.id.tv_note when the break happens, and tv_time is never searched.
    missingId: {
      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_int;
      TextView tvInt = ViewBindings.findChildViewById(rootView, id);
      if (tvInt == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ShiftOverviewRowBinding((LinearLayout) rootView, tvGuestName, tvInt, tvNote,
          tvTime);
    }
    // Reached only through a break, so id is the first missing view and its resource name becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shift_picker_shift_row layout, whose root is the app's CheckableLinearLayout and which
 * holds two CheckedTextViews for a shift's name and times. inflate creates the row and delegates
 * to bind. bind finds the name view first and the times view second, and it throws a
 * NullPointerException naming whichever one is missing first.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.CheckableLinearLayout;

public final class ShiftPickerShiftRowBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final CheckedTextView tvShiftName;

  @NonNull
  public final CheckedTextView tvShiftTimes;

  /**
   * Private; instances come only from bind, once both checked text views are found.
   */
  private ShiftPickerShiftRowBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckedTextView tvShiftName, @NonNull CheckedTextView tvShiftTimes) {
    this.rootView = rootView;
    this.tvShiftName = tvShiftName;
    this.tvShiftTimes = tvShiftTimes;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftPickerShiftRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so it stays detached and its layout params are not matched
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftPickerShiftRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here. A true attachToParent then
    // calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shift_picker_shift_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftPickerShiftRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_shift_name is missing, id still holds its value when control falls out, so the thrown
    // message names that view even if tv_shift_times would also be absent.
    missingId: {
      id = R.id.tv_shift_name;
      CheckedTextView tvShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftName == null) {
        break missingId;
      }

      id = R.id.tv_shift_times;
      CheckedTextView tvShiftTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTimes == null) {
        break missingId;
      }

      // The root must be a CheckableLinearLayout, or the cast fails with ClassCastException.
      return new ShiftPickerShiftRowBinding((CheckableLinearLayout) rootView, tvShiftName,
          tvShiftTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

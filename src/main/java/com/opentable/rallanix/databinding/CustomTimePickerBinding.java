/*
 * Gives typed access to the number picker, subtitle and ok and cancel buttons of the custom time
 * picker layout. bind finds the four views in a fixed order and stops at the first that is
 * missing, throwing with its resource name; otherwise it casts the root and builds the binding, so
 * every field is non-null.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for custom_time_picker: the number of days picker with its ok and cancel buttons.
 */
public final class CustomTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Typed as NumberPicker; a view with this id of another class makes the lookup assignment throw
   * ClassCastException.
   */
  @NonNull
  public final NumberPicker numberDaysPicker;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView subtitle;

  private CustomTimePickerBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull NumberPicker numberDaysPicker, @NonNull Button okButton,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.numberDaysPicker = numberDaysPicker;
    this.okButton = okButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout params;
    // addView attaches instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Order is cancel_button, number_days_picker, ok_button, subtitle; with only subtitle missing,
    // three lookups succeed and id ends at R.id.subtitle for the message.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.number_days_picker;
      NumberPicker numberDaysPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberDaysPicker == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed.
      return new CustomTimePickerBinding((LinearLayout) rootView, cancelButton, numberDaysPicker,
          okButton, subtitle);
    }
    // getResourceName turns the failed id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the empty guest check row, a layout whose root is a single Space with no child views to
 * look up. inflate creates the layout and passes it to bind, which only checks for null and casts
 * the root.
 */
package com.opentable.rallanix.features.guest_visit_spend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opentable.rallanix.features.guest_visit_spend.R;

public final class GuestCheckRowEmptyBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private GuestCheckRowEmptyBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestCheckRowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestCheckRowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guest_check_row_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestCheckRowEmptyBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException with the message rootView; a
    // non-null root that is not a Space fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuestCheckRowEmptyBinding((Space) rootView);
  }
}

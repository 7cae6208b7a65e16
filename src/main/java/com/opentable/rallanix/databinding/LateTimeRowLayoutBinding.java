/*
 * Binds a late-time row whose RelativeLayout root holds two required TextViews, one for minutes
 * and one for text. inflate inflates late_time_row_layout and calls bind, which looks up both text
 * views and throws with the missing id's name on the first absence. The root is also exposed a
 * second time as stateRowCoreLayout, so both root fields refer to one object.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class LateTimeRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lateTimeMinutes;

  @NonNull
  public final TextView lateTimeText;

  @NonNull
  public final RelativeLayout stateRowCoreLayout;

  private LateTimeRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lateTimeMinutes, @NonNull TextView lateTimeText,
      @NonNull RelativeLayout stateRowCoreLayout) {
    this.rootView = rootView;
    this.lateTimeMinutes = lateTimeMinutes;
    this.lateTimeText = lateTimeText;
    this.stateRowCoreLayout = stateRowCoreLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LateTimeRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LateTimeRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent adds the view by hand after inflating, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.late_time_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LateTimeRowLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Minutes are checked before text, so if both are missing the error names late_time_minutes.
    missingId: {
      id = R.id.late_time_minutes;
      TextView lateTimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (lateTimeMinutes == null) {
        break missingId;
      }

      id = R.id.late_time_text;
      TextView lateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lateTimeText == null) {
        break missingId;
      }

      // This field is the root view itself rather than a looked-up child, so it can never be
      // missing and needs no id check; it is the same object that getRoot returns.
      RelativeLayout stateRowCoreLayout = (RelativeLayout) rootView;

      return new LateTimeRowLayoutBinding((RelativeLayout) rootView, lateTimeMinutes, lateTimeText,
          stateRowCoreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

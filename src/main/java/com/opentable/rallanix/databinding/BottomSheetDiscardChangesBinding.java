/*
 * Gives typed access to the two buttons of the discard-changes sheet. Both inflate overloads end
 * in bind, which finds each button among the root's children and builds the binding, or throws
 * naming the first missing id, so an instance never holds a null field.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for bottom_sheet_discard_changes.
 */
public final class BottomSheetDiscardChangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDiscardChanges;

  private BottomSheetDiscardChangesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDiscardChanges) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDiscardChanges = btnDiscardChanges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDiscardChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDiscardChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout params, and addView attaches instead,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_discard_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDiscardChangesBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried: a root with btn_cancel but no btn_discard_changes leaves id at
    // R.id.btn_discard_changes for the message.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_discard_changes;
      Button btnDiscardChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscardChanges == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetDiscardChangesBinding((LinearLayout) rootView, btnCancel,
          btnDiscardChanges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

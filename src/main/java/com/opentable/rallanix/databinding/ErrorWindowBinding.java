/*
 * Gives typed access to the retry button and message text of the error window, plus the root
 * itself as errorMessage. bind finds the button, takes the root by cast, then finds the text view;
 * a missing child throws with its resource name.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for error_window, the error message with a retry button that screens include. errorMessage
 * is the root itself, so it is taken by cast: an include's id replaces the root's own.
 */
public final class ErrorWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNetworkerrorTryAgain;

  /**
   * Same object as rootView, so changes through either field act on one view.
   */
  @NonNull
  public final LinearLayout errorMessage;

  @NonNull
  public final TextView tvErrorMessage;

  private ErrorWindowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNetworkerrorTryAgain, @NonNull LinearLayout errorMessage,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnNetworkerrorTryAgain = btnNetworkerrorTryAgain;
    this.errorMessage = errorMessage;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent when attachToParent is
    // true; parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.error_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorWindowBinding bind(@NonNull View rootView) {
    int id;
    // If btn_networkerror_try_again is missing, the break comes before the cast and id names that
    // button.
    missingId: {
      id = R.id.btn_networkerror_try_again;
      Button btnNetworkerrorTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkerrorTryAgain == null) {
        break missingId;
      }

      // The cast runs before tv_error_message is searched, so a root that is not a LinearLayout
      // throws ClassCastException even when the text view is also missing.
      LinearLayout errorMessage = (LinearLayout) rootView;

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new ErrorWindowBinding((LinearLayout) rootView, btnNetworkerrorTryAgain, errorMessage,
          tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

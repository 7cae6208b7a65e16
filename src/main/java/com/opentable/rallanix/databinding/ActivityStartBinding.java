/*
 * Binds the start screen's layout: bind finds five required views (two buttons, two containers and
 * the error text) under the FrameLayout root and wraps them. It throws a NullPointerException
 * naming the first one absent.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for activity_start: the splash shown while the app starts, and the error message with
 * cancel and retry that replaces it.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout errorMessageContainer;

  @NonNull
  public final LinearLayout splashContainer;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Private: bindings come only from inflate or bind, which check each view first.
   */
  private ActivityStartBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnTryAgain, @NonNull LinearLayout errorMessageContainer,
      @NonNull LinearLayout splashContainer, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTryAgain = btnTryAgain;
    this.errorMessageContainer = errorMessageContainer;
    this.splashContainer = splashContainer;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next line, and only
    // when asked.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when one fails and the block is left, id names
    // exactly that view. With btn_try_again missing, btn_cancel is found and btn_try_again is
    // reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.error_message_container;
      LinearLayout errorMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageContainer == null) {
        break missingId;
      }

      // Searches below the root by id, so the view may sit at any depth, not only as a direct
      // child.
      id = R.id.splash_container;
      LinearLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type fails here with a ClassCastException.
      return new ActivityStartBinding((FrameLayout) rootView, btnCancel, btnTryAgain,
          errorMessageContainer, splashContainer, tvErrorMessage);
    }
    // Reached only after a break; the resource name, such as the package-qualified
    // tv_error_message id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the password_keyboard_item layout, whose root view is itself the keyboard Button, so
 * getRoot and passcodeKeyboardButton return the same object. The inflate overloads inflate that
 * layout and pass the result to bind. bind does no child lookup and only checks and casts the
 * root.
 */
package com.opentable.rallanix.features.passcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opentable.rallanix.features.passcode.R;

public final class PasswordKeyboardItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button passcodeKeyboardButton;

  private PasswordKeyboardItemBinding(@NonNull Button rootView,
      @NonNull Button passcodeKeyboardButton) {
    this.rootView = rootView;
    this.passcodeKeyboardButton = passcodeKeyboardButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordKeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordKeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_keyboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordKeyboardItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, and a non-Button root fails on the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button passcodeKeyboardButton = (Button) rootView;

    return new PasswordKeyboardItemBinding((Button) rootView, passcodeKeyboardButton);
  }
}

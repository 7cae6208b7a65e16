/*
 * Binds the content_passcode layout: a LinearLayout root holding the keyboard RecyclerView, the
 * subtitle and warning TextViews, and a LinearLayout named passwordCharGroup. Both inflate
 * overloads inflate the layout and delegate to bind, which ActivityPasscodeBinding.bind also calls
 * on the included content view. bind resolves the four children by id in a fixed order and builds
 * the instance only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.opentable.rallanix.features.passcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.passcode.R;

public final class ContentPasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView passcodeKeyboardGrid;

  @NonNull
  public final TextView passcodeSubtitle;

  @NonNull
  public final TextView passcodeWarning;

  @NonNull
  public final LinearLayout passwordCharGroup;

  private ContentPasscodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView passcodeKeyboardGrid, @NonNull TextView passcodeSubtitle,
      @NonNull TextView passcodeWarning, @NonNull LinearLayout passwordCharGroup) {
    this.rootView = rootView;
    this.passcodeKeyboardGrid = passcodeKeyboardGrid;
    this.passcodeSubtitle = passcodeSubtitle;
    this.passcodeWarning = passcodeWarning;
    this.passwordCharGroup = passwordCharGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument false stops the inflater from attaching; parent only supplies layout
    // params. The explicit addView below requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPasscodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed. For example, a missing passcode_warning leaves id at R.id.passcode_warning, and the
    // password_char_group lookup never runs.
    missingId: {
      id = R.id.passcode_keyboard_grid;
      RecyclerView passcodeKeyboardGrid = ViewBindings.findChildViewById(rootView, id);
      if (passcodeKeyboardGrid == null) {
        break missingId;
      }

      id = R.id.passcode_subtitle;
      TextView passcodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (passcodeSubtitle == null) {
        break missingId;
      }

      id = R.id.passcode_warning;
      TextView passcodeWarning = ViewBindings.findChildViewById(rootView, id);
      if (passcodeWarning == null) {
        break missingId;
      }

      id = R.id.password_char_group;
      LinearLayout passwordCharGroup = ViewBindings.findChildViewById(rootView, id);
      if (passwordCharGroup == null) {
        break missingId;
      }

      return new ContentPasscodeBinding((LinearLayout) rootView, passcodeKeyboardGrid,
          passcodeSubtitle, passcodeWarning, passwordCharGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed access to the experience status layout, a LinearLayout root with two ImageViews and a
 * TextView. inflate loads R.layout.fragment_reservation_experience_status and delegates to bind,
 * which finds the three children by id and returns a binding holding them. getRoot returns the
 * same root that bind received.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentReservationExperienceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView experienceCcWarnIcon;

  @NonNull
  public final ImageView experienceStatusIcon;

  @NonNull
  public final TextView experienceStatusText;

  private FragmentReservationExperienceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView experienceCcWarnIcon, @NonNull ImageView experienceStatusIcon,
      @NonNull TextView experienceStatusText) {
    this.rootView = rootView;
    this.experienceCcWarnIcon = experienceCcWarnIcon;
    this.experienceStatusIcon = experienceStatusIcon;
    this.experienceStatusText = experienceStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationExperienceStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationExperienceStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservation_experience_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationExperienceStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.experience_cc_warn_icon;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment; a
      // view with this id but another type throws ClassCastException instead of reaching the
      // missing-view path.
      ImageView experienceCcWarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (experienceCcWarnIcon == null) {
        break missingId;
      }

      id = R.id.experience_status_icon;
      ImageView experienceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (experienceStatusIcon == null) {
        break missingId;
      }

      id = R.id.experience_status_text;
      TextView experienceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (experienceStatusText == null) {
        break missingId;
      }

      return new FragmentReservationExperienceStatusBinding((LinearLayout) rootView,
          experienceCcWarnIcon, experienceStatusIcon, experienceStatusText);
    }
    // Reached only through a break, when id still holds the last id tried. getResourceName turns
    // that id into a package:type/name string so the message names the missing view. The error is
    // an unchecked NullPointerException, so callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

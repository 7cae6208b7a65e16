/*
 * Wraps a one-row layout holding a single title text view in a typed binding. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the title by id and
 * returns an instance holding the root and title, or throws a NullPointerException naming the id.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ExperienceAddOnRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView experienceAddOnTitle;

  /**
   * Private; bind is its only caller and always passes a non-null title.
   */
  private ExperienceAddOnRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView experienceAddOnTitle) {
    this.rootView = rootView;
    this.experienceAddOnTitle = experienceAddOnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceAddOnRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceAddOnRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a true value leads to addView below
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.experience_add_on_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceAddOnRowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.experience_add_on_title;
      TextView experienceAddOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceAddOnTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new ExperienceAddOnRowLayoutBinding((LinearLayout) rootView, experienceAddOnTitle);
    }
    // With a single lookup, id here is always R.id.experience_add_on_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

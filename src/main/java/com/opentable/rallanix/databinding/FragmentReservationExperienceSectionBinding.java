/*
 * Gives typed access to the experience section layout, whose ConstraintLayout root holds an add-on
 * RecyclerView, an error TextView, an icon, a name TextView and a ProgressBar. inflate builds the
 * tree from R.layout.fragment_reservation_experience_section and passes it to bind. bind resolves
 * the five children in declaration order and constructs the binding only when all of them are
 * found. Each field points at one view inside the tree returned by getRoot and never changes
 * afterwards.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentReservationExperienceSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView experienceAddOn;

  @NonNull
  public final TextView experienceError;

  @NonNull
  public final ImageView experienceIcon;

  @NonNull
  public final TextView experienceName;

  @NonNull
  public final ProgressBar experienceProgressbar;

  private FragmentReservationExperienceSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView experienceAddOn, @NonNull TextView experienceError,
      @NonNull ImageView experienceIcon, @NonNull TextView experienceName,
      @NonNull ProgressBar experienceProgressbar) {
    this.rootView = rootView;
    this.experienceAddOn = experienceAddOn;
    this.experienceError = experienceError;
    this.experienceIcon = experienceIcon;
    this.experienceName = experienceName;
    this.experienceProgressbar = experienceProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationExperienceSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationExperienceSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added by hand afterwards, so there is a
    // single attach path; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_reservation_experience_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationExperienceSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Ids are checked in
    // the order experience_add_on, experience_error, experience_icon, experience_name,
    // experience_progressbar, so a layout missing both the icon and the name reports
    // experience_icon.
    missingId: {
      id = R.id.experience_add_on;
      RecyclerView experienceAddOn = ViewBindings.findChildViewById(rootView, id);
      if (experienceAddOn == null) {
        break missingId;
      }

      id = R.id.experience_error;
      TextView experienceError = ViewBindings.findChildViewById(rootView, id);
      if (experienceError == null) {
        break missingId;
      }

      id = R.id.experience_icon;
      ImageView experienceIcon = ViewBindings.findChildViewById(rootView, id);
      if (experienceIcon == null) {
        break missingId;
      }

      id = R.id.experience_name;
      TextView experienceName = ViewBindings.findChildViewById(rootView, id);
      if (experienceName == null) {
        break missingId;
      }

      id = R.id.experience_progressbar;
      ProgressBar experienceProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (experienceProgressbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than taking the missing-view path.
      return new FragmentReservationExperienceSectionBinding((ConstraintLayout) rootView,
          experienceAddOn, experienceError, experienceIcon, experienceName, experienceProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

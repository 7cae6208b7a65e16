/*
 * Wraps the experience details dialog layout and exposes its twelve required child views as public
 * final fields. inflate creates the layout and hands its root to bind, and bind may also be given
 * a view tree that already exists. bind searches under the given root for each id in a fixed
 * order. It stops at the first one that is absent and throws a NullPointerException that names it,
 * so a returned instance holds every view it looks up.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.opentable.rallanix.R;

public final class ActivityReservationExperienceDetailsDialogBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addOnError;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final RecyclerView experienceAddOnList;

  @NonNull
  public final TextView experienceAddOnTitle;

  @NonNull
  public final TextView experienceDescription;

  @NonNull
  public final TextView experienceError;

  @NonNull
  public final TextView experienceName;

  @NonNull
  public final TextView experiencePrice;

  @NonNull
  public final TextView experienceSectionName;

  @NonNull
  public final ScrollView experiencesLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ActivityReservationExperienceDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addOnError, @NonNull AppBarLayout appbarlayout,
      @NonNull RecyclerView experienceAddOnList, @NonNull TextView experienceAddOnTitle,
      @NonNull TextView experienceDescription, @NonNull TextView experienceError,
      @NonNull TextView experienceName, @NonNull TextView experiencePrice,
      @NonNull TextView experienceSectionName, @NonNull ScrollView experiencesLayout,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addOnError = addOnError;
    this.appbarlayout = appbarlayout;
    this.experienceAddOnList = experienceAddOnList;
    this.experienceAddOnTitle = experienceAddOnTitle;
    this.experienceDescription = experienceDescription;
    this.experienceError = experienceError;
    this.experienceName = experienceName;
    this.experiencePrice = experiencePrice;
    this.experienceSectionName = experienceSectionName;
    this.experiencesLayout = experiencesLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationExperienceDetailsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root. Pass one
    // through the three-argument form when it is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationExperienceDetailsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root instead of the
    // parent, and attaching is then done by hand. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_reservation_experience_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationExperienceDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all twelve null checks one exit. id is reassigned before each lookup
    // so that after a break it still names the view that was missing.
    missingId: {
      id = R.id.add_on_error;
      TextView addOnError = ViewBindings.findChildViewById(rootView, id);
      if (addOnError == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.experience_add_on_list;
      RecyclerView experienceAddOnList = ViewBindings.findChildViewById(rootView, id);
      if (experienceAddOnList == null) {
        break missingId;
      }

      id = R.id.experience_add_on_title;
      TextView experienceAddOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceAddOnTitle == null) {
        break missingId;
      }

      id = R.id.experience_description;
      TextView experienceDescription = ViewBindings.findChildViewById(rootView, id);
      if (experienceDescription == null) {
        break missingId;
      }

      id = R.id.experience_error;
      TextView experienceError = ViewBindings.findChildViewById(rootView, id);
      if (experienceError == null) {
        break missingId;
      }

      id = R.id.experience_name;
      TextView experienceName = ViewBindings.findChildViewById(rootView, id);
      if (experienceName == null) {
        break missingId;
      }

      id = R.id.experience_price;
      TextView experiencePrice = ViewBindings.findChildViewById(rootView, id);
      if (experiencePrice == null) {
        break missingId;
      }

      id = R.id.experience_section_name;
      TextView experienceSectionName = ViewBindings.findChildViewById(rootView, id);
      if (experienceSectionName == null) {
        break missingId;
      }

      id = R.id.experiences_layout;
      ScrollView experiencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (experiencesLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The toolbar id is searched only beneath rootView, so other layouts using the same id name
      // do not interfere with this lookup.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityReservationExperienceDetailsDialogBinding((ConstraintLayout) rootView,
          addOnError, appbarlayout, experienceAddOnList, experienceAddOnTitle, experienceDescription,
          experienceError, experienceName, experiencePrice, experienceSectionName, experiencesLayout,
          progressBar, toolbar);
    }
    // Example: when add_on_error is present but appbarlayout is not, the second check breaks with
    // id equal to R.id.appbarlayout, and getResourceName turns that id into the text appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the review filters layout and exposes eleven required child views, among them five rating
 * check boxes and a without-comments check box. inflate creates the layout and passes its root to
 * bind, and bind can also wrap an existing view tree. bind finds each child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ActivityReviewFiltersBinding implements ViewBinding {
  /**
   * Private and returned as-is by getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final FrameLayout filterActions;

  @NonNull
  public final NestedScrollView filterOptions;

  /**
   * The five rating boxes are separate fields with no grouping in the binding, so each can be read
   * or set independently.
   */
  @NonNull
  public final CheckBox ratingOption1;

  @NonNull
  public final CheckBox ratingOption2;

  @NonNull
  public final CheckBox ratingOption3;

  @NonNull
  public final CheckBox ratingOption4;

  @NonNull
  public final CheckBox ratingOption5;

  @NonNull
  public final TextView ratingsLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckBox withoutComments;

  /**
   * Private so instances come only from bind after every lookup has passed its null check.
   */
  private ActivityReviewFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyButton, @NonNull FrameLayout filterActions,
      @NonNull NestedScrollView filterOptions, @NonNull CheckBox ratingOption1,
      @NonNull CheckBox ratingOption2, @NonNull CheckBox ratingOption3,
      @NonNull CheckBox ratingOption4, @NonNull CheckBox ratingOption5,
      @NonNull TextView ratingsLabel, @NonNull Toolbar toolbar,
      @NonNull CheckBox withoutComments) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.filterActions = filterActions;
    this.filterOptions = filterOptions;
    this.ratingOption1 = ratingOption1;
    this.ratingOption2 = ratingOption2;
    this.ratingOption3 = ratingOption3;
    this.ratingOption4 = ratingOption4;
    this.ratingOption5 = ratingOption5;
    this.ratingsLabel = ratingsLabel;
    this.toolbar = toolbar;
    this.withoutComments = withoutComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_review_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewFiltersBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block serves all eleven null checks. id is reassigned before each lookup so that
    // after a break it names the view that was missing.
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.filter_actions;
      FrameLayout filterActions = ViewBindings.findChildViewById(rootView, id);
      if (filterActions == null) {
        break missingId;
      }

      id = R.id.filter_options;
      NestedScrollView filterOptions = ViewBindings.findChildViewById(rootView, id);
      if (filterOptions == null) {
        break missingId;
      }

      id = R.id.rating_option_1;
      CheckBox ratingOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingOption1 == null) {
        break missingId;
      }

      id = R.id.rating_option_2;
      CheckBox ratingOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingOption2 == null) {
        break missingId;
      }

      id = R.id.rating_option_3;
      CheckBox ratingOption3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingOption3 == null) {
        break missingId;
      }

      id = R.id.rating_option_4;
      CheckBox ratingOption4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingOption4 == null) {
        break missingId;
      }

      id = R.id.rating_option_5;
      CheckBox ratingOption5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingOption5 == null) {
        break missingId;
      }

      id = R.id.ratings_label;
      TextView ratingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup, so it is reached only when the ten views before it were all
      // found.
      id = R.id.without_comments;
      CheckBox withoutComments = ViewBindings.findChildViewById(rootView, id);
      if (withoutComments == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityReviewFiltersBinding((RelativeLayout) rootView, applyButton, filterActions,
          filterOptions, ratingOption1, ratingOption2, ratingOption3, ratingOption4, ratingOption5,
          ratingsLabel, toolbar, withoutComments);
    }
    // Example: if rating_option_3 is absent, the sixth check breaks with id set to
    // R.id.rating_option_3, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

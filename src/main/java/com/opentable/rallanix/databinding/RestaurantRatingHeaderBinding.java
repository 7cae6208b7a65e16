/*
 * Binds the restaurant rating header layout, a ConstraintLayout root with a navigation button,
 * title and score texts, a past-days text, a ReviewsRatingBar and a title LinearLayout. inflate
 * creates the view tree and bind resolves the six children by id. bind also accepts a view
 * inflated elsewhere, as long as it has the same ids and root type. A binding exists only when
 * every child was found; otherwise bind throws with the name of the first missing id.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.reviews.ReviewsRatingBar;

public final class RestaurantRatingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton headerNavigationButton;

  @NonNull
  public final TextView overallRatingTitle;

  @NonNull
  public final TextView overallScoreText;

  @NonNull
  public final TextView pastDaysText;

  /**
   * The lookup result is assigned to this custom type, so a view with this id that is some other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final ReviewsRatingBar reviewsRatingBar;

  @NonNull
  public final LinearLayout titleLayout;

  private RestaurantRatingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton headerNavigationButton, @NonNull TextView overallRatingTitle,
      @NonNull TextView overallScoreText, @NonNull TextView pastDaysText,
      @NonNull ReviewsRatingBar reviewsRatingBar, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.headerNavigationButton = headerNavigationButton;
    this.overallRatingTitle = overallRatingTitle;
    this.overallScoreText = overallScoreText;
    this.pastDaysText = pastDaysText;
    this.reviewsRatingBar = reviewsRatingBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantRatingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantRatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The inflater gets the parent with attachToRoot
    // false, so the parent only shapes layout params and the header root, not the parent, is
    // bound.
    View root = inflater.inflate(R.layout.restaurant_rating_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantRatingHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.header_navigation_button;
      // Lookups run in field order, so a missing navigation button is reported before any later
      // missing view.
      ImageButton headerNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (headerNavigationButton == null) {
        break missingId;
      }

      id = R.id.overall_rating_title;
      TextView overallRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingTitle == null) {
        break missingId;
      }

      id = R.id.overall_score_text;
      TextView overallScoreText = ViewBindings.findChildViewById(rootView, id);
      if (overallScoreText == null) {
        break missingId;
      }

      id = R.id.past_days_text;
      TextView pastDaysText = ViewBindings.findChildViewById(rootView, id);
      if (pastDaysText == null) {
        break missingId;
      }

      id = R.id.reviews_rating_bar;
      ReviewsRatingBar reviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All six children were found; the root must be a ConstraintLayout for this cast.
      return new RestaurantRatingHeaderBinding((ConstraintLayout) rootView,
          headerNavigationButton, overallRatingTitle, overallScoreText, pastDaysText,
          reviewsRatingBar, titleLayout);
    }
    // Example: a layout without past_days_text passes the first three lookups and throws a message
    // ending in :id/past_days_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

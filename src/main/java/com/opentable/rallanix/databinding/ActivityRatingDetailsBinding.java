/*
 * Gives typed access to the views of the activity_rating_details layout: a ConstraintLayout root
 * and thirty-one required children. The children are text views, image views, linear and relative
 * layouts, a nested ConstraintLayout, a ReviewsRatingBar and a toolbar. inflate builds
 * R.layout.activity_rating_details and hands its root to bind. bind looks up every child by id in
 * alphabetical order of field name. It either throws, naming the first missing id, or builds the
 * binding through the private constructor. Once built, the binding's fields all hold non-null
 * views and never change.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.reviews.ReviewsRatingBar;

/**
 * getRoot returns ConstraintLayout rather than plain View, so callers can use ConstraintLayout
 * methods on the root without a cast.
 */
public final class ActivityRatingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field order, constructor parameter order and lookup order in bind all follow the same
   * alphabetical sequence of names. The constructor call in bind matches arguments by position.
   * Many neighbouring parameters share the type TextView, so a misplaced argument would still
   * compile and bind the wrong view. A new view has to go in at the same place in all three.
   */
  @NonNull
  public final TextView ambianceRatingText;

  @NonNull
  public final LinearLayout breakdownRatingLayout;

  /**
   * The five fields named one to five RatingBar are plain LinearLayouts. They are distinct from
   * reviewsRatingBar, which is the app's ReviewsRatingBar widget and has its own id.
   */
  @NonNull
  public final LinearLayout fiveRatingBar;

  @NonNull
  public final TextView fiveRatingCount;

  @NonNull
  public final TextView foodRatingText;

  @NonNull
  public final LinearLayout fourRatingBar;

  @NonNull
  public final TextView fourRatingCount;

  /**
   * header is a ConstraintLayout nested somewhere below the root, found under its own id; it is a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * noiseContainer and noiseRecommendationSection are both RelativeLayouts under separate ids, and
   * bind requires both even though they share a type.
   */
  @NonNull
  public final RelativeLayout noiseContainer;

  @NonNull
  public final ImageView noiseImage;

  @NonNull
  public final RelativeLayout noiseRecommendationSection;

  @NonNull
  public final TextView noiseText;

  @NonNull
  public final LinearLayout oneRatingBar;

  @NonNull
  public final TextView oneRatingCount;

  @NonNull
  public final TextView overallRatingTitle;

  @NonNull
  public final TextView overallScoreText;

  @NonNull
  public final TextView pastNumberOfDaysText;

  @NonNull
  public final TextView ratingBreakdown;

  @NonNull
  public final TextView ratingDistribution;

  @NonNull
  public final RelativeLayout recommendationContainer;

  @NonNull
  public final ImageView recommendationImage;

  @NonNull
  public final TextView recommendationText;

  /**
   * The view under reviews_rating_bar must be a ReviewsRatingBar or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ReviewsRatingBar reviewsRatingBar;

  @NonNull
  public final TextView serviceRatingText;

  @NonNull
  public final LinearLayout threeRatingBar;

  @NonNull
  public final TextView threeRatingCount;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * An AppCompat Toolbar, looked up under R.id.toolbar like the toolbars of the other QA bindings
   * in this package.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout twoRatingBar;

  @NonNull
  public final TextView twoRatingCount;

  @NonNull
  public final TextView valueRatingText;

  /**
   * Private and called only from bind after every lookup succeeded, so each stored reference is
   * non-null; arguments are stored unchanged.
   */
  private ActivityRatingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ambianceRatingText, @NonNull LinearLayout breakdownRatingLayout,
      @NonNull LinearLayout fiveRatingBar, @NonNull TextView fiveRatingCount,
      @NonNull TextView foodRatingText, @NonNull LinearLayout fourRatingBar,
      @NonNull TextView fourRatingCount, @NonNull ConstraintLayout header,
      @NonNull RelativeLayout noiseContainer, @NonNull ImageView noiseImage,
      @NonNull RelativeLayout noiseRecommendationSection, @NonNull TextView noiseText,
      @NonNull LinearLayout oneRatingBar, @NonNull TextView oneRatingCount,
      @NonNull TextView overallRatingTitle, @NonNull TextView overallScoreText,
      @NonNull TextView pastNumberOfDaysText, @NonNull TextView ratingBreakdown,
      @NonNull TextView ratingDistribution, @NonNull RelativeLayout recommendationContainer,
      @NonNull ImageView recommendationImage, @NonNull TextView recommendationText,
      @NonNull ReviewsRatingBar reviewsRatingBar, @NonNull TextView serviceRatingText,
      @NonNull LinearLayout threeRatingBar, @NonNull TextView threeRatingCount,
      @NonNull LinearLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout twoRatingBar, @NonNull TextView twoRatingCount,
      @NonNull TextView valueRatingText) {
    this.rootView = rootView;
    this.ambianceRatingText = ambianceRatingText;
    this.breakdownRatingLayout = breakdownRatingLayout;
    this.fiveRatingBar = fiveRatingBar;
    this.fiveRatingCount = fiveRatingCount;
    this.foodRatingText = foodRatingText;
    this.fourRatingBar = fourRatingBar;
    this.fourRatingCount = fourRatingCount;
    this.header = header;
    this.noiseContainer = noiseContainer;
    this.noiseImage = noiseImage;
    this.noiseRecommendationSection = noiseRecommendationSection;
    this.noiseText = noiseText;
    this.oneRatingBar = oneRatingBar;
    this.oneRatingCount = oneRatingCount;
    this.overallRatingTitle = overallRatingTitle;
    this.overallScoreText = overallScoreText;
    this.pastNumberOfDaysText = pastNumberOfDaysText;
    this.ratingBreakdown = ratingBreakdown;
    this.ratingDistribution = ratingDistribution;
    this.recommendationContainer = recommendationContainer;
    this.recommendationImage = recommendationImage;
    this.recommendationText = recommendationText;
    this.reviewsRatingBar = reviewsRatingBar;
    this.serviceRatingText = serviceRatingText;
    this.threeRatingBar = threeRatingBar;
    this.threeRatingCount = threeRatingCount;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.twoRatingBar = twoRatingBar;
    this.twoRatingCount = twoRatingCount;
    this.valueRatingText = valueRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no layout params from a parent
   * and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityRatingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the ConstraintLayout root itself rather
   * than the parent. Attaching is done afterwards with addView when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityRatingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rating_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Ids here use snake_case, such as five_rating_count, while fields use camelCase, such as
    // fiveRatingCount. Renaming an id in the layout means editing the matching R.id reference in
    // this block. id is set before each lookup, so after a break it still names the failing view.
    missingId: {
      id = R.id.ambiance_rating_text;
      TextView ambianceRatingText = ViewBindings.findChildViewById(rootView, id);
      if (ambianceRatingText == null) {
        break missingId;
      }

      id = R.id.breakdown_rating_layout;
      LinearLayout breakdownRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakdownRatingLayout == null) {
        break missingId;
      }

      id = R.id.five_rating_bar;
      LinearLayout fiveRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (fiveRatingBar == null) {
        break missingId;
      }

      id = R.id.five_rating_count;
      TextView fiveRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (fiveRatingCount == null) {
        break missingId;
      }

      id = R.id.food_rating_text;
      TextView foodRatingText = ViewBindings.findChildViewById(rootView, id);
      if (foodRatingText == null) {
        break missingId;
      }

      id = R.id.four_rating_bar;
      LinearLayout fourRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (fourRatingBar == null) {
        break missingId;
      }

      id = R.id.four_rating_count;
      TextView fourRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (fourRatingCount == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noise_container;
      RelativeLayout noiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (noiseContainer == null) {
        break missingId;
      }

      // Worked example of the ordering: if a layout lacks both noise_image and value_rating_text,
      // the block breaks at noise_image, the tenth lookup. The exception names only noise_image,
      // and the missing value_rating_text shows up only after noise_image is restored.
      id = R.id.noise_image;
      ImageView noiseImage = ViewBindings.findChildViewById(rootView, id);
      if (noiseImage == null) {
        break missingId;
      }

      id = R.id.noise_recommendation_section;
      RelativeLayout noiseRecommendationSection = ViewBindings.findChildViewById(rootView, id);
      if (noiseRecommendationSection == null) {
        break missingId;
      }

      id = R.id.noise_text;
      TextView noiseText = ViewBindings.findChildViewById(rootView, id);
      if (noiseText == null) {
        break missingId;
      }

      id = R.id.one_rating_bar;
      LinearLayout oneRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (oneRatingBar == null) {
        break missingId;
      }

      id = R.id.one_rating_count;
      TextView oneRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (oneRatingCount == null) {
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

      id = R.id.past_number_of_days_text;
      TextView pastNumberOfDaysText = ViewBindings.findChildViewById(rootView, id);
      if (pastNumberOfDaysText == null) {
        break missingId;
      }

      id = R.id.rating_breakdown;
      TextView ratingBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (ratingBreakdown == null) {
        break missingId;
      }

      id = R.id.rating_distribution;
      TextView ratingDistribution = ViewBindings.findChildViewById(rootView, id);
      if (ratingDistribution == null) {
        break missingId;
      }

      id = R.id.recommendation_container;
      RelativeLayout recommendationContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendationContainer == null) {
        break missingId;
      }

      id = R.id.recommendation_image;
      ImageView recommendationImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendationImage == null) {
        break missingId;
      }

      id = R.id.recommendation_text;
      TextView recommendationText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationText == null) {
        break missingId;
      }

      id = R.id.reviews_rating_bar;
      ReviewsRatingBar reviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingBar == null) {
        break missingId;
      }

      id = R.id.service_rating_text;
      TextView serviceRatingText = ViewBindings.findChildViewById(rootView, id);
      if (serviceRatingText == null) {
        break missingId;
      }

      id = R.id.three_rating_bar;
      LinearLayout threeRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (threeRatingBar == null) {
        break missingId;
      }

      id = R.id.three_rating_count;
      TextView threeRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (threeRatingCount == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // toolbar sits in the middle of the sequence because lookups follow alphabetical field
      // order. A missing toolbar is reported only if all earlier ids were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.two_rating_bar;
      LinearLayout twoRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (twoRatingBar == null) {
        break missingId;
      }

      id = R.id.two_rating_count;
      TextView twoRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (twoRatingCount == null) {
        break missingId;
      }

      id = R.id.value_rating_text;
      TextView valueRatingText = ViewBindings.findChildViewById(rootView, id);
      if (valueRatingText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirty-one lookups. A root of another
      // type passes every check and then fails here with ClassCastException, not the missing-view
      // message.
      return new ActivityRatingDetailsBinding((ConstraintLayout) rootView, ambianceRatingText,
          breakdownRatingLayout, fiveRatingBar, fiveRatingCount, foodRatingText, fourRatingBar,
          fourRatingCount, header, noiseContainer, noiseImage, noiseRecommendationSection, noiseText,
          oneRatingBar, oneRatingCount, overallRatingTitle, overallScoreText, pastNumberOfDaysText,
          ratingBreakdown, ratingDistribution, recommendationContainer, recommendationImage,
          recommendationText, reviewsRatingBar, serviceRatingText, threeRatingBar, threeRatingCount,
          titleLayout, toolbar, twoRatingBar, twoRatingCount, valueRatingText);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every @NonNull field filled, so
    // callers never need null checks on them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

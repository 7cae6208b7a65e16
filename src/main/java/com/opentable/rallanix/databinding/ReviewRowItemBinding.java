/*
 * Wraps one inflated review row so callers reach its rating texts, comment and private-note views,
 * noise and recommend indicators and rating bars through typed final fields instead of repeated id
 * lookups. Either inflate overload loads the review_row_item layout and passes its root to bind.
 * bind resolves all twenty-five child views in a fixed order and builds the instance through the
 * private constructor. If the layout lacks any of those ids, no binding is produced: bind throws
 * instead, naming the first id it could not find. Once built, the object holds no other state, and
 * getRoot returns the same LinearLayout on every call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.reviews.ExpandableTextView;
import com.opentable.rallanix.widget.reviews.ReviewsRatingBar;

public final class ReviewRowItemBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the inflated root to that type; it stays private and
   * is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ambianceRatingText;

  @NonNull
  public final LinearLayout breakdownRatingLayout;

  @NonNull
  public final TextView categoriesTxt;

  /**
   * commentsTxt and privateNoteTxt are typed as the app's ExpandableTextView rather than a plain
   * TextView, so their ids must resolve to that widget class for bind to succeed.
   */
  @NonNull
  public final ExpandableTextView commentsTxt;

  @NonNull
  public final TextView foodRatingText;

  @NonNull
  public final TextView noCommentsTxt;

  @NonNull
  public final LinearLayout noiseAndRecommendLayout;

  @NonNull
  public final ImageView noiseIcon;

  @NonNull
  public final LinearLayout noiseLayout;

  @NonNull
  public final TextView noiseText;

  @NonNull
  public final LinearLayout privateNoteLayout;

  @NonNull
  public final ExpandableTextView privateNoteTxt;

  @NonNull
  public final TextView ratingDateTxt;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView rejectedTxt;

  @NonNull
  public final ConstraintLayout reviewHeaderLayout;

  @NonNull
  public final ReviewsRatingBar reviewRatingBar;

  @NonNull
  public final LinearLayout reviewRatingBarLayout;

  /**
   * A second rating bar kept apart from reviewRatingBar; bind looks it up under its own id, and
   * both bars must be present for a binding to exist.
   */
  @NonNull
  public final ReviewsRatingBar reviewRatingBarRejected;

  @NonNull
  public final TextView serviceRatingText;

  @NonNull
  public final TextView userNameTxt;

  @NonNull
  public final TextView valueRatingText;

  @NonNull
  public final TextView visitDateTxt;

  /**
   * Private, so the only way to obtain an instance is bind, which passes in views it has already
   * checked for null; every field is final and assigned exactly once here.
   */
  private ReviewRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ambianceRatingText, @NonNull LinearLayout breakdownRatingLayout,
      @NonNull TextView categoriesTxt, @NonNull ExpandableTextView commentsTxt,
      @NonNull TextView foodRatingText, @NonNull TextView noCommentsTxt,
      @NonNull LinearLayout noiseAndRecommendLayout, @NonNull ImageView noiseIcon,
      @NonNull LinearLayout noiseLayout, @NonNull TextView noiseText,
      @NonNull LinearLayout privateNoteLayout, @NonNull ExpandableTextView privateNoteTxt,
      @NonNull TextView ratingDateTxt, @NonNull ImageView recommendIcon,
      @NonNull LinearLayout recommendLayout, @NonNull TextView recommendText,
      @NonNull TextView rejectedTxt, @NonNull ConstraintLayout reviewHeaderLayout,
      @NonNull ReviewsRatingBar reviewRatingBar, @NonNull LinearLayout reviewRatingBarLayout,
      @NonNull ReviewsRatingBar reviewRatingBarRejected, @NonNull TextView serviceRatingText,
      @NonNull TextView userNameTxt, @NonNull TextView valueRatingText,
      @NonNull TextView visitDateTxt) {
    this.rootView = rootView;
    this.ambianceRatingText = ambianceRatingText;
    this.breakdownRatingLayout = breakdownRatingLayout;
    this.categoriesTxt = categoriesTxt;
    this.commentsTxt = commentsTxt;
    this.foodRatingText = foodRatingText;
    this.noCommentsTxt = noCommentsTxt;
    this.noiseAndRecommendLayout = noiseAndRecommendLayout;
    this.noiseIcon = noiseIcon;
    this.noiseLayout = noiseLayout;
    this.noiseText = noiseText;
    this.privateNoteLayout = privateNoteLayout;
    this.privateNoteTxt = privateNoteTxt;
    this.ratingDateTxt = ratingDateTxt;
    this.recommendIcon = recommendIcon;
    this.recommendLayout = recommendLayout;
    this.recommendText = recommendText;
    this.rejectedTxt = rejectedTxt;
    this.reviewHeaderLayout = reviewHeaderLayout;
    this.reviewRatingBar = reviewRatingBar;
    this.reviewRatingBarLayout = reviewRatingBarLayout;
    this.reviewRatingBarRejected = reviewRatingBarRejected;
    this.serviceRatingText = serviceRatingText;
    this.userNameTxt = userNameTxt;
    this.valueRatingText = valueRatingText;
    this.visitDateTxt = visitDateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, while
    // attaching is forced off. With attaching on, the inflater would return the parent instead of
    // the row, and bind needs the row itself.
    View root = inflater.inflate(R.layout.review_row_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before the lookup. When a lookup returns null, the break
    // leaves the block with id naming exactly that view. A full pass returns from inside the block
    // and never reaches the throw below.
    missingId: {
      id = R.id.ambiance_rating_text;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id; because the result is assigned to the declared type, a view of another class under
      // this id fails with ClassCastException before the null check.
      TextView ambianceRatingText = ViewBindings.findChildViewById(rootView, id);
      if (ambianceRatingText == null) {
        break missingId;
      }

      id = R.id.breakdown_rating_layout;
      LinearLayout breakdownRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakdownRatingLayout == null) {
        break missingId;
      }

      id = R.id.categories_txt;
      TextView categoriesTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTxt == null) {
        break missingId;
      }

      id = R.id.comments_txt;
      ExpandableTextView commentsTxt = ViewBindings.findChildViewById(rootView, id);
      if (commentsTxt == null) {
        break missingId;
      }

      id = R.id.food_rating_text;
      TextView foodRatingText = ViewBindings.findChildViewById(rootView, id);
      if (foodRatingText == null) {
        break missingId;
      }

      id = R.id.no_comments_txt;
      TextView noCommentsTxt = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsTxt == null) {
        break missingId;
      }

      id = R.id.noise_and_recommend_layout;
      LinearLayout noiseAndRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (noiseAndRecommendLayout == null) {
        break missingId;
      }

      id = R.id.noise_icon;
      ImageView noiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (noiseIcon == null) {
        break missingId;
      }

      id = R.id.noise_layout;
      LinearLayout noiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (noiseLayout == null) {
        break missingId;
      }

      id = R.id.noise_text;
      TextView noiseText = ViewBindings.findChildViewById(rootView, id);
      if (noiseText == null) {
        break missingId;
      }

      id = R.id.private_note_layout;
      LinearLayout privateNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateNoteLayout == null) {
        break missingId;
      }

      // Like comments_txt, private_note_txt must resolve to an ExpandableTextView, not just any
      // TextView.
      id = R.id.private_note_txt;
      ExpandableTextView privateNoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (privateNoteTxt == null) {
        break missingId;
      }

      id = R.id.rating_date_txt;
      TextView ratingDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingDateTxt == null) {
        break missingId;
      }

      id = R.id.recommend_icon;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.recommend_text;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.rejected_txt;
      TextView rejectedTxt = ViewBindings.findChildViewById(rootView, id);
      if (rejectedTxt == null) {
        break missingId;
      }

      id = R.id.review_header_layout;
      ConstraintLayout reviewHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewHeaderLayout == null) {
        break missingId;
      }

      id = R.id.review_rating_bar;
      ReviewsRatingBar reviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingBar == null) {
        break missingId;
      }

      id = R.id.review_rating_bar_layout;
      LinearLayout reviewRatingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingBarLayout == null) {
        break missingId;
      }

      id = R.id.review_rating_bar_rejected;
      ReviewsRatingBar reviewRatingBarRejected = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingBarRejected == null) {
        break missingId;
      }

      id = R.id.service_rating_text;
      TextView serviceRatingText = ViewBindings.findChildViewById(rootView, id);
      if (serviceRatingText == null) {
        break missingId;
      }

      id = R.id.user_name_txt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.value_rating_text;
      TextView valueRatingText = ViewBindings.findChildViewById(rootView, id);
      if (valueRatingText == null) {
        break missingId;
      }

      id = R.id.visit_date_txt;
      TextView visitDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (visitDateTxt == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast requires the layout's root
      // to be a LinearLayout, and a root of another type throws ClassCastException here.
      return new ReviewRowItemBinding((LinearLayout) rootView, ambianceRatingText,
          breakdownRatingLayout, categoriesTxt, commentsTxt, foodRatingText, noCommentsTxt,
          noiseAndRecommendLayout, noiseIcon, noiseLayout, noiseText, privateNoteLayout,
          privateNoteTxt, ratingDateTxt, recommendIcon, recommendLayout, recommendText, rejectedTxt,
          reviewHeaderLayout, reviewRatingBar, reviewRatingBarLayout, reviewRatingBarRejected,
          serviceRatingText, userNameTxt, valueRatingText, visitDateTxt);
    }
    // Reached only through a break, with id holding the first missing view in lookup order. For
    // example, if ambiance_rating_text is found but breakdown_rating_layout is not, id is
    // R.id.breakdown_rating_layout, and the later views are never searched. The local string can
    // share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the full resource
    // name from getResourceName, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the review header item layout: a header text and two filters, one for dates and one
 * general, each made of a FrameLayout container, an ImageView and a TextView. inflate creates the
 * view tree from the layout resource and hands the root to bind. bind resolves all seven children
 * by id before the private constructor stores them with the LinearLayout root. Any id that does
 * not resolve makes bind throw instead of returning, so every public field of a returned binding
 * is set.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ReviewHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView reviewsDatesFilter;

  /**
   * Looked up by its own id. The icon and text ids are checked separately, so each of the three
   * must exist under the root.
   */
  @NonNull
  public final FrameLayout reviewsDatesFilterContainer;

  @NonNull
  public final TextView reviewsDatesFilterText;

  @NonNull
  public final ImageView reviewsFilters;

  @NonNull
  public final FrameLayout reviewsFiltersContainer;

  @NonNull
  public final TextView reviewsFiltersText;

  private ReviewHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView reviewsDatesFilter,
      @NonNull FrameLayout reviewsDatesFilterContainer,
      @NonNull TextView reviewsDatesFilterText, @NonNull ImageView reviewsFilters,
      @NonNull FrameLayout reviewsFiltersContainer, @NonNull TextView reviewsFiltersText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.reviewsDatesFilter = reviewsDatesFilter;
    this.reviewsDatesFilterContainer = reviewsDatesFilterContainer;
    this.reviewsDatesFilterText = reviewsDatesFilterText;
    this.reviewsFilters = reviewsFilters;
    this.reviewsFiltersContainer = reviewsFiltersContainer;
    this.reviewsFiltersText = reviewsFiltersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views without a parent; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; when attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.review_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.header_text;
      // Lookups follow field order: header text, then the dates filter's icon, container and text,
      // then the general filter's. The first id that does not resolve stops the search.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.reviews_dates_filter;
      ImageView reviewsDatesFilter = ViewBindings.findChildViewById(rootView, id);
      if (reviewsDatesFilter == null) {
        break missingId;
      }

      id = R.id.reviews_dates_filter_container;
      FrameLayout reviewsDatesFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsDatesFilterContainer == null) {
        break missingId;
      }

      id = R.id.reviews_dates_filter_text;
      TextView reviewsDatesFilterText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsDatesFilterText == null) {
        break missingId;
      }

      id = R.id.reviews_filters;
      ImageView reviewsFilters = ViewBindings.findChildViewById(rootView, id);
      if (reviewsFilters == null) {
        break missingId;
      }

      id = R.id.reviews_filters_container;
      FrameLayout reviewsFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsFiltersContainer == null) {
        break missingId;
      }

      id = R.id.reviews_filters_text;
      TextView reviewsFiltersText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsFiltersText == null) {
        break missingId;
      }

      // All seven children were found. The root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ReviewHeaderItemBinding((LinearLayout) rootView, headerText, reviewsDatesFilter,
          reviewsDatesFilterContainer, reviewsDatesFilterText, reviewsFilters,
          reviewsFiltersContainer, reviewsFiltersText);
    }
    // Example: if only reviews_filters_text is missing, six lookups succeed and the message ends
    // in :id/reviews_filters_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the reviews layout's views: a LinearLayout root with a reviews RecyclerView, a
 * ProgressBar, a retry TextView, a server-trouble TextView and two state groups. The no-internet
 * group and the no-reviews group each have a layout, an image and a text. inflate loads
 * R.layout.fragment_reviews and delegates to bind, which resolves ten ids in field order and
 * constructs the binding only after every one is found. Each field is final and points into the
 * tree returned by getRoot, so one instance serves one inflated view hierarchy.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noInternetImage;

  /**
   * Container for the no-internet state. noInternetImage and noInternetText are still looked up on
   * their own, because bind resolves every id from the root.
   */
  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final ImageView noReviewsImage;

  @NonNull
  public final LinearLayout noReviewsLayout;

  @NonNull
  public final TextView noReviewsText;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final TextView serverTroubleText;

  private FragmentReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noInternetImage, @NonNull LinearLayout noInternetLayout,
      @NonNull TextView noInternetText, @NonNull ImageView noReviewsImage,
      @NonNull LinearLayout noReviewsLayout, @NonNull TextView noReviewsText,
      @NonNull ProgressBar progressbar, @NonNull TextView retryText,
      @NonNull RecyclerView reviewsRecyclerView, @NonNull TextView serverTroubleText) {
    this.rootView = rootView;
    this.noInternetImage = noInternetImage;
    this.noInternetLayout = noInternetLayout;
    this.noInternetText = noInternetText;
    this.noReviewsImage = noReviewsImage;
    this.noReviewsLayout = noReviewsLayout;
    this.noReviewsText = noReviewsText;
    this.progressbar = progressbar;
    this.retryText = retryText;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.serverTroubleText = serverTroubleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root's own layout attributes get no parent to
    // apply them, and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, with no_internet_text
      // and retry_text both absent, the exception names no_internet_text and retry_text is never
      // searched.
      id = R.id.no_internet_image;
      ImageView noInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImage == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_text;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.no_reviews_image;
      ImageView noReviewsImage = ViewBindings.findChildViewById(rootView, id);
      if (noReviewsImage == null) {
        break missingId;
      }

      id = R.id.no_reviews_layout;
      LinearLayout noReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noReviewsLayout == null) {
        break missingId;
      }

      id = R.id.no_reviews_text;
      TextView noReviewsText = ViewBindings.findChildViewById(rootView, id);
      if (noReviewsText == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.retry_text;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.reviews_recycler_view;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.server_trouble_text;
      TextView serverTroubleText = ViewBindings.findChildViewById(rootView, id);
      if (serverTroubleText == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the LinearLayout cast means a different root type
      // throws ClassCastException here even though every child was found.
      return new FragmentReviewsBinding((LinearLayout) rootView, noInternetImage, noInternetLayout,
          noInternetText, noReviewsImage, noReviewsLayout, noReviewsText, progressbar, retryText,
          reviewsRecyclerView, serverTroubleText);
    }
    // id is always one of the R.id constants assigned above, so getResourceName can convert it to
    // the entry name shown in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

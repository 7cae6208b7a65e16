/*
 * Binds the searchable_list_v3 layout, a CoordinatorLayout holding the search row, search field
 * and icons, the restaurant RecyclerView, a progress bar, an error panel, and try-again and
 * sign-out buttons. The inflate overloads create the layout detached, optionally add it to a
 * parent, and hand the root to bind. bind looks up nine children in a fixed order and stops at the
 * first one that is missing. The id reached at that point is turned into its resource name and
 * thrown in a NullPointerException. ActivityRestaurantSelectorV3Binding also calls bind on its
 * included list view, so this check runs when that activity layout is bound too.
 */
package com.opentable.rallanix.features.restaurant_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.opentable.rallanix.features.restaurant_selector.R;

public final class SearchableListV3Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout errorMessage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView restaurantList;

  @NonNull
  public final ImageView restaurantSearchCancel;

  @NonNull
  public final EditText restaurantSearchField;

  @NonNull
  public final ImageView restaurantSelectorSearchImageView;

  @NonNull
  public final AppBarLayout searchRow;

  /**
   * Private: bind creates instances only after all nine children have been found, which is what
   * keeps every field non-null.
   */
  private SearchableListV3Binding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSignOut,
      @NonNull Button btnTryAgain, @NonNull LinearLayout errorMessage,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView restaurantList,
      @NonNull ImageView restaurantSearchCancel, @NonNull EditText restaurantSearchField,
      @NonNull ImageView restaurantSelectorSearchImageView, @NonNull AppBarLayout searchRow) {
    this.rootView = rootView;
    this.btnSignOut = btnSignOut;
    this.btnTryAgain = btnTryAgain;
    this.errorMessage = errorMessage;
    this.progressbar = progressbar;
    this.restaurantList = restaurantList;
    this.restaurantSearchCancel = restaurantSearchCancel;
    this.restaurantSearchField = restaurantSearchField;
    this.restaurantSelectorSearchImageView = restaurantSelectorSearchImageView;
    this.searchRow = searchRow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableListV3Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the result is always this layout's CoordinatorLayout root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.searchable_list_v3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableListV3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The checks run top to bottom and only the first missing view is reported. For example, with
    // both progressbar and searchRow absent, id is left at progressbar and its name goes into the
    // message.
    missingId: {
      id = R.id.btn_sign_out;
      Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.error_message;
      LinearLayout errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.restaurant_list;
      // The RecyclerView comes back as is, with no adapter or layout manager set here, so whoever
      // owns this binding has to configure it.
      RecyclerView restaurantList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantList == null) {
        break missingId;
      }

      id = R.id.restaurant_search_cancel;
      ImageView restaurantSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (restaurantSearchCancel == null) {
        break missingId;
      }

      id = R.id.restaurant_search_field;
      EditText restaurantSearchField = ViewBindings.findChildViewById(rootView, id);
      if (restaurantSearchField == null) {
        break missingId;
      }

      id = R.id.restaurant_selector_search_image_view;
      ImageView restaurantSelectorSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantSelectorSearchImageView == null) {
        break missingId;
      }

      id = R.id.searchRow;
      // The searchRow lookup runs last, so it is checked only after the eight earlier views have
      // all been found.
      AppBarLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
        break missingId;
      }

      // Assumes the root is a CoordinatorLayout; if the layout's root type changes, this cast
      // throws a ClassCastException.
      return new SearchableListV3Binding((CoordinatorLayout) rootView, btnSignOut, btnTryAgain,
          errorMessage, progressbar, restaurantList, restaurantSearchCancel, restaurantSearchField,
          restaurantSelectorSearchImageView, searchRow);
    }
    // getResourceName converts the failing numeric id into its package:id/name form for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

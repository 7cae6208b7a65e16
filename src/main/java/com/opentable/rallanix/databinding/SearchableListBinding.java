/*
 * Holds typed references to the views of a searchable list: a search field with its cancel image
 * inside an AppBarLayout row, the restaurant list RecyclerView, a progress bar, an error-message
 * layout with a try-again button, an image and a logout button. The root is a CoordinatorLayout,
 * as the cast in bind requires. Both inflate overloads route through bind. bind checks the nine
 * child ids in declaration order and either returns a fully populated binding or throws for the
 * first id it cannot find.
 */
package com.opentable.rallanix.databinding;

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
import com.opentable.rallanix.R;

public final class SearchableListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnNetworkerrorTryAgain;

  @NonNull
  public final LinearLayout errorMessage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView restaurantList;

  @NonNull
  public final ImageView restaurantSearchCancel;

  @NonNull
  public final EditText restaurantSearchField;

  @NonNull
  public final AppBarLayout searchRow;

  /**
   * Private, so instances come only from bind, after each of the nine views has passed its null
   * check; the fields are final and never reassigned.
   */
  private SearchableListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnLogout,
      @NonNull Button btnNetworkerrorTryAgain, @NonNull LinearLayout errorMessage,
      @NonNull ImageView imageView, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView restaurantList, @NonNull ImageView restaurantSearchCancel,
      @NonNull EditText restaurantSearchField, @NonNull AppBarLayout searchRow) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnNetworkerrorTryAgain = btnNetworkerrorTryAgain;
    this.errorMessage = errorMessage;
    this.imageView = imageView;
    this.progressbar = progressbar;
    this.restaurantList = restaurantList;
    this.restaurantSearchCancel = restaurantSearchCancel;
    this.restaurantSearchField = restaurantSearchField;
    this.searchRow = searchRow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the CoordinatorLayout root has no container layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater size the root for that container while
    // still returning the root itself, which bind must receive.
    View root = inflater.inflate(R.layout.searchable_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id always names the view being searched. For example, if
    // restaurant_list is missing, the five views before it have already been found, id holds
    // R.id.restaurant_list, and the three after it are never searched.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_networkerror_try_again;
      Button btnNetworkerrorTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkerrorTryAgain == null) {
        break missingId;
      }

      id = R.id.error_message;
      LinearLayout errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, so the reference is R.id.imageView rather
      // than a snake_case name; searchRow below follows the same pattern.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.restaurant_list;
      // bind only locates the RecyclerView; no adapter or layout manager is attached to it here.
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

      id = R.id.searchRow;
      AppBarLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast fails with ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new SearchableListBinding((CoordinatorLayout) rootView, btnLogout,
          btnNetworkerrorTryAgain, errorMessage, imageView, progressbar, restaurantList,
          restaurantSearchCancel, restaurantSearchField, searchRow);
    }
    // Reached only by a break; id holds the first missing id in lookup order, and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

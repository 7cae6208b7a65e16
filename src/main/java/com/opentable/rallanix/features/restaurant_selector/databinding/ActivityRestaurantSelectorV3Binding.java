/*
 * Binds the activity_restaurant_selector_v3 layout to typed fields: a LinearLayout root, a
 * Toolbar, and a nested SearchableListV3Binding for the included list section. Both inflate
 * overloads end in bind, which finds each required child by id. It then casts the root and builds
 * the binding through the private constructor. A missing child fails fast with a
 * NullPointerException that names the resource, and this includes any child missing inside the
 * nested list layout.
 */
package com.opentable.rallanix.features.restaurant_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.restaurant_selector.R;

public final class ActivityRestaurantSelectorV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar restaurantSelectorToolbar;

  @NonNull
  public final SearchableListV3Binding restaurantsSelectorListLayout;

  /**
   * Private, so the only way to get an instance is through bind, which first checks that every
   * view is present.
   */
  private ActivityRestaurantSelectorV3Binding(@NonNull LinearLayout rootView,
      @NonNull Toolbar restaurantSelectorToolbar,
      @NonNull SearchableListV3Binding restaurantsSelectorListLayout) {
    this.rootView = rootView;
    this.restaurantSelectorToolbar = restaurantSelectorToolbar;
    this.restaurantsSelectorListLayout = restaurantsSelectorListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantSelectorV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is left detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantSelectorV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root instead of
    // the parent, which bind needs; the parent is still used to work out layout params.
    View root = inflater.inflate(R.layout.activity_restaurant_selector_v3, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantSelectorV3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups run in order, and the first one that finds nothing breaks out of this block with
    // id still holding the id of the missing view.
    missingId: {
      id = R.id.restaurant_selector_toolbar;
      Toolbar restaurantSelectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (restaurantSelectorToolbar == null) {
        break missingId;
      }

      id = R.id.restaurants_selector_list_layout;
      View restaurantsSelectorListLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsSelectorListLayout == null) {
        break missingId;
      }
      // Binding the nested layout checks all of its own children as well, so a view missing there
      // throws from that bind call and not from this method.
      SearchableListV3Binding binding_restaurantsSelectorListLayout = SearchableListV3Binding.bind(restaurantsSelectorListLayout);

      // Assumes the layout's root is a LinearLayout; any other root type would cause a
      // ClassCastException here.
      return new ActivityRestaurantSelectorV3Binding((LinearLayout) rootView,
          restaurantSelectorToolbar, binding_restaurantsSelectorListLayout);
    }
    // Turns the numeric id into its full resource name, such as package:id/name, so the error
    // message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_notifications_other_restaurants layout, whose linear-layout root contains a
 * single included searchable list. bind looks that view up by ID and wraps it in a
 * SearchableListBinding, so callers hold the nested binding rather than a plain View. A missing
 * view throws NullPointerException naming its ID.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentNotificationsOtherRestaurantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchableListBinding layoutSearchableList;

  private FragmentNotificationsOtherRestaurantsBinding(@NonNull LinearLayout rootView,
      @NonNull SearchableListBinding layoutSearchableList) {
    this.rootView = rootView;
    this.layoutSearchableList = layoutSearchableList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsOtherRestaurantsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsOtherRestaurantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_notifications_other_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsOtherRestaurantsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the block can report it by name;
    // here it can only be layout_searchable_list.
    int id;
    missingId: {
      id = R.id.layout_searchable_list;
      View layoutSearchableList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchableList == null) {
        break missingId;
      }
      // The nested bind is called only after the null check, so it never receives null.
      SearchableListBinding binding_layoutSearchableList = SearchableListBinding.bind(layoutSearchableList);

      return new FragmentNotificationsOtherRestaurantsBinding((LinearLayout) rootView,
          binding_layoutSearchableList);
    }
    // Reached only through the break above, after the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

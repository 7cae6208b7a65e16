/*
 * Gives typed access to the views of the activity_access_restricted layout: a title,
 * change-restaurant and log-out texts, and a no-restaurants container under a ConstraintLayout
 * root. inflate builds the layout, optionally adds it to a parent, then calls bind, which looks up
 * each child by id and fails fast if any is absent. The constructor is private, so bind is the
 * only route to an instance, and every field is set once and never changed.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ActivityAccessRestrictedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessRestrictedTitle;

  @NonNull
  public final TextView changeRestaurantText;

  @NonNull
  public final TextView logOutText;

  @NonNull
  public final LinearLayout noRestaurantsLayout;

  private ActivityAccessRestrictedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessRestrictedTitle, @NonNull TextView changeRestaurantText,
      @NonNull TextView logOutText, @NonNull LinearLayout noRestaurantsLayout) {
    this.rootView = rootView;
    this.accessRestrictedTitle = accessRestrictedTitle;
    this.changeRestaurantText = changeRestaurantText;
    this.logOutText = logOutText;
    this.noRestaurantsLayout = noRestaurantsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested and adds the view
    // afterwards, so bind always receives the layout's own root; parent must then be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_access_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessRestrictedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so after a break the id names exactly the
    // first missing view; for example, if log_out_text is absent, the exception names that
    // resource.
    missingId: {
      id = R.id.access_restricted_title;
      TextView accessRestrictedTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessRestrictedTitle == null) {
        break missingId;
      }

      id = R.id.change_restaurant_text;
      TextView changeRestaurantText = ViewBindings.findChildViewById(rootView, id);
      if (changeRestaurantText == null) {
        break missingId;
      }

      id = R.id.log_out_text;
      TextView logOutText = ViewBindings.findChildViewById(rootView, id);
      if (logOutText == null) {
        break missingId;
      }

      id = R.id.no_restaurants_layout;
      LinearLayout noRestaurantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRestaurantsLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new ActivityAccessRestrictedBinding((ConstraintLayout) rootView,
          accessRestrictedTitle, changeRestaurantText, logOutText, noRestaurantsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

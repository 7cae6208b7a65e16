/*
 * Binds the fragment_notifications layout: a frame-layout root holding a scroll view, six
 * SettingsRow rows, an error text, a progress bar and a scrim view. Callers either inflate the
 * layout, which ends in bind, or call bind directly on an existing tree. bind finds all ten
 * children by ID in alphabetical order. The first null result abandons the rest and raises
 * NullPointerException naming that ID. On success the private constructor stores every reference
 * once in final fields.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.SettingsRow;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SettingsRow advanced;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ScrollView mainContent;

  @NonNull
  public final SettingsRow otherRestaurants;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SettingsRow regularResosRow;

  @NonNull
  public final SettingsRow restaurantOne;

  @NonNull
  public final SettingsRow restaurantTwo;

  @NonNull
  public final View scrim;

  @NonNull
  public final SettingsRow vipsRow;

  /**
   * Parameter order follows field order, and bind must pass the ten children in exactly this
   * sequence. Six of them share the SettingsRow type, so a swapped argument would still compile
   * but bind the wrong row.
   */
  private FragmentNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull SettingsRow advanced, @NonNull TextView errorMessage,
      @NonNull ScrollView mainContent, @NonNull SettingsRow otherRestaurants,
      @NonNull ProgressBar progress, @NonNull SettingsRow regularResosRow,
      @NonNull SettingsRow restaurantOne, @NonNull SettingsRow restaurantTwo, @NonNull View scrim,
      @NonNull SettingsRow vipsRow) {
    this.rootView = rootView;
    this.advanced = advanced;
    this.errorMessage = errorMessage;
    this.mainContent = mainContent;
    this.otherRestaurants = otherRestaurants;
    this.progress = progress;
    this.regularResosRow = regularResosRow;
    this.restaurantOne = restaurantOne;
    this.restaurantTwo = restaurantTwo;
    this.scrim = scrim;
    this.vipsRow = vipsRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToParent false, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is produced detached; parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // If both scrim and vips_row are absent, the scrim check breaks first, so the message names
    // scrim and vips_row is never looked up.
    missingId: {
      id = R.id.advanced;
      SettingsRow advanced = ViewBindings.findChildViewById(rootView, id);
      if (advanced == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.main_content;
      ScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.other_restaurants;
      SettingsRow otherRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (otherRestaurants == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.regular_resos_row;
      SettingsRow regularResosRow = ViewBindings.findChildViewById(rootView, id);
      if (regularResosRow == null) {
        break missingId;
      }

      id = R.id.restaurant_one;
      SettingsRow restaurantOne = ViewBindings.findChildViewById(rootView, id);
      if (restaurantOne == null) {
        break missingId;
      }

      id = R.id.restaurant_two;
      SettingsRow restaurantTwo = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTwo == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.vips_row;
      SettingsRow vipsRow = ViewBindings.findChildViewById(rootView, id);
      if (vipsRow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentNotificationsBinding((FrameLayout) rootView, advanced, errorMessage,
          mainContent, otherRestaurants, progress, regularResosRow, restaurantOne, restaurantTwo,
          scrim, vipsRow);
    }
    // getResourceName turns the int back into a readable name such as
    // "com.opentable.rallanix:id/vips_row".
    String missingId = rootView.getResources().getResourceName(id);
    // If id is unknown to the resources, getResourceName throws Resources.NotFoundException before
    // this message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_time_notifications layout: four choice rows
 * (anytime, same day, same shift, custom), their radio buttons, and the custom row's title and
 * subtitle. Either inflate method builds the view tree and passes it to bind. bind finds each
 * required child by ID and only then calls the private constructor, so an instance either has
 * every field set or is never created.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentTimeNotificationsBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts it to LinearLayout, so a layout with another root type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton anytimeButton;

  @NonNull
  public final LinearLayout anytimeRow;

  @NonNull
  public final RadioButton customButton;

  @NonNull
  public final RelativeLayout customRow;

  @NonNull
  public final TextView customSubtitle;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final RadioButton sameDayButton;

  @NonNull
  public final LinearLayout sameDayRow;

  @NonNull
  public final RadioButton sameShiftButton;

  @NonNull
  public final LinearLayout sameShiftRow;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentTimeNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton anytimeButton, @NonNull LinearLayout anytimeRow,
      @NonNull RadioButton customButton, @NonNull RelativeLayout customRow,
      @NonNull TextView customSubtitle, @NonNull TextView customTitle,
      @NonNull RadioButton sameDayButton, @NonNull LinearLayout sameDayRow,
      @NonNull RadioButton sameShiftButton, @NonNull LinearLayout sameShiftRow) {
    this.rootView = rootView;
    this.anytimeButton = anytimeButton;
    this.anytimeRow = anytimeRow;
    this.customButton = customButton;
    this.customRow = customRow;
    this.customSubtitle = customSubtitle;
    this.customTitle = customTitle;
    this.sameDayButton = sameDayButton;
    this.sameDayRow = sameDayRow;
    this.sameShiftButton = sameShiftButton;
    this.sameShiftRow = sameShiftRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and its layout_ attributes have no
   * parent to build params from; the caller must add getRoot() to a tree itself.
   */
  @NonNull
  public static FragmentTimeNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done below instead, which keeps the returned view the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_time_notifications, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it naming the
    // first missing view. Checks run in the order shown: with anytime_button found and anytime_row
    // absent, id ends as R.id.anytime_row and the later views are never searched.
    missingId: {
      id = R.id.anytime_button;
      RadioButton anytimeButton = ViewBindings.findChildViewById(rootView, id);
      if (anytimeButton == null) {
        break missingId;
      }

      id = R.id.anytime_row;
      LinearLayout anytimeRow = ViewBindings.findChildViewById(rootView, id);
      if (anytimeRow == null) {
        break missingId;
      }

      id = R.id.custom_button;
      RadioButton customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.custom_row;
      RelativeLayout customRow = ViewBindings.findChildViewById(rootView, id);
      if (customRow == null) {
        break missingId;
      }

      id = R.id.custom_subtitle;
      TextView customSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customSubtitle == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.same_day_button;
      RadioButton sameDayButton = ViewBindings.findChildViewById(rootView, id);
      if (sameDayButton == null) {
        break missingId;
      }

      id = R.id.same_day_row;
      LinearLayout sameDayRow = ViewBindings.findChildViewById(rootView, id);
      if (sameDayRow == null) {
        break missingId;
      }

      id = R.id.same_shift_button;
      RadioButton sameShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sameShiftButton == null) {
        break missingId;
      }

      id = R.id.same_shift_row;
      LinearLayout sameShiftRow = ViewBindings.findChildViewById(rootView, id);
      if (sameShiftRow == null) {
        break missingId;
      }

      return new FragmentTimeNotificationsBinding((LinearLayout) rootView, anytimeButton,
          anytimeRow, customButton, customRow, customSubtitle, customTitle, sameDayButton,
          sameDayRow, sameShiftButton, sameShiftRow);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name text, so the message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

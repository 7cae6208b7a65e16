/*
 * Binds the nine SettingsRow views of the advanced notifications screen, held under a ScrollView
 * root, to final fields. inflate builds the view tree and passes it to bind, and bind also accepts
 * a tree inflated elsewhere. bind searches for the rows in alphabetical order of their ids, the
 * four all_ ids before the five vip_ ids, and stops at the first one missing. A caller therefore
 * gets either a binding whose every field is non-null or an exception naming that id.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.SettingsRow;

public final class FragmentAdvancedNotificationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each row field is assigned once in the constructor and is non-null whenever a binding exists.
   */
  @NonNull
  public final SettingsRow allCancellationsToggleRow;

  @NonNull
  public final SettingsRow allModificationsToggleRow;

  @NonNull
  public final SettingsRow allNewReservationsToggleRow;

  @NonNull
  public final SettingsRow allTime;

  @NonNull
  public final SettingsRow vipArrivedToggleRow;

  @NonNull
  public final SettingsRow vipCancellationsToggleRow;

  @NonNull
  public final SettingsRow vipModificationsToggleRow;

  @NonNull
  public final SettingsRow vipNewReservationsToggleRow;

  @NonNull
  public final SettingsRow vipTime;

  /**
   * Argument order matches the field order and the order in which bind looks the rows up; adding a
   * row means changing all three together.
   */
  private FragmentAdvancedNotificationsBinding(@NonNull ScrollView rootView,
      @NonNull SettingsRow allCancellationsToggleRow,
      @NonNull SettingsRow allModificationsToggleRow,
      @NonNull SettingsRow allNewReservationsToggleRow, @NonNull SettingsRow allTime,
      @NonNull SettingsRow vipArrivedToggleRow,
      @NonNull SettingsRow vipCancellationsToggleRow,
      @NonNull SettingsRow vipModificationsToggleRow,
      @NonNull SettingsRow vipNewReservationsToggleRow, @NonNull SettingsRow vipTime) {
    this.rootView = rootView;
    this.allCancellationsToggleRow = allCancellationsToggleRow;
    this.allModificationsToggleRow = allModificationsToggleRow;
    this.allNewReservationsToggleRow = allNewReservationsToggleRow;
    this.allTime = allTime;
    this.vipArrivedToggleRow = vipArrivedToggleRow;
    this.vipCancellationsToggleRow = vipCancellationsToggleRow;
    this.vipModificationsToggleRow = vipModificationsToggleRow;
    this.vipNewReservationsToggleRow = vipNewReservationsToggleRow;
    this.vipTime = vipTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root has no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done by addView after inflation. A true
    // attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_advanced_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.all_cancellations_toggle_row;
      // findChildViewById returns null when no view with this id is found; the break then leaves
      // the block with id still set to this row's id.
      SettingsRow allCancellationsToggleRow = ViewBindings.findChildViewById(rootView, id);
      if (allCancellationsToggleRow == null) {
        break missingId;
      }

      id = R.id.all_modifications_toggle_row;
      SettingsRow allModificationsToggleRow = ViewBindings.findChildViewById(rootView, id);
      if (allModificationsToggleRow == null) {
        break missingId;
      }

      id = R.id.all_new_reservations_toggle_row;
      SettingsRow allNewReservationsToggleRow = ViewBindings.findChildViewById(rootView, id);
      if (allNewReservationsToggleRow == null) {
        break missingId;
      }

      id = R.id.all_time;
      SettingsRow allTime = ViewBindings.findChildViewById(rootView, id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.vip_arrived_toggle_row;
      SettingsRow vipArrivedToggleRow = ViewBindings.findChildViewById(rootView, id);
      if (vipArrivedToggleRow == null) {
        break missingId;
      }

      id = R.id.vip_cancellations_toggle_row;
      SettingsRow vipCancellationsToggleRow = ViewBindings.findChildViewById(rootView, id);
      if (vipCancellationsToggleRow == null) {
        break missingId;
      }

      id = R.id.vip_modifications_toggle_row;
      SettingsRow vipModificationsToggleRow = ViewBindings.findChildViewById(rootView, id);
      if (vipModificationsToggleRow == null) {
        break missingId;
      }

      id = R.id.vip_new_reservations_toggle_row;
      SettingsRow vipNewReservationsToggleRow = ViewBindings.findChildViewById(rootView, id);
      if (vipNewReservationsToggleRow == null) {
        break missingId;
      }

      id = R.id.vip_time;
      SettingsRow vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      // The root must be a ScrollView; a tree with another root type throws ClassCastException
      // here even after every row was found.
      return new FragmentAdvancedNotificationsBinding((ScrollView) rootView,
          allCancellationsToggleRow, allModificationsToggleRow, allNewReservationsToggleRow,
          allTime, vipArrivedToggleRow, vipCancellationsToggleRow, vipModificationsToggleRow,
          vipNewReservationsToggleRow, vipTime);
    }
    // id holds the last value assigned before the break, which is the first missing row. If
    // allTime is missing, the message names all_time and none of the five vip rows are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

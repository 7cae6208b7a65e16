/*
 * Binds the settings screen layout. inflate turns the layout resource into a view tree and hands
 * its root to bind, which looks up five SettingsRow children by id and builds an immutable holder
 * only if all of them are present. Callers then reach the rows through the public fields and the
 * whole tree through getRoot. Each call to inflate or bind builds a new holder, and instances
 * share no state.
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
import com.opentable.rallanix.widget.SettingsRow;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot with the narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsRow settingsChangeRestaurant;

  @NonNull
  public final SettingsRow settingsHelp;

  @NonNull
  public final SettingsRow settingsNotifications;

  @NonNull
  public final SettingsRow settingsSendFeedback;

  @NonNull
  public final SettingsRow settingsSignOut;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsRow settingsChangeRestaurant, @NonNull SettingsRow settingsHelp,
      @NonNull SettingsRow settingsNotifications, @NonNull SettingsRow settingsSendFeedback,
      @NonNull SettingsRow settingsSignOut) {
    this.rootView = rootView;
    this.settingsChangeRestaurant = settingsChangeRestaurant;
    this.settingsHelp = settingsHelp;
    this.settingsNotifications = settingsNotifications;
    this.settingsSendFeedback = settingsSendFeedback;
    this.settingsSignOut = settingsSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the root element are dropped until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because the inflater would otherwise return the parent
    // instead of the new root, and bind would then search the wrong tree. Passing parent still
    // gives the root matching LayoutParams, and addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several rows are absent the error names the
      // first one. For example, with settings_help and settings_sign_out both missing, the block
      // exits with id at settings_help.
      id = R.id.settings_change_restaurant;
      SettingsRow settingsChangeRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (settingsChangeRestaurant == null) {
        break missingId;
      }

      id = R.id.settings_help;
      SettingsRow settingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelp == null) {
        break missingId;
      }

      id = R.id.settings_notifications;
      SettingsRow settingsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotifications == null) {
        break missingId;
      }

      id = R.id.settings_send_feedback;
      SettingsRow settingsSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingsSendFeedback == null) {
        break missingId;
      }

      id = R.id.settings_sign_out;
      SettingsRow settingsSignOut = ViewBindings.findChildViewById(rootView, id);
      if (settingsSignOut == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root raises
      // ClassCastException here, after every lookup has passed.
      return new FragmentSettingsBinding((LinearLayout) rootView, settingsChangeRestaurant,
          settingsHelp, settingsNotifications, settingsSendFeedback, settingsSignOut);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/settings_help and names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

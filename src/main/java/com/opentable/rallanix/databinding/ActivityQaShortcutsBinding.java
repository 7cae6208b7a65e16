/*
 * Gives typed access to the views of the activity_qa_shortcuts layout: ten SettingsRow entries and
 * a toolbar under a LinearLayout root. Both inflate methods build R.layout.activity_qa_shortcuts
 * and hand its root to bind. bind finds every child by id and throws on the first one that is
 * absent; otherwise it calls the private constructor with all of them. bind also works directly on
 * an existing view tree of this layout.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.SettingsRow;

/**
 * Implements ViewBinding, and getRoot narrows the return type to LinearLayout.
 */
public final class ActivityQaShortcutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field here is a SettingsRow, so each matching view in the layout must be
   * SettingsRow or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SettingsRow actionSetBadPreferences;

  @NonNull
  public final SettingsRow actionShowFeatureToggles;

  @NonNull
  public final SettingsRow actionShowStyleGuide;

  @NonNull
  public final SettingsRow launchRefundsActivity;

  @NonNull
  public final SettingsRow settingApiEnvironment;

  @NonNull
  public final SettingsRow settingEventTrackingTestRestaurants;

  @NonNull
  public final SettingsRow settingsForceRxjavaCrash;

  @NonNull
  public final SettingsRow settingsForceStandardCrash;

  @NonNull
  public final SettingsRow settingsShowDepositDetails;

  @NonNull
  public final SettingsRow settingsShowPasscode;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, passing the views positionally in this parameter order. Because all ten
   * rows share one type, a swapped argument would still compile and bind the wrong row, so the
   * call in bind must follow the same order.
   */
  private ActivityQaShortcutsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsRow actionSetBadPreferences,
      @NonNull SettingsRow actionShowFeatureToggles, @NonNull SettingsRow actionShowStyleGuide,
      @NonNull SettingsRow launchRefundsActivity, @NonNull SettingsRow settingApiEnvironment,
      @NonNull SettingsRow settingEventTrackingTestRestaurants,
      @NonNull SettingsRow settingsForceRxjavaCrash,
      @NonNull SettingsRow settingsForceStandardCrash,
      @NonNull SettingsRow settingsShowDepositDetails, @NonNull SettingsRow settingsShowPasscode,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionSetBadPreferences = actionSetBadPreferences;
    this.actionShowFeatureToggles = actionShowFeatureToggles;
    this.actionShowStyleGuide = actionShowStyleGuide;
    this.launchRefundsActivity = launchRefundsActivity;
    this.settingApiEnvironment = settingApiEnvironment;
    this.settingEventTrackingTestRestaurants = settingEventTrackingTestRestaurants;
    this.settingsForceRxjavaCrash = settingsForceRxjavaCrash;
    this.settingsForceStandardCrash = settingsForceStandardCrash;
    this.settingsShowDepositDetails = settingsShowDepositDetails;
    this.settingsShowPasscode = settingsShowPasscode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityQaShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the inflater returns the layout root itself. Attaching
   * is done afterwards with addView, and only when attachToParent is true; that case requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityQaShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qa_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaShortcutsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Ids come in two spellings, such as actionSetBadPreferences and action_show_feature_toggles,
    // yet each maps to a camel-case field. Renaming an id in the layout means changing its R.id
    // reference here. id keeps the last id tried, so the code after the block can name it.
    missingId: {
      id = R.id.actionSetBadPreferences;
      SettingsRow actionSetBadPreferences = ViewBindings.findChildViewById(rootView, id);
      if (actionSetBadPreferences == null) {
        break missingId;
      }

      id = R.id.action_show_feature_toggles;
      SettingsRow actionShowFeatureToggles = ViewBindings.findChildViewById(rootView, id);
      if (actionShowFeatureToggles == null) {
        break missingId;
      }

      id = R.id.action_show_style_guide;
      SettingsRow actionShowStyleGuide = ViewBindings.findChildViewById(rootView, id);
      if (actionShowStyleGuide == null) {
        break missingId;
      }

      id = R.id.launchRefundsActivity;
      SettingsRow launchRefundsActivity = ViewBindings.findChildViewById(rootView, id);
      if (launchRefundsActivity == null) {
        break missingId;
      }

      id = R.id.settingApiEnvironment;
      SettingsRow settingApiEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (settingApiEnvironment == null) {
        break missingId;
      }

      id = R.id.settingEventTrackingTestRestaurants;
      SettingsRow settingEventTrackingTestRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (settingEventTrackingTestRestaurants == null) {
        break missingId;
      }

      id = R.id.settings_force_rxjava_crash;
      SettingsRow settingsForceRxjavaCrash = ViewBindings.findChildViewById(rootView, id);
      if (settingsForceRxjavaCrash == null) {
        break missingId;
      }

      id = R.id.settings_force_standard_crash;
      SettingsRow settingsForceStandardCrash = ViewBindings.findChildViewById(rootView, id);
      if (settingsForceStandardCrash == null) {
        break missingId;
      }

      id = R.id.settings_show_deposit_details;
      SettingsRow settingsShowDepositDetails = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowDepositDetails == null) {
        break missingId;
      }

      id = R.id.settings_show_passcode;
      SettingsRow settingsShowPasscode = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowPasscode == null) {
        break missingId;
      }

      // toolbar is checked last, so a layout lacking both a SettingsRow and the toolbar reports
      // the SettingsRow.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups. A root of another type passes
      // every check and then fails here with ClassCastException rather than the missing-view
      // message.
      return new ActivityQaShortcutsBinding((LinearLayout) rootView, actionSetBadPreferences,
          actionShowFeatureToggles, actionShowStyleGuide, launchRefundsActivity,
          settingApiEnvironment, settingEventTrackingTestRestaurants, settingsForceRxjavaCrash,
          settingsForceStandardCrash, settingsShowDepositDetails, settingsShowPasscode, toolbar);
    }
    // Reached only through a break, when id holds the first lookup that returned null;
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one experiment list row to typed fields: a name TextView, a SwitchMaterial and a value
 * TextView. inflate creates the view from R.layout.experiment_list_item and passes it to bind.
 * bind checks the three views in that order and throws a NullPointerException naming the first
 * missing ID. The root is cast to ConstraintLayout, so a different root type fails with a
 * ClassCastException.
 */
package com.opentable.rallanix.features.experiment_config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.opentable.rallanix.features.experiment_config.R;

public final class ExperimentListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView experimentName;

  public final SwitchMaterial experimentSwitch;

  public final TextView experimentValue;

  private ExperimentListItemBinding(ConstraintLayout rootView,
      TextView experimentName, SwitchMaterial experimentSwitch,
      TextView experimentValue) {
    this.rootView = rootView;
    this.experimentName = experimentName;
    this.experimentSwitch = experimentSwitch;
    this.experimentValue = experimentValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExperimentListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view only if attachToParent is true, so parent must then be
   * non-null.
   */
  public static ExperimentListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.experiment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExperimentListItemBinding bind(View rootView) {
    // Each lookup first stores its ID in id, so a break leaves id naming the absent view; if
    // experimentSwitch is null, the message names R.id.experiment_switch.
    int id;
    missingId: {
      id = R.id.experiment_name;
      TextView experimentName = ViewBindings.findChildViewById(rootView, id);
      if (experimentName == null) {
        break missingId;
      }

      id = R.id.experiment_switch;
      SwitchMaterial experimentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (experimentSwitch == null) {
        break missingId;
      }

      id = R.id.experiment_value;
      TextView experimentValue = ViewBindings.findChildViewById(rootView, id);
      if (experimentValue == null) {
        break missingId;
      }

      return new ExperimentListItemBinding((ConstraintLayout) rootView, experimentName,
          experimentSwitch, experimentValue);
    }
    // This point is reached only through a break, and the ID is resolved to its resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the waive-deposit layout to typed fields: a root LinearLayout, a nested warning card
 * binding, a message text, a switch and a title text. Both inflate overloads inflate the layout
 * and then pass the root to bind. bind looks up each required child by id and builds the binding
 * only when all four are found. If any is missing, it throws a NullPointerException that names the
 * first missing id.
 */
package com.opentable.rallanix.features.make_reservation.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.opentable.rallanix.features.make_reservation.guest.R;
import com.opentable.rallanix.otkit.databinding.WarningCardBinding;

public final class FragmentWaiveDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WarningCardBinding layoutWarning;

  @NonNull
  public final TextView message;

  @NonNull
  public final SwitchMaterial switchWaiveDeposit;

  @NonNull
  public final TextView title;

  private FragmentWaiveDepositBinding(@NonNull LinearLayout rootView,
      @NonNull WarningCardBinding layoutWarning, @NonNull TextView message,
      @NonNull SwitchMaterial switchWaiveDeposit, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutWarning = layoutWarning;
    this.message = message;
    this.switchWaiveDeposit = switchWaiveDeposit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaiveDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaiveDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching is done by hand below, which means attachToParent set to true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_waive_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaiveDepositBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // id that failed. Lookups run in a fixed order: layout_warning, message, switch_waive_deposit,
    // then title. If both message and title are absent, the error names message.
    missingId: {
      id = R.id.layout_warning;
      View layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }
      // The nested card is bound as soon as it is found, so a missing child inside the card throws
      // from WarningCardBinding.bind before the later ids here are checked.
      WarningCardBinding binding_layoutWarning = WarningCardBinding.bind(layoutWarning);

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.switch_waive_deposit;
      SwitchMaterial switchWaiveDeposit = ViewBindings.findChildViewById(rootView, id);
      if (switchWaiveDeposit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another view type fails here with
      // ClassCastException.
      return new FragmentWaiveDepositBinding((LinearLayout) rootView, binding_layoutWarning,
          message, switchWaiveDeposit, title);
    }
    // Turns the numeric id into its full resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

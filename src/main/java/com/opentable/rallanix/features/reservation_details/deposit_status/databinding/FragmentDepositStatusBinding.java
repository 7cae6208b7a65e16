/*
 * Binds the deposit status layout to typed view fields so callers skip repeated lookups. inflate
 * builds the view tree from the layout resource and passes it to bind. bind finds each required
 * child by id and either returns a binding holding all of them or throws an exception naming the
 * first id it could not find. The root view itself is also exposed as the depositStatus field.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.reservation_details.deposit_status.R;

public final class FragmentDepositStatusBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout depositStatus;

  public final ImageView depositStatusIcon;

  public final TextView tvDepositStatus;

  private FragmentDepositStatusBinding(LinearLayout rootView,
      LinearLayout depositStatus, ImageView depositStatusIcon,
      TextView tvDepositStatus) {
    this.rootView = rootView;
    this.depositStatus = depositStatus;
    this.depositStatusIcon = depositStatusIcon;
    this.tvDepositStatus = tvDepositStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDepositStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDepositStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind always receives the
    // inflated root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_deposit_status, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes null
    // and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDepositStatusBinding bind(View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout depositStatus = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.deposit_status_icon;
      ImageView depositStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_deposit_status;
      TextView tvDepositStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositStatus == null) {
        break missingId;
      }

      return new FragmentDepositStatusBinding((LinearLayout) rootView, depositStatus,
          depositStatusIcon, tvDepositStatus);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // icon reports the deposit_status_icon entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
